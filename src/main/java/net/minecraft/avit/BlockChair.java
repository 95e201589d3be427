package net.minecraft.avit;

import unnamed.Material;

/**
 * A wooden chair, drawn with the planks texture and not as a full cube, like the table.
 */
public class BlockChair extends BlockTable
{
    public BlockChair(int id, Material material)
    {
        super(id, material);
    }
}
