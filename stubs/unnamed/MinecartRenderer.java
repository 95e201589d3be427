// Stand-in for the host game's minecart renderer; not drawn here.
package unnamed;

public class MinecartRenderer extends Renderer
{
}
