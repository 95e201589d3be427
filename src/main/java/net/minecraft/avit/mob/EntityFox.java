package net.minecraft.avit.mob;

import unnamed.AnimaloidBase;
import unnamed.Entity2;
import unnamed.WorldServer2;

/**
 * A fox: wanders toward grass, and tilts its head while a player it can see is within 8 blocks.
 * Its tail hangs lower as it loses health.
 */
public class EntityFox extends AnimaloidBase
{
    private static final int MAX_HEALTH = 10;
    private float interest;
    private float lastInterest;

    public EntityFox(WorldServer2 world)
    {
        super(world);
        this.texture = "/mob/fox.png";
        this.setSize(0.6F, 0.7F);
        this.health = MAX_HEALTH;
    }

    @Override
    protected void updateAI()
    {
        super.updateAI();
        this.lastInterest = this.interest;
        Entity2 player = this.worldObj.getClosestPlayerToEntity(this, 8.0D);
        boolean interested = player != null && this.canSee(player);
        if (interested)
        {
            this.faceEntity(player, 10.0F, 20.0F);
        }
        // Eases toward 1 while interested and back to 0 otherwise, a fifth of the way per tick.
        this.interest += ((interested ? 1.0F : 0.0F) - this.interest) * 0.2F;
    }

    /**
     * Head tilt in radians, up to 0.15 pi while interested.
     */
    public float getInterestedAngle(float partialTicks)
    {
        return (this.lastInterest + (this.interest - this.lastInterest) * partialTicks) * 0.15F * (float)Math.PI;
    }

    /**
     * Tail lift in radians: 0.6 at full health, falling to 0 at none.
     */
    public float getTailHealth()
    {
        return Math.max(0, this.health) * 0.6F / MAX_HEALTH;
    }
}
