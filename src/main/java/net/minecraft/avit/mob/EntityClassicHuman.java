package net.minecraft.avit.mob;

import unnamed.EntityPathingAI;
import unnamed.NBTTagCompound;
import unnamed.WorldServer2;

/**
 * The wandering human of the classic versions. It walks to random spots nearby, and its limbs
 * sway on their own clock: speed and timeOffs, picked at random, drive SwayAnimation.
 */
public class EntityClassicHuman extends EntityPathingAI
{
    public EntityClassicHuman(WorldServer2 world)
    {
        super(world);
        this.texture = "/mob/char_classic.png";
        this.entityType = "human";
        this.health = 20;
        this.speed = 1.0D + this.rand.nextDouble() * 0.5D;
        this.timeOffs = this.rand.nextDouble() * 1000.0D;
    }

    @Override
    public void writeCustomNBT(NBTTagCompound tag)
    {
        super.writeCustomNBT(tag);
        tag.setFloat("Speed", (float)this.speed);
        tag.setFloat("TimeOffs", (float)this.timeOffs);
    }

    @Override
    public void readCustomNBT(NBTTagCompound tag)
    {
        super.readCustomNBT(tag);
        this.speed = tag.getFloat("Speed");
        this.timeOffs = tag.getFloat("TimeOffs");
    }
}
