package net.minecraft.avit.mob;

import net.minecraft.avit.mob.classic.EntityCreeperClassic;
import unnamed.WorldServer2;

/**
 * The classic creeper drawn from the MD3 model next to its skin (/mob/md3/creeper.md3).
 */
public class EntityCreeperMD3 extends EntityCreeperClassic
{
    public EntityCreeperMD3(WorldServer2 world)
    {
        super(world);
        this.texture = "/mob/md3/creeper.png";
    }
}
