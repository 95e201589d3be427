package unnamed;

/**
 * Draws the two-legged mobs of the classic versions (zombie, skeleton) in their own skins.
 */
public class ClassicBipedRenderer extends OwnTextureRenderer
{
    public ClassicBipedRenderer(ModelBase model, float shadowSize)
    {
        super(model, shadowSize);
    }
}
