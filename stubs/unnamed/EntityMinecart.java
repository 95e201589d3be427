// Stand-in for the host game's minecart: only lets the tree create, test and render it.
package unnamed;

public class EntityMinecart extends Entity2
{
    public EntityMinecart(WorldServer2 world)
    {
        super(world);
    }

    @Override
    protected void entityInit()
    {
    }

    @Override
    protected void writeCustomNBT(NBTTagCompound tag)
    {
    }

    @Override
    protected void readCustomNBT(NBTTagCompound tag)
    {
    }
}
