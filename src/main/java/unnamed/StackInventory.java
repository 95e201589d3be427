/*
 * Holds a fixed number of item stack slots for a named inventory, takes its stack limit from the
 * world's dimension, and notifies the listeners in order after each change through decrStackSize
 * or setInventorySlotContents. Slot indexes are not range-checked, so an index outside 0..size-1
 * throws from the array access.
 */
package unnamed;

import java.util.List;

public class StackInventory implements IInventory 
{
	private String name;
	private int size;
	private ItemStack[] stacks;	
	/**
	 * May be null; onInventoryChanged then notifies no one.
	 */
	private List<InventoryListener> listeners;
	private WorldServer2 worldObj;
	
	public StackInventory(String name, int size, WorldServer2 world) 
	{
		this.name = name;
		this.size = size;	
		this.stacks = new ItemStack[size];
		this.worldObj = world;
	}
	
	@Override
	public ItemStack getStackInSlot(int slot) 
	{
		return stacks[slot];
	}

	@Override
	public ItemStack decrStackSize(int slot, int amount) 
    {
        if (stacks[slot] != null)
        {
            // Taking at least the whole stack removes the stack itself from the slot and returns
            // it.
            if (stacks[slot].stackSize <= amount)
            {
                ItemStack stack = stacks[slot];
                stacks[slot] = null;
                this.onInventoryChanged();
                return stack;
            }
            else
            {
                // Otherwise splitStack takes amount off the stored stack; the slot is cleared if
                // nothing remains.
                ItemStack itemStack = stacks[slot].splitStack(amount);

                if (stacks[slot].stackSize == 0)
                {
                    stacks[slot] = null;
                }

                this.onInventoryChanged();
                return itemStack;
            }
        }
        else
        {
            // An empty slot returns null and fires no change notification.
            return null;
        }
    }
	
	@Override
	public void setInventorySlotContents(int slot, ItemStack itemStack) 
	{
		// Stores the given stack object; if it is over the limit, that same object is cut down to
		// the limit.
		stacks[slot] = itemStack;

        if (itemStack != null && itemStack.stackSize > this.getInventoryStackLimit())
        {
            itemStack.stackSize = this.getInventoryStackLimit();
        }

        this.onInventoryChanged();
	}	

	@Override
	public int getSizeInventory() 
	{
		return size;
	}
	
	public String getName()
	{
		return name;
	}
	
	@Override
	public int getInventoryStackLimit() 
	{
		return worldObj.dimension.getStackLimit();
	}	

	@Override
	public void onInventoryChanged() 
	{		
		if (listeners != null)
		{
			for (int i=0; i<listeners.size(); i++)
			{
				listeners.get(i).onInventoryChanged(this);
			}
		}
	}
	
	public boolean isUseableByPlayer(PlayerEntity player)
    {
        return true;
    }
}
