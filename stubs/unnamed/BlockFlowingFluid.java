// Stand-in for the host game's flowing water or lava: on its scheduled tick it recomputes its level
// from its neighbours, falls, and spreads sideways one level further (lava two) until level 7.
package unnamed;

import java.util.Random;

public class BlockFlowingFluid extends LiquidHelper
{
    protected BlockFlowingFluid(int id, Material material)
    {
        super(id, material);
    }

    @Override
    public void onBlockAdded(WorldServer2 world, int x, int y, int z)
    {
        super.onBlockAdded(world, x, y, z);
        if (!this.hardenLava(world, x, y, z))
        {
            world.scheduleBlockUpdate(x, y, z, this.blockId, this.tickRate(0));
        }
    }

    @Override
    public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        if (!this.hardenLava(world, x, y, z))
        {
            world.scheduleBlockUpdate(x, y, z, this.blockId, this.tickRate(0));
        }
    }

    /** Level of this fluid at a position, -1 when the cell holds no fluid of this material. */
    private int getLevel(WorldServer2 world, int x, int y, int z)
    {
        return world.getBlockMaterial(x, y, z) == this.material ? world.getBlockMetadata(x, y, z) : -1;
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        // Lava always spreads two levels per block here; the host game's lava spreads only one
        // level per block in the nether.
        int step = this.material == Material.lava ? 2 : 1;
        int level = this.getLevel(world, x, y, z);
        if (level > 0)
        {
            int lowest = -100;
            int sources = 0;
            int[][] sides = new int[][] {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
            for (int[] offset : sides)
            {
                int sideLevel = this.getLevel(world, x + offset[0], y, z + offset[1]);
                if (sideLevel >= 0)
                {
                    if (sideLevel == 0)
                    {
                        ++sources;
                    }
                    if (sideLevel >= 8)
                    {
                        sideLevel = 0;
                    }
                    lowest = lowest < 0 || sideLevel < lowest ? sideLevel : lowest;
                }
            }
            int newLevel = lowest < 0 ? -1 : lowest + step;
            if (newLevel >= 8 || lowest < 0)
            {
                newLevel = -1;
            }
            if (this.getLevel(world, x, y + 1, z) >= 0)
            {
                newLevel = 8;
            }
            if (sources >= 2 && this.material == Material.water && (world.getBlockMaterial(x, y - 1, z).isSolid() || this.getLevel(world, x, y - 1, z) == 0))
            {
                newLevel = 0;
            }
            if (newLevel != level)
            {
                if (newLevel < 0)
                {
                    world.setBlockAndUpdate(x, y, z, 0);
                    return;
                }
                level = newLevel;
                world.setBlockWithNotify(x, y, z, this.blockId, level);
                world.scheduleBlockUpdate(x, y, z, this.blockId, this.tickRate(0));
            }
        }
        else if (level == 0)
        {
            world.setBlockAndMetadata(x, y, z, this.blockId + 1, 0);
        }

        if (this.canFlowInto(world, x, y - 1, z))
        {
            this.flowInto(world, x, y - 1, z, level >= 8 ? level : level + 8);
        }
        else if (level >= 0)
        {
            int next = (level >= 8 ? 0 : level) + step;
            if (next < 8)
            {
                // Sideways flow goes to all four sides at once; the host game's flowing fluid
                // sends it only toward the sides that lead soonest to a drop.
                this.flowInto(world, x - 1, y, z, next);
                this.flowInto(world, x + 1, y, z, next);
                this.flowInto(world, x, y, z - 1, next);
                this.flowInto(world, x, y, z + 1, next);
            }
        }
    }

    private boolean canFlowInto(WorldServer2 world, int x, int y, int z)
    {
        if (y < 0)
        {
            return false;
        }
        Material m = world.getBlockMaterial(x, y, z);
        if (m == this.material)
        {
            return false;
        }
        return m == Material.lava ? false : !m.blocksMovement() && !m.isLiquid() || m == Material.water && this.material == Material.lava;
    }

    private void flowInto(WorldServer2 world, int x, int y, int z, int level)
    {
        if (!this.canFlowInto(world, x, y, z))
        {
            return;
        }
        int here = this.getLevel(world, x, y, z);
        if (here >= 0 && here <= level)
        {
            return;
        }
        int id = world.getBlockId(x, y, z);
        if (id > 0 && world.getBlockMaterial(x, y, z) != Material.water)
        {
            // Lava also drops the block it displaces here; the host game's lava destroys that
            // block with a fizz and drops nothing.
            Block.blockList[id].dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z));
        }
        world.setBlockWithNotify(x, y, z, this.blockId, level);
    }
}
