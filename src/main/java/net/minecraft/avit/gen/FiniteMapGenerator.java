package net.minecraft.avit.gen;

import java.util.Random;

import unnamed.BigTreeGenerator;
import unnamed.Block;
import unnamed.Feature;
import unnamed.MapGenBase;
import unnamed.NoiseGeneratorOctaves;
import unnamed.WorldServer2;

/**
 * A finite map of mapWidth x mapDepth columns, built whole from the seed the first time a chunk
 * is asked for and then cut into chunks; everything outside the map is air. Caves are carved per
 * chunk, features placed per chunk inside the map.
 */
public abstract class FiniteMapGenerator extends ChunkProviderGeneratorBase
{
    private final long seed;
    protected final int mapWidth;
    protected final int mapDepth;
    protected int mapHeight;
    protected int waterLevel;
    protected int topId = Block.blockGrass.blockId;
    protected int fillerId = Block.blockDirt.blockId;
    protected int liquidId = Block.waterCalmClassic.blockId;
    protected int sandId = Block.blockSand.blockId;
    protected int gravelId = Block.blockGravel.blockId;
    protected int leavesId = Block.leavesAlpha.blockId;
    protected MapGenBase caves;
    private byte[] map;

    protected FiniteMapGenerator(WorldServer2 world, long seed, int width, int depth)
    {
        this.worldObj = world;
        this.seed = seed;
        this.mapWidth = width > 0 ? width : 256;
        this.mapDepth = depth > 0 ? depth : 256;
        this.mapHeight = world.dimension.height;
        this.waterLevel = world.dimension.waterLevel;
    }

    /**
     * Builds the whole map with setBlock; mapHeight and waterLevel are set.
     */
    protected abstract void generateMap(Random random);

    @Override
    protected void fillChunk(int chunkX, int chunkZ, byte[] blocks)
    {
        if (this.map == null)
        {
            this.map = new byte[this.mapWidth * this.mapDepth * this.mapHeight];
            this.generateMap(new Random(this.seed));
        }
        for (int x = 0; x < 16; ++x)
        {
            for (int z = 0; z < 16; ++z)
            {
                if (this.inMap(chunkX * 16 + x, chunkZ * 16 + z))
                {
                    for (int y = 0; y < this.mapHeight; ++y)
                    {
                        blocks[this.index(x, y, z)] = (byte)this.getBlock(chunkX * 16 + x, y, chunkZ * 16 + z);
                    }
                }
            }
        }
        if (this.caves != null)
        {
            this.caves.generate(this, this.worldObj, chunkX, chunkZ, blocks);
        }
    }

    protected boolean inMap(int x, int z)
    {
        return x >= 0 && z >= 0 && x < this.mapWidth && z < this.mapDepth;
    }

    /**
     * A structure stands 16 blocks off the edge, so none of its chests or spawners falls outside
     * the map (where they cannot be set); trees may stand anywhere.
     */
    @Override
    protected boolean canPlace(Feature feature, int x, int z)
    {
        return feature instanceof BigTreeGenerator || (this.inMap(x - 16, z - 16) && this.inMap(x + 16, z + 16));
    }

    protected int getBlock(int x, int y, int z)
    {
        return this.inMap(x, z) && y >= 0 && y < this.mapHeight ? this.map[(y * this.mapDepth + z) * this.mapWidth + x] & 255 : 0;
    }

    protected void setBlock(int x, int y, int z, int id)
    {
        if (this.inMap(x, z) && y >= 0 && y < this.mapHeight)
        {
            this.map[(y * this.mapDepth + z) * this.mapWidth + x] = (byte)id;
        }
    }

    /**
     * Octave noise scaled to about -1..1 for 8 octaves.
     */
    protected static double noise(NoiseGeneratorOctaves octaves, double x, double z)
    {
        return octaves.getNoiseAt(x, z) / 128.0D;
    }

    /**
     * One column: bedrock at 0, stone, 3 or 4 filler blocks and the top at groundY; beaches of
     * sand near the water line, gravel under deeper water, and the liquid up to the water level.
     */
    protected void layColumn(int x, int z, int groundY, boolean sand, boolean gravel, Random random)
    {
        int ground = Math.max(1, Math.min(this.mapHeight - 2, groundY));
        int soil = ground - 3 - random.nextInt(2);
        boolean beach = sand && ground >= this.waterLevel - 2 && ground <= this.waterLevel + 1;
        boolean seabed = gravel && ground < this.waterLevel - 2;
        for (int y = 0; y <= ground; ++y)
        {
            int id = y < soil ? Block.blockStone.blockId : this.fillerId;
            if (y == ground)
            {
                id = ground < this.waterLevel - 1 ? this.fillerId : this.topId;
            }
            if (y >= soil && (beach || seabed))
            {
                id = beach ? this.sandId : this.gravelId;
            }
            this.setBlock(x, y, z, y == 0 ? Block.blockBedrock.blockId : id);
        }
        for (int y = ground + 1; y < this.waterLevel; ++y)
        {
            this.setBlock(x, y, z, this.liquidId);
        }
    }

    @Override
    protected void populateChunk(int x0, int z0)
    {
        if (this.inMap(x0, z0))
        {
            this.populateMap(x0, z0);
        }
    }

    /**
     * Features of one chunk of the map.
     */
    protected abstract void populateMap(int x0, int z0);

    protected void plantTrees(int x0, int z0, int count)
    {
        for (int i = 0; i < count; ++i)
        {
            BigTreeGenerator tree = new BigTreeGenerator();
            tree.setTiles(Block.blockLog.blockId, this.leavesId);
            this.onSurface(tree, x0, z0, 1);
        }
    }
}
