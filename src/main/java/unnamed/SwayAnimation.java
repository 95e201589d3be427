/*
 * Replaces the humanoid pose with a looping sway driven by wall-clock time rather than limb swing.
 * The phase advances ten units per second times the entity's speed, offset by its timeOffs, and
 * the head, arms and legs follow sines of that phase at different rates. setLivingAnimations
 * copies speed and timeOffs from the entity; with speed 0 the pose freezes at timeOffs.
 */
package unnamed;

public class SwayAnimation extends HumanoidModel {
	private double speed;
	private double timeOffs;

	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		float phase = (float) ((System.nanoTime() / 1000000000D) * 10 * this.speed + this.timeOffs);
		this.head.rotateY = (float) Math.sin(phase * 0.83D);
		this.head.rotateX = (float) Math.sin(phase) * 0.8F;
		// Each pair of limbs is pi out of phase, so the left and right sides swing opposite each
		// other.
		this.rightArm.rotateX = (float) Math.sin((phase * 0.6662D) + Math.PI) * 2.0F;
		this.rightArm.rotateZ = (float) (Math.sin(phase * 0.2312D) + 1.0D);
		this.leftArm.rotateX = (float) Math.sin(phase * 0.6662D) * 2.0F;
		this.leftArm.rotateZ = (float) (Math.sin(phase * 0.2812D) - 1.0D);
		this.rightLeg.rotateX = (float) Math.sin(phase * 0.6662D) * 1.4F;
		this.leftLeg.rotateX = (float) Math.sin((phase * 0.6662D) + Math.PI) * 1.4F;
	}

	@Override
	public void setLivingAnimations(Entity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
		this.speed = entity.speed;
		this.timeOffs = entity.timeOffs;
	}
}
