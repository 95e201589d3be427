// Stand-in for the host game's chunk: a 16 x height x 16 column of block ids (kept by reference in the
// layout x << xShift | z << zShift | y), metadata and light nibbles, a height map, entities per
// 16-high slice and tile entities.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Chunk
{
    public final WorldServer2 worldObj;
    public byte[] blocks;
    public final int xPosition;
    public final int zPosition;
    public byte[] metadata;
    public byte[] skylight;
    public byte[] blocklight;
    public int[] heightMap;
    public List<Entity2>[] entities;
    public Map<BlockPos, TileEntity> chunkTileEntityMap = new HashMap<BlockPos, TileEntity>();
    public boolean populated;
    public boolean isModified;
    private final int xShift;
    private final int zShift;
    private final int height;

    @SuppressWarnings("unchecked")
    public Chunk(WorldServer2 world, byte[] blocks, int x, int z)
    {
        this.worldObj = world;
        this.blocks = blocks;
        this.xPosition = x;
        this.zPosition = z;
        this.height = world.dimension.height;
        this.xShift = world.dimension.xShift;
        this.zShift = world.dimension.zShift;
        int size = 16 * 16 * this.height;
        this.metadata = new byte[size >> 1];
        this.skylight = new byte[size >> 1];
        this.blocklight = new byte[size >> 1];
        this.heightMap = new int[256];
        this.entities = new List[Math.max(1, this.height / 16)];
        for (int i = 0; i < this.entities.length; i++)
        {
            this.entities[i] = new ArrayList<Entity2>();
        }
    }

    private int index(int x, int y, int z)
    {
        return x << this.xShift | z << this.zShift | y;
    }

    private static int getNibble(byte[] array, int i)
    {
        int b = array[i >> 1];
        return (i & 1) == 0 ? b & 15 : b >> 4 & 15;
    }

    private static void setNibble(byte[] array, int i, int value)
    {
        int b = array[i >> 1];
        if ((i & 1) == 0)
        {
            array[i >> 1] = (byte)(b & 240 | value & 15);
        }
        else
        {
            array[i >> 1] = (byte)(b & 15 | (value & 15) << 4);
        }
    }

    public int getBlockID(int x, int y, int z)
    {
        return this.blocks[this.index(x, y, z)] & 255;
    }

    public int getBlockMetadata(int x, int y, int z)
    {
        return getNibble(this.metadata, this.index(x, y, z));
    }

    public void setBlockMetadata(int x, int y, int z, int meta)
    {
        this.isModified = true;
        setNibble(this.metadata, this.index(x, y, z), meta);
    }

    public boolean setBlockID(int x, int y, int z, int id)
    {
        return this.setBlockIDWithMetadata(x, y, z, id, 0);
    }

    /**
     * Returns false when id and metadata are unchanged. The old block's removal hook and the new
     * block's placement hook run on the world, as the host does.
     */
    public boolean setBlockIDWithMetadata(int x, int y, int z, int id, int meta)
    {
        int i = this.index(x, y, z);
        int old = this.blocks[i] & 255;
        if (old == (id & 255) && getNibble(this.metadata, i) == meta)
        {
            return false;
        }
        int worldX = this.xPosition * 16 + x;
        int worldZ = this.zPosition * 16 + z;
        this.blocks[i] = (byte)id;
        if (old != 0 && old != (id & 255) && !this.worldObj.isRemote && Block.blockList[old] != null)
        {
            Block.blockList[old].onBlockRemoved(this.worldObj, worldX, y, worldZ);
        }
        setNibble(this.metadata, i, meta);
        int oldHeight = this.heightMap[z << 4 | x];
        this.updateHeight(x, y, z, id & 255);
        int newHeight = this.heightMap[z << 4 | x];
        this.worldObj.updateLightingArea(BlockMaterial.SKY, worldX, Math.min(y, Math.min(oldHeight, newHeight)), worldZ, worldX, Math.max(y, Math.max(oldHeight, newHeight)), worldZ);
        this.worldObj.updateLightingArea(BlockMaterial.BLOCK, worldX, y, worldZ, worldX, y, worldZ);
        if ((id & 255) != 0 && old != (id & 255) && !this.worldObj.isRemote && Block.blockList[id & 255] != null)
        {
            Block.blockList[id & 255].onBlockAdded(this.worldObj, worldX, y, worldZ);
        }
        this.isModified = true;
        return true;
    }

    private void updateHeight(int x, int y, int z, int id)
    {
        int h = this.heightMap[z << 4 | x];
        if (Block.lightOpacity[id] != 0)
        {
            if (y >= h)
            {
                this.heightMap[z << 4 | x] = y + 1;
            }
        }
        else if (y == h - 1)
        {
            int top = y;
            while (top > 0 && Block.lightOpacity[this.blocks[this.index(x, top - 1, z)] & 255] == 0)
            {
                top--;
            }
            this.heightMap[z << 4 | x] = top;
        }
    }

    public int getHeightValue(int x, int z)
    {
        return this.heightMap[(z & 15) << 4 | x & 15];
    }

    public boolean canBlockSeeTheSky(int x, int y, int z)
    {
        return y >= this.heightMap[z << 4 | x];
    }

    /**
     * Height map from the top down to the first light-blocking block; full sky light above it,
     * then reduced by each block's opacity on the way down (none in no-sky providers).
     */
    public void generateSkylightMap()
    {
        boolean noSky = this.worldObj.dimension.hasNoSky;
        for (int x = 0; x < 16; x++)
        {
            for (int z = 0; z < 16; z++)
            {
                int y = this.height;
                while (y > 0 && Block.lightOpacity[this.blocks[this.index(x, y - 1, z)] & 255] == 0)
                {
                    y--;
                }
                this.heightMap[z << 4 | x] = y;
                if (!noSky)
                {
                    int light = 15;
                    for (int yy = this.height - 1; yy >= 0 && light > 0; yy--)
                    {
                        light -= Block.lightOpacity[this.blocks[this.index(x, yy, z)] & 255];
                        if (light > 0)
                        {
                            setNibble(this.skylight, this.index(x, yy, z), light);
                        }
                    }
                }
            }
        }
        this.isModified = true;
    }

    public int getSavedLightValue(BlockMaterial type, int x, int y, int z)
    {
        return getNibble(type == BlockMaterial.SKY ? this.skylight : this.blocklight, this.index(x, y, z));
    }

    public void setLightValue(BlockMaterial type, int x, int y, int z, int value)
    {
        this.isModified = true;
        setNibble(type == BlockMaterial.SKY ? this.skylight : this.blocklight, this.index(x, y, z), value);
    }

    public int getBlockLightValue(int x, int y, int z, int skySubtracted)
    {
        int i = this.index(x, y, z);
        int sky = getNibble(this.skylight, i) - skySubtracted;
        int block = getNibble(this.blocklight, i);
        return block > sky ? block : sky;
    }

    public boolean isEmpty()
    {
        return false;
    }

    public void setChunkModified()
    {
        this.isModified = true;
    }

    private int slice(int chunkY)
    {
        return chunkY < 0 ? 0 : chunkY >= this.entities.length ? this.entities.length - 1 : chunkY;
    }

    public void addEntity(Entity2 entity)
    {
        int chunkY = this.slice(MathHelper.floor(entity.posY / 16.0D));
        entity.addedToChunk = true;
        entity.chunkX = this.xPosition;
        entity.chunkY = chunkY;
        entity.chunkZ = this.zPosition;
        this.entities[chunkY].add(entity);
        this.isModified = true;
    }

    public void removeEntity(Entity2 entity)
    {
        this.removeEntityAtIndex(entity, entity.chunkY);
    }

    public void removeEntityAtIndex(Entity2 entity, int chunkY)
    {
        this.entities[this.slice(chunkY)].remove(entity);
        this.isModified = true;
    }

    public void getEntitiesWithinAABBForEntity(Entity2 exclude, AxisAlignedBB box, List<Entity2> out)
    {
        int min = this.slice(MathHelper.floor((box.minY - 2.0D) / 16.0D));
        int max = this.slice(MathHelper.floor((box.maxY + 2.0D) / 16.0D));
        for (int s = min; s <= max; s++)
        {
            for (Entity2 e : this.entities[s])
            {
                if (e != exclude && e.boundingBox.intersectsWith(box))
                {
                    out.add(e);
                }
            }
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void getEntitiesOfTypeWithinAABB(Class type, AxisAlignedBB box, List out)
    {
        int min = this.slice(MathHelper.floor((box.minY - 2.0D) / 16.0D));
        int max = this.slice(MathHelper.floor((box.maxY + 2.0D) / 16.0D));
        for (int s = min; s <= max; s++)
        {
            for (Entity2 e : this.entities[s])
            {
                if (type.isInstance(e) && e.boundingBox.intersectsWith(box))
                {
                    out.add(e);
                }
            }
        }
    }

    public TileEntity getChunkBlockTileEntity(int x, int y, int z)
    {
        // A missing tile entity gives null in this stub; the host game first lets a container
        // block at that cell create its tile entity, then looks again.
        TileEntity te = this.chunkTileEntityMap.get(new BlockPos(x, y, z));
        if (te != null && te.isInvalid())
        {
            this.chunkTileEntityMap.remove(new BlockPos(x, y, z));
            return null;
        }
        return te;
    }

    public void setChunkBlockTileEntity(int x, int y, int z, TileEntity te)
    {
        // Nothing here checks that the cell holds a container block; the host game refuses to
        // place a tile entity anywhere else.
        te.worldObj = this.worldObj;
        te.xCoord = this.xPosition * 16 + x;
        te.yCoord = y;
        te.zCoord = this.zPosition * 16 + z;
        te.validate();
        this.chunkTileEntityMap.put(new BlockPos(x, y, z), te);
        this.isModified = true;
    }

    public void removeChunkBlockTileEntity(int x, int y, int z)
    {
        TileEntity te = this.chunkTileEntityMap.remove(new BlockPos(x, y, z));
        if (te != null)
        {
            te.invalidate();
        }
        this.isModified = true;
    }

    /** Hands a chunk read from disk its tile entities and entities. */
    public void onChunkLoad()
    {
        this.worldObj.addTileEntity(this.chunkTileEntityMap.values());
        for (List<Entity2> list : this.entities)
        {
            this.worldObj.addLoadedEntities(list);
        }
    }

    /**
     * Copies the box [x1,x2) x [y1,y2) x [z1,z2) from data, starting at offset: block ids, then
     * metadata, block light and sky light nibbles in the same order. Returns the next offset.
     */
    public int setChunkData(byte[] data, int x1, int y1, int z1, int x2, int y2, int z2, int offset)
    {
        for (int x = x1; x < x2; x++)
        {
            for (int z = z1; z < z2; z++)
            {
                for (int y = y1; y < y2; y++)
                {
                    this.blocks[this.index(x, y, z)] = data[offset++];
                }
            }
        }
        byte[][] nibbles = {this.metadata, this.blocklight, this.skylight};
        for (byte[] array : nibbles)
        {
            int n = 0;
            for (int x = x1; x < x2; x++)
            {
                for (int z = z1; z < z2; z++)
                {
                    for (int y = y1; y < y2; y++, n++)
                    {
                        int b = data[offset + (n >> 1)];
                        setNibble(array, this.index(x, y, z), (n & 1) == 0 ? b & 15 : b >> 4 & 15);
                    }
                }
            }
            offset += (n + 1) >> 1;
        }
        for (int x = x1; x < x2; x++)
        {
            for (int z = z1; z < z2; z++)
            {
                int y = this.height;
                while (y > 0 && Block.lightOpacity[this.blocks[this.index(x, y - 1, z)] & 255] == 0)
                {
                    y--;
                }
                this.heightMap[z << 4 | x] = y;
            }
        }
        this.isModified = true;
        return offset;
    }
}
