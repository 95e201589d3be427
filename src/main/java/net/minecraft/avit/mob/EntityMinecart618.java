package net.minecraft.avit.mob;

import unnamed.Entity2;
import unnamed.Items;
import unnamed.NBTTagCompound;
import unnamed.RideableEntity;
import unnamed.WorldServer2;

/**
 * The minecart of the 0618 era, before rails: a box that slides on the ground, is pushed by what
 * walks into it and can be ridden. Hits wear it; worn out, it drops as a minecart item.
 */
public class EntityMinecart618 extends RideableEntity
{
    private int wear;

    public EntityMinecart618(WorldServer2 world)
    {
        super(world);
        this.setSize(0.98F, 0.7F);
        this.yOffset = this.height / 2.0F;
    }

    @Override
    protected void entityInit()
    {
    }

    @Override
    public boolean canBePushed()
    {
        return true;
    }

    @Override
    public boolean canBeCollidedWith()
    {
        return !this.isDead;
    }

    @Override
    public boolean attackEntityFrom(Entity2 attacker, int damage)
    {
        if (this.worldObj.isRemote || this.isDead)
        {
            return true;
        }
        this.wear += damage * 10;
        if (this.wear > 40)
        {
            this.dropItem(Items.minecartEmpty.itemId, 1);
            this.setDead();
        }
        return true;
    }

    @Override
    public void onUpdate()
    {
        super.onUpdate();
        if (this.wear > 0)
        {
            --this.wear;
        }
        this.motionY -= 0.04D;
        // At most 0.4 blocks a tick on each axis.
        this.motionX = Math.max(-0.4D, Math.min(0.4D, this.motionX));
        this.motionZ = Math.max(-0.4D, Math.min(0.4D, this.motionZ));
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        double friction = this.onGround ? 0.8D : 0.98D;
        this.motionX *= friction;
        this.motionY *= 0.98D;
        this.motionZ *= friction;
    }

    @Override
    protected void readCustomNBT(NBTTagCompound nbt)
    {
        this.wear = nbt.getShort("Wear");
    }

    @Override
    protected void writeCustomNBT(NBTTagCompound nbt)
    {
        nbt.setShort("Wear", (short)this.wear);
    }
}
