package unnamed;

/**
 * Draws EntityHerobrine as a humanoid in its own skin.
 */
public class HerobrineRenderer extends OwnTextureRenderer
{
    public HerobrineRenderer(HumanoidModel model, float shadowSize)
    {
        super(model, shadowSize);
    }
}
