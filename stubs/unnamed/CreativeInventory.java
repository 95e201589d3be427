// Stand-in for the host game's creative screen: the creative menu over 72 shared slots, opened by the inventory
// key in a world that is not a survival world; the mouse wheel scrolls the menu, and a click on a menu slot puts
// a copy of its stack on the cursor. The inventory screen's Abilities and Recipes buttons stand right of the panel,
// as its hotbar row lies where they go there.
package unnamed;

import org.lwjgl.input.Mouse;

public class CreativeInventory extends InventoryScreen
{
    private static StackInventory inventory;
    final CreativeMenu menu;
    private float scroll;

    public CreativeInventory(PlayerEntity player)
    {
        this(new CreativeMenu(player), player);
    }

    private CreativeInventory(CreativeMenu menu, PlayerEntity player)
    {
        super(menu, player.inventory, Translator.getInstance().translateKey("container.creative"));
        this.menu = menu;
    }

    /** Makes the slot inventory for the player's world. */
    public static void loadInventory(PlayerEntity player)
    {
        inventory = new StackInventory("Creative", 72, player.worldObj);
    }

    public static IInventory getMenuInventory()
    {
        return inventory;
    }

    @Override
    public void initGui()
    {
        super.initGui();
        for (GuiButton button : this.buttonList)
        {
            button.xPosition = (this.width + 176) / 2 + 4;
            button.yPosition = (this.height - 166) / 2 + button.id * 24;
        }
    }

    @Override
    public void handleInput()
    {
        int wheel = Mouse.getDWheel();
        if (wheel != 0)
        {
            this.scroll = Math.max(0.0F, Math.min(1.0F, this.scroll - Math.signum(wheel) * 0.05F));
            this.menu.scrollTo(this.scroll);
        }
        super.handleInput();
    }

    @Override
    protected void clickSlot(Slot slot, boolean rightClick)
    {
        if (slot.inventory != inventory)
        {
            super.clickSlot(slot, rightClick);
        }
        else if (slot.getStack() != null)
        {
            this.mc.player.inventory.setItemStack(slot.getStack().copy());
        }
    }
}
