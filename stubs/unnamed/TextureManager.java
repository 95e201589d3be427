// Stand-in for the host game's texture manager: GL textures from classpath images (a blank one where an image is
// missing), uploads of pixel arrays, and the animated tiles of the terrain atlas.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class TextureManager
{
    private final Map<String, Integer> textures = new HashMap<String, Integer>();
    private final List<TextureFX> textureFXs = new ArrayList<TextureFX>();

    public TextureManager(GameSettings settings)
    {
    }

    public int getTexture(String path)
    {
        Integer id = this.textures.get(path);
        if (id == null)
        {
            id = this.createTexture(loadImage(path));
            this.textures.put(path, id);
        }
        return id;
    }

    private static BufferedImage loadImage(String path)
    {
        try (InputStream stream = TextureManager.class.getResourceAsStream(path))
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
        return new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
    }

    public void bindTexture(int texture)
    {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
    }

    public int createTexture(BufferedImage image)
    {
        int texture = GL11.glGenTextures();
        int width = image.getWidth();
        int height = image.getHeight();
        this.registerTexture(image.getRGB(0, 0, width, height, null, 0, width), width, height, texture);
        return texture;
    }

    /** Uploads ARGB pixels into the texture. */
    public void registerTexture(int[] pixels, int width, int height, int texture)
    {
        IntBuffer buffer = BufferUtils.createIntBuffer(pixels.length);
        buffer.put(pixels).flip();
        this.bindTexture(texture);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);
    }

    /** Skins are fetched over the network by the host; the stand-in keeps the default skin. */
    public void registerSkin(String url, NullTickHandler processor)
    {
    }

    public void registerTextureFX(TextureFX textureFX)
    {
        this.textureFXs.add(textureFX);
    }

    /** Advances each animated tile and writes it into its 16x16 slot of the terrain atlas. */
    public void updateDynamicTextures()
    {
        for (TextureFX textureFX : this.textureFXs)
        {
            textureFX.onTick();
            ByteBuffer buffer = BufferUtils.createByteBuffer(textureFX.imageData.length);
            buffer.put(textureFX.imageData).flip();
            this.bindTexture(this.getTexture("/terrain.png"));
            GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, textureFX.iconIndex % 16 * 16, textureFX.iconIndex / 16 * 16, 16, 16, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
        }
    }
}
