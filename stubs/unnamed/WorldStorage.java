// Stand-in for the host game's save folder: world folders under one directory, each read through a
// SaveHandler.
package unnamed;

import java.io.File;

public class WorldStorage
{
    private final File savesDirectory;

    public WorldStorage(File savesDirectory)
    {
        this.savesDirectory = savesDirectory;
        savesDirectory.mkdirs();
    }

    /** The saved info of a world folder, or null when the folder holds no world. */
    public WorldInfo getWorldInfo(String folder)
    {
        File directory = new File(this.savesDirectory, folder);
        return directory.exists() ? SaveHandler.readWorldInfo(directory) : null;
    }

    public ISaveHandler getSaveHandler(String folder)
    {
        return new SaveHandler(new File(this.savesDirectory, folder));
    }
}
