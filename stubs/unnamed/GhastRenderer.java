// Stand-in for the host game's ghast renderer.
package unnamed;

public class GhastRenderer extends LivingEntityRenderer
{
    public GhastRenderer(GhastModel model, float shadowSize)
    {
        super(model, shadowSize);
    }
}
