package net.minecraft.avit.gen;

import unnamed.Biome;
import unnamed.CloudGenerator;
import unnamed.WorldServer2;

/**
 * The alpha sky dimension, 256 high: grass-topped floating islands with caves, ores and trees,
 * and cloud banks drifting between them.
 */
public class ChunkProviderSkyAlpha extends NoiseChunkGenerator
{
    public ChunkProviderSkyAlpha(WorldServer2 world, long seed)
    {
        super(world, seed);
        this.shape = SKY;
        this.caves = caves(true);
        this.oreLevel = 1;
        this.treeCount = 2;
        this.flowers = true;
    }

    @Override
    protected void populateEra(int x0, int z0, Biome biome)
    {
        this.scatter(new CloudGenerator(), x0, z0, this.rand.nextInt(2), this.worldObj.dimension.height);
    }
}
