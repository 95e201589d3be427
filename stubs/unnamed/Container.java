// Stand-in for the host game's container: the slots of an open inventory screen and the stack moves between them.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class Container
{
    public List<Slot> inventorySlots = new ArrayList<Slot>();
    public List<ItemStack> inventoryItemStacks = new ArrayList<ItemStack>();
    public int windowId;

    protected void addSlot(Slot slot)
    {
        this.inventorySlots.add(slot);
        this.inventoryItemStacks.add(null);
    }

    public void onCraftMatrixChanged(IInventory inventory)
    {
    }

    /** The stack held on the cursor is dropped when the screen closes. */
    public void onContainerClosed(PlayerEntity player)
    {
        ItemStack held = player.inventory.getItemStack();
        if (held != null)
        {
            player.dropItem(held);
            player.inventory.setItemStack((ItemStack) null);
        }
    }

    public abstract boolean canInteractWith(PlayerEntity player);

    /** Shift-click move out of a slot; returns the stack as it was before, or null when nothing moved. */
    public ItemStack transferStackInSlot(int slotIndex)
    {
        return null;
    }

    /**
     * Moves the stack into slots start..end-1 (from the end when reverse): first onto equal stacks,
     * then into empty slots that accept it, each up to its limit. Returns whether anything moved.
     */
    protected boolean mergeItemStack(ItemStack stack, int start, int end, boolean reverse)
    {
        boolean merged = false;
        if (stack.isStackable())
        {
            for (int i = reverse ? end - 1 : start; stack.stackSize > 0 && (reverse ? i >= start : i < end); i += reverse ? -1 : 1)
            {
                Slot slot = this.inventorySlots.get(i);
                ItemStack there = slot.getStack();
                if (there != null && there.itemId == stack.itemId && there.getItemDamage() == stack.getItemDamage())
                {
                    int limit = Math.min(stack.getMaxStackSize(), slot.getSlotStackLimit());
                    int moved = Math.min(stack.stackSize, limit - there.stackSize);
                    if (moved > 0)
                    {
                        there.stackSize += moved;
                        stack.stackSize -= moved;
                        slot.onSlotChanged();
                        merged = true;
                    }
                }
            }
        }
        for (int i = reverse ? end - 1 : start; stack.stackSize > 0 && (reverse ? i >= start : i < end); i += reverse ? -1 : 1)
        {
            Slot slot = this.inventorySlots.get(i);
            if (slot.getStack() == null && slot.canTakeStack(stack))
            {
                slot.putStack(stack.splitStack(Math.min(stack.stackSize, Math.min(stack.getMaxStackSize(), slot.getSlotStackLimit()))));
                merged = true;
            }
        }
        return merged;
    }
}
