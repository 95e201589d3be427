/*
 * Builds the 0.0.13a classic map as mode 2 without ores, adding the cave carver the base
 * constructor only installs from mode 4.
 */
package net.minecraft.avit.gen;

import unnamed.MapGenCaves;
import unnamed.WorldServer2;

/**
 * 0.0.13a: the 12a map with caves.
 */
public class ChunkProviderGenerate13a extends ChunkProviderGenerateClassic
{
    public ChunkProviderGenerate13a(WorldServer2 world, long seed)
    {
        super(world, seed, false, 2, 0);
        this.caves = new MapGenCaves();
    }
}
