package net.minecraft.avit.mob;

import unnamed.Entity2;
import unnamed.NBTTagCompound;
import unnamed.WorldServer2;

/**
 * A free-standing time portal, one block wide and two high: whatever stands in it is put in a
 * time portal to its destination version.
 */
public class EntityPortal extends Entity2
{
    public int destination;

    public EntityPortal(WorldServer2 world)
    {
        super(world);
        this.setSize(1.0F, 2.0F);
    }

    @Override
    protected void entityInit()
    {
    }

    @Override
    public void onUpdate()
    {
        super.onUpdate();
        for (Entity2 entity : this.worldObj.getEntitiesWithinAABBExcluding(this, this.boundingBox))
        {
            entity.setInTimePortal(this.destination);
        }
    }

    @Override
    protected void readCustomNBT(NBTTagCompound nbt)
    {
        this.destination = nbt.getInteger("Destination");
    }

    @Override
    protected void writeCustomNBT(NBTTagCompound nbt)
    {
        nbt.setInteger("Destination", this.destination);
    }
}
