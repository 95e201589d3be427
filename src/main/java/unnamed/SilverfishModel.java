/*
 * Builds seven boxes laid end to end along z from the SIZES table and poses them from ageInTicks
 * alone, ignoring limb swing and head angles. render always poses the segments before drawing
 * them, so the wave follows the animation time.
 */
package unnamed;

/**
 * The silverfish: seven body segments, widest in the middle, that wave from side to side in a
 * travelling wave.
 */
public class SilverfishModel extends ModelBase
{
    /**
     * Each row is one segment's width (x), height (y) and length (z), from front to tail.
     */
    private static final int[][] SIZES = {{3, 2, 2}, {4, 3, 2}, {6, 4, 3}, {3, 3, 3}, {2, 2, 3}, {2, 1, 2}, {1, 1, 2}};
    private final ModelRenderer[] segments = new ModelRenderer[SIZES.length];

    public SilverfishModel()
    {
        float z = -3.5F;
        for (int i = 0; i < SIZES.length; ++i)
        {
            int[] size = SIZES[i];
            // Each segment's texture starts 4 pixels below the one before.
            this.segments[i] = new ModelRenderer(0, i * 4);
            this.segments[i].addBox(-size[0] * 0.5F, 0.0F, -size[2] * 0.5F, size[0], size[1], size[2]);
            // The box spans y 0 to its height, so placing it at 24 minus the height rests every
            // segment's bottom on y 24, with z as its centre.
            this.segments[i].setPosition(0.0F, 24 - size[1], z);
            if (i + 1 < SIZES.length)
            {
                // Centres step by half this length plus half the next, so neighbours touch: the
                // first two step (2 + 2) / 2 = 2, from -3.5 to -1.5.
                z += (size[2] + SIZES[i + 1][2]) * 0.5F;
            }
        }
    }

    @Override
    public void render(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        for (ModelRenderer segment : this.segments)
        {
            segment.render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        for (int i = 0; i < this.segments.length; ++i)
        {
            // Each segment lags the one before by 0.15 pi, and the tail sways more.
            this.segments[i].rotateY = MathHelper.cos(ageInTicks * 0.9F + i * 0.15F * (float)Math.PI) * (float)Math.PI * 0.05F * (1 + Math.abs(i - 2));
            // The sideways shift shares the sway's phase; segment 2 has a factor of 0, so it never
            // shifts and the rest move around it.
            this.segments[i].offsetX = MathHelper.sin(ageInTicks * 0.9F + i * 0.15F * (float)Math.PI) * (float)Math.PI * 0.2F * Math.abs(i - 2);
        }
    }
}
