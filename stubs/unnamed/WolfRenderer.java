// Stand-in for the host game's wolf renderer.
package unnamed;

public class WolfRenderer extends LivingEntityRenderer
{
    public WolfRenderer(WolfModel model, float shadowSize)
    {
        super(model, shadowSize);
    }
}
