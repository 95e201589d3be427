/*
 * Draws each row of a scrolling recipe list for a parent RecipeScreen, which supplies the row
 * count, the selected row and the click handling. For every slot it fetches the recipe at that
 * index from the registry's ordered list and decides whether it is discovered. It then draws the
 * panel texture, the dimension captions, the ingredient grid, the output icon, the name and the
 * stack count. Undiscovered recipes are tinted dark and hide their ingredients and name.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * Renders a list of Recipe icons.
 */
public class RecipeSlotList extends ScrollableList {

	private RecipeScreen screen;
	private ItemRenderer renderer = new ItemRenderer();
	
	public RecipeSlotList(RecipeScreen screen) {
		super(screen.mc, screen.width, screen.height, 32, screen.height - 64, 128);
		this.screen = screen;  // Holds the RecipeScreen parent of the Recipe List!
	}
	
	@Override
	protected int getSize() {
		// The count comes from the screen, but drawSlot indexes the registry's ordered list, so
		// the two must agree in size.
		return screen.getSize();
	}

	@Override
	protected void elementClicked(int index, boolean doubleClick) {
		screen.onRecipeSelected(index);
	}

	@Override
	protected boolean isSelected(int slot) {
		// Only the one slot matching the screen's selected recipe is highlighted.
		return slot == screen.getSelectedRecipe();
	}

	@Override
	protected void drawBackground() { }

	@Override
	protected void drawSlot(int slot, int x, int y, int slotHeight, Tessellator tess) {
		boolean recipeDiscovered = true;
        Achievement recipeAchievement = RecipeRegistry.getInstance().getRecipeListOrdered().get(slot).getAchievementNeeded();
        
        // A recipe is undiscovered only in a survival world when it names an achievement the stat
        // file has not unlocked; a null achievement leaves it discovered.
        if (!screen.mc.statFileWriter.hasAchievementUnlocked(recipeAchievement) && recipeAchievement != null &&
            (screen.mc.world.isSurvivalWorld()))
        {
            recipeDiscovered = false;
        }
        
        Translator translator = Translator.getInstance();
        
        if (!recipeDiscovered) {
        	//Dark color for unfound recipes.
    		GL11.glColor4f(0.1F, 0.1F, 0.1F, 1.0F);
    	} else {
	    	// Selected rows draw at full brightness, others dimmed to 0.7.
	    	float recipeColorFade = this.isSelected(slot) ? 1.0F : 0.7F;
	        GL11.glColor4f(recipeColorFade, recipeColorFade, recipeColorFade, 1.0F);
	    }
        
		int fontcolor = this.isSelected(slot) ? 0xFFFFFF : 0x777777;
		
		//This renders the guicrafting display slot.
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, screen.mc.renderEngine.getTexture("/gui/recipe.png"));
		screen.drawTexturedModalRect(x, y, 0, 0, 175, 85);
		
		int startDimension = RecipeRegistry.getInstance().getRecipeListOrdered().get(slot).getRecipeDimensionStarter();
		// A negative start dimension keeps "???" and skips the "Introduced in" line.
		String startCaption = "???";
		if (startDimension > -1) { startCaption = translator.translateKey(Dimension2.dimensions[startDimension].name); }
		int endDimension = RecipeRegistry.getInstance().getRecipeListOrdered().get(slot).getRecipeDimensionEnd();
		String endCaption = "Unchanged";
		// An end index at or above DIMENSION_TOTAL means unchanged, so no line is drawn; otherwise
		// it sits 12 pixels below the start line.
		if (endDimension < Dimension2.DIMENSION_TOTAL) {
			endCaption = translator.translateKey(Dimension2.dimensions[endDimension].name);
			screen.drawString(screen.fontRenderer, "Changed/Removed in " + endCaption, x + 2, y + 90 + 12, fontcolor);
		}
		if (startDimension > -1) { screen.drawString(screen.fontRenderer, "Introduced in " + startCaption, x + 2, y + 90, fontcolor); }
		
		GL11.glPushMatrix();
        screen.mc.changeLighting(screen.mc.getUIType());
        GLStack.enableGUIStandardItemLighting();
        GL11.glPopMatrix();

        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glEnable(GL11.GL_LIGHTING);
        
        IRecipe recipe = RecipeRegistry.getInstance().getRecipeListOrdered().get(slot);
        
        int recipeHeight = 0;
        int recipeWidth = 3;
        // Recipes that are not shaped are laid out three per row.
        if (recipe instanceof ShapedRecipe) { recipeWidth = ((ShapedRecipe) recipe).getRecipeWidth(); }

    	//Render those items!
        if (recipeDiscovered) {
	        for (int index = 0; index < recipe.getRecipeItems().size(); index++) {
	        	// A new row starts at each multiple of the width, so with width 2, indices 0 and 1
	        	// draw at y+17 and indices 2 and 3 at y+35, in columns x+50 and x+68.
	        	if (index % recipeWidth == 0) { recipeHeight += 1; }
	        	ItemStack ingredient = recipe.getRecipeItems().get(index);
	        	// A damage of -1 is drawn as 0, on a copy: the recipe's own stack keeps matching any damage.
	        	if (ingredient != null && ingredient.getItemDamage() == -1) {
	        		ingredient = ingredient.copy();
	        		ingredient.setItemDamage(0);
	        	}
	        	renderer.renderItemIntoGUI(screen.mc.fontRenderer, screen.mc.renderEngine, ingredient, x + 50 + ((index % recipeWidth) * 18), y - 1 + (recipeHeight * 18), screen.mc.getUIType());
	        }
        }
        
        ItemStack output = recipe.getRecipeOutput();
        
        // The output icon is drawn even for undiscovered recipes, at x+143.
        renderer.renderItemIntoGUI(screen.mc.fontRenderer, screen.mc.renderEngine, output, x + 175 - 52 + 20, y + 34, screen.mc.getUIType());
    	
        int textColor = 4210752;
        
        if (recipeDiscovered) {
	        String outputName = translator.translateItemName(output.getUnlocalizedName());
			// Subtracting half the string width centres the name on x+94.
			screen.fontRenderer.drawString(outputName, x + 175 - 50 - 31 - (screen.mc.fontRenderer.getStringWidth(outputName) / 2), y + 4, textColor);
        } else {
        	screen.drawCenteredString(screen.mc.fontRenderer, "You've yet to unlock this recipe!", x + 175 - 76, y + 2, 0xFFFFFF);
        }
        
        // A count is shown only for outputs of more than one item.
        if (output.stackSize > 1) {
			screen.drawCenteredString(screen.fontRenderer, Integer.toString(output.stackSize), x + 194 - 36, y + 43, fontcolor);
        }
        
		// Turns lighting off and depth writes and depth testing back on for whatever is drawn
		// next.
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDepthMask(true);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        
	}
}
