// Stand-in for the host game's music disc: used on an empty jukebox it goes in and starts playing.
package unnamed;

public class ItemRecord extends Items
{
    protected ItemRecord(int id)
    {
        super(id);
        this.maxStackSize = 1;
    }

    @Override
    public boolean onItemUse(ItemStack stack, PlayerEntity player, WorldServer2 world, int x, int y, int z, int side)
    {
        if (world.getBlockId(x, y, z) != Block.blockJukebox.blockId || world.getBlockMetadata(x, y, z) != 0)
        {
            return false;
        }
        if (!world.isRemote)
        {
            ((BlockCharged)Block.blockJukebox).insertRecord(world, x, y, z, this.itemId);
            --stack.stackSize;
        }
        return true;
    }
}
