// Stand-in for the host game's sand: with nothing solid below it drops to the lowest free cell.
// While a chunk is being populated (populating) it falls at once instead of on a scheduled tick.
package unnamed;

import java.util.Random;

public class BlockSand extends Block
{
    public static boolean populating = false;

    protected BlockSand(int id, int texture)
    {
        super(id, texture, Material.earth);
    }

    @Override
    public void onBlockAdded(WorldServer2 world, int x, int y, int z)
    {
        this.scheduleFall(world, x, y, z);
    }

    @Override
    public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        this.scheduleFall(world, x, y, z);
    }

    private void scheduleFall(WorldServer2 world, int x, int y, int z)
    {
        if (populating)
        {
            this.fall(world, x, y, z);
        }
        else
        {
            world.scheduleBlockUpdate(x, y, z, this.blockId, this.tickRate(0));
        }
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        this.fall(world, x, y, z);
    }

    private void fall(WorldServer2 world, int x, int y, int z)
    {
        if (world.getBlockId(x, y, z) != this.blockId || !canFallBelow(world, x, y - 1, z))
        {
            return;
        }
        int meta = world.getBlockMetadata(x, y, z);
        int bottom = y - 1;
        while (bottom > 0 && canFallBelow(world, x, bottom - 1, z))
        {
            --bottom;
        }
        if (populating)
        {
            world.setBlockAndMetadata(x, y, z, 0, 0);
            world.setBlockAndMetadata(x, bottom, z, this.blockId, meta);
        }
        else
        {
            // Outside population this stub moves the sand straight to its landing cell, whereas
            // the host game spawns a falling-sand entity that drops there over time.
            world.setBlockAndUpdate(x, y, z, 0);
            world.setBlockWithNotify(x, bottom, z, this.blockId, meta);
        }
    }

    public static boolean canFallBelow(WorldServer2 world, int x, int y, int z)
    {
        if (y < 0)
        {
            return false;
        }
        int id = world.getBlockId(x, y, z);
        return id == 0 || id == Block.blockFire.blockId || Block.blockList[id].material.isLiquid();
    }

    @Override
    public int tickRate(int delay)
    {
        return 3;
    }
}
