// Stand-in for the host game's boat: only lets the tree create, test and render it.
package unnamed;

public class EntityBoat extends Entity2
{
    public EntityBoat(WorldServer2 world)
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
