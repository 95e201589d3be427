/*
 * Renders EntityZombieHell with a ZombieModel and, in pass 0 for dimensions with id at least
 * INDEV223's, a fire overlay that grows more opaque as the zombie gets darker. The cast in
 * shouldRenderPass fails for other entity types.
 */
package unnamed;

import net.minecraft.avit.mob.EntityZombieHell;

import org.lwjgl.opengl.GL11;

public class ZombieFireLayer extends LivingEntityRenderer {
	public ZombieFireLayer() {
		super(new ZombieModel(), 1.0F);
		setRenderPassModel(new ZombieModel());
	}

	protected boolean setZombieFireBrightness(EntityZombieHell zombie, int renderPass, float partialTicks) {
		if(renderPass != 0 || zombie.entityDimension < Dimension2.INDEV223.id) {
			return false;
		} else {
			this.loadTexture("/mob/zombiefire_fire.png");
			// Brightness 1.0 gives alpha 0, 0.2 gives 0.4, and 0 gives the maximum of 0.5.
			float alpha = (1.0F - zombie.getBrightness(1.0F)) * 0.5F;
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glDisable(GL11.GL_ALPHA_TEST);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, alpha);
			return true;
		}
	}

	@Override
	protected boolean shouldRenderPass(Entity entity, int renderPass, float partialTicks) {
		return this.setZombieFireBrightness((EntityZombieHell) entity, renderPass, partialTicks);
	}
}
