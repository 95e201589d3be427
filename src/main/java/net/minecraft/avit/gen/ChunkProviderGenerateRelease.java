/*
 * Keeps the parent terrain, passes the beta-block choice through and raises hillHeight to 1.8, so
 * the ground rises and falls further.
 */
package net.minecraft.avit.gen;

import unnamed.WorldServer2;

/**
 * Release 1.0: the 1.8 terrain with steeper hills.
 */
public class ChunkProviderGenerateRelease extends ChunkProviderGenerateBeta18July
{
    public ChunkProviderGenerateRelease(WorldServer2 world, long seed, boolean betaBlocks)
    {
        super(world, seed);
        this.betaBlocks = betaBlocks;
        this.hillHeight = 1.8D;
    }
}
