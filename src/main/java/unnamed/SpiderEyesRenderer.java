/*
 * Renders EntityWhiteEyes with one HumanoidModel for the body and a second for render passes, and
 * a fixed 180 death rotation. An eyes overlay is drawn only in pass 0 and only in dimensions whose
 * id is greater than INDEV211's. For that pass it binds the eyes texture, turns on alpha blending
 * and turns off the alpha test before returning true.
 */
package unnamed;

import net.minecraft.avit.mob.EntityWhiteEyes;

import org.lwjgl.opengl.GL11;

public class SpiderEyesRenderer extends LivingEntityRenderer {

	public SpiderEyesRenderer() {
		super(new HumanoidModel(), 1.0F);
		setRenderPassModel(new HumanoidModel());
	}

	protected float getWhiteEyesDeathRotation(EntityWhiteEyes eyes) {
		return 180F;
	}

	protected boolean shouldWhiteEyesRenderPass(EntityWhiteEyes eyes, int renderPass, float partialTicks) {
		// Both rejecting cases return before any GL change; pass 1, or an entity in INDEV211
		// itself, gets no overlay.
		if(renderPass != 0 || eyes.entityDimension <= Dimension2.INDEV211.id) {
			return false;
		} else {
			this.loadTexture("/mob/herobrine_eyes.png");
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glDisable(GL11.GL_ALPHA_TEST);
			// Standard alpha blending, with a white colour so the texture's own colours and alpha
			// show unchanged.
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			return true;
		}
	}

	@Override
	protected float getDeathMaxRotation(Entity entity) {
		return this.getWhiteEyesDeathRotation((EntityWhiteEyes) entity);
	}

	@Override
	protected boolean shouldRenderPass(Entity entity, int renderPass, float partialTicks) {
		return this.shouldWhiteEyesRenderPass((EntityWhiteEyes) entity, renderPass, partialTicks);
	}
}
