/*
 * Standalone checks of the modification's own classes, each test building what it needs. The grid
 * helpers fill a CraftingGrid and ask RecipeRegistry for a result at a given Dimension2 version
 * id. The template tests build Part and RecipeBuilder objects and compare the formatted text. The
 * pool, provider and screen tests each create a Minecraft on the per-test folder. Recipe lookups
 * depend on the version, so each grid is tried at versions on both sides of where its recipe
 * begins or ends.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.avit.WorldProperties;
import net.minecraft.client.Minecraft;

/**
 * The modification's own classes in package unnamed: the version-aware recipes, the text
 * templates, the nether pool, the alpha provider and the credits and extras pages.
 */
public class OwnUnnamedTest
{
    /**
     * A new folder for each test, so every world started here is fresh.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** An empty 3 by 3 crafting grid, as the crafting table holds it. */
    private static CraftingGrid grid()
    {
        // The grid needs an owning container; this anonymous one only answers canInteractWith, and
        // null is passed as the last argument.
        return new CraftingGrid(new Container()
        {
            @Override
            public boolean canInteractWith(PlayerEntity player)
            {
                return true;
            }
        }, 3, 3, null);
    }

    private static CraftingGrid filled(ItemStack stack)
    {
        CraftingGrid grid = grid();
        // Each of the nine slots gets its own copy of the stack.
        for (int i = 0; i < 9; ++i)
        {
            grid.setInventorySlotContents(i, stack.copy());
        }
        return grid;
    }

    /**
     * Returns the result's item id, or -1 when no recipe for that version matches.
     */
    private static int craft(int version, CraftingGrid grid)
    {
        ItemStack result = RecipeRegistry.getInstance().findMatchingRecipe(version, grid, false);
        return result == null ? -1 : result.itemId;
    }

    @Test
    public void recipeCraftsOnlyInTheVersionsItBelongsTo()
    {
        CraftingGrid gold = filled(new ItemStack(Items.ingotGold));
        // The same nine gold ingots give nothing before INDEV130, the alpha gold block through
        // A1017, and the storage block from A120 on.
        assertEquals(-1, craft(Dimension2.INDEV125.id, gold));
        assertEquals(Block.blockGoldAlpha.blockId, craft(Dimension2.INDEV130.id, gold));
        assertEquals(Block.blockGoldAlpha.blockId, craft(Dimension2.A1017.id, gold));
        assertEquals(Block.blockGoldStorage.blockId, craft(Dimension2.A120.id, gold));
        assertEquals(Block.blockGoldStorage.blockId, craft(Dimension2.R10.id, gold));
        // Lapis blocks from beta 1.2, and only from blue dye (data 4).
        CraftingGrid blue = filled(new ItemStack(Items.dyePowder, 1, 4));
        assertEquals(-1, craft(Dimension2.BETA11.id, blue));
        assertEquals(Block.blockLapis.blockId, craft(Dimension2.BETA12.id, blue));
        assertEquals(-1, craft(Dimension2.BETA12.id, filled(new ItemStack(Items.dyePowder, 1, 0))));
        // A two-row helmet, in the lower rows: wool (any colour) until alpha 1.0.8, leather after.
        CraftingGrid wool = grid();
        CraftingGrid leather = grid();
        // Slots count row by row from 0. So 3, 4 and 5 fill the middle row, and 6 and 8 the bottom
        // corners, leaving 7 open.
        for (int slot : new int[] {3, 4, 5, 6, 8})
        {
            wool.setInventorySlotContents(slot, new ItemStack(Block.blockWool, 1, 14));
            leather.setInventorySlotContents(slot, new ItemStack(Items.leather));
        }
        assertEquals(Items.helmetLeather.itemId, craft(Dimension2.INDEV223.id, wool));
        assertEquals(-1, craft(Dimension2.A108.id, wool));
        assertEquals(-1, craft(Dimension2.A107.id, leather));
        assertEquals(Items.helmetLeather.itemId, craft(Dimension2.A108.id, leather));
    }

