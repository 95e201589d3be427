// Stand-in for the host game's falling sand or gravel block: only lets the tree create, test and render it.
package unnamed;

public class EntityFallingSand extends Entity2
{
    public EntityFallingSand(WorldServer2 world)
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
