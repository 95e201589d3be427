// Stand-in for the host game's primed TNT renderer; not drawn here.
package unnamed;

public class TntRenderer extends Renderer
{
}
