// Stand-in for the host game's armour slot: holds one piece of armour of its type (0 helmet .. 3 boots).
package unnamed;

public class ArmorSlot extends Slot
{
    private final int armorType;

    public ArmorSlot(Container container, IInventory inventory, int slotIndex, int x, int y, int armorType)
    {
        super(inventory, slotIndex, x, y);
        this.armorType = armorType;
    }

    @Override
    public boolean canTakeStack(ItemStack stack)
    {
        return stack.getItem() instanceof ItemArmor && ((ItemArmor) stack.getItem()).armorType == this.armorType;
    }

    @Override
    public int getSlotStackLimit()
    {
        return 1;
    }
}
