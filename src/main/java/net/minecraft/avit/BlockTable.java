package net.minecraft.avit;

import unnamed.Block;
import unnamed.Material;

/**
 * A wooden table, drawn with the planks texture and not as a full cube.
 */
public class BlockTable extends Block
{
    public BlockTable(int id, Material material)
    {
        super(id, Block.blockWood.textureIndex, material);
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }

    @Override
    public boolean renderAsNormalBlock()
    {
        return false;
    }
}
