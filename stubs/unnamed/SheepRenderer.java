// Stand-in for the host game's sheep renderer: the body with the wool layer over it.
package unnamed;

public class SheepRenderer extends LivingEntityRenderer
{
    public SheepRenderer(SheepWoolModel model, SheepFurModel fur, float shadowSize)
    {
        super(model, shadowSize);
        this.setRenderPassModel(fur);
    }
}
