package net.minecraft.avit.gen;

import unnamed.WorldServer2;

/**
 * Infdev 0608: rougher 3-D terrain with caves, ores, trees, flowers and small dungeons.
 */
public class ChunkProviderGenerateInfdev608 extends InfdevChunkGenerator
{
    public ChunkProviderGenerateInfdev608(WorldServer2 world, long seed)
    {
        super(world, seed);
        this.hillHeight = 1.3D;
        this.caves = caves(true);
        this.oreLevel = 0;
        this.treeCount = 4;
        this.flowers = true;
        this.dungeons = true;
    }
}
