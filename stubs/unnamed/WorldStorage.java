// Stand-in for the host game's save folder: world folders under one directory, each read through a
// SaveHandler.
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorldStorage
{
    private final File savesDirectory;

    public WorldStorage(File savesDirectory)
    {
        this.savesDirectory = savesDirectory;
        savesDirectory.mkdirs();
    }

    /** The folders that hold a world, in name order. */
    public List<String> getSaveList()
    {
        List<String> folders = new ArrayList<String>();
        String[] names = this.savesDirectory.list();
        Arrays.sort(names);
        for (String name : names)
        {
            if (this.getWorldInfo(name) != null)
            {
                folders.add(name);
            }
        }
        return folders;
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
