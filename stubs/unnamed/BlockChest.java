// Stand-in for the host game's chest: a right click opens its ChestTileEntity, and removing it
// spills the contents.
package unnamed;

/**
 * Only this one tile entity is ever opened; unlike the host game, two chests side by side are not
 * joined into a double chest.
 */
public class BlockChest extends BlockContainer
{
    protected BlockChest(int id)
    {
        super(id, 26, Material.wood);
    }

    @Override
    public int getTextureIndex(int side)
    {
        return side == 1 || side == 0 ? this.textureIndex - 1 : (side == 3 ? this.textureIndex + 1 : this.textureIndex);
    }

    @Override
    protected TileEntity createTileEntity()
    {
        return new ChestTileEntity();
    }

    @Override
    public boolean onBlockActivated(WorldServer2 world, int x, int y, int z, PlayerEntity player)
    {
        if (world.isBlockNormalCube(x, y + 1, z))
        {
            return true;
        }
        if (!world.isRemote)
        {
            player.displayChestGui((ChestTileEntity)world.getTileEntity(x, y, z));
        }
        return true;
    }

    @Override
    public void onBlockRemoved(WorldServer2 world, int x, int y, int z)
    {
        IInventory chest = (IInventory)world.getTileEntity(x, y, z);
        if (chest != null)
        {
            spillInventory(world, x, y, z, chest);
        }
        super.onBlockRemoved(world, x, y, z);
    }

    /** Throws every stack of the inventory out as item entities in small random handfuls. */
    static void spillInventory(WorldServer2 world, int x, int y, int z, IInventory inventory)
    {
        for (int slot = 0; slot < inventory.getSizeInventory(); ++slot)
        {
            ItemStack stack = inventory.getStackInSlot(slot);
            while (stack != null && stack.stackSize > 0)
            {
                int count = Math.min(world.random.nextInt(21) + 10, stack.stackSize);
                stack.stackSize -= count;
                EntityItem item = new EntityItem(world, x + world.random.nextFloat() * 0.8F + 0.1F, y + world.random.nextFloat() * 0.8F + 0.1F,
                        z + world.random.nextFloat() * 0.8F + 0.1F, new ItemStack(stack.itemId, count, stack.getItemDamage()));
                item.motionX = world.random.nextGaussian() * 0.05F;
                item.motionY = world.random.nextGaussian() * 0.05F + 0.2F;
                item.motionZ = world.random.nextGaussian() * 0.05F;
                world.spawnEntity(item);
            }
        }
    }
}
