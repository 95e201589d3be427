// Stand-in for the host game's item renderer: dropped items in the world (not drawn here) and item icons in the
// GUI, drawn as the item's 16x16 tile of the terrain or item atlas, with its count.
package unnamed;

import org.lwjgl.opengl.GL11;

public class ItemRenderer extends Renderer
{
    public void renderItemIntoGUI(Camera font, TextureManager textureManager, ItemStack stack, int x, int y, int uiType)
    {
        if (stack == null)
        {
            return;
        }
        int icon = stack.getIconIndex();
        boolean block = stack.itemId < 256;
        GL11.glDisable(GL11.GL_LIGHTING);
        textureManager.bindTexture(textureManager.getTexture(block ? "/terrain.png" : "/gui/items.png"));
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        float u = (icon & 15) / 16.0F;
        float v = (icon >> 4) / 16.0F;
        float size = 1.0F / 16.0F;
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        tessellator.addVertexWithUV(x, y + 16, 0.0D, u, v + size);
        tessellator.addVertexWithUV(x + 16, y + 16, 0.0D, u + size, v + size);
        tessellator.addVertexWithUV(x + 16, y, 0.0D, u + size, v);
        tessellator.addVertexWithUV(x, y, 0.0D, u, v);
        tessellator.draw();
        GL11.glEnable(GL11.GL_LIGHTING);
    }
}
