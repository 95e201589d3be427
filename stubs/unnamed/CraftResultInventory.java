// Stand-in for the host game's one-slot crafting result inventory; taking from it takes the whole stack.
package unnamed;

public class CraftResultInventory implements IInventory
{
    private ItemStack result;
    private final WorldServer2 world;

    public CraftResultInventory(WorldServer2 world)
    {
        this.world = world;
    }

    @Override
    public int getSizeInventory()
    {
        return 1;
    }

    @Override
    public ItemStack getStackInSlot(int slot)
    {
        return this.result;
    }

    @Override
    public ItemStack decrStackSize(int slot, int amount)
    {
        ItemStack stack = this.result;
        this.result = null;
        return stack;
    }

    @Override
    public void setInventorySlotContents(int slot, ItemStack stack)
    {
        this.result = stack;
    }

    @Override
    public int getInventoryStackLimit()
    {
        return this.world.dimension.getStackLimit();
    }

    @Override
    public void onInventoryChanged()
    {
    }
}
