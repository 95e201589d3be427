// Stand-in for the host game's experience orb: only lets the tree create, test and render it.
package unnamed;

public class EntityXp extends Entity2
{
    public EntityXp(WorldServer2 world)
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
