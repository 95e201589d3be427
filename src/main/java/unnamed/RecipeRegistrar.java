/*
 * Registers, for each storage block, one recipe turning nine items into the block and one turning
 * the block back into its items, each tied to an achievement and dimension ids.
 */
package unnamed;

public class RecipeRegistrar {

	private Object[][] recipes = {
		{ Block.blockGoldStorage, new ItemStack(Items.ingotGold, 9), AchievementList.acquireIron }, 
		{ Block.blockIronStorage, new ItemStack(Items.ingotIron, 9), AchievementList.acquireIron }, 
		{ Block.blockDiamondStorage, new ItemStack(Items.diamond, 9), AchievementList.diamonds }, 
		{ Block.blockLapis, new ItemStack(Items.dyePowder, 9, 4), AchievementList.acquireIron }
	};
	
	private Object[][] recipeItemsAlpha = {
			{ Block.blockGoldAlpha, new ItemStack(Items.ingotGold, 9), AchievementList.acquireIron },
			{ Block.blockSteelAlpha, new ItemStack(Items.ingotIron, 9), AchievementList.acquireIron },
			{ Block.blockDiamondAlpha, new ItemStack(Items.diamond, 9), AchievementList.diamonds }
		};
	
	public void addRecipes(RecipeRegistry recipeRegistry) {
		for (int i = 0; i < recipes.length; i++) {
			Block block = (Block) recipes[i][0];
			ItemStack ingot = (ItemStack) recipes[i][1];
			Achievement achievement = (Achievement) recipes[i][2];

			// Every row uses the A120 dimension except the lapis block, whose recipes use BETA12.
			int recipeDimension = Dimension2.A120.id;
			
			if(block.blockId == Block.blockLapis.blockId){
				recipeDimension = Dimension2.BETA12.id;
			}

			// The 3x3 pattern of '#' needs nine of the item; the reverse recipe's single '#'
			// yields the whole nine-item stack.
			recipeRegistry.addRecipe(achievement, new ItemStack(block), recipeDimension, new Object[] { "###", "###", "###", Character.valueOf('#'), ingot });
			recipeRegistry.addRecipe(achievement, ingot, recipeDimension, new Object[] { "#", Character.valueOf('#'), block });
		}
		
		for (int i = 0; i < recipeItemsAlpha.length; i++) {
			Block block = (Block) recipeItemsAlpha[i][0];
			// Ingot and achievement are read from row i of recipes, so alpha block i shares the
			// item and achievement of that row; these recipes get two dimension ids, INDEV130 then
			// A120.
			ItemStack ingot = (ItemStack) recipes[i][1];
			Achievement achievement = (Achievement) recipes[i][2];

			recipeRegistry.addRecipe(achievement, new ItemStack(block), Dimension2.INDEV130.id, Dimension2.A120.id, new Object[] { "###", "###", "###", Character.valueOf('#'), ingot });
			recipeRegistry.addRecipe(achievement, ingot, Dimension2.INDEV130.id, Dimension2.A120.id, new Object[] { "#", Character.valueOf('#'), block });
		}
		
	}

}
