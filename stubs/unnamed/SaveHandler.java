// Stand-in for the host game's file save handler: level.dat (world info and the player) in the world
// folder, chunk files per dimension (the folder itself, DIM-1, DIM1), named data under data/.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class SaveHandler implements ISaveHandler
{
    private final File worldDirectory;

    public SaveHandler(File worldDirectory)
    {
        this.worldDirectory = worldDirectory;
        worldDirectory.mkdirs();
    }

    /** The info in a world folder's level.dat, or null when there is none or it cannot be read. */
    static WorldInfo readWorldInfo(File worldDirectory)
    {
        File file = new File(worldDirectory, "level.dat");
        if (!file.exists())
        {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(file))))
        {
            return new WorldInfo(NBTTagCompound.readRoot(in).getCompoundTag("Data"));
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private void writeLevel(NBTTagCompound data)
    {
        NBTTagCompound root = new NBTTagCompound();
        root.setCompoundTag("Data", data);
        File file = new File(this.worldDirectory, "level.dat");
        File temp = new File(this.worldDirectory, "level.dat.tmp");
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(temp))))
        {
            NBTTagCompound.writeRoot(root, out);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return;
        }
        file.delete();
        temp.renameTo(file);
    }

    @Override
    public WorldInfo getWorldInfo()
    {
        return readWorldInfo(this.worldDirectory);
    }

    @Override
    public void flush()
    {
    }

    @Override
    public ChunkLoader getChunkLoader(WorldProvider provider)
    {
        File directory = provider.dimension == 0 ? this.worldDirectory : new File(this.worldDirectory, "DIM" + provider.dimension);
        return new ChunkLoader(directory);
    }

    /** Writes the info with the first player's data in place of any stored player. */
    @Override
    public void savePlayers(WorldInfo info, List<PlayerEntity> players)
    {
        NBTTagCompound data = info.getNBTTagCompound();
        if (!players.isEmpty())
        {
            NBTTagCompound player = new NBTTagCompound();
            players.get(0).writeEntityToNBT(player);
            data.setCompoundTag("Player", player);
        }
        this.writeLevel(data);
    }

    @Override
    public void saveWorldInfo(WorldInfo info)
    {
        this.writeLevel(info.getNBTTagCompound());
    }

    @Override
    public File getDataFile(String name)
    {
        File directory = new File(this.worldDirectory, "data");
        directory.mkdirs();
        return new File(directory, name + ".dat");
    }
}
