package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The version-aware crafting manager: holds every recipe with the versions it belongs to, and
 * finds the one a grid makes in a given version.
 */
public class RecipeRegistry
{
    private static final RecipeRegistry instance = new RecipeRegistry();
    private final List<IRecipe> recipes = new ArrayList<IRecipe>();
    private List<IRecipe> ordered;

    private RecipeRegistry()
    {
        new RecipeRegistrar().addRecipes(this);
        new RecipeRegistry2().registerRecipes(this);
    }

    public static RecipeRegistry getInstance()
    {
        return instance;
    }

    /**
     * A recipe from the given version on, never removed.
     */
    public void addRecipe(Achievement achievement, ItemStack output, int from, Object[] pattern)
    {
        this.addRecipe(achievement, output, from, Dimension2.DIMENSION_TOTAL, pattern);
    }

    /**
     * Parses the pattern: the rows (Strings, or one String[]) first, then pairs of a Character
     * and the Block, Items or ItemStack it stands for. A space or an unlisted character is an
     * empty cell; a Block matches any of its data values.
     */
    public void addRecipe(Achievement achievement, ItemStack output, int from, int to, Object[] pattern)
    {
        List<String> rows = new ArrayList<String>();
        int index = 0;
        if (pattern[0] instanceof String[])
        {
            for (String row : (String[])pattern[0])
            {
                rows.add(row);
            }
            index = 1;
        }
        else
        {
            while (index < pattern.length && pattern[index] instanceof String)
            {
                rows.add((String)pattern[index++]);
            }
        }

        Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
        for (; index + 1 < pattern.length; index += 2)
        {
            Object value = pattern[index + 1];
            ItemStack stack = null;
            if (value instanceof ItemStack)
            {
                stack = (ItemStack)value;
            }
            else if (value instanceof Items)
            {
                stack = new ItemStack((Items)value);
            }
            else if (value instanceof Block)
            {
                stack = new ItemStack((Block)value, 1, -1);
            }
            keys.put((Character)pattern[index], stack);
        }

        int width = 0;
        for (String row : rows)
        {
            width = Math.max(width, row.length());
        }
        int height = rows.size();
        ItemStack[] items = new ItemStack[width * height];
        for (int y = 0; y < height; ++y)
        {
            String row = rows.get(y);
            for (int x = 0; x < row.length(); ++x)
            {
                ItemStack stack = keys.get(Character.valueOf(row.charAt(x)));
                items[x + y * width] = stack == null ? null : stack.copy();
            }
        }
        this.recipes.add(new ShapedRecipe(from, to, width, height, items, output, achievement));
        this.ordered = null;
    }

    /**
     * The result of the first recipe of this version that the grid matches, or null. Each call
     * gives a fresh stack.
     */
    public ItemStack findMatchingRecipe(int version, CraftingGrid grid, boolean modFeatures)
    {
        for (IRecipe recipe : this.recipes)
        {
            if (version >= recipe.getRecipeDimensionStarter() && version < recipe.getRecipeDimensionEnd() && (modFeatures || !recipe.getRecipeModded()) && recipe.matches(grid))
            {
                return recipe.getCraftingResult(grid);
            }
        }
        return null;
    }

    /**
     * Every recipe, by the version it starts in (ties keep the order they were added in).
     */
    public List<IRecipe> getRecipeListOrdered()
    {
        if (this.ordered == null)
        {
            this.ordered = new ArrayList<IRecipe>(this.recipes);
            Collections.sort(this.ordered, new Comparator<IRecipe>()
            {
                @Override
                public int compare(IRecipe a, IRecipe b)
                {
                    return Integer.compare(a.getRecipeDimensionStarter(), b.getRecipeDimensionStarter());
                }
            });
        }
        return this.ordered;
    }
}
