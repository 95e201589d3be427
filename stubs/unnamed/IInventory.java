// Stand-in for the host game's inventory interface: numbered slots holding item stacks.
package unnamed;

public interface IInventory
{
    int getSizeInventory();

    ItemStack getStackInSlot(int slot);

    ItemStack decrStackSize(int slot, int amount);

    void setInventorySlotContents(int slot, ItemStack stack);

    int getInventoryStackLimit();

    void onInventoryChanged();
}
