// Stand-in for the host game's dispenser tile entity: a 9-slot inventory.
package unnamed;

import java.util.Random;

public class TileEntityDispenser extends ChestTileEntity
{
    private Random random = new Random();

    public TileEntityDispenser()
    {
        super(9);
    }

    /** Takes one item from a random non-empty slot, or returns null when all are empty. */
    public ItemStack pickStack()
    {
        int chosen = -1;
        int seen = 1;
        for (int i = 0; i < this.getSizeInventory(); i++)
        {
            if (this.getStackInSlot(i) != null && this.random.nextInt(seen++) == 0)
            {
                chosen = i;
            }
        }
        return chosen < 0 ? null : this.decrStackSize(chosen, 1);
    }
}
