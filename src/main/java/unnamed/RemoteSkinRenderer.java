package unnamed;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Draws the character screen's RemoteSkinPlayer as a humanoid in the skin downloaded from its
 * skinUrl. The download runs on its own thread; until it has arrived, or if it fails, the
 * entity's own texture is used, and without that nothing is drawn.
 */
public class RemoteSkinRenderer extends LivingEntityRenderer
{
    private final Map<String, BufferedImage> downloaded = new HashMap<String, BufferedImage>();
    private final Map<String, Integer> uploaded = new HashMap<String, Integer>();

    public RemoteSkinRenderer(HumanoidModel model, float shadowSize)
    {
        super(model, shadowSize);
    }

    @Override
    public void doRender(Entity2 entity2, double x, double y, double z, float yaw, float partialTicks)
    {
        Entity entity = (Entity)entity2;
        Integer skin = entity.skinUrl == null ? null : this.getSkin(entity.skinUrl);
        if (skin != null)
        {
            this.renderManager.textureManager.bindTexture(skin.intValue());
        }
        else if (OwnTextureRenderer.hasResource(entity.texture))
        {
            this.loadTexture(entity.texture);
        }
        else
        {
            return;
        }
        super.doRender(entity, x, y, z, yaw, partialTicks);
    }

    /**
     * The GL texture of the skin at url, or null while it is loading or if it failed. The first
     * call starts the download.
     */
    private Integer getSkin(final String url)
    {
        Integer texture = this.uploaded.get(url);
        if (texture != null)
        {
            return texture;
        }
        synchronized (this.downloaded)
        {
            if (!this.downloaded.containsKey(url))
            {
                this.downloaded.put(url, null);
                Thread thread = new Thread("Skin downloader: " + url)
                {
                    @Override
                    public void run()
                    {
                        BufferedImage image = null;
                        try
                        {
                            image = ImageIO.read(new URL(url));
                        }
                        catch (Exception e)
                        {
                            System.out.println("Could not download skin " + url + ": " + e);
                        }
                        if (image != null)
                        {
                            synchronized (RemoteSkinRenderer.this.downloaded)
                            {
                                RemoteSkinRenderer.this.downloaded.put(url, image);
                            }
                        }
                    }
                };
                thread.setDaemon(true);
                thread.start();
                return null;
            }
            BufferedImage image = this.downloaded.get(url);
            if (image == null)
            {
                return null;
            }
            // Textures are made on the drawing thread, once the image is here.
            texture = Integer.valueOf(this.renderManager.textureManager.createTexture(image));
            this.uploaded.put(url, texture);
            this.downloaded.remove(url);
            return texture;
        }
    }
}
