// Stand-in for the host game's cow renderer.
package unnamed;

public class CowRenderer extends LivingEntityRenderer
{
    public CowRenderer(CowModel model, float shadowSize)
    {
        super(model, shadowSize);
    }
}
