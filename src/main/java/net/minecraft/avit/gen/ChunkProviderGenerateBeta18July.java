package net.minecraft.avit.gen;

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
            this.onSurface(new DungeonFeature3(), x0, z0, 200);
        }
    }
}
