// Stand-in for the host game's texture pack read from a .zip file, named after the file.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

import net.minecraft.client.Minecraft;

public class ZipTexturePack extends TexturePack
{
    private final File file;
    private ZipFile zipFile;

    public ZipTexturePack(File file)
    {
        this.file = file;
        String fileName = file.getName();
        this.name = fileName.substring(0, fileName.length() - ".zip".length());
    }

    /** Reads the new pack; a file that is not a zip fails here. */
    public void load(Minecraft minecraft) throws IOException
    {
        new ZipFile(this.file).close();
    }

    @Override
    public void load()
    {
        try
        {
            this.zipFile = new ZipFile(this.file);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void unload()
    {
        try
        {
            if (this.zipFile != null)
            {
                this.zipFile.close();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        this.zipFile = null;
    }

    @Override
    public void unload(Minecraft minecraft)
    {
        this.unload();
    }
}
