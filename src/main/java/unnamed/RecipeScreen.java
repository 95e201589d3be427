package unnamed;

public class RecipeScreen extends GuiScreen {

	private GuiScreen prevScr;
	private RecipeSlotList recipeList;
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
	public void drawScreen(int i, int j, float f) {
		// Counts drawn frames, not ticks, because it advances in drawScreen. getTimer exposes it.
		timer++;

        recipeList.drawScreen(i, j, f);
        drawCenteredString(fontRenderer, "Recipes", width / 2, 12, 0xffffff);

        super.drawScreen(i, j, f);
	}
	
    public int getSize()
    {
    	// Read from the registry on each call, so it follows the current ordered recipe list.
    	int size = RecipeRegistry.getInstance().getRecipeListOrdered().size();
        return size;
    }

    /**
     * Empty override, so releasing the mouse does nothing on this screen.
     */
    @Override
    public void mouseReleased(int i, int j, int k)
    {
    }

    @Override
    public void actionPerformed(GuiButton guibutton)
    {
        if(guibutton.id == 0)
        {
        	mc.displayGuiScreen(prevScr);
        }
    }
    
    public void onRecipeSelected (int recipen) {
    	// Stored as given. It stays 0 until a recipe is selected.
    	selectedRecipe=recipen;
    }
    public int getSelectedRecipe () {
		return selectedRecipe;
	}
	public int getTimer () {
		return timer;
	}
}
