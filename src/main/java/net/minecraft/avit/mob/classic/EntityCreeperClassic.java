package net.minecraft.avit.mob.classic;

import net.minecraft.avit.mob.EntityMonsterAI;
import unnamed.Entity2;
import unnamed.Items;
import unnamed.NBTTagCompound;
import unnamed.WorldServer2;

/**
 * The creeper of the classic versions: within 3 blocks of its target its fuse burns, and after
 * 1.5 seconds it explodes with strength 3; farther away the fuse cools again.
 */
public class EntityCreeperClassic extends EntityMonsterAI
{
    private static final int FUSE_TIME = 30;
    private int fuse;
    private int lastFuse;

    public EntityCreeperClassic(WorldServer2 world)
    {
        super(world);
        this.texture = "/mob/creeper.png";
        this.health = 20;
    }

    @Override
    protected void updateAI()
    {
        this.lastFuse = this.fuse;
        boolean near = this.target != null && this.target.isEntityAlive() && this.target.getDistanceToEntity(this) < 3.0F;
        if (near)
        {
            if (this.fuse == 0)
            {
                this.worldObj.playSound(this, "random.fuse", 1.0F, 0.5F);
            }
            if (++this.fuse >= FUSE_TIME && !this.worldObj.isRemote)
            {
                this.worldObj.createExplosion(this, this.posX, this.posY, this.posZ, 3.0F);
                this.setDead();
                return;
            }
        }
        else if (this.fuse > 0)
        {
            --this.fuse;
        }
        super.updateAI();
    }

    @Override
    protected void onTargetInSight(Entity2 target, float distance)
    {
    }

    /**
     * How far the fuse has burnt, 0 to 1, between the last tick and this one.
     */
    public float getSwelling(float partialTicks)
    {
        return (this.lastFuse + (this.fuse - this.lastFuse) * partialTicks) / (FUSE_TIME - 2);
    }

    @Override
    protected int getDropItemId()
    {
        return Items.gunpowder.itemId;
    }

    @Override
    public void writeCustomNBT(NBTTagCompound tag)
    {
        super.writeCustomNBT(tag);
        tag.setShort("Fuse", (short)this.fuse);
    }

    @Override
    public void readCustomNBT(NBTTagCompound tag)
    {
        super.readCustomNBT(tag);
        this.fuse = tag.getShort("Fuse");
        this.lastFuse = this.fuse;
    }
}
