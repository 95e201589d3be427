// Stand-in for the host game's painting renderer; not drawn here.
package unnamed;

public class PaintingRenderer extends Renderer
{
}
