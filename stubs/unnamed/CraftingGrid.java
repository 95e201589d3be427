// Stand-in for the host game's crafting matrix: a width x height inventory that tells its container of every change.
package unnamed;

public class CraftingGrid implements IInventory
{
    private final ItemStack[] stacks;
    private final int width;
    private final Container container;
    private final WorldServer2 world;

    public CraftingGrid(Container container, int width, int height, WorldServer2 world)
    {
        this.stacks = new ItemStack[width * height];
        this.width = width;
        this.container = container;
        this.world = world;
    }

    @Override
    public int getSizeInventory()
    {
        return this.stacks.length;
    }

    @Override
    public ItemStack getStackInSlot(int slot)
    {
        return slot >= 0 && slot < this.stacks.length ? this.stacks[slot] : null;
    }

    /** The stack at column col, row row; null outside the grid. */
    public ItemStack getStackInRowAndColumn(int col, int row)
    {
        if (col < 0 || col >= this.width || row < 0)
        {
            return null;
        }
        return this.getStackInSlot(col + row * this.width);
    }

    @Override
    public ItemStack decrStackSize(int slot, int amount)
    {
        ItemStack stack = this.stacks[slot];
        if (stack == null)
        {
            return null;
        }
        ItemStack taken;
        if (stack.stackSize <= amount)
        {
            taken = stack;
            this.stacks[slot] = null;
        }
        else
        {
            taken = stack.splitStack(amount);
        }
        this.container.onCraftMatrixChanged(this);
        return taken;
    }

    @Override
    public void setInventorySlotContents(int slot, ItemStack stack)
    {
        this.stacks[slot] = stack;
        this.container.onCraftMatrixChanged(this);
    }

    @Override
    public int getInventoryStackLimit()
    {
        return this.world.dimension.getStackLimit();
    }

    @Override
    public void onInventoryChanged()
    {
        this.container.onCraftMatrixChanged(this);
    }
}
