package net.minecraft.avit;

import unnamed.BlockSign;

/**
 * The infdev sign post, a sign block with its tile entity class under its own id.
 */
public class BlockSignInfdev extends BlockSign
{
    public BlockSignInfdev(int id, Class<?> tileEntityClass, boolean standing)
    {
        super(id, tileEntityClass, standing);
    }
}
