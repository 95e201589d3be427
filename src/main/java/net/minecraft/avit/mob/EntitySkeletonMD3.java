package net.minecraft.avit.mob;

import net.minecraft.avit.mob.classic.EntitySkeletonClassic;
import unnamed.WorldServer2;

/**
 * The classic skeleton drawn from the MD3 model next to its skin (/mob/md3/skeleton.md3).
 */
public class EntitySkeletonMD3 extends EntitySkeletonClassic
{
    public EntitySkeletonMD3(WorldServer2 world)
    {
        super(world);
        this.texture = "/mob/md3/skeleton.png";
    }
}
