/*
 * Declares the storage operations a world uses: reading and saving world info, saving players,
 * chunk loaders, named data files, and flush.
 */
package unnamed;

import java.io.File;
import java.util.List;

public interface ISaveHandler
{
    WorldInfo getWorldInfo();

    void flush();

    ChunkLoader getChunkLoader(WorldProvider provider);

    void savePlayers(WorldInfo info, List<PlayerEntity> players);

    void saveWorldInfo(WorldInfo info);

    File getDataFile(String name);
}
