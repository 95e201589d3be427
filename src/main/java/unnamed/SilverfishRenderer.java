/*
 * Renders silverfish with a SilverfishModel, reusing the inherited mainModel for render passes, a
 * fixed 180 death rotation and every pass enabled. Both overrides cast to EntitySilverfish, so any
 * other entity type throws ClassCastException.
 */
package unnamed;

import net.minecraft.avit.mob.EntitySilverfish;

public class SilverfishRenderer extends LivingEntityRenderer {

	public SilverfishRenderer() {
		super(new SilverfishModel(), 0.3F);
		setRenderPassModel(mainModel);
	}

	protected float getSilverfishDeathRotation(EntitySilverfish silverfish) {
		return 180F;
	}

	protected boolean shouldSilverfishRenderPass(EntitySilverfish silverfish, int renderPass, float partialTicks) {
		// Returns true for any pass number without touching GL state.
		return true;
	}

	@Override
	protected float getDeathMaxRotation(Entity entity) {
		return getSilverfishDeathRotation((EntitySilverfish) entity);
	}

	@Override
	protected boolean shouldRenderPass(Entity entity, int renderPass, float partialTicks) {
		return shouldSilverfishRenderPass((EntitySilverfish) entity, renderPass, partialTicks);
	}
}
