// Stand-in for the host game's experience orb renderer; not drawn here.
package unnamed;

public class XpOrbRenderer extends Renderer
{
}
