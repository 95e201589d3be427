package unnamed;

/**
 * Humanoid body model built from box parts. setRotationAngles rewrites the pose on every render,
 * so every field that one branch sets must be set again or reset by the others.
 */
public class HumanoidModel extends ModelBase {
    
    public ModelRenderer head;
    public ModelRenderer headOverlay;
    public ModelRenderer body;
    public ModelRenderer rightArm;
    public ModelRenderer leftArm;
    public ModelRenderer rightLeg;
    public ModelRenderer leftLeg;
    public ModelRenderer ears;
    public ModelRenderer cape;
    public boolean leftArmHeld = false;
    public boolean rightArmHeld = false;
    public boolean sneaking = false;

    public HumanoidModel() {
        this(0.0F);
    }

    public HumanoidModel(float scale) {
        this(scale, 0.0F);
    }

    /**
     * yOffset moves every part except the cape and ears, which keep their default position. The
     * overlay box is inflated by an extra 0.5 so it sits just outside the head it covers.
     */
    public HumanoidModel(float scale, float yOffset) {
        cape = new ModelRenderer(0, 0);
        cape.addBox(-5.0F, 0.0F, -1.0F, 10, 16, 1, scale);
        ears = new ModelRenderer(24, 0);
        ears.addBox(-3.0F, -6.0F, -1.0F, 6, 6, 1, scale);
        head = new ModelRenderer(0, 0);
        head.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale);
        head.setPosition(0.0F, 0.0F + yOffset, 0.0F);
        headOverlay = new ModelRenderer(32, 0);
        headOverlay.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale + 0.5F);
        headOverlay.setPosition(0.0F, 0.0F + yOffset, 0.0F);
        body = new ModelRenderer(16, 16);
        body.addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, scale);
        body.setPosition(0.0F, 0.0F + yOffset, 0.0F);
        rightArm = new ModelRenderer(40, 16);
        rightArm.addBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, scale);
        rightArm.setPosition(-5.0F, 2.0F + yOffset, 0.0F);
        leftArm = new ModelRenderer(40, 16);
        // The left limbs reuse the right limbs' texture area, so the mirror flag must be set
        // before addBox for the texture to be flipped.
        leftArm.mirror = true;
        leftArm.addBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, scale);
        leftArm.setPosition(5.0F, 2.0F + yOffset, 0.0F);
        rightLeg = new ModelRenderer(0, 16);
        rightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
        rightLeg.setPosition(-2.0F, 12.0F + yOffset, 0.0F);
        leftLeg = new ModelRenderer(0, 16);
        leftLeg.mirror = true;
        leftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
        leftLeg.setPosition(2.0F, 12.0F + yOffset, 0.0F);
    }

    @Override
    public void render(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        head.render(scale);
        body.render(scale);
        rightArm.render(scale);
        leftArm.render(scale);
        rightLeg.render(scale);
        leftLeg.render(scale);
        headOverlay.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Degrees to radians: a 90 degree yaw gives 90 / 57.2958 ≈ 1.5708.
        head.rotateY = netHeadYaw / (180F / (float) Math.PI);
        head.rotateX = headPitch / (180F / (float) Math.PI);
        headOverlay.rotateY = head.rotateY;
        headOverlay.rotateX = head.rotateX;
        // Before A109, the idle sway is added here, ahead of the riding and holding changes. In
        // later eras it is added at the very end, and arm swing is halved with no sideways (Z)
        // swing.
        if(era < Dimension2.A109.id) {
            // Adding PI puts the right arm half a cycle behind the left, so the arms alternate and
            // each leg moves opposite to the arm on the same side.
            rightArm.rotateX = MathHelper.cos(limbSwing * 0.6662F + (float) Math.PI) * 2.0F * limbSwingAmount;
            rightArm.rotateZ = (MathHelper.cos(limbSwing * 0.2312F) + 1.0F) * limbSwingAmount;
            leftArm.rotateX = MathHelper.cos(limbSwing * 0.6662F) * 2.0F * limbSwingAmount;
            leftArm.rotateZ = (MathHelper.cos(limbSwing * 0.2812F) - 1.0F) * limbSwingAmount;
            rightLeg.rotateX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
            leftLeg.rotateX = MathHelper.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
            rightLeg.rotateY = 0.0F;
            leftLeg.rotateY = 0.0F;
            rightArm.rotateZ += MathHelper.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
            leftArm.rotateZ -= MathHelper.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
            rightArm.rotateX += MathHelper.sin(ageInTicks * 0.067F) * 0.05F;
            leftArm.rotateX -= MathHelper.sin(ageInTicks * 0.067F) * 0.05F;
        } else {
            rightArm.rotateX = MathHelper.cos(limbSwing * 0.6662F + (float) Math.PI) * 2.0F * limbSwingAmount * 0.5F;
            leftArm.rotateX = MathHelper.cos(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
            rightArm.rotateZ = 0.0F;
            leftArm.rotateZ = 0.0F;
            rightLeg.rotateX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
            leftLeg.rotateX = MathHelper.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
            rightLeg.rotateY = 0.0F;
            leftLeg.rotateY = 0.0F;
        }

        // Riding adds to the arm angles but overwrites the leg angles. The values are -PI/5 for
        // the arms, -2PI/5 for leg pitch and ±PI/10 for the outward splay of the legs.
        if (isRiding) {
            rightArm.rotateX += -0.62831855F;
            leftArm.rotateX += -0.62831855F;
            rightLeg.rotateX = -1.2566371F;
            leftLeg.rotateX = -1.2566371F;
            rightLeg.rotateY = 0.31415927F;
            leftLeg.rotateY = -0.31415927F;
        }
        
        // A held item halves the arm's swing and tilts the arm forward by PI/10.
        if (era > Dimension2.A106.id + 2) {
            if (leftArmHeld) {
                leftArm.rotateX = leftArm.rotateX * 0.5F - 0.31415927F;
            }

            if (rightArmHeld) {
                rightArm.rotateX = rightArm.rotateX * 0.5F - 0.31415927F;
            }
        }
        // Yaw is reset here because the swing block below only adds to it. Without the reset, the
        // yaw would build up over successive frames.
        rightArm.rotateY = 0.0F;
        leftArm.rotateY = 0.0F;
        // A swingProgress at or below -9990 disables the swing pose. Body yaw peaks when sqrt(p) =
        // 0.25: p = 0.0625 gives sin(PI/2) * 0.2 = 0.2. It returns to 0 at p = 0.25.
        if (era >= Dimension2.A109.id && swingProgress > -9990.0F) {
            body.rotateY = MathHelper.sin(MathHelper.sqrt(this.swingProgress) * (float) Math.PI * 2.0F) * 0.2F;
            // Moves both shoulder pivots around a circle of radius 5, so the arms stay attached to
            // the twisted torso.
            rightArm.offsetZ = MathHelper.sin(body.rotateY) * 5.0F;
            rightArm.offsetX = -MathHelper.cos(body.rotateY) * 5.0F;
            leftArm.offsetZ = -MathHelper.sin(body.rotateY) * 5.0F;
            leftArm.offsetX = MathHelper.cos(body.rotateY) * 5.0F;
            rightArm.rotateY += body.rotateY;
            leftArm.rotateY += body.rotateY;
            leftArm.rotateX += body.rotateY;
            // swingFactor = 1 - (1 - p)^4, which rises fast and then eases off. For example, p =
            // 0.5 gives 1 - 0.0625 = 0.9375.
            float swingFactor = 1.0F - this.swingProgress;
            swingFactor = swingFactor * swingFactor;
            swingFactor = swingFactor * swingFactor;
            swingFactor = 1.0F - swingFactor;
            float armSwing = MathHelper.sin(swingFactor * (float) Math.PI);
            // The swing is larger when the head is pitched further up, that is, when head.rotateX
            // is smaller.
            float bodySwing = MathHelper.sin(this.swingProgress * (float) Math.PI) * -(head.rotateX - 0.7F) * 0.75F;
            rightArm.rotateX = (float) (rightArm.rotateX - (armSwing * 1.2D + bodySwing));
            rightArm.rotateY += body.rotateY * 2.0F;
            rightArm.rotateZ = MathHelper.sin(this.swingProgress * (float) Math.PI) * -0.4F;
        }
        // Sneaking leans the body forward 0.5 rad, moves the legs 4 forward and raises their pivot
        // from 12 to 9, and lowers the head by 1. The else branch restores all of these.
        if (sneaking) {
            body.rotateX = 0.5F;
            rightLeg.rotateX -= 0.0F;
            leftLeg.rotateX -= 0.0F;
            rightArm.rotateX += 0.4F;
            leftArm.rotateX += 0.4F;
            rightLeg.offsetZ = 4.0F;
            leftLeg.offsetZ = 4.0F;
            rightLeg.offsetY = 9.0F;
            leftLeg.offsetY = 9.0F;
            head.offsetY = 1.0F;
        } else {
            body.rotateX = 0.0F;
            rightLeg.offsetZ = 0.0F;
            leftLeg.offsetZ = 0.0F;
            rightLeg.offsetY = 12.0F;
            leftLeg.offsetY = 12.0F;
            head.offsetY = 0.0F;
        }
        // Added last so that the idle sway sits on top of the swing and sneak poses.
        if (era >= Dimension2.A109.id) {
            rightArm.rotateZ += MathHelper.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
            leftArm.rotateZ -= MathHelper.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
            rightArm.rotateX += MathHelper.sin(ageInTicks * 0.067F) * 0.05F;
            leftArm.rotateX -= MathHelper.sin(ageInTicks * 0.067F) * 0.05F;
        }
    }

    /**
     * The ears copy the head's rotation at render time, so call this after setRotationAngles.
     */
    public void renderEars(float scale) {
        ears.rotateY = head.rotateY;
        ears.rotateX = head.rotateX;
        ears.offsetX = 0.0F;
        ears.offsetY = 0.0F;
        ears.render(scale);
    }

    public void renderCape(float scale) {
        cape.render(scale);
    }
}
