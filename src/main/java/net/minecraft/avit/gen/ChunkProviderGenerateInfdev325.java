package net.minecraft.avit.gen;

import unnamed.WorldServer2;

/**
 * Infdev 0325: full-height 2-D hills with trees and coal, still without caves.
 */
public class ChunkProviderGenerateInfdev325 extends InfdevChunkGenerator
{
    public ChunkProviderGenerateInfdev325(WorldServer2 world, long seed)
    {
        super(world, seed);
        this.density3D = false;
        this.oreLevel = 0;
        this.treeCount = 2;
        this.ruins = true;
    }
}
