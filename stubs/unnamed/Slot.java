// Stand-in for the host game's container slot: one index of an inventory shown at a screen position.
package unnamed;

public class Slot
{
    public final IInventory inventory;
    private final int slotIndex;
    public int xDisplayPosition;
    public int yDisplayPosition;

    public Slot(IInventory inventory, int slotIndex, int x, int y)
    {
        this.inventory = inventory;
        this.slotIndex = slotIndex;
        this.xDisplayPosition = x;
        this.yDisplayPosition = y;
    }

    public ItemStack getStack()
    {
        return this.inventory.getStackInSlot(this.slotIndex);
    }

    public boolean hasStack()
    {
        return this.getStack() != null;
    }

    public void putStack(ItemStack stack)
    {
        this.inventory.setInventorySlotContents(this.slotIndex, stack);
        this.onSlotChanged();
    }

    public void onSlotChanged()
    {
        this.inventory.onInventoryChanged();
    }

    /** Called when a stack is taken out of this slot. */
    public void onTake(ItemStack stack)
    {
        this.onSlotChanged();
    }

    /** Whether the stack may be placed into this slot. */
    public boolean canTakeStack(ItemStack stack)
    {
        return true;
    }

    public int getSlotStackLimit()
    {
        return this.inventory.getInventoryStackLimit();
    }
}
