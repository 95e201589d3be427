/*
 * Shows a scrollable recipe list drawn from the recipe registry, with a Done button back to the
 * previous screen. It passes itself to RecipeSlotList and offers the recipe count, the chosen
 * index and a frame counter through public methods.
 */
package unnamed;

public class RecipeScreen extends GuiScreen {

	private GuiScreen prevScr;
	private RecipeSlotList recipeList;
    /**
     * Index last reported through onRecipeSelected; 0 until then.
     */
    private int selectedRecipe;
	private int timer;
	
	public RecipeScreen(GuiScreen prevScr, InventoryPlayer inv) {
		this.prevScr = prevScr;
	}
	
	@Override
	public void initGui() {
        recipeList = new RecipeSlotList(this);
        recipeList.registerScrollButtons(buttonList, 4, 5);
        
        Translator txtr = Translator.getInstance();
        buttonList.clear();
        buttonList.add(new GuiButton(0, width / 2 - 100, height - 48, txtr.translateKey("gui.done")));
	}
	
	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		// Counts drawScreen calls, not updates, so it advances once per drawn frame.
		timer++;

        recipeList.drawScreen(mouseX, mouseY, partialTicks);
        drawCenteredString(fontRenderer, "Recipes", width / 2, 12, 0xffffff);

        super.drawScreen(mouseX, mouseY, partialTicks);
	}
	
    public int getSize()
    {
    	// Read from the registry on each call, so the count follows any change to the registry.
    	return RecipeRegistry.getInstance().getRecipeListOrdered().size();
    }

    /**
     * The empty body keeps the base class's release handling from running.
     */
    @Override
    public void mouseReleased(int mouseX, int mouseY, int mouseButton)
    {
    }

    @Override
    public void actionPerformed(GuiButton button)
    {
        if(button.id == 0)
        {
        	mc.displayGuiScreen(prevScr);
        }
    }
    
    public void onRecipeSelected (int index) {
    	selectedRecipe=index;
    }
    public int getSelectedRecipe () {
		return selectedRecipe;
	}
	public int getTimer () {
		return timer;
	}
}
