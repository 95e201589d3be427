package net.minecraft.avit;

import unnamed.ItemBlock;

/**
 * The item form of the small red mushroom.
 */
public class ItemMushroomRed extends ItemBlock
{
    public ItemMushroomRed(int id)
    {
        super(id);
    }
}
