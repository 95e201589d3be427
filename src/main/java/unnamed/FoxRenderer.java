package unnamed;

/**
 * Draws EntityFox with the fox model in its own skin.
 */
public class FoxRenderer extends OwnTextureRenderer
{
    public FoxRenderer(FoxModel model, float shadowSize)
    {
        super(model, shadowSize);
    }
}
