// Stand-in for the host game's named world data saved in its own file (maps).
package unnamed;

public abstract class WorldSavedData
{
    public final String dataName;
    private boolean dirty;

    public WorldSavedData(String name)
    {
        this.dataName = name;
    }

    public abstract void readFromNBT(NBTTagCompound tag);

    public abstract void writeToNBT(NBTTagCompound tag);

    public void markDirty()
    {
        this.dirty = true;
    }

    boolean isDirty()
    {
        return this.dirty;
    }

    void setDirty(boolean dirty)
    {
        this.dirty = dirty;
    }
}
