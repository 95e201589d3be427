package net.minecraft.avit.mob;

import unnamed.Dimension2;
import unnamed.Entity2;
import unnamed.EntityPathingAI;
import unnamed.WorldServer2;

/**
 * A hostile path-following mob: it hunts the nearest player within 16 blocks, hits it in melee
 * once a second, prefers dark blocks and so spawns only where the light is at most half.
 */
public abstract class EntityMonsterAI extends EntityPathingAI
{
    protected int attackStrength = 2;
    protected int attackCooldown;

    public EntityMonsterAI(WorldServer2 world)
    {
        super(world);
        this.entityType = "monster";
    }

    @Override
    protected void updateAI()
    {
        if (this.attackCooldown > 0)
        {
            --this.attackCooldown;
        }
        super.updateAI();
    }

    @Override
    protected Entity2 findTarget()
    {
        return this.worldObj.getClosestPlayerToEntity(this, 16.0D);
    }

    /**
     * Hits the target when within 2 blocks and overlapping in height.
     */
    @Override
    protected void onTargetInSight(Entity2 target, float distance)
    {
        if (distance < 2.0F && target.boundingBox.maxY > this.boundingBox.minY && target.boundingBox.minY < this.boundingBox.maxY && this.attackCooldown <= 0)
        {
            this.attackCooldown = 20;
            this.attackTarget(target);
        }
    }

    protected void attackTarget(Entity2 target)
    {
        target.attackEntityFrom(this, this.attackStrength);
    }

    @Override
    protected float getBlockWeight(int x, int y, int z)
    {
        return 0.5F - this.worldObj.getBrightness(x, y, z);
    }

    /**
     * The item dropped 0 to 2 times from INDEV223 on (earlier versions use the old drops); 0 for
     * none.
     */
    protected int getDropItemId()
    {
        return 0;
    }

    @Override
    protected void dropRandomItems()
    {
        if (this.entityDimension < Dimension2.INDEV223.id || this.getDropItemId() == 0)
        {
            super.dropRandomItems();
            return;
        }
        int count = this.rand.nextInt(3);
        for (int i = 0; i < count; ++i)
        {
            this.dropItem(this.getDropItemId(), 1);
        }
    }
}
