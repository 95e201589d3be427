/*
 * Holds a width by height item pattern in row-major order and tests it against a 3x3 crafting
 * grid. matches slides the pattern to every offset that fits and tries a mirrored reading before
 * the plain one at each offset. checkMatch compares all nine cells, so cells outside the pattern
 * must be empty. The dimension range, modded flag and achievement are stored only to be returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ShapedRecipe implements IRecipe {
   private int width;
   private int height;
   /**
    * Cell (x, y) is at index x + y * width, and null means an empty cell; the indexing needs at
    * least width * height entries.
    */
   private ItemStack[] items;
   /**
    * A list holding the same stack references as items, in the same order.
    */
   private List<ItemStack> recipeItemsListConverted;
   private ItemStack output;
   public final int outputId;
   private int earliestDimensionUsable;
   private int latestDimensionUsable;
   private boolean moddedRecipe;
   private Achievement achievement;

   public ShapedRecipe(int earliestDimensionUsable, int latestDimensionUsable, int width, int height, ItemStack[] items, ItemStack output, Achievement achievement) {
      this.recipeItemsListConverted = new ArrayList<>();
      this.outputId = output.itemId;
      this.width = width;
      this.height = height;
      this.items = items;

      for(int i = 0; i < this.items.length; ++i) {
         this.recipeItemsListConverted.add(this.items[i]);
      }

      this.output = output;
      this.earliestDimensionUsable = earliestDimensionUsable;
      this.latestDimensionUsable = latestDimensionUsable;
      // The second constructor overwrites this after delegating.
      this.moddedRecipe = false;
      this.achievement = achievement;
   }

   public ShapedRecipe(int earliestDimensionUsable, int latestDimensionUsable, int width, int height, ItemStack[] items, ItemStack output, boolean moddedRecipe, Achievement achievement) {
      this(earliestDimensionUsable, latestDimensionUsable, width, height, items, output, achievement);
      this.moddedRecipe = moddedRecipe;
   }

   @Override
   public ItemStack getRecipeOutput() {
      return this.output;
   }

   @Override
   public boolean matches(CraftingGrid grid) {
      // A pattern 2 wide tries x offsets 0 and 1; a pattern wider or taller than 3 tries none and
      // never matches.
      for(int offsetX = 0; offsetX <= 3 - this.width; ++offsetX) {
         for(int offsetY = 0; offsetY <= 3 - this.height; ++offsetY) {
            if(this.checkMatch(grid, offsetX, offsetY, true)) {
               return true;
            }

            if(this.checkMatch(grid, offsetX, offsetY, false)) {
               return true;
            }
         }
      }

      return false;
   }

   // mirrored reads the pattern flipped horizontally
   private boolean checkMatch(CraftingGrid grid, int offsetX, int offsetY, boolean mirrored) {
      // column is passed to the grid as its first index and row as its second, matching patternX
      // and patternY.
      for(int column = 0; column < 3; ++column) {
         for(int row = 0; row < 3; ++row) {
            int patternX = column - offsetX;
            int patternY = row - offsetY;
            ItemStack expected = null;
            if(patternX >= 0 && patternY >= 0 && patternX < this.width && patternY < this.height) {
               if(mirrored) {
                  // The mirrored index reads column width - 1 - x, so with width 3 the cell at x 0
                  // comes from pattern column 2.
                  expected = this.items[this.width - patternX - 1 + patternY * this.width];
               } else {
                  expected = this.items[patternX + patternY * this.width];
               }
            }

            ItemStack actual = grid.getStackInRowAndColumn(column, row);
            if(actual != null || expected != null) {
               // A fail when only one side is empty means both stacks are non-null from here on.
               if(actual == null && expected != null || actual != null && expected == null) {
                  return false;
               }

               if(expected.itemId != actual.itemId) {
                  return false;
               }

               // a damage value of -1 matches any damage
               if(expected.getItemDamage() != -1 && expected.getItemDamage() != actual.getItemDamage()) {
                  return false;
               }
            }
         }
      }

      return true;
   }

   @Override
   public ItemStack getCraftingResult(CraftingGrid grid) {
      // A fresh stack is made on each call, so changing it leaves the stored output untouched.
      return new ItemStack(this.output.itemId, this.output.stackSize, this.output.getItemDamage());
   }

   @Override
   public int getRecipeSize() {
      // Counts the pattern's cells, including empty ones.
      return this.width * this.height;
   }

   public int getRecipeWidth() {
      return this.width;
   }

   public int getRecipeHeight() {
      return this.height;
   }

   @Override
   public int getRecipeDimensionStarter() {
      return this.earliestDimensionUsable;
   }

   @Override
   public int getRecipeDimensionEnd() {
      return this.latestDimensionUsable;
   }

   @Override
   public boolean getRecipeModded() {
      return this.moddedRecipe;
   }

   @Override
   public List<ItemStack> getRecipeItems() {
      return this.recipeItemsListConverted;
   }

   @Override
   public Achievement getAchievementNeeded() {
      return this.achievement;
   }
}
