// Stand-in for the host game's squid renderer; the stand-in has no squid model and draws nothing.
package unnamed;

public class SquidRenderer extends Renderer
{
}
