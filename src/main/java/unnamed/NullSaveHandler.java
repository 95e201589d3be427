/*
 * An ISaveHandler that stores nothing. Its getters for world info, chunk loaders and data files
 * return null, and its flush and save methods return without doing anything.
 */
package unnamed;

import java.io.File;
import java.util.List;

public class NullSaveHandler implements ISaveHandler
{
	public NullSaveHandler()
	{
		
	}
	
    @Override
    public WorldInfo getWorldInfo()
    {
        return null;
    }

    @Override
    public void flush()
    {
    	
    }

    @Override
    public ChunkLoader getChunkLoader(WorldProvider provider)
    {
    	return null;
    }

    @Override
    public void savePlayers(WorldInfo info, List<PlayerEntity> players)
    {
    	
    }

    @Override
    public void saveWorldInfo(WorldInfo info)
    {
    	
    }

    @Override
    public File getDataFile(String name)
    {
    	return null;
    }
}
