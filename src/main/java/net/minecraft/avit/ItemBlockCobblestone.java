package net.minecraft.avit;

import unnamed.ItemBlock;

/**
 * Cobblestone as an item: the damage (0 current, 1 old look) is placed as the block's metadata.
 */
public class ItemBlockCobblestone extends ItemBlock
{
    public ItemBlockCobblestone(int id)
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
