// Stand-in for the host game's font renderer (the tree calls it Camera): glyph widths from the font image,
// drawing as textured quads. Where /font/default.png is missing, the glyph sheet is drawn from the JDK's
// monospaced font.
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

public class Camera
{
    private final int[] charWidth = new int[256];
    private final BufferedImage fontImage;
    private final TextureManager textureManager;
    private int fontTexture = -1;

    public Camera(GameSettings settings, String fontPath, TextureManager textureManager)
    {
        this.textureManager = textureManager;
        this.fontImage = loadFontImage(fontPath);
        int cell = this.fontImage.getWidth() / 16;
        for (int c = 0; c < 256; c++)
        {
            int column = cell - 1;
            while (column >= 0 && isColumnEmpty(c, column, cell))
            {
                column--;
            }
            this.charWidth[c] = c == ' ' ? cell / 2 : column + 2;
        }
    }

    private static BufferedImage loadFontImage(String fontPath)
    {
        try (InputStream stream = Camera.class.getResourceAsStream(fontPath))
        {
            if (stream != null)
            {
                return ImageIO.read(stream);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        BufferedImage image = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB);
        try
        {
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(Color.WHITE);
            graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 9));
            for (int c = 32; c < 127; c++)
            {
                graphics.drawString(String.valueOf((char)c), c % 16 * 8, c / 16 * 8 + 7);
            }
            graphics.dispose();
        }
        catch (Throwable e)
        {
            // Without a system font the sheet stays blank: text has widths but no glyphs.
            e.printStackTrace();
        }
        return image;
    }

    private boolean isColumnEmpty(int c, int column, int cell)
    {
        for (int row = 0; row < cell; row++)
        {
            if ((this.fontImage.getRGB(c % 16 * cell + column, c / 16 * cell + row) >>> 24) != 0)
            {
                return false;
            }
        }
        return true;
    }

    public int getStringWidth(String text)
    {
        if (text == null)
        {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length())
            {
                i++;
            }
            else if (c < 256)
            {
                width += this.charWidth[c];
            }
        }
        return width;
    }

    public void drawStringWithShadow(String text, int x, int y, int color)
    {
        this.drawString(text, x + 1, y + 1, (color & 0xFCFCFC) >> 2 | color & 0xFF000000);
        this.drawString(text, x, y, color);
    }

    public void drawString(String text, int x, int y, int color)
    {
        if (text == null)
        {
            return;
        }
        if (this.fontTexture < 0)
        {
            this.fontTexture = this.textureManager.createTexture(this.fontImage);
        }
        if ((color & 0xFC000000) == 0)
        {
            color |= 0xFF000000;
        }
        this.textureManager.bindTexture(this.fontTexture);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >>> 24) / 255.0F);
        GL11.glBegin(GL11.GL_QUADS);
        float position = x;
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            // The colour code and the character after it are skipped without changing the colour,
            // whereas the host game switches the text colour by the code character.
            if (c == '\u00a7' && i + 1 < text.length())
            {
                i++;
                continue;
            }
            if (c >= 256)
            {
                continue;
            }
            float u = c % 16 / 16.0F;
            float v = c / 16 / 16.0F;
            float s = 1.0F / 16.0F;
            GL11.glTexCoord2f(u, v);
            GL11.glVertex2f(position, y);
            GL11.glTexCoord2f(u, v + s);
            GL11.glVertex2f(position, y + 8);
            GL11.glTexCoord2f(u + s, v + s);
            GL11.glVertex2f(position + 8, y + 8);
            GL11.glTexCoord2f(u + s, v);
            GL11.glVertex2f(position + 8, y);
            position += this.charWidth[c];
        }
        GL11.glEnd();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
