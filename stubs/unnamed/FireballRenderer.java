// Stand-in for the host game's fireball renderer; not drawn here.
package unnamed;

public class FireballRenderer extends Renderer
{
}
