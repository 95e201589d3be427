// Stand-in for the host game's named data store: keeps WorldSavedData in memory and, when the save
// handler gives a file for a name, reads and writes it there as gzipped NBT ("idcounts" holds the
// id counters).
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class MapStorage
{
    private final ISaveHandler saveHandler;
    private final Map<String, WorldSavedData> loadedData = new HashMap<String, WorldSavedData>();
    private NBTTagCompound idCounts;

    public MapStorage(ISaveHandler saveHandler)
    {
        this.saveHandler = saveHandler;
    }

    private File dataFile(String name)
    {
        return this.saveHandler == null ? null : this.saveHandler.getDataFile(name);
    }

    private NBTTagCompound read(String name)
    {
        File file = this.dataFile(name);
        if (file == null || !file.exists())
        {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(file))))
        {
            return NBTTagCompound.readRoot(in);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private void write(String name, NBTTagCompound tag)
    {
        File file = this.dataFile(name);
        if (file == null)
        {
            return;
        }
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(file))))
        {
            NBTTagCompound.writeRoot(tag, out);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /** The data under name: from memory, else read from its file into a new instance of type, else null. */
    public WorldSavedData loadData(Class<?> type, String name)
    {
        WorldSavedData data = this.loadedData.get(name);
        if (data != null)
        {
            return data;
        }
        NBTTagCompound tag = this.read(name);
        if (tag == null)
        {
            return null;
        }
        try
        {
            data = (WorldSavedData)type.getConstructor(String.class).newInstance(name);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
        data.readFromNBT(tag.getCompoundTag("data"));
        this.loadedData.put(name, data);
        return data;
    }

    public void setData(String name, WorldSavedData data)
    {
        this.loadedData.put(name, data);
    }

    public void saveAllData()
    {
        for (WorldSavedData data : this.loadedData.values())
        {
            if (data.isDirty())
            {
                NBTTagCompound tag = new NBTTagCompound();
                NBTTagCompound inner = new NBTTagCompound();
                data.writeToNBT(inner);
                tag.setCompoundTag("data", inner);
                this.write(data.dataName, tag);
                data.setDirty(false);
            }
        }
    }

    /** The next free id for the key, counted from 0 and kept across saves. */
    public int getUniqueDataId(String key)
    {
        if (this.idCounts == null)
        {
            this.idCounts = this.read("idcounts");
            if (this.idCounts == null)
            {
                this.idCounts = new NBTTagCompound();
            }
        }
        int id = this.idCounts.hasKey(key) ? this.idCounts.getShort(key) + 1 : 0;
        this.idCounts.setShort(key, (short)id);
        this.write("idcounts", this.idCounts);
        return id;
    }
}
