// Stand-in for the host game's slime renderer: the inner cube with the outer one over it.
package unnamed;

public class SlimeRenderer extends LivingEntityRenderer
{
    public SlimeRenderer(SlimeModel model, SlimeModel outer, float shadowSize)
    {
        super(model, shadowSize);
        this.setRenderPassModel(outer);
    }
}
