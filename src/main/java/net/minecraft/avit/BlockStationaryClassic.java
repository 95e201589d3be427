package net.minecraft.avit;

import java.util.Random;

import unnamed.Material;
import unnamed.WorldServer2;

/**
 * Classic calm water or lava: it stays put until a neighbour change leaves air below or beside it
 * (or, for lava, water around it); then it turns into its flowing form, the block id just
 * before its own.
 */
public class BlockStationaryClassic extends BlockFluidClassic
{
    public BlockStationaryClassic(int id, Material material)
    {
        super(id, material);
    }

    @Override
    public void onBlockAdded(WorldServer2 world, int x, int y, int z)
    {
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
    }

    /** A neighbour changed. */
    @Override
    public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        boolean open = world.isAirBlock(x, y - 1, z) || world.isAirBlock(x - 1, y, z) || world.isAirBlock(x + 1, y, z) || world.isAirBlock(x, y, z - 1) || world.isAirBlock(x, y, z + 1);
        if (open || (this.material == Material.lava && this.touchesWater(world, x, y, z)))
        {
            world.setBlockAndUpdate(x, y, z, this.blockId - 1);
        }
    }
}
