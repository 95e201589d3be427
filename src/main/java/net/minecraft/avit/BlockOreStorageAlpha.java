package net.minecraft.avit;

import unnamed.Block;
import unnamed.Material;

/**
 * A gold, iron or diamond block with its alpha texture.
 */
public class BlockOreStorageAlpha extends Block
{
    public BlockOreStorageAlpha(int id, int texture)
    {
        super(id, texture, Material.iron);
    }
}
