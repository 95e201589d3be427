/*
 * Crafting recipe that matches by content only: the grid must hold exactly the listed stacks in
 * any arrangement. It also carries a dimension id range and an achievement.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShapedRecipe2 implements IRecipe {

	private final ItemStack output;
	private final List<ItemStack> recipeItems;
	private int earliestDimensionUsable;
	private int latestDimensionUsable;
	private boolean moddedRecipe;
	private Achievement achievement;

	public ShapedRecipe2(int earliestDimensionUsable, int latestDimensionUsable, ItemStack output, List<ItemStack> recipeItems, Achievement achievement) {
		this.output = output;
		this.recipeItems = recipeItems;
		this.earliestDimensionUsable = earliestDimensionUsable;
		this.latestDimensionUsable = latestDimensionUsable;
		moddedRecipe = false;
		this.achievement = achievement;
	}
	
	public ShapedRecipe2(int earliestDimensionUsable, int latestDimensionUsable,ItemStack output, List<ItemStack> recipeItems, boolean moddedRecipe, Achievement achievement) {
		this(earliestDimensionUsable, latestDimensionUsable,output, recipeItems, achievement);
		this.moddedRecipe = moddedRecipe;
	}

	@Override
	public ItemStack getRecipeOutput() {
		return output;
	}

	@Override
	public boolean matches(CraftingGrid crafting) {
		// Only check if the recipeItems are present in the crafting grid, not
		// the order.

		ArrayList list = new ArrayList(recipeItems);

		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 3; col++) {
				ItemStack stackInRowAndColumn = crafting.getStackInRowAndColumn(col, row);

				if (stackInRowAndColumn != null) {
					boolean found = false;
					Iterator iterator = list.iterator();

					while (iterator.hasNext()) {
						ItemStack recipeItem = (ItemStack) iterator.next();

						// A recipe damage of -1 accepts any damage value; otherwise id and damage
						// must both match.
						if (stackInRowAndColumn.itemId == recipeItem.itemId && (recipeItem.getItemDamage() == -1 || stackInRowAndColumn.getItemDamage() == recipeItem.getItemDamage())) {
							found = true;
							// Removing the match stops one recipe stack from satisfying two grid
							// stacks: with [iron, iron], three iron fail on the third, while two
							// match and empty the list.
							list.remove(recipeItem);
							break;
						}
					}

					if (!found) {
						return false;
					}
				}
			}
		}

		// Leftover entries mean items are missing, e.g. one iron for [iron, iron]; an empty grid
		// matches only an empty list.
		return list.isEmpty();
	}

	@Override
	public ItemStack getCraftingResult(CraftingGrid crafting) {
		return output.copy();
	}

	@Override
	public int getRecipeSize() {
		return recipeItems.size();
	}

	@Override
	public int getRecipeDimensionStarter() {
		return earliestDimensionUsable;
	}

	@Override
	public int getRecipeDimensionEnd() {
		return latestDimensionUsable;
	}

	@Override
	public boolean getRecipeModded() {
		return moddedRecipe;
	}

	@Override
	public List<ItemStack> getRecipeItems() {
		// Returns the stored list itself, which matches and getRecipeSize both read.
		return recipeItems;
	}

	@Override
	public Achievement getAchievementNeeded() {
		return achievement;
	}

}
