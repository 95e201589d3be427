package net.minecraft.avit;

import unnamed.ItemBlock;

/**
 * Coral as an item: the damage is the variant, placed as the block's metadata.
 */
public class ItemBlockCoral extends ItemBlock
{
    public ItemBlockCoral(int id)
    {
        super(id);
        this.setMaxDamage(0);
        this.setHasSubtypes(true);
    }

    @Override
    public int getMetadata(int damage)
    {
        return damage;
    }
}