    @Test
    public void recipeResultIsFreshAndABlockMatchesAnyData()
    {
        CraftingGrid grid = grid();
        // A lone storage block with data 3 still matches the recipe, which ignores the data value.
        grid.setInventorySlotContents(4, new ItemStack(Block.blockGoldStorage, 1, 3));
        RecipeRegistry registry = RecipeRegistry.getInstance();
        ItemStack first = registry.findMatchingRecipe(Dimension2.BETA13.id, grid, true);
        assertEquals(Items.ingotGold.itemId, first.itemId);
        assertEquals(9, first.stackSize);
        // Changing the returned stack must not change what the next lookup returns.
        first.stackSize = 1;
        ItemStack second = registry.findMatchingRecipe(Dimension2.BETA13.id, grid, true);
        assertNotSame(first, second);
        assertEquals(9, second.stackSize);
    }

    @Test
    public void recipeListIsOrderedByStartingVersion()
    {
        List<IRecipe> list = RecipeRegistry.getInstance().getRecipeListOrdered();
        // 3 alpha blocks and 4 storage blocks both ways, 16 armour pieces, 4 leather and 4 wool ones.
        assertEquals(38, list.size());
        for (int i = 1; i < list.size(); ++i)
        {
            // Each pair of neighbours must have non-decreasing starting versions.
            assertTrue(list.get(i - 1).getRecipeDimensionStarter() <= list.get(i).getRecipeDimensionStarter());
        }
        // Ties keep the order they were added in: the alpha gold block comes first.
        assertEquals(Block.blockGoldAlpha.blockId, list.get(0).getRecipeOutput().itemId);
        // The first recipe ends at A120, the version where the first test shows the storage block
        // taking over.
        assertEquals(Dimension2.A120.id, list.get(0).getRecipeDimensionEnd());
    }

    @Test
    public void templateFormatFillsItsPartsAndFormatListGivesThemFilled()
    {
        // {n} stands for the n-th parameter and {{ for a literal brace. So ", {1} {{x}" with
        // parameters ("you", 3) gives ", 3 {x}".
        RecipeBuilder builder = new RecipeBuilder().addPart(new Part("greeting", "Hello {0}")).addPart(new Part("count", ", {1} {{x}"));
        Product product = builder.build();
        // build took only the parts present at that moment. So the late part is missing from
        // product but does appear in builder.get().
        builder.addPart(new Part("late", "!"));
        assertEquals("Hello you, 3 {x}", product.format("you", 3));

        // Gives one Template per part, in order, each already filled so that format() takes no
        // parameters.
        List<Template> parts = product.formatList("you", 3);
        assertTrue(parts instanceof IterableArrayList);
        assertEquals(2, parts.size());
        assertEquals("count", parts.get(1).getName());
        assertEquals(", 3 {x}", parts.get(1).format());
        assertEquals("Hello you, 3 {x}!", ((Template)builder.get()).format("you", 3));
    }

    @Test
    public void templateErrorsNameTheTemplateAndParameters()
    {
        try
        {
            // {2} asks for a third parameter when only one is given.
            new Part("p", "{2}").format("a");
            throw new AssertionError("no error");
        }
        catch (IllegalArgumentException e)
        {
            // The message gives the template's name, its parameters in brackets and the fault, and
            // the TemplateException is kept as the cause.
            assertEquals("Template p with [a]: no parameter {2}", e.getMessage());
            assertTrue(e.getCause() instanceof TemplateException);
        }
        try
        {
            // The brace that is never closed sits at index 2 of "ab{0".
            new Part("q", "ab{0").formatList("a");
            throw new AssertionError("no error");
        }
        catch (IllegalArgumentException e)
        {
            assertTrue(e.getMessage(), e.getMessage().endsWith("unclosed { at 2"));
        }
    }

