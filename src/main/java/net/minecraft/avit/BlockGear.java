package net.minecraft.avit;

import unnamed.BlockNonSolid;
import unnamed.Material;
import unnamed.WorldServer2;

/**
 * A gear: a thin decoration hung on a wall. It has no collision box, needs a solid block beside
 * it and drops when the last one goes.
 */
public class BlockGear extends BlockNonSolid
{
    public BlockGear(int id, int texture)
    {
        super(id, texture, Material.circuits);
    }

    @Override
    public boolean canPlaceBlockAt(WorldServer2 world, int x, int y, int z)
    {
        return super.canPlaceBlockAt(world, x, y, z) && this.canBlockStay(world, x, y, z);
    }

    /** Whether the gear can stay here. */
    @Override
    public boolean canBlockStay(WorldServer2 world, int x, int y, int z)
    {
        return world.isBlockNormalCube(x - 1, y, z) || world.isBlockNormalCube(x + 1, y, z) || world.isBlockNormalCube(x, y, z - 1) || world.isBlockNormalCube(x, y, z + 1);
    }
}
