// Stand-in for the host game's ender pearl renderer; not drawn here.
package unnamed;

public class EnderPearlRenderer extends Renderer
{
}
