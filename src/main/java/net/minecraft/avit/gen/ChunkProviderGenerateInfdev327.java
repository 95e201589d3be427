package net.minecraft.avit.gen;

import unnamed.WorldServer2;

/**
 * Infdev 0327 (mode 0) and 0415 (mode 1): the first 3-D terrain with overhangs; 0415 adds caves.
 */
public class ChunkProviderGenerateInfdev327 extends InfdevChunkGenerator
{
    public ChunkProviderGenerateInfdev327(WorldServer2 world, long seed, int mode)
    {
        super(world, seed);
        this.oreLevel = 0;
        this.treeCount = 3;
        if (mode == 1)
        {
            this.caves = caves(true);
        }
    }
}
