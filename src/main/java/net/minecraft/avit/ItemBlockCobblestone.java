package net.minecraft.avit;

import unnamed.ItemMultiTextured;

/**
 * Cobblestone as an item: the damage (0 current, 1 old look) is placed as the block's metadata.
 */
public class ItemBlockCobblestone extends ItemMultiTextured
{
    public ItemBlockCobblestone(int id)
    {
        super(id);
    }
}
