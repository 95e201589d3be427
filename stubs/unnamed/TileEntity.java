// Stand-in for the host game's tile entity: extra state of one block, ticked by the world and
// saved with its chunk.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TileEntity
{
    private static final Map<String, Class<? extends TileEntity>> nameToClass = new HashMap<String, Class<? extends TileEntity>>();
    private static final Map<Class<? extends TileEntity>, String> classToName = new HashMap<Class<? extends TileEntity>, String>();

    public WorldServer2 worldObj;
    public int xCoord;
    public int yCoord;
    public int zCoord;
    protected boolean tileEntityInvalid;

    private static void addMapping(Class<? extends TileEntity> type, String name)
    {
        nameToClass.put(name, type);
        classToName.put(type, name);
    }

    public void readFromNBT(NBTTagCompound tag)
    {
        this.xCoord = tag.getInteger("x");
        this.yCoord = tag.getInteger("y");
        this.zCoord = tag.getInteger("z");
    }

    public void writeToNBT(NBTTagCompound tag)
    {
        String name = classToName.get(this.getClass());
        if (name == null)
        {
            throw new RuntimeException(this.getClass() + " has no save id");
        }
        tag.setString("id", name);
        tag.setInteger("x", this.xCoord);
        tag.setInteger("y", this.yCoord);
        tag.setInteger("z", this.zCoord);
    }

    /** Builds the tile entity saved in tag, or null when its id is unknown. */
    public static TileEntity createAndLoadEntity(NBTTagCompound tag)
    {
        Class<? extends TileEntity> type = nameToClass.get(tag.getString("id"));
        if (type == null)
        {
            return null;
        }
        try
        {
            TileEntity te = type.newInstance();
            te.readFromNBT(tag);
            return te;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public void updateEntity()
    {
    }

    public void markDirty()
    {
        if (this.worldObj != null)
        {
            this.worldObj.getChunkFromBlockCoords(this.xCoord, this.zCoord).setChunkModified();
        }
    }

    public boolean isInvalid()
    {
        return this.tileEntityInvalid;
    }

    public void invalidate()
    {
        this.tileEntityInvalid = true;
    }

    public void validate()
    {
        this.tileEntityInvalid = false;
    }

    /**
     * Only these five ids are registered, fewer than the host game's table, which also holds the
     * furnace, so any other saved id loads as null.
     */
    static
    {
        addMapping(ChestTileEntity.class, "Chest");
        addMapping(TileEntityDispenser.class, "Dispenser");
        addMapping(MobSpawnerTileEntity.class, "MobSpawner");
        addMapping(TileEntitySign.class, "Sign");
        addMapping(ChargedTileEntity.class, "Jukebox");
    }
}
