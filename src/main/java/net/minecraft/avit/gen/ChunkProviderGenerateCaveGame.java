package net.minecraft.avit.gen;

import unnamed.Biome;
import unnamed.Block;
import unnamed.HouseFeature;
import unnamed.OreFeature;
import unnamed.WorldServer2;

/**
 * The cave game: rolling 2-D hills of its own grass (hell grass over lava in dimension -1),
 * riddled with caves, with cobblestone pockets, its steel ore and its own trees; the modification
 * adds tall plank houses.
 */
public class ChunkProviderGenerateCaveGame extends NoiseChunkGenerator
{
    public ChunkProviderGenerateCaveGame(WorldServer2 world, long seed, int dimension)
    {
        super(world, seed);
        this.density3D = false;
        this.hillHeight = 1.2D;
        boolean hell = dimension == -1;
        this.topId = hell ? Block.grassHellCG.blockId : Block.grassCG.blockId;
        this.liquidId = hell ? Block.blockLavaStill.blockId : Block.blockWaterStill.blockId;
        this.leavesId = Block.leavesCG.blockId;
        this.caves = caves(false);
        this.treeCount = hell ? 0 : 2;
    }

    @Override
    protected void populateEra(int x0, int z0, Biome biome)
    {
        int height = this.worldObj.dimension.height;
        this.scatter(new OreFeature(Block.cobblestoneCG.blockId, 32), x0, z0, 10, height);
        this.scatter(new OreFeature(Block.oreCGSteel.blockId, 8), x0, z0, 16, height / 2);
        if (this.modFeatures())
        {
            this.onSurface(new HouseFeature(), x0, z0, 40);
        }
    }
}
