// Stand-in for the host game's painting: only lets the tree create, test and render it.
package unnamed;

public class EntityPainting extends Entity2
{
    public EntityPainting(WorldServer2 world)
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
