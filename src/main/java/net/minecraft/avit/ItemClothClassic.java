package net.minecraft.avit;

import unnamed.ItemClothBlock;

/**
 * Classic cloth as an item: the damage is the colour, placed as the block's metadata.
 */
public class ItemClothClassic extends ItemClothBlock
{
    public ItemClothClassic(int id)
    {
        super(id);
    }
}
