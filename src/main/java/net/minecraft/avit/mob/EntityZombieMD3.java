package net.minecraft.avit.mob;

import net.minecraft.avit.mob.classic.EntityZombieClassic;
import unnamed.WorldServer2;

/**
 * The classic zombie drawn from the MD3 model next to its skin (/mob/md3/zombie.md3).
 */
public class EntityZombieMD3 extends EntityZombieClassic
{
    public EntityZombieMD3(WorldServer2 world)
    {
        super(world);
        this.texture = "/mob/md3/zombie.png";
    }
}
