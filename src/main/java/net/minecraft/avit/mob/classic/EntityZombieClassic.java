package net.minecraft.avit.mob.classic;

import net.minecraft.avit.mob.EntityMonsterAI;
import unnamed.Items;
import unnamed.WorldServer2;

/**
 * The zombie of the classic and indev versions: walks at the nearest player and hits for 3.
 */
public class EntityZombieClassic extends EntityMonsterAI
{
    public EntityZombieClassic(WorldServer2 world)
    {
        super(world);
        this.texture = "/mob/zombie.png";
        this.health = 20;
        this.attackStrength = 3;
    }

    @Override
    protected int getDropItemId()
    {
        return Items.feather.itemId;
    }
}
