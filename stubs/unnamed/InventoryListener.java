// Stand-in for the host game's inventory change listener.
package unnamed;

public interface InventoryListener
{
    void onInventoryChanged(StackInventory inventory);
}
