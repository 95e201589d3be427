package net.minecraft.avit.gen;

import net.minecraft.avit.indev.LevelLoader;
import unnamed.Chunk;

/**
 * Base of the generators written in the host's style (BetaChunkGenerator, SkyChunkProvider):
 * they ask here first and generate only when this hands back null, that is when no imported
 * level covers the chunk.
 */
public abstract class ChunkProviderBeta extends ChunkProviderGeneratorBase
{
    @Override
    public Chunk provideChunk(int x, int z)
    {
        return LevelLoader.provideChunk(this.worldObj, x, z);
    }
}
