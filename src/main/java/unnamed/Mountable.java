package unnamed;

/**
 * An entity a player can sit on. An independent one is mounted through the server like any
 * mount; any other only on the client that sits on it.
 */
public class Mountable extends Entity2
{
    public boolean independent;

    public Mountable(WorldServer2 world)
    {
        super(world);
    }

    @Override
    protected void entityInit()
    {
    }

    @Override
    protected void readCustomNBT(NBTTagCompound nbt)
    {
        this.independent = nbt.getBoolean("Independent");
    }

    @Override
    protected void writeCustomNBT(NBTTagCompound nbt)
    {
        nbt.setBoolean("Independent", this.independent);
    }
}
