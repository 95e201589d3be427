package net.minecraft.avit.mob.classic;

import net.minecraft.avit.mob.EntityMonsterAI;
import unnamed.Entity2;
import unnamed.EntityArrow;
import unnamed.Items;
import unnamed.WorldServer2;

/**
 * The skeleton of the classic versions: keeps its distance within 10 blocks of a player it can
 * see, circles it and shoots an arrow every 3 seconds.
 */
public class EntitySkeletonClassic extends EntityMonsterAI
{
    public EntitySkeletonClassic(WorldServer2 world)
    {
        super(world);
        this.texture = "/mob/skeleton.png";
        this.health = 20;
    }

    @Override
    protected boolean isInRange()
    {
        return this.target != null && this.target.getDistanceToEntity(this) < 10.0F && this.canSee(this.target);
    }

    @Override
    protected void onTargetInSight(Entity2 target, float distance)
    {
        if (distance < 10.0F && this.attackCooldown <= 0)
        {
            this.attackCooldown = 60;
            EntityArrow arrow = new EntityArrow(this.worldObj, this.posX, this.posY + this.getEyeHeight(), this.posZ);
            arrow.shooter = this;
            double dx = target.posX - this.posX;
            double dy = target.posY + target.getEyeHeight() - 0.2D - arrow.posY;
            double dz = target.posZ - this.posZ;
            // Aims a little higher the farther the target is, for the arrow's drop.
            dy += Math.sqrt(dx * dx + dz * dz) * 0.2D;
            arrow.shoot(dx, dy, dz, 0.6F, 12.0F);
            this.worldObj.playSound(this, "random.bow", 1.0F, 1.0F / (this.rand.nextFloat() * 0.4F + 0.8F));
            this.worldObj.spawnEntity(arrow);
        }
    }

    @Override
    protected int getDropItemId()
    {
        return this.rand.nextBoolean() ? Items.arrow.itemId : Items.bone.itemId;
    }
}
