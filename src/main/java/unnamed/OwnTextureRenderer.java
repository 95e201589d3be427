package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A living-entity renderer that draws with the entity's own texture, and draws nothing while that
 * file is not among the game's resources.
 */
public abstract class OwnTextureRenderer extends LivingEntityRenderer
{
    private static final Map<String, Boolean> present = new HashMap<String, Boolean>();

    public OwnTextureRenderer(ModelBase model, float shadowSize)
    {
        super(model, shadowSize);
    }

    static boolean hasResource(String path)
    {
        Boolean found = present.get(path);
        if (found == null)
        {
            found = Boolean.valueOf(path != null && OwnTextureRenderer.class.getResource(path) != null);
            present.put(path, found);
        }
        return found.booleanValue();
    }

    @Override
    public void doRender(Entity2 entity, double x, double y, double z, float yaw, float partialTicks)
    {
        String texture = ((Entity)entity).texture;
        if (hasResource(texture))
        {
            this.loadTexture(texture);
            super.doRender(entity, x, y, z, yaw, partialTicks);
        }
    }
}
