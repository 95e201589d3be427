// Stand-in for the host game's lightning bolt entity (named DamageSource in this tree): strikes once, then fades.
package unnamed;

import java.util.List;

public class DamageSource extends Entity2
{
    public DamageSource(WorldServer2 world)
    {
        super(world);
    }

    public DamageSource(WorldServer2 world, int x, int y, int z)
    {
        this(world);
        this.setLocationAndAngles(x, y, z, 0.0F, 0.0F);
    }

    @Override
    protected void entityInit()
    {
    }

    @Override
    public void onUpdate()
    {
        super.onUpdate();
        // Only entities are struck here; the host game's lightning also sets fire to blocks near
        // where it lands and plays thunder.
        if (this.ticksExisted == 1 && !this.worldObj.isRemote)
        {
            List<Entity2> list = this.worldObj.getEntitiesWithinAABBExcluding(this, AxisAlignedBB.getBoundingBox(this.posX - 3.0D, this.posY - 3.0D, this.posZ - 3.0D, this.posX + 3.0D, this.posY + 9.0D, this.posZ + 3.0D));
            for (Entity2 entity : list)
            {
                entity.onStruckByLightning(this);
            }
        }
        if (this.ticksExisted > 10)
        {
            this.setDead();
        }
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
