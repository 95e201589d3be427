package net.minecraft.avit;

import unnamed.ItemBlock;

/**
 * The item form of the small brown mushroom.
 */
public class ItemMushroomBrown extends ItemBlock
{
    public ItemMushroomBrown(int id)
    {
        super(id);
    }
}
