// Stand-in for the host game's lever: attached like a torch (1-4 walls, 5 floor), bit 8 = on.
// While on it powers its neighbours weakly and the block it sits on strongly.
package unnamed;

public class BlockLever extends BlockNonSolid
{
    protected BlockLever(int id, int texture)
    {
        super(id, texture, Material.circuits);
        this.setBlockBounds(0.25F, 0.0F, 0.25F, 0.75F, 0.6F, 0.75F);
    }

    /** Facing from the first solid support: 5 floor, 1..4 a wall at -x, +x, -z, +z; 0 when none. */
    static int findAttachment(WorldServer2 world, int x, int y, int z, boolean floor)
    {
        // Floor placement always gives 5, taken from the first solid support; the host game's
        // lever takes the face the player clicked and uses 5 or 6 on the floor for its two
        // orientations.
        return floor && world.isBlockNormalCube(x, y - 1, z) ? 5 : (world.isBlockNormalCube(x - 1, y, z) ? 1 : (world.isBlockNormalCube(x + 1, y, z) ? 2
                : (world.isBlockNormalCube(x, y, z - 1) ? 3 : (world.isBlockNormalCube(x, y, z + 1) ? 4 : 0))));
    }

    /** Whether the support for a facing (as in findAttachment) is still solid. */
    static boolean isSupported(WorldServer2 world, int x, int y, int z, int facing)
    {
        return facing == 1 ? world.isBlockNormalCube(x - 1, y, z) : (facing == 2 ? world.isBlockNormalCube(x + 1, y, z)
                : (facing == 3 ? world.isBlockNormalCube(x, y, z - 1) : (facing == 4 ? world.isBlockNormalCube(x, y, z + 1) : world.isBlockNormalCube(x, y - 1, z))));
    }

    /** The side code under which the support block asks this block for strong power. */
    static int supportSide(int facing)
    {
        return facing == 1 ? 5 : (facing == 2 ? 4 : (facing == 3 ? 3 : (facing == 4 ? 2 : 1)));
    }

    @Override
    public boolean canPlaceBlockAt(WorldServer2 world, int x, int y, int z)
    {
        return findAttachment(world, x, y, z, true) != 0;
    }

    @Override
    public void onBlockAdded(WorldServer2 world, int x, int y, int z)
    {
        if ((world.getBlockMetadata(x, y, z) & 7) == 0)
        {
            world.setBlockWithNotify(x, y, z, this.blockId, findAttachment(world, x, y, z, true));
        }
    }

    @Override
    public boolean canBlockStay(WorldServer2 world, int x, int y, int z)
    {
        return isSupported(world, x, y, z, world.getBlockMetadata(x, y, z) & 7);
    }

    @Override
    public boolean onBlockActivated(WorldServer2 world, int x, int y, int z, PlayerEntity player)
    {
        if (world.isRemote)
        {
            return true;
        }
        int meta = world.getBlockMetadata(x, y, z) ^ 8;
        world.setBlockWithNotify(x, y, z, this.blockId, meta);
        world.markBlockRangeForRenderUpdate(x, y, z, x, y, z);
        world.playSound(x + 0.5, y + 0.5, z + 0.5, "random.click", 0.3F, (meta & 8) != 0 ? 0.6F : 0.5F);
        notifySupport(world, x, y, z, meta & 7, this.blockId);
        return true;
    }

    static void notifySupport(WorldServer2 world, int x, int y, int z, int facing, int id)
    {
        world.notifyNeighborsOfBlockChange(x, y, z, id);
        if (facing == 1)
        {
            world.notifyNeighborsOfBlockChange(x - 1, y, z, id);
        }
        else if (facing == 2)
        {
            world.notifyNeighborsOfBlockChange(x + 1, y, z, id);
        }
        else if (facing == 3)
        {
            world.notifyNeighborsOfBlockChange(x, y, z - 1, id);
        }
        else if (facing == 4)
        {
            world.notifyNeighborsOfBlockChange(x, y, z + 1, id);
        }
        else
        {
            world.notifyNeighborsOfBlockChange(x, y - 1, z, id);
        }
    }

    @Override
    public void onBlockRemoved(WorldServer2 world, int x, int y, int z)
    {
        // Every removal notifies the lever's neighbours and all five possible supports, lit or
        // not; the host game's lever does this only while on, and only for its own support.
        notifySupport(world, x, y, z, 5, this.blockId);
        notifySupport(world, x, y, z, 1, this.blockId);
        notifySupport(world, x, y, z, 2, this.blockId);
        notifySupport(world, x, y, z, 3, this.blockId);
        notifySupport(world, x, y, z, 4, this.blockId);
    }

    @Override
    public boolean canProvidePower()
    {
        return true;
    }

    @Override
    public boolean canProvidePowerToSide(BlockAccess access, int x, int y, int z, int side)
    {
        return (access.getBlockMetadata(x, y, z) & 8) != 0;
    }

    @Override
    public boolean isProvidingPowerToSide(WorldServer2 world, int x, int y, int z, int side)
    {
        int meta = world.getBlockMetadata(x, y, z);
        return (meta & 8) != 0 && side == supportSide(meta & 7);
    }

    @Override
    public int getRenderType()
    {
        return 12;
    }
}
