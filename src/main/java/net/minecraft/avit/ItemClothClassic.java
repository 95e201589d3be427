package net.minecraft.avit;

import unnamed.ItemBlock;

/**
 * Classic cloth as an item: the damage is the colour, placed as the block's metadata.
 */
public class ItemClothClassic extends ItemBlock
{
    public ItemClothClassic(int id)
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
