// Stand-in for the host game's arrow renderer; not drawn here.
package unnamed;

public class ArrowRenderer extends Renderer
{
}
