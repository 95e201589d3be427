// Stand-in for the host game's minecart: lets the tree create, test and render it, and a player ride it.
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

    /** Gets in, or out if already riding; a minecart someone else rides is left alone. */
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
