// Stand-in for the host game's living-entity renderer: sets the model's pose inputs and draws the model and its
// extra passes in plain GL at the entity's place.
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class LivingEntityRenderer extends Renderer
{
    protected ModelBase mainModel;
    protected ModelBase renderPassModel;
    protected float shadowSize;

    public LivingEntityRenderer(ModelBase model, float shadowSize)
    {
        this.mainModel = model;
        this.shadowSize = shadowSize;
    }

    public void setRenderPassModel(ModelBase model)
    {
        this.renderPassModel = model;
    }

    @Override
    public void doRender(Entity2 entity2, double x, double y, double z, float yaw, float partialTicks)
    {
        Entity entity = (Entity)entity2;
        float age = entity.ticksExisted + partialTicks;
        float pitch = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glTranslatef((float)x, (float)y, (float)z);
        GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);
        if (entity.isDead)
        {
            GL11.glRotatef(this.getDeathMaxRotation(entity), 0.0F, 0.0F, 1.0F);
        }
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glScalef(-1.0F, -1.0F, 1.0F);
        GL11.glTranslatef(0.0F, -1.5078125F, 0.0F);
        this.renderModel(this.mainModel, entity, age, pitch, partialTicks);
        for (int pass = 0; pass < 4 && this.renderPassModel != null; pass++)
        {
            if (this.shouldRenderPass(entity, pass, partialTicks))
            {
                this.renderModel(this.renderPassModel, entity, age, pitch, partialTicks);
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glEnable(GL11.GL_ALPHA_TEST);
            }
        }
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glPopMatrix();
    }

    private void renderModel(ModelBase model, Entity entity, float age, float pitch, float partialTicks)
    {
        model.era = entity.entityDimension;
        model.isRiding = entity.ridingEntity != null;
        model.setLivingAnimations(entity, 0.0F, 0.0F, partialTicks);
        model.setRotationAngles(0.0F, 0.0F, age, 0.0F, pitch, 0.0625F);
        model.render(0.0F, 0.0F, age, 0.0F, pitch, 0.0625F);
    }

    /** How far a dying entity tips over, in degrees. */
    protected float getDeathMaxRotation(Entity entity)
    {
        return 90.0F;
    }

    /** Whether pass number renderPass draws the pass model (the hook sets up its texture and blending). */
    protected boolean shouldRenderPass(Entity entity, int renderPass, float partialTicks)
    {
        return false;
    }
}
