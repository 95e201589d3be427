// Stand-in for the host game's chunk file storage: one gzipped NBT file per chunk in a directory.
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

public class ChunkLoader
{
    private final File directory;

    public ChunkLoader(File directory)
    {
        this.directory = directory;
        directory.mkdirs();
    }

    private File chunkFile(int x, int z)
    {
        // Every file sits directly in this directory in this stub; the host game nests each one in
        // two folders named in base 36 from the chunk's x and z.
        return new File(this.directory, "c." + Integer.toString(x, 36) + "." + Integer.toString(z, 36) + ".dat");
    }

    /** The saved chunk, or null when none is saved or the file cannot be read. */
    public Chunk loadChunk(WorldServer2 world, int x, int z)
    {
        File file = this.chunkFile(x, z);
        if (!file.exists())
        {
            return null;
        }
        NBTTagCompound tag;
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(file))))
        {
            tag = NBTTagCompound.readRoot(in);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
        int size = 16 * 16 * world.dimension.height;
        byte[] blocks = tag.getByteArray("Blocks");
        // A chunk saved under other coordinates gives null here; the host game logs it and loads
        // it moved to the asked position.
        if (blocks == null || blocks.length != size || tag.getInteger("xPos") != x || tag.getInteger("zPos") != z)
        {
            return null;
        }
        Chunk chunk = new Chunk(world, blocks, x, z);
        chunk.metadata = tag.getByteArray("Data");
        chunk.skylight = tag.getByteArray("SkyLight");
        chunk.blocklight = tag.getByteArray("BlockLight");
        chunk.populated = tag.getBoolean("Populated");
        byte[] heights = tag.getByteArray("HeightMap");
        for (int i = 0; i < 256; i++)
        {
            chunk.heightMap[i] = heights[i] & 255 | (heights[i + 256] & 255) << 8;
        }
        NBTTagList entities = tag.getTagList("Entities");
        for (int i = 0; i < entities.tagCount(); i++)
        {
            Entity2 entity = EntityList.createEntityFromNBT((NBTTagCompound)entities.tagAt(i), world);
            if (entity != null)
            {
                chunk.addEntity(entity);
            }
        }
        NBTTagList tileEntities = tag.getTagList("TileEntities");
        for (int i = 0; i < tileEntities.tagCount(); i++)
        {
            TileEntity te = TileEntity.createAndLoadEntity((NBTTagCompound)tileEntities.tagAt(i));
            if (te != null)
            {
                chunk.setChunkBlockTileEntity(te.xCoord & 15, te.yCoord, te.zCoord & 15, te);
            }
        }
        chunk.isModified = false;
        return chunk;
    }

    public void saveChunk(WorldServer2 world, Chunk chunk)
    {
        // Fields sit at the root of the tag in this stub; the host game nests them in a compound
        // named Level and calls the flag TerrainPopulated.
        NBTTagCompound tag = new NBTTagCompound();
        tag.setInteger("xPos", chunk.xPosition);
        tag.setInteger("zPos", chunk.zPosition);
        tag.setLong("LastUpdate", world.getWorldTime());
        tag.setByteArray("Blocks", chunk.blocks);
        tag.setByteArray("Data", chunk.metadata);
        tag.setByteArray("SkyLight", chunk.skylight);
        tag.setByteArray("BlockLight", chunk.blocklight);
        byte[] heights = new byte[512];
        for (int i = 0; i < 256; i++)
        {
            heights[i] = (byte)chunk.heightMap[i];
            heights[i + 256] = (byte)(chunk.heightMap[i] >> 8);
        }
        tag.setByteArray("HeightMap", heights);
        tag.setBoolean("Populated", chunk.populated);
        NBTTagList entities = new NBTTagList();
        for (List<Entity2> slice : chunk.entities)
        {
            for (Entity2 entity : slice)
            {
                NBTTagCompound entityTag = new NBTTagCompound();
                if (!(entity instanceof PlayerEntity) && entity.writeToNBTOptional(entityTag))
                {
                    entities.appendTag(entityTag);
                }
            }
        }
        tag.setTag("Entities", entities);
        NBTTagList tileEntities = new NBTTagList();
        for (TileEntity te : chunk.chunkTileEntityMap.values())
        {
            NBTTagCompound teTag = new NBTTagCompound();
            te.writeToNBT(teTag);
            tileEntities.appendTag(teTag);
        }
        tag.setTag("TileEntities", tileEntities);
        File file = this.chunkFile(chunk.xPosition, chunk.zPosition);
        File temp = new File(this.directory, file.getName() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(temp))))
        {
            NBTTagCompound.writeRoot(tag, out);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return;
        }
        file.delete();
        temp.renameTo(file);
    }
}
