package net.minecraft.avit.mob;

import unnamed.AnimaloidBase;
import unnamed.WorldServer2;

/**
 * A grazing animal drawn from the MD3 model next to its skin (/mob/md3/animal.md3).
 */
public class EntityMd3Animal extends AnimaloidBase
{
    public EntityMd3Animal(WorldServer2 world)
    {
        super(world);
        this.texture = "/mob/md3/animal.png";
        this.setSize(0.9F, 1.3F);
    }
}
