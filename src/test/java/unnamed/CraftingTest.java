/*
 * Checks stacking in the player's inventory and crafting in the 2x2 and 3x3 grids across game
 * versions. Each test starts its own game through startGame with a version id, game mode 0 and
 * seed 42, and then places stacks straight into container slots or the craft matrix. Because no
 * tick runs in between, reading the result slot right after a change shows that the result is
 * worked out as soon as the grid changes. count totals one item over the main inventory to check
 * what a transfer delivered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.avit.WorldProperties;
import net.minecraft.client.Minecraft;

/** Job 11: stacking in the player's inventory and crafting in the 2x2 and 3x3 grids. */
public class CraftingTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Minecraft startGame(File dir, int version, int gamemode)
    {
        Minecraft mc = new Minecraft(dir, "Tester", 854, 480);
        // The controller for the game mode is chosen before the world starts.
        mc.playerController = mc.chooseController(gamemode);
        mc.startWorld("World", "World", 42L, new WorldProperties(version, gamemode, false, false, 256, 256, false, false, false));
        return mc;
    }

    private static int count(InventoryPlayer inventory, int itemId)
    {
        int total = 0;
        for (ItemStack stack : inventory.mainInventory)
        {
            // Empty slots are null and are skipped.
            if (stack != null && stack.itemId == itemId)
            {
                total += stack.stackSize;
            }
        }
        return total;
    }

    @Test
    public void stacksMergeUpToTheLimit()
    {
        Minecraft mc = startGame(this.folder.getRoot(), Dimension2.OVERWORLD.id, 0);
        InventoryPlayer inventory = mc.player.inventory;
        assertTrue(inventory.addItemStackToInventory(new ItemStack(Block.cobblestone, 40)));
        ItemStack more = new ItemStack(Block.cobblestone, 40);
        // 40 and 40 cobblestone: the first stack fills to 64, the other 16 go to slot 1, and the
        // passed stack is drained to 0.
        assertTrue(inventory.addItemStackToInventory(more));
        assertEquals(0, more.stackSize);
        assertEquals(64, inventory.mainInventory[0].stackSize);
        assertEquals(16, inventory.mainInventory[1].stackSize);

        // Other subtypes and damaged tools take slots of their own.
        inventory.addItemStackToInventory(new ItemStack(Items.dyePowder, 5, 4));
        inventory.addItemStackToInventory(new ItemStack(Items.dyePowder, 5, 1));
        ItemStack worn = new ItemStack(Items.pickaxeStone);
        worn.setItemDamage(3);
        inventory.addItemStackToInventory(worn);
        inventory.addItemStackToInventory(new ItemStack(Items.pickaxeStone));
        // The dyes with data 4 and 1 and the pickaxes with damage 3 and 0 each take a slot of
        // their own, in the order they were added.
        assertEquals(4, inventory.mainInventory[2].getItemDamage());
        assertEquals(1, inventory.mainInventory[3].getItemDamage());
        assertEquals(3, inventory.mainInventory[4].getItemDamage());
        assertEquals(0, inventory.mainInventory[5].getItemDamage());

        // All 36 main slots are filled with full dirt stacks, so there is no room left.
        for (int i = 0; i < 36; ++i)
        {
            inventory.mainInventory[i] = new ItemStack(Block.blockDirt, 64);
        }
        ItemStack refused = new ItemStack(Block.cobblestone, 5);
        assertFalse(inventory.addItemStackToInventory(refused));
        // A refused stack keeps its full count of 5.
        assertEquals(5, refused.stackSize);
    }

    @Test
    public void twoByTwoGridCraftsAndTakesTheIngredient()
    {
        Minecraft mc = startGame(this.folder.getRoot(), Dimension2.OVERWORLD.id, 0);
        InventoryContainer container = (InventoryContainer) mc.player.inventoryContainer;
        // Container slot 4 maps to grid index 3 and slot 0 is the result; two iron blocks show
        // nine ingots.
        container.inventorySlots.get(4).putStack(new ItemStack(Block.blockIronStorage, 2));
        ItemStack result = container.inventorySlots.get(0).getStack();
        assertNotNull(result);
        assertEquals(Items.ingotIron.itemId, result.itemId);
        assertEquals(9, result.stackSize);

        // Taking the result moves nine ingots into the inventory and uses one block.
        assertNotNull(container.transferStackInSlot(0));
        assertEquals(9, count(mc.player.inventory, Items.ingotIron.itemId));
        assertEquals(1, container.craftMatrix.getStackInSlot(3).stackSize);
        // The one block left makes the next result at once.
        assertEquals(9, container.inventorySlots.get(0).getStack().stackSize);
    }

    @Test
    public void threeByThreeGridCraftsTheBlockFromNineIngots()
    {
        Minecraft mc = startGame(this.folder.getRoot(), Dimension2.OVERWORLD.id, 0);
        // The table is placed beside the spawn point so that canInteractWith holds for the player.
        BlockPos spawn = mc.world.getSpawnPoint();
        mc.world.setBlockWithNotify(spawn.posX + 1, spawn.posY + 1, spawn.posZ, Block.blockCraftingTable.blockId, 0);
        mc.player.displayWorkbenchGui(spawn.posX + 1, spawn.posY + 1, spawn.posZ);
        ContainerCraftingTable container = (ContainerCraftingTable) mc.player.openContainer;
        assertTrue(container.canInteractWith(mc.player));
        // Container slots 1 to 8 are grid cells; eight ingots are not enough and give no result.
        for (int slot = 1; slot <= 8; ++slot)
        {
            container.inventorySlots.get(slot).putStack(new ItemStack(Items.ingotGold, 1));
        }
        assertNull(container.inventorySlots.get(0).getStack());
        container.inventorySlots.get(9).putStack(new ItemStack(Items.ingotGold, 1));
        assertEquals(Block.blockGoldStorage.blockId, container.inventorySlots.get(0).getStack().itemId);

        // Taking the block uses all nine ingots, which leaves the grid and the result empty.
        container.transferStackInSlot(0);
        assertEquals(1, count(mc.player.inventory, Block.blockGoldStorage.blockId));
        for (int slot = 0; slot < 9; ++slot)
        {
            assertNull(container.craftMatrix.getStackInSlot(slot));
        }
        assertNull(container.inventorySlots.get(0).getStack());
    }

    @Test
    public void shapesMatchAnywhereAndMirroredButNotWithExtras()
    {
        Minecraft mc = startGame(this.folder.getRoot(), Dimension2.OVERWORLD.id, 0);
        ContainerCraftingTable container = new ContainerCraftingTable(mc.player.inventory, mc.world, 0, 0, 0);
        // The helmet's "XXX", "X X" in the lower two rows.
        for (int slot : new int[] {3, 4, 5, 6, 8})
        {
            container.craftMatrix.setInventorySlotContents(slot, new ItemStack(Items.leather));
        }
        assertEquals(Items.helmetLeather.itemId, container.craftResult.getStackInSlot(0).itemId);
        container.craftMatrix.setInventorySlotContents(0, new ItemStack(Items.leather));
        // One extra leather in a cell outside the shape stops the match.
        assertNull(container.craftResult.getStackInSlot(0));

        // An iron block of any data value breaks up; the block sits in a corner.
        ContainerCraftingTable other = new ContainerCraftingTable(mc.player.inventory, mc.world, 0, 0, 0);
        // Data value 2 and the corner cell 8 still give iron ingots.
        other.craftMatrix.setInventorySlotContents(8, new ItemStack(Block.blockIronStorage, 1, 2));
        assertEquals(Items.ingotIron.itemId, other.craftResult.getStackInSlot(0).itemId);
    }

    @Test
    public void recipesOfOtherVersionsDoNotCraft() throws Exception
    {
        Minecraft alpha = startGame(this.folder.getRoot(), Dimension2.A120.id, 0);
        InventoryContainer container = (InventoryContainer) alpha.player.inventoryContainer;
        // Lapis storage comes in beta 1.2.
        container.craftMatrix.setInventorySlotContents(0, new ItemStack(Block.blockLapis));
        // In the A120 era the lapis block gives nothing.
        assertNull(container.craftResult.getStackInSlot(0));
        // The alpha-era block of gold stops at alpha 1.2.
        container.craftMatrix.setInventorySlotContents(0, new ItemStack(Block.blockGoldAlpha));
        assertNull(container.craftResult.getStackInSlot(0));
        container.craftMatrix.setInventorySlotContents(0, new ItemStack(Block.blockGoldStorage));
        assertEquals(Items.ingotGold.itemId, container.craftResult.getStackInSlot(0).itemId);

        // A new folder gives the beta game a directory of its own.
        Minecraft beta = startGame(this.folder.newFolder(), Dimension2.BETA12.id, 0);
        InventoryContainer betaContainer = (InventoryContainer) beta.player.inventoryContainer;
        betaContainer.craftMatrix.setInventorySlotContents(0, new ItemStack(Block.blockLapis));
        ItemStack dye = betaContainer.craftResult.getStackInSlot(0);
        assertEquals(Items.dyePowder.itemId, dye.itemId);
        // In beta 1.2 the lapis block gives dye with data 4.
        assertEquals(4, dye.getItemDamage());
    }

    @Test
    public void earlyIndevInventoryHasNoCraftingGrid()
    {
        Minecraft mc = startGame(this.folder.getRoot(), Dimension2.INDEV128.id, 0);
        Container container = mc.player.inventoryContainer;
        // INDEV128 has 40 slots and no result slot in slot 0.
        assertEquals(40, container.inventorySlots.size());
        assertFalse(container.inventorySlots.get(0) instanceof ResultSlot);
        // Shift-click: the hotbar (from slot 31) goes to the main rows, the main rows (from slot 4) to the hotbar.
        InventoryPlayer inventory = mc.player.inventory;
        Arrays.fill(inventory.mainInventory, null);
        inventory.mainInventory[0] = new ItemStack(Block.blockDirt, 5);
        container.transferStackInSlot(31);
        assertNull(inventory.mainInventory[0]);
        // Container slot 31 holds mainInventory[0]; its five dirt move to index 9, the first main
        // row.
        assertEquals(5, inventory.mainInventory[9].stackSize);
        inventory.mainInventory[15] = new ItemStack(Block.cobblestone, 5);
        for (int i = 5; i < 9; ++i)
        {
            inventory.mainInventory[i] = new ItemStack(Block.blockStone, 64);
        }
        container.transferStackInSlot(10);
        assertNull(inventory.mainInventory[15]);
        // Container slot 10 holds index 15; with hotbar cells 5 to 8 full, the cobblestone moves
        // to the free index 0.
        assertEquals(Block.cobblestone.blockId, inventory.mainInventory[0].itemId);
    }
}
