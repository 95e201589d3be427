// Stand-in for the host game's int-keyed map; the world only creates one.
package unnamed;

public class IntHashMap
{
}
