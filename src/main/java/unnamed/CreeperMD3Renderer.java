package unnamed;

import net.minecraft.avit.mob.classic.EntityCreeperClassic;

import org.lwjgl.opengl.GL11;

/**
 * Draws EntityCreeperMD3 from its MD3 model, swelling up to a fifth larger as its fuse burns.
 */
public class CreeperMD3Renderer extends MD3Renderer
{
    public CreeperMD3Renderer()
    {
        super(null, 0.5F);
    }

    @Override
    protected void preRenderModel(Entity entity, float partialTicks)
    {
        float swelling = Math.max(0.0F, Math.min(1.0F, ((EntityCreeperClassic)entity).getSwelling(partialTicks)));
        float scale = 1.0F + swelling * 0.2F;
        GL11.glScalef(scale, scale, scale);
    }
}