    @Test
    public void poolGeneratorSinksALinedPoolIntoTheFloor() throws Exception
    {
        Minecraft mc = new Minecraft(this.folder.getRoot(), "Player", 854, 480);
        // rd: flat ground at y 42 over a 64 by 64 map.
        mc.startWorld("w", "w", 1L, new WorldProperties(Dimension2.RD0515.id, 0, false, true, 64, 64, false, false, false));
        WorldServer2 world = mc.world;
        int lava = Block.blockLavaStill.blockId;
        int rack = Block.blockNetherrack.blockId;
        PoolGenerator pool = new PoolGenerator(lava, rack);
        // Asked at height 60, well above the ground; generate must find the floor below and report
        // success.
        assertTrue(pool.generate(world, new Random(5L), 32, 60, 32));
        assertEquals(lava, world.getBlockId(32, 42, 32));
        assertEquals(0, world.getBlockId(32, 43, 32));
        int y = 42;
        // Walks down to the first block that is not lava, which must be netherrack. For example,
        // if it stops at 39, the lava filled 42, 41 and 40, a depth of 3, inside the allowed 2 to
        // 4.
        while (world.getBlockId(32, y, 32) == lava)
        {
            --y;
        }
        assertEquals(rack, world.getBlockId(32, y, 32));
        assertTrue(42 - y >= 2 && 42 - y <= 4);
        int x = 32;
        // Walks toward positive x along the surface in the same way; the pool's side must be lined
        // too.
        while (world.getBlockId(x, 42, 32) == lava)
        {
            ++x;
        }
        assertEquals(rack, world.getBlockId(x, 42, 32));
        // Outside the map there is no floor: nothing is placed.
        assertFalse(pool.generate(world, new Random(5L), 100, 60, 32));
        assertEquals(0, world.getBlockId(100, 3, 32));
    }

    @Test
    public void alphaProviderIsOneForestOrSnowyTundra() throws Exception
    {
        Minecraft mc = new Minecraft(this.folder.getRoot(), "Player", 854, 480);
        mc.startWorld("w", "w", 1L, new WorldProperties(Dimension2.A101.id, 0, false, false, 0, 0, false, false, false));
        WorldServer2 world = mc.world;
        assertTrue(world.dimension instanceof AlphaProvider);
        // A point far from the origin still gives forest.
        assertSame(Biome.forest, world.getBiomeSource().getBiomeAt(500, -300));
        world.getWorldInfo().setSnowCovered(true);
        // A fresh provider, created and attached after the snow flag is set, reports tundra; the
        // world's own provider is not checked again.
        WorldProvider snowy = WorldProvider.createProvider(Dimension2.A101.id);
        snowy.setWorld(world);
        assertSame(Biome.tundra, snowy.biomeSource.getBiomeAt(0, 0));
    }

    @Test
    public void creditsAndExtrasGoBackOnDone()
    {
        Minecraft mc = new Minecraft(this.folder.getRoot(), "Player", 854, 480);
        TitleScreen title = new TitleScreen();
        mc.displayGuiScreen(title);
        // Button id 20 on the title screen opens the extras screen. That screen's first button
        // must return to this same title screen.
        title.actionPerformed(new GuiButton(20, 0, 0, "Extras"));
        assertTrue(mc.currentScreen instanceof ExtraScreen);
        GuiScreen extras = mc.currentScreen;
        extras.actionPerformed(extras.buttonList.get(0));
        assertSame(title, mc.currentScreen);

        // The credits screen gets the extras screen as its parent; its single button returns
        // there, and no world is started along the way.
        CreditsScreen credits = new CreditsScreen(extras);
        mc.displayGuiScreen(credits);
        assertEquals(1, credits.buttonList.size());
        credits.actionPerformed(credits.buttonList.get(0));
        assertSame(extras, mc.currentScreen);
        assertNull(mc.world);
    }
}
