/*
 * Adds a leap to the parent monster AI. When the spider is on the ground and its target is between
 * 2 and 6 blocks away, each sighting tick has a one-in-ten chance to launch it. Every other
 * sighting falls through to the parent's melee check. From INDEV223 on it drops silk.
 */
package net.minecraft.avit.mob;

import unnamed.Entity2;
import unnamed.Items;
import unnamed.WorldServer2;

/**
 * The spider of the classic versions: wide and low, it leaps at a player 2 to 6 blocks away and
 * bites from close by.
 */
public class EntitySpiderClassic extends EntityMonsterAI
{
    public EntitySpiderClassic(WorldServer2 world)
    {
        super(world);
        this.texture = "/mob/spider.png";
        this.setSize(1.4F, 0.9F);
        this.moveSpeed = 0.8F;
        this.health = 16;
    }

    @Override
    protected void onTargetInSight(Entity2 target, float distance)
    {
        if (distance > 2.0F && distance < 6.0F && this.onGround && this.rand.nextInt(10) == 0)
        {
            double dx = target.posX - this.posX;
            double dz = target.posZ - this.posZ;
            double length = Math.sqrt(dx * dx + dz * dz);
            // For example, a target 3 blocks due east gives dx/length of 1, so motionX becomes 0.4
            // plus a fifth of its current value.
            this.motionX = dx / length * 0.4D + this.motionX * 0.2D;
            this.motionZ = dz / length * 0.4D + this.motionZ * 0.2D;
            this.motionY = 0.4D;
        }
        else
        {
            super.onTargetInSight(target, distance);
        }
    }

    @Override
    protected int getDropItemId()
    {
        return Items.silk.itemId;
    }
}
