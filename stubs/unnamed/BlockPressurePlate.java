// Stand-in for the host game's pressure plate: powered (meta 1) while an entity of its sensitivity
// is on it; it powers the block below strongly and its neighbours weakly.
package unnamed;

import java.util.Random;

public class BlockPressurePlate extends BlockNonSolid
{
    private final PressurePlateSensitivity sensitivity;

    protected BlockPressurePlate(int id, int texture, PressurePlateSensitivity sensitivity, Material material)
    {
        super(id, texture, material);
        this.sensitivity = sensitivity;
        this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.0625F, 0.9375F);
    }

    @Override
    public boolean canPlaceBlockAt(WorldServer2 world, int x, int y, int z)
    {
        return this.canBlockStay(world, x, y, z);
    }

    @Override
    public boolean canBlockStay(WorldServer2 world, int x, int y, int z)
    {
        // Only a full cube below holds the plate here; the host game's pressure plate also sits on
        // a fence.
        return world.isBlockNormalCube(x, y - 1, z);
    }

    @Override
    public void onEntityCollidedWithBlock(WorldServer2 world, int x, int y, int z, Entity2 entity)
    {
        if (!world.isRemote && world.getBlockMetadata(x, y, z) == 0)
        {
            this.update(world, x, y, z);
        }
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        if (!world.isRemote && world.getBlockMetadata(x, y, z) != 0)
        {
            this.update(world, x, y, z);
        }
    }

    private void update(WorldServer2 world, int x, int y, int z)
    {
        Class<?> trigger = this.sensitivity == PressurePlateSensitivity.stone ? Entity.class : Entity2.class;
        boolean pressed = !world.getEntitiesOfClassInBox(trigger, AxisAlignedBB.getBoundingBox(x + 0.125, y, z + 0.125, x + 0.875, y + 0.25, z + 0.875)).isEmpty();
        boolean wasPressed = world.getBlockMetadata(x, y, z) != 0;
        if (pressed != wasPressed)
        {
            world.setBlockWithNotify(x, y, z, this.blockId, pressed ? 1 : 0);
            world.notifyNeighborsOfBlockChange(x, y - 1, z, this.blockId);
            world.markBlockRangeForRenderUpdate(x, y, z, x, y, z);
            world.playSound(x + 0.5, y + 0.1, z + 0.5, "random.click", 0.3F, pressed ? 0.6F : 0.5F);
        }
        if (pressed)
        {
            world.scheduleBlockUpdate(x, y, z, this.blockId, this.tickRate(0));
        }
    }

    @Override
    public int tickRate(int delay)
    {
        return 20;
    }

    @Override
    public boolean canProvidePower()
    {
        return true;
    }

    @Override
    public boolean canProvidePowerToSide(BlockAccess access, int x, int y, int z, int side)
    {
        return access.getBlockMetadata(x, y, z) > 0;
    }

    @Override
    public boolean isProvidingPowerToSide(WorldServer2 world, int x, int y, int z, int side)
    {
        return world.getBlockMetadata(x, y, z) > 0 && side == 1;
    }
}
