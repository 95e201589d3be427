// Stand-in for the host game's chunk cache: loads or generates chunks, populates a chunk once its
// +x, +z and +x+z neighbours exist, and saves modified chunks through the loader (which may be null).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ChunkProviderServer implements ChunkGenerator
{
    private final WorldServer2 world;
    private final ChunkLoader loader;
    private final ChunkGenerator generator;
    private final Map<ChunkCoordIntPair, Chunk> chunks = new HashMap<ChunkCoordIntPair, Chunk>();

    public ChunkProviderServer(WorldServer2 world, ChunkLoader loader, ChunkGenerator generator)
    {
        this.world = world;
        this.loader = loader;
        this.generator = generator;
    }

    @Override
    public boolean chunkExists(int x, int z)
    {
        return this.chunks.containsKey(new ChunkCoordIntPair(x, z));
    }

    @Override
    public Chunk provideChunk(int x, int z)
    {
        Chunk chunk = this.chunks.get(new ChunkCoordIntPair(x, z));
        return chunk != null ? chunk : this.loadChunk(x, z);
    }

    @Override
    public Chunk loadChunk(int x, int z)
    {
        ChunkCoordIntPair key = new ChunkCoordIntPair(x, z);
        Chunk chunk = this.chunks.get(key);
        if (chunk != null)
        {
            return chunk;
        }
        chunk = this.loader == null ? null : this.loader.loadChunk(this.world, x, z);
        boolean fromDisk = chunk != null;
        if (chunk == null)
        {
            chunk = this.generator.provideChunk(x, z);
        }
        this.chunks.put(key, chunk);
        if (fromDisk)
        {
            chunk.onChunkLoad();
        }
        this.populateIfReady(x, z);
        this.populateIfReady(x - 1, z);
        this.populateIfReady(x, z - 1);
        this.populateIfReady(x - 1, z - 1);
        return chunk;
    }

    private void populateIfReady(int x, int z)
    {
        Chunk chunk = this.chunks.get(new ChunkCoordIntPair(x, z));
        if (chunk != null && !chunk.populated && this.chunkExists(x + 1, z) && this.chunkExists(x, z + 1) && this.chunkExists(x + 1, z + 1))
        {
            this.populate(this, x, z);
        }
    }

    @Override
    public void populate(ChunkGenerator provider, int x, int z)
    {
        Chunk chunk = this.provideChunk(x, z);
        if (!chunk.populated)
        {
            chunk.populated = true;
            this.generator.populate(provider, x, z);
            chunk.setChunkModified();
        }
    }

    @Override
    public boolean saveChunks(boolean saveAll, ProgressUpdate progress)
    {
        if (this.loader == null)
        {
            return true;
        }
        for (Chunk chunk : this.chunks.values())
        {
            if (chunk.isModified)
            {
                this.loader.saveChunk(this.world, chunk);
                chunk.isModified = false;
            }
        }
        return true;
    }

    /** Chunks stay loaded; reports that nothing is left to unload. */
    @Override
    public boolean unloadQueuedChunks()
    {
        return false;
    }

    @Override
    public boolean canSave()
    {
        return true;
    }

    @Override
    public String makeString()
    {
        return "Chunk cache: " + this.chunks.size();
    }
}
