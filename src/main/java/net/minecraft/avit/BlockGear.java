package net.minecraft.avit;

import unnamed.AxisAlignedBB;
import unnamed.Block;
import unnamed.Material;
import unnamed.WorldServer2;

/**
 * A gear: a thin decoration hung on a wall. It has no collision box, needs a solid block beside
 * it and drops when the last one goes.
 */
public class BlockGear extends Block
{
    public BlockGear(int id, int texture)
    {
        super(id, texture, Material.circuits);
    }

    @Override
    public AxisAlignedBB getBoundingBox(WorldServer2 world, int x, int y, int z)
    {
        return null;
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

    @Override
    public boolean canPlaceBlockAt(WorldServer2 world, int x, int y, int z)
    {
        return super.canPlaceBlockAt(world, x, y, z) && this.canHarvestBlock(world, x, y, z);
    }

    /** Whether the gear can stay here. */
    @Override
    public boolean canHarvestBlock(WorldServer2 world, int x, int y, int z)
    {
        return world.isBlockNormalCube(x - 1, y, z) || world.isBlockNormalCube(x + 1, y, z) || world.isBlockNormalCube(x, y, z - 1) || world.isBlockNormalCube(x, y, z + 1);
    }

    /** A neighbour changed. */
    @Override
    public void onNeighborRemoved(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        if (!this.canHarvestBlock(world, x, y, z))
        {
            this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z));
            world.setBlockAndUpdate(x, y, z, 0);
        }
    }
}
