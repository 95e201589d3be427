// Stand-in for the host game's button: on a wall (1-4 as for levers); a press powers it (bit 8)
// for 20 ticks.
package unnamed;

import java.util.Random;

public class BlockButton extends BlockLever
{
    protected BlockButton(int id, int texture)
    {
        super(id, texture);
        // The box is fixed at the cell centre. The game shapes it from the facing in the metadata
        // and thins it while the button is pressed.
        this.setBlockBounds(0.3125F, 0.375F, 0.3125F, 0.6875F, 0.625F, 0.6875F);
    }

    @Override
    public boolean canPlaceBlockAt(WorldServer2 world, int x, int y, int z)
    {
        return findAttachment(world, x, y, z, false) != 0;
    }

    @Override
    public void onBlockAdded(WorldServer2 world, int x, int y, int z)
    {
        if ((world.getBlockMetadata(x, y, z) & 7) == 0)
        {
            world.setBlockWithNotify(x, y, z, this.blockId, findAttachment(world, x, y, z, false));
        }
    }

    @Override
    public boolean onBlockActivated(WorldServer2 world, int x, int y, int z, PlayerEntity player)
    {
        int meta = world.getBlockMetadata(x, y, z);
        if ((meta & 8) != 0 || world.isRemote)
        {
            return true;
        }
        world.setBlockWithNotify(x, y, z, this.blockId, meta | 8);
        world.markBlockRangeForRenderUpdate(x, y, z, x, y, z);
        world.playSound(x + 0.5, y + 0.5, z + 0.5, "random.click", 0.3F, 0.6F);
        notifySupport(world, x, y, z, meta & 7, this.blockId);
        world.scheduleBlockUpdate(x, y, z, this.blockId, this.tickRate(0));
        return true;
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        int meta = world.getBlockMetadata(x, y, z);
        if (world.isRemote || (meta & 8) == 0)
        {
            return;
        }
        world.setBlockWithNotify(x, y, z, this.blockId, meta & 7);
        notifySupport(world, x, y, z, meta & 7, this.blockId);
        world.playSound(x + 0.5, y + 0.5, z + 0.5, "random.click", 0.3F, 0.5F);
        world.markBlockRangeForRenderUpdate(x, y, z, x, y, z);
    }

    @Override
    public int tickRate(int delay)
    {
        return 20;
    }

    @Override
    public int getRenderType()
    {
        return 0;
    }
}
