// Stand-in for the host game's lightning bolt renderer; not drawn here.
package unnamed;

public class DamageSourceRenderer extends Renderer
{
}
