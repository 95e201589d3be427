// Stand-in for the host game's overworld provider: the WorldProvider defaults are the overworld.
package unnamed;

public class OverworldProvider extends WorldProvider
{
}
