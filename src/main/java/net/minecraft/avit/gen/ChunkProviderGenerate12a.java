package net.minecraft.avit.gen;

import unnamed.WorldServer2;

/**
 * 0.0.12a: hills with the sea (lava in dimension -1) filling everything below the water level.
 */
public class ChunkProviderGenerate12a extends ChunkProviderGenerateClassic
{
    public ChunkProviderGenerate12a(WorldServer2 world, long seed, int dimension)
    {
        super(world, seed, false, 2, dimension);
    }
}
