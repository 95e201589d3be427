package net.minecraft.avit;

import java.util.Random;

import unnamed.Block;
import unnamed.BlockNonSolid;
import unnamed.Entity2;
import unnamed.Material;
import unnamed.WorldServer2;

/**
 * Classic flowing water or lava. Every block is a full source: a scheduled tick (every 5 ticks
 * for water, 30 for lava) fills the air below and on the four sides with the same fluid, whose
 * new blocks do the same, so it spreads without end at and below its level. Lava that touches
 * water turns to stone. It can be placed over, has no collision box and drops nothing.
 */
public class BlockFluidClassic extends BlockNonSolid
{
    private static final int[][] FLOW_SIDES = {{0, -1, 0}, {-1, 0, 0}, {1, 0, 0}, {0, 0, -1}, {0, 0, 1}};

    public BlockFluidClassic(int id, Material material)
    {
        super(id, material == Material.lava ? 237 : 205, material);
    }

    @Override
    public int tickRate(int version)
    {
        return this.material == Material.lava ? 30 : 5;
    }

    @Override
    public void onBlockAdded(WorldServer2 world, int x, int y, int z)
    {
        world.scheduleBlockUpdate(x, y, z, this.blockId, this.tickRate(world.getWorldDimension()));
    }

    /** A neighbour changed: the fluid looks again on its next tick. */
    @Override
    public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        world.scheduleBlockUpdate(x, y, z, this.blockId, this.tickRate(world.getWorldDimension()));
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        if (this.material == Material.lava && this.touchesWater(world, x, y, z))
        {
            world.setBlockAndUpdate(x, y, z, Block.blockStone.blockId);
            return;
        }
        for (int[] side : FLOW_SIDES)
        {
            if (world.isAirBlock(x + side[0], y + side[1], z + side[2]))
            {
                world.setBlockAndUpdate(x + side[0], y + side[1], z + side[2], this.blockId);
            }
        }
    }

    protected boolean touchesWater(WorldServer2 world, int x, int y, int z)
    {
        return world.getBlockMaterial(x - 1, y, z) == Material.water || world.getBlockMaterial(x + 1, y, z) == Material.water || world.getBlockMaterial(x, y - 1, z) == Material.water || world.getBlockMaterial(x, y + 1, z) == Material.water || world.getBlockMaterial(x, y, z - 1) == Material.water || world.getBlockMaterial(x, y, z + 1) == Material.water;
    }

    /** An entity touches the block. */
    @Override
    public void onEntityCollidedWithBlock(WorldServer2 world, int x, int y, int z, Entity2 entity)
    {
        entity.onTouchClassicLiquid(this.material);
    }

    @Override
    public int getRenderBlockPass()
    {
        return this.material == Material.water ? 1 : 0;
    }

    /** A ray stops at a fluid only when it asks to hit fluids. */
    @Override
    public boolean canCollideCheck(int meta, boolean hitLiquid)
    {
        return hitLiquid;
    }

    @Override
    public int quantityDropped(Random random, int version)
    {
        return 0;
    }
}
