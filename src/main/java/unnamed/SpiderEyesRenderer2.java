/*
 * Renders spiders with an extra eye-glow pass. The eye texture is blended in only on pass 0 and
 * only for spiders in dimension ids at or above INDEV223's id (111). The Entity overloads cast to
 * EntitySpider and delegate, so they require a spider.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class SpiderEyesRenderer2 extends LivingEntityRenderer {

	public SpiderEyesRenderer2() {
		super(new SpiderModel(), 1.0F);
		this.setRenderPassModel(new SpiderModel());
	}

	protected float getDeathMaxRotation(EntitySpider spider) {
		return 180F;
	}

	protected boolean shouldRenderPass(EntitySpider spider, int pass, float partialTicks) {
		if (pass == 0 && spider.entityDimension >= Dimension2.INDEV223.id) {
			this.loadTexture("/mob/spider_eyes.png");
			// The eyes become more opaque as the spider gets darker
			float alpha = (1.0F - spider.getBrightness(1.0F)) * 0.5F;
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glDisable(GL11.GL_ALPHA_TEST);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, alpha);
			return true;
		}
		// Other passes and lower dimension ids skip the eye layer.
		return false;
	}

	@Override
	protected float getDeathMaxRotation(Entity entity) {
		return this.getDeathMaxRotation((EntitySpider) entity);
	}

	@Override
	protected boolean shouldRenderPass(Entity entity, int pass, float partialTicks) {
		return this.shouldRenderPass((EntitySpider) entity, pass, partialTicks);
	}
}
