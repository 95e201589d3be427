package unnamed;

import java.util.List;

/**
 * A crafting recipe that belongs to a range of versions: it crafts from getRecipeDimensionStarter
 * up to, not including, getRecipeDimensionEnd, and a modded one only with mod features.
 */
public interface IRecipe
{
    ItemStack getRecipeOutput();

    boolean matches(CraftingGrid grid);

    ItemStack getCraftingResult(CraftingGrid grid);

    int getRecipeSize();

    int getRecipeDimensionStarter();

    int getRecipeDimensionEnd();

    boolean getRecipeModded();

    List<ItemStack> getRecipeItems();

    Achievement getAchievementNeeded();
}
