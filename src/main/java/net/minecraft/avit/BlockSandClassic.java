package net.minecraft.avit;

import unnamed.Block;
import unnamed.Material;
import unnamed.WorldServer2;

/**
 * Classic sand and gravel. They fall the classic way, with no falling entity: when placed, or
 * when a neighbour changes, the block moves at once to the lowest cell of the air or liquid
 * straight below it.
 */
public class BlockSandClassic extends Block
{
    public BlockSandClassic(int id, int texture)
    {
        super(id, texture, Material.earth);
    }

    @Override
    public void onBlockAdded(WorldServer2 world, int x, int y, int z)
    {
        this.fall(world, x, y, z);
    }

    /** A neighbour changed. */
    @Override
    public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        this.fall(world, x, y, z);
    }

    private void fall(WorldServer2 world, int x, int y, int z)
    {
        int landY = y;
        while (landY > 0 && this.canFallInto(world, x, landY - 1, z))
        {
            --landY;
        }
        if (landY < y)
        {
            world.setBlockAndUpdate(x, y, z, 0);
            world.setBlockAndUpdate(x, landY, z, this.blockId);
        }
    }

    private boolean canFallInto(WorldServer2 world, int x, int y, int z)
    {
        int id = world.getBlockId(x, y, z);
        return id == 0 || Block.blockList[id].material.isLiquid();
    }
}
