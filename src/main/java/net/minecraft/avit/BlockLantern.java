package net.minecraft.avit;

import unnamed.Block;
import unnamed.Material;

/**
 * A wooden lantern; its light comes from the block table.
 */
public class BlockLantern extends Block
{
    public BlockLantern(int id)
    {
        super(id, Material.wood);
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }
}
