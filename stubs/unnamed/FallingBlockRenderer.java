// Stand-in for the host game's falling sand/gravel renderer; not drawn here.
package unnamed;

public class FallingBlockRenderer extends Renderer
{
}
