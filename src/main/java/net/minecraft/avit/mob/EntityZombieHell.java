package net.minecraft.avit.mob;

import net.minecraft.avit.mob.classic.EntityZombieClassic;
import unnamed.Dimension2;
import unnamed.Entity2;
import unnamed.WorldServer2;

/**
 * The nether zombie (mob spawner name "ZombieHell"): does not burn, and from INDEV223 on it is
 * drawn with a fire layer and sets what it hits alight for 4 seconds.
 */
public class EntityZombieHell extends EntityZombieClassic
{
    public EntityZombieHell(WorldServer2 world)
    {
        super(world);
        this.texture = "/mob/zombiefire.png";
        this.fireImmune = true;
    }

    @Override
    protected void attackTarget(Entity2 target)
    {
        super.attackTarget(target);
        if (this.entityDimension >= Dimension2.INDEV223.id)
        {
            target.fireTicks = 80;
        }
    }
}
