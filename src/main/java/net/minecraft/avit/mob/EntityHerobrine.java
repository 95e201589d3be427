package net.minecraft.avit.mob;

import unnamed.Entity2;
import unnamed.EntityPathingAI;
import unnamed.WorldServer2;

/**
 * A humanoid that watches the nearest player from afar and never attacks: it keeps its distance,
 * and once the player comes within 8 blocks in its sight it is gone.
 */
public class EntityHerobrine extends EntityPathingAI
{
    public EntityHerobrine(WorldServer2 world)
    {
        super(world);
        this.texture = "/mob/herobrine.png";
        this.health = 20;
    }

    @Override
    protected Entity2 findTarget()
    {
        return this.worldObj.getClosestPlayerToEntity(this, 64.0D);
    }

    @Override
    protected boolean isInRange()
    {
        return this.target != null && this.target.getDistanceToEntity(this) < 32.0F;
    }

    @Override
    protected void onTargetInSight(Entity2 target, float distance)
    {
        this.faceEntity(target, 30.0F, 30.0F);
        if (distance < 8.0F)
        {
            this.setDead();
        }
    }

    @Override
    protected void dropRandomItems()
    {
    }
}
