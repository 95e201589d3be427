// Stand-in for the host game's redstone torch (this tree's BlockRedstoneRepeater, ids 75/76): it
// goes out while the block it stands on is powered and relights otherwise; lit, it powers its
// neighbours and the block above.
package unnamed;

import java.util.Random;

public class BlockRedstoneRepeater extends BlockTorch
{
    private final boolean lit;

    protected BlockRedstoneRepeater(int id, int texture, boolean lit)
    {
        super(id, texture);
        this.lit = lit;
    }

    @Override
    public void onBlockAdded(WorldServer2 world, int x, int y, int z)
    {
        super.onBlockAdded(world, x, y, z);
        world.scheduleBlockUpdate(x, y, z, this.blockId, this.tickRate(0));
        this.notifyAround(world, x, y, z);
    }

    @Override
    public void onBlockRemoved(WorldServer2 world, int x, int y, int z)
    {
        this.notifyAround(world, x, y, z);
    }

    private void notifyAround(WorldServer2 world, int x, int y, int z)
    {
        // Only the neighbours of the blocks above and below are notified here, lit or not; the
        // host game's lit torch notifies those of all six adjacent blocks.
        world.notifyNeighborsOfBlockChange(x, y - 1, z, this.blockId);
        world.notifyNeighborsOfBlockChange(x, y + 1, z, this.blockId);
    }

    @Override
    public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        super.onNeighborBlockChange(world, x, y, z, neighborId);
        world.scheduleBlockUpdate(x, y, z, this.blockId, this.tickRate(0));
    }

    private boolean isInputPowered(WorldServer2 world, int x, int y, int z)
    {
        int meta = world.getBlockMetadata(x, y, z);
        return meta == 1 ? world.isProvidingWeakPowerTo(x - 1, y, z, 4) : (meta == 2 ? world.isProvidingWeakPowerTo(x + 1, y, z, 5)
                : (meta == 3 ? world.isProvidingWeakPowerTo(x, y, z - 1, 2) : (meta == 4 ? world.isProvidingWeakPowerTo(x, y, z + 1, 3)
                : world.isProvidingWeakPowerTo(x, y - 1, z, 0))));
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        boolean powered = this.isInputPowered(world, x, y, z);
        if (this.lit == powered)
        {
            // Switching has no burnout here; the host game's torch fizzles out after toggling too
            // often.
            int other = this.lit ? Block.blockRedstoneTorchIdle.blockId : Block.blockRedstoneTorchActive.blockId;
            world.setBlockWithNotify(x, y, z, other, world.getBlockMetadata(x, y, z));
        }
    }

    @Override
    public int tickRate(int delay)
    {
        return 2;
    }

    @Override
    public boolean canProvidePower()
    {
        return true;
    }

    @Override
    public boolean canProvidePowerToSide(BlockAccess access, int x, int y, int z, int side)
    {
        if (!this.lit)
        {
            return false;
        }
        int meta = access.getBlockMetadata(x, y, z);
        return !(meta == 5 && side == 1 || meta == 1 && side == 5 || meta == 2 && side == 4 || meta == 3 && side == 3 || meta == 4 && side == 2);
    }

    @Override
    public boolean isProvidingPowerToSide(WorldServer2 world, int x, int y, int z, int side)
    {
        return side == 0 && this.canProvidePowerToSide(world, x, y, z, side);
    }

    @Override
    public int idDropped(int meta, Random random, int fortune)
    {
        return Block.blockRedstoneTorchActive.blockId;
    }
}
