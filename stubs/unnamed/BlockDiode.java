// Stand-in for the host game's repeater (this tree's BlockDiode, ids 93/94): bits 0-1 the facing,
// bits 2-3 the delay. It switches to the powered twin after the delay when its back is powered, and
// then powers the block in front.
package unnamed;

import java.util.Random;

public class BlockDiode extends Block
{
    /** Output direction (dx, dz) for each facing. */
    private static final int[][] OUTPUT = new int[][] {{0, -1}, {1, 0}, {0, 1}, {-1, 0}};
    private static final int[] DELAY = new int[] {1, 2, 3, 4};
    private final boolean powered;

    protected BlockDiode(int id, boolean powered)
    {
        super(id, powered ? 147 : 131, Material.circuits);
        this.powered = powered;
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
    }

    /** The side code under which a block asks its neighbour at offset (dx, dz) for power. */
    private static int sideTowards(int dx, int dz)
    {
        return dz == -1 ? 2 : (dz == 1 ? 3 : (dx == -1 ? 4 : 5));
    }

    private boolean isInputPowered(WorldServer2 world, int x, int y, int z, int meta)
    {
        int[] out = OUTPUT[meta & 3];
        return world.isProvidingWeakPowerTo(x - out[0], y, z - out[1], sideTowards(-out[0], -out[1]));
    }

    @Override
    public void onBlockPlacedBy(WorldServer2 world, int x, int y, int z, Entity placer)
    {
        int facing = (MathHelper.floor((placer.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3);
        world.setBlockWithNotify(x, y, z, this.blockId, facing);
        world.scheduleBlockUpdate(x, y, z, this.blockId, 2);
    }

    @Override
    public boolean onBlockActivated(WorldServer2 world, int x, int y, int z, PlayerEntity player)
    {
        int meta = world.getBlockMetadata(x, y, z);
        world.setBlockWithNotify(x, y, z, this.blockId, (meta + 4) & 15);
        return true;
    }

    @Override
    public boolean canPlaceBlockAt(WorldServer2 world, int x, int y, int z)
    {
        // Only the block below is checked; the host game also applies its base class's placement
        // check to the cell itself.
        return world.isBlockNormalCube(x, y - 1, z);
    }

    @Override
    public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        if (!world.isBlockNormalCube(x, y - 1, z))
        {
            this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z));
            world.setBlockAndUpdate(x, y, z, 0);
            return;
        }
        int meta = world.getBlockMetadata(x, y, z);
        if (this.isInputPowered(world, x, y, z, meta) != this.powered)
        {
            world.scheduleBlockUpdate(x, y, z, this.blockId, DELAY[(meta >> 2) & 3] * 2);
        }
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        int meta = world.getBlockMetadata(x, y, z);
        boolean input = this.isInputPowered(world, x, y, z, meta);
        if (input != this.powered)
        {
            int other = this.powered ? Block.blockRepeaterIdle.blockId : Block.blockRepeaterActive.blockId;
            world.setBlockWithNotify(x, y, z, other, meta);
            int[] out = OUTPUT[meta & 3];
            world.notifyNeighborsOfBlockChange(x + out[0], y, z + out[1], other);
        }
    }

    @Override
    public boolean canProvidePower()
    {
        return true;
    }

    @Override
    public boolean canProvidePowerToSide(BlockAccess access, int x, int y, int z, int side)
    {
        if (!this.powered)
        {
            return false;
        }
        int[] out = OUTPUT[access.getBlockMetadata(x, y, z) & 3];
        return side == sideTowards(-out[0], -out[1]);
    }

    @Override
    public boolean isProvidingPowerToSide(WorldServer2 world, int x, int y, int z, int side)
    {
        return this.canProvidePowerToSide(world, x, y, z, side);
    }

    @Override
    public int idDropped(int meta, Random random, int fortune)
    {
        return Items.redstoneRepeater.itemId;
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
    public int getRenderType()
    {
        return 15;
    }
}
