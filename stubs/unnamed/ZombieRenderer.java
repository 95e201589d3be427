// Stand-in for the host game's giant zombie renderer: the zombie model drawn at a scale.
package unnamed;

import org.lwjgl.opengl.GL11;

public class ZombieRenderer extends LivingEntityRenderer
{
    private final float scale;

    public ZombieRenderer(ZombieModel model, float shadowSize, float scale)
    {
        super(model, shadowSize * scale);
        this.scale = scale;
    }

    @Override
    public void doRender(Entity2 entity, double x, double y, double z, float yaw, float partialTicks)
    {
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        GL11.glScalef(this.scale, this.scale, this.scale);
        super.doRender(entity, 0.0D, 0.0D, 0.0D, yaw, partialTicks);
        GL11.glPopMatrix();
    }
}
