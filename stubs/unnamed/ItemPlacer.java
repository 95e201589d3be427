// Stand-in for the host game's items that place a block other than their own id (redstone,
// seeds, reeds, cake, repeater, doors). A door also gets its upper half, facing away from the placer.
package unnamed;

public class ItemPlacer extends Items
{
    private final Block block;

    protected ItemPlacer(int id, Block block)
    {
        super(id);
        this.block = block;
    }

    @Override
    public boolean onItemUse(ItemStack stack, PlayerEntity player, WorldServer2 world, int x, int y, int z, int side)
    {
        if (!(this.block instanceof BlockDoor))
        {
            return ItemBlock.placeBlock(stack, player, world, x, y, z, side, this.block.blockId, 0);
        }
        if (side != 1 || !world.isAirBlock(x, y + 2, z) || !this.block.canPlaceBlockAt(world, x, y + 1, z))
        {
            return false;
        }
        int facing = MathHelper.floor(((player.rotationYaw + 180.0F) * 4.0F / 360.0F) - 0.5D) & 3;
        world.blockUpdatesDisabled = true;
        world.setBlockWithNotify(x, y + 1, z, this.block.blockId, facing);
        world.setBlockWithNotify(x, y + 2, z, this.block.blockId, facing | 8);
        world.blockUpdatesDisabled = false;
        world.notifyNeighborsOfBlockChange(x, y + 1, z, this.block.blockId);
        world.notifyNeighborsOfBlockChange(x, y + 2, z, this.block.blockId);
        --stack.stackSize;
        return true;
    }
}
