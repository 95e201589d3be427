package unnamed;

import java.io.File;
import java.util.List;

/**
 * Storage for a world's info, players, chunk loader and named data files.
 */
public interface ISaveHandler
{
    WorldInfo getWorldInfo();

    void flush();

    ChunkLoader getChunkLoader(WorldProvider worldprovider);

    void savePlayers(WorldInfo worldinfo, List<PlayerEntity> list);

    void saveWorldInfo(WorldInfo worldinfo);

    File getDataFile(String s);
}
