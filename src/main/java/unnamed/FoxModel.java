/*
 * Builds a fox from ten boxes and poses them each frame. setLivingAnimations tilts the head, snout
 * and ears by the fox's interest angle and sets the tail pitch from the gait plus the fox's tail
 * value. render then calls setRotationAngles for head turn and leg swing, which leaves those rolls
 * and the tail pitch alone, before drawing every part. The head, snout and ears share one pivot
 * and copy the head's pitch and yaw, so they move as a unit.
 */
package unnamed;

import net.minecraft.avit.mob.EntityFox;

public class FoxModel extends BaseModel {
	private final ModelRenderer head;
	private final ModelRenderer ear0;
	private final ModelRenderer ear1;
	private final ModelRenderer snout;
	private final ModelRenderer body;
	private final ModelRenderer tail;
	private final ModelRenderer leg0;
	private final ModelRenderer leg1;
	private final ModelRenderer leg2;
	private final ModelRenderer leg3;

	public FoxModel() {
		this.head = new ModelRenderer(0, 12);
		// f moves the head parts' boxes down by 2 and their pivot up by 2, so the boxes keep their
		// model-space place. For example, the head top is -5.2 from a pivot at 21, still 15.8
		// overall.
		float f=2;
		this.head.addBox(-4.5F, -7.2F+f, -6.75F, 6, 4, 4);
		this.head.setPosition(0.0F, 23.0F-f, -0.25F);
		this.snout = new ModelRenderer(20, 12);
		this.snout.addBox(-3.5F, -5.0F+f, -9.0F, 4, 2, 4);
		this.snout.setPosition(0.0F, 23.0F-f, -0.25F);
		this.ear0 = new ModelRenderer(28, 0);
		this.ear0.addBox(-0.5F, -10.0F+f, -4.0F, 2, 3, 1);
		this.ear0.setPosition(0.0F, 23.0F-f, -0.25F);
		this.ear1 = new ModelRenderer(28, 4);
		this.ear1.addBox(-4.5F, -10.0F+f, -4.0F, 2, 3, 1);
		this.ear1.setPosition(0.0F, 23.0F-f, -0.25F);
		this.body = new ModelRenderer(1, 0);
		this.body.addBox(-4.0F, -6.5F, -3.0F, 5, 3, 8);
		this.body.setPosition(0.0F, 24.0F, 0.0F);
		this.leg0 = new ModelRenderer(18, 20);
		// f is reused as 3.5 for the front legs, so each box starts at 0 relative to a pivot at
		// 20.5 and the leg swings about its end at the pivot.
		f=3.5f;
		this.leg0.addBox(-1.25F, -3.5F+f, -2.5F, 2, 3, 2);
		this.leg0.setPosition(0.0F, 24.0F-f, -0.5F);
		this.leg1 = new ModelRenderer(18, 25);
		this.leg1.addBox(-3.75F, -3.5F+f, -2.5F, 2, 3, 2);
		this.leg1.setPosition(0.0F, 24.0F-f, -0.5F);
		this.leg2 = new ModelRenderer(26, 18);
		// f = -2 moves the hind legs' boxes to z 1 and their pivots to z 2, with the same 20.5
		// pivot height as the front legs.
		f=-2;
		this.leg2.addBox(-1.25F, -3.5F+3.5F, 3.0F+f, 2, 3, 2);
		this.leg2.setPosition(0.0F, 24.0F-3.5F, -f);
		this.leg3 = new ModelRenderer(26, 23);
		this.leg3.addBox(-3.75F, -3.5F+3.5F, 3.0F+f, 2, 3, 2);
		this.leg3.setPosition(0.0F, 24.0F-3.5F, -f);
		this.tail = new ModelRenderer(0, 20);
		this.tail.addBox(-3.0F, -3.5F, 1.0F, 3, 3, 6);
		this.tail.setPosition(0.0F, 21.0F, 3.5F);
	}

	@Override
	public void render(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		this.head.render(scale);
		this.snout.render(scale);
		this.ear0.render(scale);
		this.ear1.render(scale);
		this.body.render(scale);
		this.tail.render(scale);
		this.leg0.render(scale);
		this.leg1.render(scale);
		this.leg2.render(scale);
		this.leg3.render(scale);
	}

	@Override
	public void setLivingAnimations(Entity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
		EntityFox fox = (EntityFox) entity;
		float interestedAngle = fox.getInterestedAngle(partialTicks);
		this.head.rotateZ = interestedAngle;
		this.ear0.rotateZ = interestedAngle;
		this.ear1.rotateZ = interestedAngle;
		this.snout.rotateZ = interestedAngle;
		// The tail uses the legs' 0.6662 gait frequency with a smaller 0.45 amplitude, and the
		// fox's tail value is then added as a fixed offset.
		this.tail.rotateX = MathHelper.cos(limbSwing * 0.6662F) * 0.45F * limbSwingAmount;
		this.tail.rotateX += fox.getTailHealth();
	}

	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// Dividing by 57.295776, which is 180/pi, turns degrees into radians.
		this.head.rotateX = headPitch / 57.295776F;
		this.head.rotateY = netHeadYaw / 57.295776F;
		this.snout.rotateX = this.head.rotateX;
		this.snout.rotateY = this.head.rotateY;
		this.ear0.rotateX = this.head.rotateX;
		this.ear0.rotateY = this.head.rotateY;
		this.ear1.rotateX = this.head.rotateX;
		this.ear1.rotateY = this.head.rotateY;
		// Body and tail yaw are pinned to zero on every call.
		this.body.rotateX = 0.0F;
		this.body.rotateY = 0.0F;
		this.tail.rotateY = this.body.rotateY;
		// Legs 0 and 3 swing together and legs 1 and 2 are pi out of phase, which gives a diagonal
		// gait; at limbSwingAmount 0 every leg stays straight.
		this.leg0.rotateX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.leg1.rotateX = MathHelper.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
		this.leg2.rotateX = MathHelper.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
		this.leg3.rotateX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
	}
}
