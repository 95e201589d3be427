// Stand-in for the host game's model base: the pose inputs the models read, and the render hooks.
package unnamed;

public abstract class ModelBase
{
    /** Version id of the entity drawn, for era-dependent poses. */
    public int era;
    public boolean isRiding;
    public float swingProgress;

    public void render(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
    }

    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
    }

    public void setLivingAnimations(Entity entity, float limbSwing, float limbSwingAmount, float partialTicks)
    {
    }
}
