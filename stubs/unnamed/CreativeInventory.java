// Stand-in for the host game's creative screen inventory: the 72 shared slots the creative menu fills as it scrolls.
package unnamed;

public class CreativeInventory
{
    private static StackInventory inventory;

    /** Makes the slot inventory for the player's world. */
    public static void loadInventory(PlayerEntity player)
    {
        inventory = new StackInventory("Creative", 72, player.worldObj);
    }

    public static IInventory func_35310_g()
    {
        return inventory;
    }
}
