// Stand-in for the host game's boat renderer; not drawn here.
package unnamed;

public class BoatRenderer extends Renderer
{
}
