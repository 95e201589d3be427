// Stand-in for the host game's boat: lets the tree create, test and render it, and a player ride it.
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

    /** Gets in, or out if already riding; a boat someone else rides is left alone. */
    @Override
    public boolean interact(PlayerEntity player)
    {
        if (this.ridingEntity != null && this.ridingEntity != player)
        {
            return true;
        }
        if (!this.worldObj.isRemote)
        {
            player.mountEntity(this);
        }
        return true;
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
