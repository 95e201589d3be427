// Stand-in for the host game's still water or lava: a neighbour change turns it back into the
// flowing block (id - 1), which then spreads on its tick.
package unnamed;

public class SpreadingBlock extends LiquidHelper
{
    protected SpreadingBlock(int id, Material material)
    {
        super(id, material);
    }

    @Override
    public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        super.onNeighborBlockChange(world, x, y, z, neighborId);
        if (world.getBlockId(x, y, z) == this.blockId && !this.hardenLava(world, x, y, z))
        {
            int meta = world.getBlockMetadata(x, y, z);
            world.blockUpdatesDisabled = true;
            world.setBlockAndMetadata(x, y, z, this.blockId - 1, meta);
            world.markBlockRangeForRenderUpdate(x, y, z, x, y, z);
            world.scheduleBlockUpdate(x, y, z, this.blockId - 1, this.tickRate(0));
            world.blockUpdatesDisabled = false;
        }
    }
}
