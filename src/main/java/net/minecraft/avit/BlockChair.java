package net.minecraft.avit;

import unnamed.Block;
import unnamed.Material;

/**
 * A wooden chair, drawn with the planks texture and not as a full cube.
 */
public class BlockChair extends Block
{
    public BlockChair(int id, Material material)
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
