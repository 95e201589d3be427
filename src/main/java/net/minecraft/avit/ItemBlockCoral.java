package net.minecraft.avit;

import unnamed.ItemMultiTextured;

/**
 * Coral as an item: the damage is the variant, placed as the block's metadata.
 */
public class ItemBlockCoral extends ItemMultiTextured
{
    public ItemBlockCoral(int id)
    {
        super(id);
    }
}
