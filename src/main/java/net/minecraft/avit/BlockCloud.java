package net.minecraft.avit;

import unnamed.AxisAlignedBB;
import unnamed.Block;
import unnamed.Entity2;
import unnamed.Material;
import unnamed.WorldServer2;

/**
 * A cloud. It has no collision box: an entity inside it is marked in a cloud, and its next move
 * is slowed and its fall turned into a soft bounce.
 */
public class BlockCloud extends Block
{
    public BlockCloud(int id, int texture, Material material)
    {
        super(id, texture, material);
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }

    @Override
    public int getRenderBlockPass()
    {
        return 1;
    }

    @Override
    public AxisAlignedBB getBoundingBox(WorldServer2 world, int x, int y, int z)
    {
        return null;
    }

    /** An entity touches the block. */
    @Override
    public void onEntityCollidedWithBlock(WorldServer2 world, int x, int y, int z, Entity2 entity)
    {
        entity.isInCloud = true;
    }
}
