/*
 * Renders the portal entity as a column of quads that face the camera. It turns the time-portal
 * block's texture index into a cell of the atlas's 16 by 16 grid. It rotates the quads by the
 * negated viewer yaw, then draws them blended and unlit. Afterward it restores blending, lighting
 * and the matrix.
 */
package net.minecraft.avit.mob;

import org.lwjgl.opengl.GL11;

import unnamed.Block;
import unnamed.Entity2;
import unnamed.Renderer;
import unnamed.Tessellator;

/**
 * Draws EntityPortal as two stacked tiles of the animated time-portal texture from the terrain
 * atlas, always turned to face the viewer. Without the atlas nothing is drawn.
 */
public class RenderPortal extends Renderer
{
    private static final String ATLAS = "/terrain.png";

    @Override
    public void doRender(Entity2 entity, double x, double y, double z, float yaw, float partialTicks)
    {
        if (RenderPortal.class.getResource(ATLAS) == null)
        {
            return;
        }
        this.loadTexture(ATLAS);
        int tile = Block.timePortal.textureIndex;
        // Tile 35, for example, is in column 3 and row 2, so u0 is 3/16 and v0 is 2/16.
        double u0 = (tile % 16) / 16.0D;
        double v0 = (tile / 16) / 16.0D;
        double u1 = u0 + 1.0D / 16.0D;
        double v1 = v0 + 1.0D / 16.0D;
        GL11.glPushMatrix();
        GL11.glTranslatef((float)x, (float)y, (float)z);
        GL11.glRotatef(-this.renderManager.entityYaw, 0.0F, 1.0F, 0.0F);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        for (int part = 0; part < 2; ++part)
        {
            // Putting v1 on the lower edge and v0 on the upper edge keeps the texture upright, and
            // each part spans one block.
            tessellator.addVertexWithUV(-0.5D, part, 0.0D, u0, v1);
            tessellator.addVertexWithUV(0.5D, part, 0.0D, u1, v1);
            tessellator.addVertexWithUV(0.5D, part + 1, 0.0D, u1, v0);
            tessellator.addVertexWithUV(-0.5D, part + 1, 0.0D, u0, v0);
        }
        tessellator.draw();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glPopMatrix();
    }
}
