package net.minecraft.avit;

import unnamed.AxisAlignedBB;
import unnamed.Block;
import unnamed.Entity2;
import unnamed.Material;
import unnamed.WorldServer2;

/**
 * A spike of spikestone. Its collision box is a sixteenth smaller than the cell on every side
 * but the bottom, so an entity that walks into it or lands on it touches the block and takes 2
 * damage.
 */
public class BlockSpike extends Block
{
    public BlockSpike(int id)
    {
        super(id, Material.rock);
    }

    /** The spike shows the spikestone texture; that block is built after this one. */
    @Override
    public int getTextureIndex(int side)
    {
        return Block.spikeStone.textureIndex;
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }

    @Override
    public AxisAlignedBB getBoundingBox(WorldServer2 world, int x, int y, int z)
    {
        float inset = 0.0625F;
        return AxisAlignedBB.getBoundingBox(x + inset, y, z + inset, x + 1 - inset, y + 1 - inset, z + 1 - inset);
    }

    /** An entity touches the block. */
    @Override
    public void onEntityCollidedWithBlock(WorldServer2 world, int x, int y, int z, Entity2 entity)
    {
        entity.attackEntityFrom((Entity2) null, 2);
    }
}
