package unnamed;

/**
 * The thin-limbed biped of the classic versions: a humanoid whose arms and legs are two pixels
 * wide, the arms held straight ahead.
 */
public class ClassicBipedModel extends HumanoidModel
{
    public ClassicBipedModel()
    {
        this.rightArm = new ModelRenderer(40, 16);
        this.rightArm.addBox(-1.0F, -2.0F, -1.0F, 2, 12, 2);
        this.rightArm.setPosition(-5.0F, 2.0F, 0.0F);
        this.leftArm = new ModelRenderer(40, 16);
        this.leftArm.mirror = true;
        this.leftArm.addBox(-1.0F, -2.0F, -1.0F, 2, 12, 2);
        this.leftArm.setPosition(5.0F, 2.0F, 0.0F);
        this.rightLeg = new ModelRenderer(0, 16);
        this.rightLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 12, 2);
        this.rightLeg.setPosition(-2.0F, 12.0F, 0.0F);
        this.leftLeg = new ModelRenderer(0, 16);
        this.leftLeg.mirror = true;
        this.leftLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 12, 2);
        this.leftLeg.setPosition(2.0F, 12.0F, 0.0F);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        // Arms point forward (-pi/2) and keep only a slight idle sway.
        this.rightArm.rotateX = -(float)Math.PI / 2.0F + MathHelper.sin(ageInTicks * 0.067F) * 0.05F;
        this.leftArm.rotateX = -(float)Math.PI / 2.0F - MathHelper.sin(ageInTicks * 0.067F) * 0.05F;
        this.rightArm.rotateY = 0.0F;
        this.leftArm.rotateY = 0.0F;
    }
}
