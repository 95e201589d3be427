/*
 * Builds five boxes once in the constructor, a floor and four walls placed around the cart's
 * centre. Each frame it draws them at the entity's place and facing.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws EntityMinecart618 as an open box (floor and four sides) with the cart texture; without
 * the texture nothing is drawn.
 */
public class MinecartRenderer618 extends Renderer
{
    private static final String TEXTURE = "/item/cart.png";
    private final ModelRenderer[] sides = new ModelRenderer[5];

    public MinecartRenderer618()
    {
        this.sides[0] = new ModelRenderer(0, 10);
        this.sides[0].addBox(-10.0F, -8.0F, -1.0F, 20, 16, 2);
        this.sides[0].setPosition(0.0F, 4.0F, 0.0F);
        // The 20 by 16 floor is given a quarter turn about X so that it lies flat.
        this.sides[0].rotateX = (float)Math.PI / 2.0F;
        for (int i = 1; i < 5; ++i)
        {
            this.sides[i] = new ModelRenderer(0, 0);
            // Walls 1 and 2 are the 16-wide ends set at x -9 and 9, and walls 3 and 4 are the
            // 18-wide sides at z -7 and 7; all four use the texture region at (0, 0).
            boolean end = i < 3;
            this.sides[i].addBox(end ? -8.0F : -9.0F, -9.0F, -1.0F, end ? 16 : 18, 8, 2);
        }
        this.sides[1].setPosition(-9.0F, 4.0F, 0.0F);
        this.sides[1].rotateY = (float)Math.PI * 1.5F;
        this.sides[2].setPosition(9.0F, 4.0F, 0.0F);
        this.sides[2].rotateY = (float)Math.PI / 2.0F;
        this.sides[3].setPosition(0.0F, 4.0F, -7.0F);
        this.sides[3].rotateY = (float)Math.PI;
        this.sides[4].setPosition(0.0F, 4.0F, 7.0F);
    }

    @Override
    public void doRender(Entity2 entity, double x, double y, double z, float yaw, float partialTicks)
    {
        if (!OwnTextureRenderer.hasResource(TEXTURE))
        {
            return;
        }
        this.loadTexture(TEXTURE);
        GL11.glPushMatrix();
        GL11.glTranslatef((float)x, (float)y, (float)z);
        GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);
        // Mirroring X and Y together is a half turn about Z, applied before each box is drawn at
        // 1/16 scale.
        GL11.glScalef(-1.0F, -1.0F, 1.0F);
        for (ModelRenderer side : this.sides)
        {
            side.render(0.0625F);
        }
        GL11.glPopMatrix();
    }
}
