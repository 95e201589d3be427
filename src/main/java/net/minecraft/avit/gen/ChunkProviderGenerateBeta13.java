package net.minecraft.avit.gen;

import unnamed.Biome;
import unnamed.TreeGenerator;
import unnamed.TreeGenerator2;
import unnamed.WorldServer2;

/**
 * Beta 1.2 to 1.6: the alpha world in the biome's own blocks, sandstone under sand and lapis ore;
 * the modification adds tall conifers and pines to the cold forests.
 */
public class ChunkProviderGenerateBeta13 extends ChunkProviderGenerateAlpha120
{
    public ChunkProviderGenerateBeta13(WorldServer2 world, long seed, boolean betaBlocks)
    {
        super(world, seed, betaBlocks);
        this.oreLevel = 2;
    }

    @Override
    protected void populateEra(int x0, int z0, Biome biome)
    {
        super.populateEra(x0, z0, biome);
        if (this.modFeatures() && (biome == Biome.taiga || biome == Biome.tundra))
        {
            this.onSurface(this.rand.nextBoolean() ? new TreeGenerator() : new TreeGenerator2(), x0, z0, 2);
        }
    }
}
