package net.minecraft.avit.mob.classic;

import unnamed.AnimaloidBase;
import unnamed.Items;
import unnamed.WorldServer2;

/**
 * The pig of the classic versions: wanders toward grass and light, drops raw pork.
 */
public class EntityPigClassic extends AnimaloidBase
{
    public EntityPigClassic(WorldServer2 world)
    {
        super(world);
        this.texture = "/mob/pig.png";
        this.setSize(0.9F, 0.9F);
    }

    @Override
    protected void dropRandomItems()
    {
        int count = this.rand.nextInt(3);
        for (int i = 0; i < count; ++i)
        {
            this.dropItem(Items.porkRaw.itemId, 1);
        }
    }
}
