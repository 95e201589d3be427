package net.minecraft.avit.gen;

import java.util.Random;

import net.minecraft.avit.indev.LevelLoader;
import unnamed.Block;
import unnamed.BlockSand;
import unnamed.Chunk;
import unnamed.ChunkGenerator;
import unnamed.Feature;
import unnamed.OreFeature;
import unnamed.ProgressUpdate;
import unnamed.WorldServer2;

/**
 * Common base of the modification's chunk generators. A chunk is seeded from its coordinates,
 * filled by fillChunk into the x << xShift | z << zShift | y layout and lit; population is seeded
 * from the world seed and the chunk, and runs populateChunk while falling blocks land at once.
 */
public abstract class ChunkProviderGeneratorBase implements ChunkGenerator
{
    protected WorldServer2 worldObj;
    protected Random rand = new Random();

    @Override
    public Chunk provideChunk(int x, int z)
    {
        Chunk chunk = LevelLoader.provideChunk(this.worldObj, x, z);
        return chunk != null ? chunk : this.generateChunk(x, z);
    }

    @Override
    public Chunk loadChunk(int x, int z)
    {
        return this.provideChunk(x, z);
    }

    public Chunk generateChunk(int x, int z)
    {
        this.rand.setSeed((long)x * 341873128712L + (long)z * 132897987541L);
        byte[] blocks = new byte[16 * 16 * this.worldObj.dimension.height];
        Chunk chunk = new Chunk(this.worldObj, blocks, x, z);
        this.fillChunk(x, z, blocks);
        chunk.generateSkylightMap();
        return chunk;
    }

    /**
     * Writes the chunk's blocks; the array holds 16 x 16 columns of dimension.height blocks.
     */
    protected void fillChunk(int chunkX, int chunkZ, byte[] blocks)
    {
    }

    protected int index(int x, int y, int z)
    {
        return x << this.worldObj.dimension.xShift | z << this.worldObj.dimension.zShift | y;
    }

    @Override
    public boolean chunkExists(int x, int z)
    {
        return true;
    }

    @Override
    public void populate(ChunkGenerator generator, int chunkX, int chunkZ)
    {
        BlockSand.populating = true;
        this.rand.setSeed(this.worldObj.getSeed());
        long mulX = this.rand.nextLong() / 2L * 2L + 1L;
        long mulZ = this.rand.nextLong() / 2L * 2L + 1L;
        this.rand.setSeed((long)chunkX * mulX + (long)chunkZ * mulZ ^ this.worldObj.getSeed());
        this.populateChunk(chunkX * 16, chunkZ * 16);
        BlockSand.populating = false;
    }

    /**
     * Places the features of one chunk whose corner is x0, z0; draws only from rand.
     */
    protected void populateChunk(int x0, int z0)
    {
    }

    protected boolean modFeatures()
    {
        return this.worldObj.getWorldInfo().doModFeatures();
    }

    /**
     * count tries of the feature at random spots of the chunk shifted by 8 (so it may spread into
     * the neighbours generated already), y below maxY. An ore vein shifts itself by 8.
     */
    protected void scatter(Feature feature, int x0, int z0, int count, int maxY)
    {
        int shift = feature instanceof OreFeature ? 0 : 8;
        for (int i = 0; i < count; ++i)
        {
            int x = x0 + this.rand.nextInt(16) + shift;
            int y = this.rand.nextInt(maxY);
            int z = z0 + this.rand.nextInt(16) + shift;
            feature.generate(this.worldObj, this.rand, x, y, z);
        }
    }

    /**
     * One try in chance of the feature standing on the ground of a random column.
     */
    protected void onSurface(Feature feature, int x0, int z0, int chance)
    {
        if (this.rand.nextInt(chance) == 0)
        {
            int x = x0 + this.rand.nextInt(16) + 8;
            int z = z0 + this.rand.nextInt(16) + 8;
            if (this.canPlace(feature, x, z))
            {
                feature.generate(this.worldObj, this.rand, x, this.worldObj.getChunkHeightValue(x, z), z);
            }
        }
    }

    protected boolean canPlace(Feature feature, int x, int z)
    {
        return true;
    }

    /**
     * Ore veins in stone; level 0 coal, iron, gold and diamond, 1 adds redstone, 2 adds lapis.
     */
    protected void populateOres(int x0, int z0, int level)
    {
        int top = this.worldObj.dimension.height;
        this.scatter(new OreFeature(Block.blockDirt.blockId, 32), x0, z0, 20, top);
        this.scatter(new OreFeature(Block.blockGravel.blockId, 32), x0, z0, 10, top);
        this.scatter(new OreFeature(Block.blockOreCoal.blockId, 16), x0, z0, 20, top);
        this.scatter(new OreFeature(Block.blockOreIron.blockId, 8), x0, z0, 20, top / 2);
        this.scatter(new OreFeature(Block.blockOreGold.blockId, 8), x0, z0, 2, top / 4);
        if (level >= 1)
        {
            this.scatter(new OreFeature(Block.blockOreRedstone.blockId, 7), x0, z0, 8, top / 8);
        }
        this.scatter(new OreFeature(Block.blockOreDiamond.blockId, 7), x0, z0, 1, top / 8);
        if (level >= 2)
        {
            this.scatter(new OreFeature(Block.blockOreLapis.blockId, 6), x0, z0, 1, top / 4);
        }
    }

    /**
     * One chunk in 600 gets a time portal standing on the ground: an obsidian frame 4 wide and 5
     * high around 2 x 3 portal blocks.
     */
    public void generateTimePortal(WorldServer2 world, int x0, int z0, Random random)
    {
        if (random.nextInt(600) == 0)
        {
            int x = x0 + random.nextInt(16) + 8;
            int z = z0 + random.nextInt(16) + 8;
            int y = world.getChunkHeightValue(x, z);
            if (y > 0 && y < world.dimension.height - 6)
            {
                this.buildTimePortal(world, x, y, z, Block.blockObsidian.blockId);
            }
        }
    }

    /**
     * The nether side: a netherrack-framed time portal in one chunk of 300, on the first floor
     * found below a random height.
     */
    public void generateHellTimePortal(WorldServer2 world, int x0, int z0, Random random)
    {
        if (random.nextInt(300) == 0)
        {
            int x = x0 + random.nextInt(16) + 8;
            int z = z0 + random.nextInt(16) + 8;
            int y = random.nextInt(world.dimension.height - 16) + 8;
            while (y > 1 && (world.getBlockId(x, y - 1, z) == 0 || !world.isAirBlock(x, y, z)))
            {
                --y;
            }
            if (y > 1)
            {
                this.buildTimePortal(world, x, y, z, Block.blockNetherrack.blockId);
            }
        }
    }

    private void buildTimePortal(WorldServer2 world, int x, int y, int z, int frameId)
    {
        for (int dx = 0; dx < 4; ++dx)
        {
            for (int dy = 0; dy < 5; ++dy)
            {
                boolean frame = dx == 0 || dx == 3 || dy == 0 || dy == 4;
                world.setBlock(x + dx, y + dy, z, frame ? frameId : Block.timePortal.blockId);
            }
        }
    }

    @Override
    public boolean saveChunks(boolean saveAll, ProgressUpdate progress)
    {
        return true;
    }

    @Override
    public boolean unloadQueuedChunks()
    {
        return false;
    }

    @Override
    public boolean canSave()
    {
        return true;
    }

    @Override
    public String makeString()
    {
        return "RandomLevelSource";
    }
}
