package net.minecraft.avit.gen;

import java.util.Random;

import unnamed.Biome;
import unnamed.Block;
import unnamed.DungeonFeature3;
import unnamed.OreFeature;
import unnamed.TallGrassFeature;
import unnamed.WorldServer2;

/**
 * The July beta 1.8 builds: higher hills, tall grass, silverfish hiding in stone; the modification
 * adds glass-domed towers.
 */
public class ChunkProviderGenerateBeta18July extends ChunkProviderGenerateBeta13
{
    public ChunkProviderGenerateBeta18July(WorldServer2 world, long seed)
    {
        super(world, seed, true);
        this.hillHeight = 1.5D;
    }

    @Override
    protected void populateEra(int x0, int z0, Biome biome)
    {
        super.populateEra(x0, z0, biome);
        int height = this.worldObj.dimension.height;
        this.scatter(new TallGrassFeature(Block.blockTallGrass.blockId, 1), x0, z0, biome == Biome.plains || biome == Biome.rainforest ? 8 : 2, height);
        this.scatter(new OreFeature(Block.silverfish.blockId, 8), x0, z0, 7, height / 2);
        if (this.modFeatures())
        {
            // The tower's origin is the ground block, one below the first air cell onSurface hands on.
            this.onSurface(new DungeonFeature3()
            {
                @Override
                public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
                {
                    return super.generate(world, random, x, y - 1, z);
                }
            }, x0, z0, 200);
        }
    }
}
