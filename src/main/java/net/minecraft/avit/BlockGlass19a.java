package net.minecraft.avit;

import java.util.Random;

import unnamed.Block;
import unnamed.BlockAccess;
import unnamed.Material;

/**
 * The glass of c0.0.19a. It drops nothing. Unless renderInside is set, a face next to the same
 * glass is not drawn.
 */
public class BlockGlass19a extends Block
{
    private final boolean renderInside;

    public BlockGlass19a(int id, int texture, Material material, boolean renderInside)
    {
        super(id, texture, material);
        this.renderInside = renderInside;
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }

    @Override
    public int quantityDropped(Random random, int version)
    {
        return 0;
    }

    @Override
    public boolean shouldSideBeRendered(BlockAccess access, int x, int y, int z, int side)
    {
        if (!this.renderInside && access.getBlockId(x, y, z) == this.blockId)
        {
            return false;
        }
        return super.shouldSideBeRendered(access, x, y, z, side);
    }
}
