// Stand-in for the host game's renderer of a model with a second layer drawn over it (the pig).
package unnamed;

public class DualModelRenderer extends LivingEntityRenderer
{
    public DualModelRenderer(BaseModel model, BaseModel layer, float shadowSize)
    {
        super(model, shadowSize);
        this.setRenderPassModel(layer);
    }
}
