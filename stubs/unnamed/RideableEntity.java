// Stand-in base of the host game's minecart and boat (and the modification's 618 cart): an entity a player rides.
package unnamed;

public class RideableEntity extends Entity2
{
    public RideableEntity(WorldServer2 world)
    {
        super(world);
    }

    @Override
    protected void entityInit()
    {
    }

    /** Gets in, or out if already riding; one someone else rides is left alone. */
    @Override
    public boolean interact(PlayerEntity player)
    {
        if (this.riddenByEntity != null && this.riddenByEntity != player)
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
