// Stand-in for the host game's pressure plate trigger: stone plates react to living entities,
// wooden ones to any entity.
package unnamed;

public enum PressurePlateSensitivity
{
    stone,
    wood
}
