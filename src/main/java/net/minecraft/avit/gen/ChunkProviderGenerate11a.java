package net.minecraft.avit.gen;

import unnamed.WorldServer2;

/**
 * Sources up to 0.0.11a: the flat rd ground, hills from 0.0.3a on; no water yet.
 */
public class ChunkProviderGenerate11a extends ChunkProviderGenerateClassic
{
    public ChunkProviderGenerate11a(WorldServer2 world, long seed, int dimension, boolean hills)
    {
        super(world, seed, false, hills ? 1 : 0, dimension);
    }
}
