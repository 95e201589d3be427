// Stand-in for the host game's player inventory screen (the one the inventory key opens): the container screen
// of the player's own inventory, with buttons under the panel to the modification's abilities and recipe screens.
package unnamed;

public class InventoryScreen extends ContainerScreen
{
    private final InventoryPlayer inventory;

    public InventoryScreen(Container container, InventoryPlayer inventory, String title)
    {
        super(container, inventory, title);
        this.inventory = inventory;
    }

    @Override
    public void initGui()
    {
        int left = (this.width - 176) / 2;
        int top = (this.height - 166) / 2 + 170;
        this.buttonList.add(new GuiButton(0, left, top, 86, 20, "Abilities"));
        this.buttonList.add(new GuiButton(1, left + 90, top, 86, 20, "Recipes"));
    }

    @Override
    protected void actionPerformed(GuiButton button)
    {
        this.mc.displayGuiScreen(button.id == 0 ? new AbilitiesScreen(this.inventory, this) : new RecipeScreen(this, this.inventory));
    }
}
