// Stand-in for the host game's chest tile entity: a 27-slot inventory saved with its chunk (the
// dispenser is one with 9 slots).
package unnamed;

public class ChestTileEntity extends TileEntity implements IInventory
{
    private ItemStack[] contents;

    public ChestTileEntity()
    {
        this(27);
    }

    protected ChestTileEntity(int size)
    {
        this.contents = new ItemStack[size];
    }

    @Override
    public int getSizeInventory()
    {
        return this.contents.length;
    }

    @Override
    public ItemStack getStackInSlot(int slot)
    {
        return this.contents[slot];
    }

    @Override
    public ItemStack decrStackSize(int slot, int amount)
    {
        ItemStack stack = this.contents[slot];
        if (stack == null)
        {
            return null;
        }
        if (stack.stackSize <= amount)
        {
            this.contents[slot] = null;
            this.onInventoryChanged();
            return stack;
        }
        ItemStack part = stack.splitStack(amount);
        this.onInventoryChanged();
        return part;
    }

    @Override
    public void setInventorySlotContents(int slot, ItemStack stack)
    {
        this.contents[slot] = stack;
        if (stack != null && stack.stackSize > this.getInventoryStackLimit())
        {
            stack.stackSize = this.getInventoryStackLimit();
        }
        this.onInventoryChanged();
    }

    @Override
    public int getInventoryStackLimit()
    {
        return 64;
    }

    @Override
    public void onInventoryChanged()
    {
        this.markDirty();
    }

    @Override
    public void readFromNBT(NBTTagCompound tag)
    {
        super.readFromNBT(tag);
        NBTTagList items = tag.getTagList("Items");
        this.contents = new ItemStack[this.contents.length];
        for (int i = 0; i < items.tagCount(); i++)
        {
            NBTTagCompound item = (NBTTagCompound)items.tagAt(i);
            int slot = item.getByte("Slot") & 255;
            if (slot < this.contents.length)
            {
                this.contents[slot] = new ItemStack(item);
            }
        }
    }

    @Override
    public void writeToNBT(NBTTagCompound tag)
    {
        super.writeToNBT(tag);
        NBTTagList items = new NBTTagList();
        for (int i = 0; i < this.contents.length; i++)
        {
            if (this.contents[i] != null)
            {
                NBTTagCompound item = new NBTTagCompound();
                item.setByte("Slot", (byte)i);
                this.contents[i].writeToNBT(item);
                items.appendTag(item);
            }
        }
        tag.setTag("Items", items);
    }
}
