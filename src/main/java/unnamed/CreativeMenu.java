/*
 * Builds the creative picker. Every listed block becomes a stack with a per-block running damage
 * value, then every registered item from id 256 up is added, then extra wool and coral damage
 * variants. A 9-row by 8-column window over that list is copied into the shared menu inventory,
 * and scrollTo rewrites the same 72 slots whenever the view moves. The player's nine hotbar slots
 * sit below the grid.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class CreativeMenu extends Container {
    public List<ItemStack> itemList;

    public CreativeMenu(PlayerEntity player) {
        this.itemList = new ArrayList<ItemStack>();
        CreativeInventory.loadInventory(player);
        // Repeated entries are deliberate: each repeat of the same block becomes a separate
        // variant through the damage counters below.
        Block[] unsorted = new Block[] {Block.cobblestoneCG, Block.cobblestoneRD, Block.cobblestone, Block.cobblestone, Block.blockStone, Block.blockOreDiamond, Block.oreClassicGold,
                Block.blockOreGold, Block.blockOreIron, Block.blockOreCoal, Block.blockOreLapis, Block.blockOreRedstone, Block.oreSteel, Block.oreRuby, Block.oreGreenspark, Block.blockClay, Block.blockGoldClassic,
                Block.blockDiamondAlpha, Block.blockGoldAlpha, Block.blockSteelAlpha, Block.blockDiamondStorage, Block.blockGoldStorage, Block.blockIronStorage, Block.blockBedrock, Block.blockLapis,
                Block.brickClassic, Block.brickAlpha, Block.blockBrick, Block.blockMossyCobblestone, Block.stoneBrick, Block.stoneBrick, Block.stoneBrick,
                Block.silverfish, Block.blockSlabStone, Block.blockSlabStone, Block.blockSlabStone, Block.blockSlabStone, Block.blockSlabStone, Block.blockSlabStone, Block.mobSpawnerIndev, Block.blockMobSpawner, Block.blockObsidian,
                Block.cryingObsidian, Block.grassHellCG, Block.blockNetherrack, Block.oreHellGold, Block.oreHellGreenspark, Block.blockSoulSand, Block.blockGlowstone, Block.blockLog,
                Block.blockLog, Block.blockLog, Block.blockLog, Block.blockLog, Block.blockLog, Block.leavesCG, Block.leaves14a, Block.leavesAlpha, Block.leavesBerry, Block.blockLeaves,
                Block.leavesSky, Block.blockDirt, Block.grassCG, Block.grassAlpha, Block.blockGrass, Block.sand14a, Block.blockSand, Block.blockSandstone, Block.gravel14a, Block.blockGravel,
                Block.coral, Block.coral, Block.coral, Block.blockWeb, Block.planksRDB, Block.planksRDA, Block.blockWood, Block.blockSapling, Block.blockSapling, Block.blockSapling, Block.blockSapling, Block.blockSapling,
                Block.blockSapling, Block.blockSapling, Block.blockSapling, Block.blockSapling, Block.blockSapling, Block.blockSapling, Block.blockDeadBush, Block.blockSponge, Block.blockIce, Block.blockSnowBlock, Block.blockDandelion, Block.blockRose, Block.blockBrownMushroom, Block.blockRedMushroom, Block.blockReed,
                Block.cactusAlpha, Block.blockCactus, Block.blockPumpkin, Block.blockLitPumpkin, Block.chestTrap, Block.blockChest, Block.blockCraftingTable, Block.glass19a, Block.blockGlass, Block.thinGlass, Block.blockTNT,
                Block.blockBookshelf, Block.clothClassic, Block.clothClassic, Block.clothClassic, Block.clothClassic, Block.clothClassic,
                Block.clothClassic, Block.clothClassic, Block.clothClassic, Block.clothClassic, Block.clothClassic, Block.clothClassic,
                Block.clothClassic, Block.clothClassic, Block.clothClassic, Block.clothClassic, Block.clothClassic, Block.blockWool, Block.blockWool,
                Block.blockWool, Block.blockWool, Block.blockWool, Block.blockWool, Block.blockWool, Block.blockWool, Block.blockWool, Block.blockWool, Block.blockWool, Block.blockWool, Block.blockWool, Block.blockWool, Block.blockWool, Block.blockWool,
                Block.cloud, Block.blockDispenser, Block.stoneOvenIdleAlpha, Block.blockFurnaceIdle, Block.blockNoteBlock, Block.blockJukebox, Block.blockStickyPiston, Block.blockPiston, Block.blockFence, Block.fenceIron, Block.blockLadder,
                Block.blockRail, Block.blockGoldenRail, Block.blockDetectorRail, Block.torchWoodIndev, Block.blockTorch, Block.torchWoodBurnt, Block.blockStairsWood, Block.stairCompactCobblestoneAlpha,
                Block.blockStairsStone, Block.stairsBrick, Block.stairsStoneBrickSmooth, Block.blockLever, Block.blockPressurePlateStone, Block.blockPressurePlateWood, Block.blockRedstoneTorchActive, Block.blockButtonStone, Block.gear, Block.blockCake,
                Block.blockTrapdoor, Block.table, Block.chair, Block.spike, Block.spikeStone, Block.smoothSpikestone, Block.smoothSpikestoneMossy,
                Block.cobbleBricks, Block.cobbleBricksSmooth, Block.lantern};

        // One counter per repeated block type. Each one hands out its current value and then
        // steps, so the n-th occurrence of a block gets damage n-1; for example, the 16 blockWool
        // entries get 0 through 15.
        int woolLocation = 0;
        int clothLocation = 0;
        int slabData = 0;
        int woodLogData = 0;
        int saplingLocation = 0;
        // Cobblestone counts down instead, so its first entry gets damage 1 and its second gets
        // damage 0.
        int cobbleLocation = 1;
        int stonebrickLocation = 0;
        int coralLocation = 0;

        for (int index = 0; index < unsorted.length; index++) {
            int data = 0;

            if (unsorted[index] == Block.blockWool) {
                data = woolLocation++;
            } else if (unsorted[index] == Block.clothClassic) {
                data = clothLocation++;
            } else if (unsorted[index] == Block.blockSlabStone) {
                data = slabData++;
            } else if (unsorted[index] == Block.blockLog) {
                data = woodLogData++;
            } else if (unsorted[index] == Block.blockSapling) {
                data = saplingLocation++;
            } else if (unsorted[index] == Block.coral) {
                data = coralLocation++;
            } else if (unsorted[index] == Block.cobblestone) {
                data = cobbleLocation--;
            } else if (unsorted[index] == Block.stoneBrick) {
                data = stonebrickLocation++;
            }

            this.itemList.add(new ItemStack(unsorted[index], 1, data));
        }

        // Ids below 256 are skipped here, and only non-null entries are added, each with default
        // count and damage.
        for (int itemId = 256; itemId < Items.itemsList.length; ++itemId) {
            if (Items.itemsList[itemId] != null) {
                this.itemList.add(new ItemStack(Items.itemsList[itemId]));
            }
        }
        
        // Add the remaining damage values of the wool item
        for (int woolData = 1; woolData < 16; woolData++) {
        	// The loop starts at 1, so damage 0 is not added here.
        	this.itemList.add(new ItemStack(Items.woolItem.itemId, 1, woolData));
        }
        
        // Add the remaining coral variants
        for (int coralData = 1; coralData < 3; coralData++) {
        	this.itemList.add(new ItemStack(Items.coral.itemId, 1, coralData));
        }

        InventoryPlayer playerInventory = player.inventory;
        
        // The 72 menu slots are numbered row by row, so slot index equals column + row * 8. They
        // sit on an 18 px grid starting at (8, 18).
        for (int row = 0; row < 9; ++row) {
            for (int column = 0; column < 8; ++column) {
                int slotIndex = column + row * 8;
                this.addSlot(new Slot(CreativeInventory.getMenuInventory(), slotIndex, 8 + column * 18, 18 + row * 18));
            }
        }

        for (int slotIndex = 0; slotIndex < 9; ++slotIndex) {
            // Hotbar slots 0 to 8 share one row at y = 184, under the nine menu rows.
            this.addSlot(new Slot(playerInventory, slotIndex, 8 + slotIndex * 18, 184));
        }
        
        // Fills the grid with the top of the list straight away.
        this.scrollTo(0F);
    }

    public void scrollTo(float scroll) {
        // The value of scroll picks the first visible row, rounded to the nearest row. For
        // example, 200 items give 200/8 - 8 + 1 = 18 scrollable rows, so scroll 0.5 gives 9.5,
        // which truncates to row 9.
        int firstRow = (int) ((double) (scroll * (float) (this.itemList.size() / 8 - 8 + 1)) + 0.5D);
        // A list shorter than eight rows makes the span negative. For example, 40 items with
        // scroll 1 give -1.5, which truncates to -1, so firstRow is clamped back to 0.
        if (firstRow < 0) {
            firstRow = 0;
        }

        for (int row = 0; row < 9; ++row) {
            for (int column = 0; column < 8; ++column) {
                int listIndex = column + (row + firstRow) * 8;
                if (listIndex >= 0 && listIndex < this.itemList.size()) {
                	CreativeInventory.getMenuInventory().setInventorySlotContents(column + row * 8, this.itemList.get(listIndex));
                } else {
                	// Grid cells past the end of the list are emptied, so stacks from an earlier
                	// scroll position do not linger.
                	CreativeInventory.getMenuInventory().setInventorySlotContents(column + row * 8, (ItemStack) null);
                }
            }
        }
    }

    /**
     * The empty body means a retried slot click has no effect in this container.
     */
    protected void retrySlotClick(int slotId, int mouseButton, boolean shiftClick, PlayerEntity player) {}
    
    @Override
    public boolean canInteractWith(PlayerEntity player) {
        // The menu is usable only when the player's world is not a survival world.
        return !player.worldObj.isSurvivalWorld();
    }
}
