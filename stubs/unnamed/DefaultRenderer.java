// Stand-in for the host game's fallback entity renderer (a box); not drawn here.
package unnamed;

public class DefaultRenderer extends Renderer
{
}
