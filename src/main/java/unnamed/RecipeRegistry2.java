/*
 * Registers armour crafting recipes from three tables. In each table, row 0 holds the material per
 * column and rows 1 to 4 hold the helmet, chestplate, leggings and boots made from it. Each piece
 * uses the pattern at the same row index, with 'X' mapped to the material, and the achievement at
 * the material's column.
 */
package unnamed;

public class RecipeRegistry2 {
	/**
	 * Patterns in piece order; for example, row 0 {"XXX", "X X"} is the helmet shape.
	 */
	private String[][] recipePatterns = new String[][] {{"XXX", "X X"}, {"X X", "XXX", "XXX"}, {"XXX", "X X", "X X"}, {"X X", "X X"}};
	private Object[][] recipeItemsLeather = new Object[][] {{Items.leather}, {Items.helmetLeather}, {Items.plateLeather}, {Items.legsLeather}, {Items.bootsLeather}};
	private Object[][] recipeItemsLeatherPreAlpha108 = new Object[][] {{Block.blockWool}, {Items.helmetLeather}, {Items.plateLeather}, {Items.legsLeather}, {Items.bootsLeather}};
	/**
	 * Four material columns across five rows give 16 recipes, all passed Dimension2.INDEV223.id.
	 */
	private Object[][] recipeItems = {{Block.blockFire, Items.materialItem1, Items.materialItem2, Items.materialItem3}, {Items.helmetItem0, Items.helmetItem1, Items.helmetItem2, Items.helmetItem3}, {Items.chestplateItem0, Items.chestplateItem1, Items.chestplateItem2, Items.chestplateItem3}, {Items.leggingsItem0, Items.leggingsItem1, Items.leggingsItem2, Items.leggingsItem3}, {Items.bootsItem0, Items.bootsItem1, Items.bootsItem2, Items.bootsItem3}};
	/**
	 * Indexed by material column only, so both leather tables, which have a single column, use the
	 * first entry.
	 */
	private Object[] recipeAchievements = new Object[] {AchievementList.achievementTier1, AchievementList.achievementTier1, AchievementList.achievementTier2, AchievementList.diamonds, AchievementList.achievementTier2};

	public void registerRecipes(RecipeRegistry registry) {
		for (int column = 0; column < recipeItems[0].length; ++column) {
			Object material = recipeItems[0][column];

			for (int row = 0; row < recipeItems.length - 1; ++row) {
				Items resultItem = (Items) recipeItems[row + 1][column];
				registry.addRecipe((Achievement) recipeAchievements[column], new ItemStack(resultItem), Dimension2.INDEV223.id, new Object[] {recipePatterns[row], Character.valueOf('X'), material});
			}
		}

		for (int column = 0; column < recipeItemsLeather[0].length; ++column) {
			Object material = recipeItemsLeather[0][column];

			for (int row = 0; row < recipeItemsLeather.length - 1; ++row) {
				Items resultItem = (Items) recipeItemsLeather[row + 1][column];
				// The leather recipes are passed A108's id.
				registry.addRecipe((Achievement) recipeAchievements[column], new ItemStack(resultItem), Dimension2.A108.id, new Object[] {recipePatterns[row], Character.valueOf('X'), material});
			}
		}

		for (int column = 0; column < recipeItemsLeatherPreAlpha108[0].length; ++column) {
			Object material = recipeItemsLeatherPreAlpha108[0][column];

			for (int row = 0; row < recipeItemsLeatherPreAlpha108.length - 1; ++row) {
				Items resultItem = (Items) recipeItemsLeatherPreAlpha108[row + 1][column];
				// The wool-based leather recipes are passed both INDEV223's and A108's ids, unlike
				// the single-id calls above.
				registry.addRecipe((Achievement) recipeAchievements[column], new ItemStack(resultItem), Dimension2.INDEV223.id, Dimension2.A108.id, new Object[] {recipePatterns[row], Character.valueOf('X'), material});
			}
		}
	}
}
