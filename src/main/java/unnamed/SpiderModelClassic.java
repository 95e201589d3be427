/*
 * Lays out a head, neck and body in a line along z at height 15, with eight 16-long legs hinged at
 * the neck's sides, and poses them each frame from the swing and head angles. Legs turn about y to
 * step and about z to lift, and a per-leg phase splits them into two groups that move opposite to
 * each other.
 */
package unnamed;

/**
 * The spider of the classic versions: head, neck, body and eight legs spread flat, which step
 * in two alternating groups of four.
 */
public class SpiderModelClassic extends ModelBase
{
    private final ModelRenderer head;
    private final ModelRenderer neck;
    private final ModelRenderer body;
    private final ModelRenderer[] legs = new ModelRenderer[8];

    public SpiderModelClassic()
    {
        this.head = new ModelRenderer(32, 4);
        this.head.addBox(-4.0F, -4.0F, -8.0F, 8, 8, 8);
        this.head.setPosition(0.0F, 15.0F, -3.0F);
        this.neck = new ModelRenderer(0, 0);
        this.neck.addBox(-3.0F, -3.0F, -3.0F, 6, 6, 6);
        this.neck.setPosition(0.0F, 15.0F, 0.0F);
        this.body = new ModelRenderer(0, 12);
        this.body.addBox(-5.0F, -4.0F, -6.0F, 10, 8, 12);
        this.body.setPosition(0.0F, 15.0F, 9.0F);
        for (int i = 0; i < 8; ++i)
        {
            // Even legs on the right (x -4), odd on the left (x 4), pairs from front to back.
            boolean right = i % 2 == 0;
            this.legs[i] = new ModelRenderer(18, 0);
            // Right legs reach from x -15 to 1 and left ones from -1 to 15, so each pivot sits one
            // unit in from the leg's body end.
            this.legs[i].addBox(right ? -15.0F : -1.0F, -1.0F, -1.0F, 16, 2, 2);
            // Pairs step back one unit each, giving pivots at z 2, 1, 0 and -1.
            this.legs[i].setPosition(right ? -4.0F : 4.0F, 15.0F, 2.0F - (i / 2) * 1.0F);
        }
    }

    @Override
    public void render(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        this.head.render(scale);
        this.neck.render(scale);
        this.body.render(scale);
        for (ModelRenderer leg : this.legs)
        {
            leg.render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // 57.295776 is degrees per radian: the head angles come in as degrees.
        this.head.rotateY = netHeadYaw / 57.295776F;
        this.head.rotateX = headPitch / 57.295776F;
        for (int i = 0; i < 8; ++i)
        {
            boolean right = i % 2 == 0;
            int pair = i / 2;
            // Legs fan from 45 degrees forward to 45 degrees back and droop 45 degrees.
            float spread = (0.75F - pair * 0.5F) * (float)Math.PI / 4.0F;
            float droop = (float)Math.PI / 4.0F;
            // Phase 0 goes to the right leg of pairs 0 and 2 and the left leg of pairs 1 and 3,
            // and pi to the other four, so each group alternates sides from front to back.
            float phase = (pair + (right ? 0 : 1)) % 2 == 0 ? 0.0F : (float)Math.PI;
            // The step runs at twice the lift's frequency, and both scale with limbSwingAmount, so
            // at 0 the legs hold the rest pose.
            float step = MathHelper.cos(limbSwing * 0.6662F * 2.0F + phase) * 0.4F * limbSwingAmount;
            float lift = Math.abs(MathHelper.sin(limbSwing * 0.6662F + phase) * 0.4F) * limbSwingAmount;
            // Signs are mirrored, so the same step turns left and right legs through opposite y
            // angles.
            this.legs[i].rotateY = right ? -spread + step : spread - step;
            // abs keeps the lift from going negative, so it only adds to the 45-degree droop,
            // never reduces it.
            this.legs[i].rotateZ = right ? droop + lift : -droop - lift;
        }
    }
}
