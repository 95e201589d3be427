// Stand-in for the host game's detector rail: powered (bit 8) while an entity is on it.
package unnamed;

import java.util.Random;

public class BlockDetectorRail extends BlockRail
{
    protected BlockDetectorRail(int id, int texture)
    {
        super(id, texture, false);
    }

    @Override
    public void onEntityCollidedWithBlock(WorldServer2 world, int x, int y, int z, Entity2 entity)
    {
        if (!world.isRemote && (world.getBlockMetadata(x, y, z) & 8) == 0)
        {
            this.update(world, x, y, z);
        }
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        if (!world.isRemote && (world.getBlockMetadata(x, y, z) & 8) != 0)
        {
            this.update(world, x, y, z);
        }
    }

    private void update(WorldServer2 world, int x, int y, int z)
    {
        int meta = world.getBlockMetadata(x, y, z);
        // Any Entity2 in the box counts here, while the host game's detector rail reacts only to
        // minecarts.
        boolean occupied = !world.getEntitiesOfClassInBox(Entity2.class, AxisAlignedBB.getBoundingBox(x + 0.125, y, z + 0.125, x + 0.875, y + 0.25, z + 0.875)).isEmpty();
        boolean powered = (meta & 8) != 0;
        if (occupied != powered)
        {
            world.setBlockWithNotify(x, y, z, this.blockId, occupied ? meta | 8 : meta & 7);
            world.notifyNeighborsOfBlockChange(x, y, z, this.blockId);
            world.notifyNeighborsOfBlockChange(x, y - 1, z, this.blockId);
        }
        if (occupied)
        {
            world.scheduleBlockUpdate(x, y, z, this.blockId, 20);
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
        return (access.getBlockMetadata(x, y, z) & 8) != 0;
    }

    @Override
    public boolean isProvidingPowerToSide(WorldServer2 world, int x, int y, int z, int side)
    {
        return (world.getBlockMetadata(x, y, z) & 8) != 0 && side == 1;
    }
}
