// Stand-in for the host game's chunk provider interface: generators and the chunk cache.
package unnamed;

public interface ChunkGenerator
{
    Chunk provideChunk(int x, int z);

    Chunk loadChunk(int x, int z);

    boolean chunkExists(int x, int z);

    void populate(ChunkGenerator provider, int x, int z);

    boolean saveChunks(boolean saveAll, ProgressUpdate progress);

    boolean unloadQueuedChunks();

    boolean canSave();

    String makeString();
}
