/*
 * Draws a map. render converts the map's 128x128 colour bytes into ARGB pixels in a reused buffer,
 * uploads them to a texture created once in the constructor, and draws that texture as a 128-unit
 * quad. Each decoration is then drawn from a 4x4 icon sheet at its position and rotation, and the
 * map's name is drawn last at the origin.
 */
package unnamed;

import java.awt.image.BufferedImage;

import org.lwjgl.opengl.GL11;

public class MapRenderer
{
    private int[] pixels = new int[16384];
    private int mapTexture;
    private GameSettings settings;
    private Camera fontRenderer;

    public MapRenderer(Camera font, GameSettings gameSettings, TextureManager textureManager)
    {
        settings = gameSettings;
        fontRenderer = font;
        // The texture is allocated once here and refilled on every render.
        mapTexture = textureManager.createTexture(new BufferedImage(128, 128, 2));

        for (int i = 0; i < 16384; ++i)
        {
            pixels[i] = 0;
        }
    }

    
    public void render(PlayerEntity entityPlayer, TextureManager textureManager, MapItemData mapData)
    {
        for (int i = 0; i < 16384; ++i)
        {
            byte color = mapData.colors[i];

            // Colour bytes below 4 leave RGB at zero, with an alpha that alternates on
            // column-plus-row parity. Pixel 0 gets 16 << 24, while pixels 1 and 128 get 24 << 24,
            // giving a checkerboard.
            if (color / 4 == 0)
            {
                pixels[i] = (i + i / 128 & 1) * 8 + 16 << 24;
            }
            else
            {
                // The upper bits pick the material as color / 4, and the low two bits pick the
                // shade. Shade 2 draws at 255, shade 0 at 180, and shades 1 and 3 at 220 out of
                // 255, so a red channel of 200 at 220 becomes 172.
                int mapColor = Material.materials[color / 4].mapColor;
                int shade = color & 3;
                int brightness = 220;

                if (shade == 2)
                {
                    brightness = 255;
                }

                if (shade == 0)
                {
                    brightness = 180;
                }

                int red = (mapColor >> 16 & 255) * brightness / 255;
                int green = (mapColor >> 8 & 255) * brightness / 255;
                int blue = (mapColor & 255) * brightness / 255;
                if(settings.grayscaleMaps)
                {
                	// Grey: the 30/59/11 weighted mix goes into all three channels.
                	int grey = (red * 30 + green * 59 + blue * 11) / 100;
                    red = grey;
                    green = grey;
                    blue = grey;
                }
                // The constant fills the top byte, above the three 8-bit colour channels.
                pixels[i] = -16777216 | red << 16 | green << 8 | blue;
            }
        }

        textureManager.registerTexture(pixels, 128, 128, mapTexture);
        int originX = 0;
        int originY = 0;
        Tessellator tessellator = Tessellator.instance;
        float inset = 0.0F;
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, mapTexture);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        tessellator.startDrawingQuads();
        // Vertices span 0-128, with texture V 1 at y 128, so texture row 0 maps to y 0.
        tessellator.addVertexWithUV((float)(originX + 0) + inset, (float)(originY + 128) - inset, -0.009999999776482582D, 0.0D, 1.0D);
        tessellator.addVertexWithUV((float)(originX + 128) - inset, (float)(originY + 128) - inset, -0.009999999776482582D, 1.0D, 1.0D);
        tessellator.addVertexWithUV((float)(originX + 128) - inset, (float)(originY + 0) + inset, -0.009999999776482582D, 1.0D, 0.0D);
        tessellator.addVertexWithUV((float)(originX + 0) + inset, (float)(originY + 0) + inset, -0.009999999776482582D, 0.0D, 0.0D);
        tessellator.draw();
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glDisable(GL11.GL_BLEND);
        // The icons are drawn after the map quad, once alpha test is back on and blending is off.
        textureManager.bindTexture(textureManager.getTexture("/misc/mapicons.png"));

        for (MapDecoration decoration : mapData.decorations)
        {
            GL11.glPushMatrix();
            // Decoration coordinates are half-pixels around the centre: x 20 lands at 20 / 2 + 64
            // = 74, and rotation 4 turns 4 * 360 / 16 = 90 degrees.
            GL11.glTranslatef((float)originX + (float)decoration.x / 2.0F + 64.0F, (float)originY + (float)decoration.z / 2.0F + 64.0F, -0.02F);
            GL11.glRotatef((float)(decoration.rotation * 360) / 16.0F, 0.0F, 0.0F, 1.0F);
            GL11.glScalef(4.0F, 4.0F, 3.0F);
            GL11.glTranslatef(-0.125F, 0.125F, 0.0F);
            // type indexes a 4x4 icon grid: type 5 uses column 1, row 1, with U and V from 0.25 to
            // 0.5.
            float minU = (float)(decoration.type % 4 + 0) / 4.0F;
            float minV = (float)(decoration.type / 4 + 0) / 4.0F;
            float maxU = (float)(decoration.type % 4 + 1) / 4.0F;
            float maxV = (float)(decoration.type / 4 + 1) / 4.0F;
            tessellator.startDrawingQuads();
            tessellator.addVertexWithUV(-1.0D, 1.0D, 0.0D, minU, minV);
            tessellator.addVertexWithUV(1.0D, 1.0D, 0.0D, maxU, minV);
            tessellator.addVertexWithUV(1.0D, -1.0D, 0.0D, maxU, maxV);
            tessellator.addVertexWithUV(-1.0D, -1.0D, 0.0D, minU, maxV);
            tessellator.draw();
            GL11.glPopMatrix();
        }

        GL11.glPushMatrix();
        // The name uses a depth of -0.04, apart from the map at -0.01 and the icons at -0.02, so
        // the three layers never share one depth.
        GL11.glTranslatef(0.0F, 0.0F, -0.04F);
        GL11.glScalef(1.0F, 1.0F, 1.0F);
        fontRenderer.drawString(mapData.dataName, originX, originY, -16777216);
        GL11.glPopMatrix();
    }
}
