package net.minecraft.avit.mob;

import unnamed.WorldServer2;

/**
 * A hostile humanoid with glowing white eyes (drawn from INDEV211 on); it hunts players in the
 * dark and hits for 4.
 */
public class EntityWhiteEyes extends EntityMonsterAI
{
    public EntityWhiteEyes(WorldServer2 world)
    {
        super(world);
        this.texture = "/mob/herobrine.png";
        this.health = 20;
        this.attackStrength = 4;
    }
}
