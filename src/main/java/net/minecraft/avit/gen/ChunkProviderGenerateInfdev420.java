package net.minecraft.avit.gen;

import unnamed.Biome;
import unnamed.CloudGenerator;
import unnamed.WorldServer2;

/**
 * Infdev 0420 with caves, ores and flowers; with the sky flag the same noise makes floating
 * islands with cloud banks and no water.
 */
public class ChunkProviderGenerateInfdev420 extends InfdevChunkGenerator
{
    public ChunkProviderGenerateInfdev420(WorldServer2 world, long seed, boolean sky)
    {
        super(world, seed);
        this.shape = sky ? SKY : OVERWORLD;
        this.caves = caves(true);
        this.oreLevel = 0;
        this.treeCount = 3;
        this.flowers = true;
    }

    @Override
    protected void populateEra(int x0, int z0, Biome biome)
    {
        if (this.shape != SKY)
        {
            super.populateEra(x0, z0, biome);
        }
        else if (this.modFeatures())
        {
            this.scatter(new CloudGenerator(), x0, z0, this.rand.nextInt(2), this.worldObj.dimension.height);
        }
    }
}
