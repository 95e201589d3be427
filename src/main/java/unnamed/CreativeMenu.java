package unnamed;

import java.util.ArrayList;
import java.util.List;

class CreativeMenu extends Container {
    public List<ItemStack> field_35375_a;

    public CreativeMenu(PlayerEntity player) {
        this.field_35375_a = new ArrayList<ItemStack>();
        CreativeInventory.loadInventory(player);
        // Repeats of a block become separate variants. Each repeat takes the next damage value
        // from its counter below, so the order of repeats fixes their damage values.
        TileBlock[] unsorted = new TileBlock[] {TileBlock.cobblestoneCG, TileBlock.cobblestoneRD, TileBlock.cobblestone, TileBlock.cobblestone, TileBlock.blockStone, TileBlock.blockOreDiamond, TileBlock.oreClassicGold,
                TileBlock.blockOreGold, TileBlock.blockOreIron, TileBlock.blockOreCoal, TileBlock.blockOreLapis, TileBlock.blockOreRedstone, TileBlock.oreSteel, TileBlock.oreRuby, TileBlock.oreGreenspark, TileBlock.blockClay, TileBlock.blockGoldClassic,
                TileBlock.blockDiamondAlpha, TileBlock.blockGoldAlpha, TileBlock.blockSteelAlpha, TileBlock.blockDiamondStorage, TileBlock.blockGoldStorage, TileBlock.blockIronStorage, TileBlock.blockBedrock, TileBlock.blockLapis,
                TileBlock.brickClassic, TileBlock.brickAlpha, TileBlock.blockBrick, TileBlock.blockMossyCobblestone, TileBlock.stoneBrick, TileBlock.stoneBrick, TileBlock.stoneBrick,
                TileBlock.silverfish, TileBlock.blockSlabStone, TileBlock.blockSlabStone, TileBlock.blockSlabStone, TileBlock.blockSlabStone, TileBlock.blockSlabStone, TileBlock.blockSlabStone, TileBlock.mobSpawnerIndev, TileBlock.blockMobSpawner, TileBlock.blockObsidian,
                TileBlock.cryingObsidian, TileBlock.grassHellCG, TileBlock.blockNetherrack, TileBlock.oreHellGold, TileBlock.oreHellGreenspark, TileBlock.blockSoulSand, TileBlock.blockGlowstone, TileBlock.blockLog,
                TileBlock.blockLog, TileBlock.blockLog, TileBlock.blockLog, TileBlock.blockLog, TileBlock.blockLog, TileBlock.leavesCG, TileBlock.leaves14a, TileBlock.leavesAlpha, TileBlock.leavesBerry, TileBlock.blockLeaves,
                TileBlock.leavesSky, TileBlock.blockDirt, TileBlock.grassCG, TileBlock.grassAlpha, TileBlock.blockGrass, TileBlock.sand14a, TileBlock.blockSand, TileBlock.blockSandstone, TileBlock.gravel14a, TileBlock.blockGravel,
                TileBlock.coral, TileBlock.coral, TileBlock.coral, TileBlock.blockWeb, TileBlock.planksRDB, TileBlock.planksRDA, TileBlock.blockWood, TileBlock.blockSapling, TileBlock.blockSapling, TileBlock.blockSapling, TileBlock.blockSapling, TileBlock.blockSapling,
                TileBlock.blockSapling, TileBlock.blockSapling, TileBlock.blockSapling, TileBlock.blockSapling, TileBlock.blockSapling, TileBlock.blockSapling, TileBlock.blockDeadBush, TileBlock.blockSponge, TileBlock.blockIce, TileBlock.blockSnowBlock, TileBlock.blockDandelion, TileBlock.blockRose, TileBlock.blockBrownMushroom, TileBlock.blockRedMushroom, TileBlock.blockReed,
                TileBlock.cactusAlpha, TileBlock.blockCactus, TileBlock.blockPumpkin, TileBlock.blockLitPumpkin, TileBlock.chestTrap, TileBlock.blockChest, TileBlock.blockCraftingTable, TileBlock.glass19a, TileBlock.blockGlass, TileBlock.thinGlass, TileBlock.blockTNT,
                TileBlock.blockBookshelf, TileBlock.clothClassic, TileBlock.clothClassic, TileBlock.clothClassic, TileBlock.clothClassic, TileBlock.clothClassic,
                TileBlock.clothClassic, TileBlock.clothClassic, TileBlock.clothClassic, TileBlock.clothClassic, TileBlock.clothClassic, TileBlock.clothClassic,
                TileBlock.clothClassic, TileBlock.clothClassic, TileBlock.clothClassic, TileBlock.clothClassic, TileBlock.clothClassic, TileBlock.blockWool, TileBlock.blockWool,
                TileBlock.blockWool, TileBlock.blockWool, TileBlock.blockWool, TileBlock.blockWool, TileBlock.blockWool, TileBlock.blockWool, TileBlock.blockWool, TileBlock.blockWool, TileBlock.blockWool, TileBlock.blockWool, TileBlock.blockWool, TileBlock.blockWool, TileBlock.blockWool, TileBlock.blockWool,
                TileBlock.cloud, TileBlock.blockDispenser, TileBlock.stoneOvenIdleAlpha, TileBlock.blockFurnaceIdle, TileBlock.blockNoteBlock, TileBlock.blockJukebox, TileBlock.blockStickyPiston, TileBlock.blockPiston, TileBlock.blockFence, TileBlock.fenceIron, TileBlock.blockLadder,
                TileBlock.blockRail, TileBlock.blockGoldenRail, TileBlock.blockDetectorRail, TileBlock.torchWoodIndev, TileBlock.blockTorch, TileBlock.torchWoodBurnt, TileBlock.blockStairsWood, TileBlock.stairCompactCobblestoneAlpha,
                TileBlock.blockStairsStone, TileBlock.stairsBrick, TileBlock.stairsStoneBrickSmooth, TileBlock.blockLever, TileBlock.blockPressurePlateStone, TileBlock.blockPressurePlateWood, TileBlock.blockRedstoneTorchActive, TileBlock.blockButtonStone, TileBlock.gear, TileBlock.blockCake,
                TileBlock.blockTrapdoor, TileBlock.table, TileBlock.chair, TileBlock.spike, TileBlock.spikeStone, TileBlock.smoothSpikestone, TileBlock.smoothSpikestoneMossy,
                TileBlock.cobbleBricks, TileBlock.cobbleBricksSmooth, TileBlock.lantern};

        int woolLocation = 0;
        int clothLocation = 0;
        int woodSlabData = 0;
        int woodLogData = 0;
        int saplingLocation = 0;
        // Counts down, so the first cobblestone entry gets damage 1 and the second gets 0; a third
        // entry would get -1.
        int cobbleLocation = 1;
        int stonebrickLocation = 0;
        int coralLocation = 0;

        for (int index = 0; index < unsorted.length; index++) {
            int data = 0;

            if (unsorted[index] == TileBlock.blockWool) {
                data = woolLocation++;
            } else if (unsorted[index] == TileBlock.clothClassic) {
                data = clothLocation++;
            } else if (unsorted[index] == TileBlock.blockSlabStone) {
                data = woodSlabData++;
            } else if (unsorted[index] == TileBlock.blockLog) {
                data = woodLogData++;
            } else if (unsorted[index] == TileBlock.blockSapling) {
                data = saplingLocation++;
            } else if (unsorted[index] == TileBlock.coral) {
                data = coralLocation++;
            } else if (unsorted[index] == TileBlock.cobblestone) {
                data = cobbleLocation--;
            } else if (unsorted[index] == TileBlock.stoneBrick) {
                data = stonebrickLocation++;
            }

            this.field_35375_a.add(new ItemStack(unsorted[index], 1, data));
        }

        // Ids from 256 up hold items; blocks come only from the list above. Null ids are gaps and
        // are skipped.
        for (int itemId = 256; itemId < Items.itemsList.length; ++itemId) {
            if (Items.itemsList[itemId] != null) {
                this.field_35375_a.add(new ItemStack(Items.itemsList[itemId]));
            }
        }
        
        // Add the remaining damage values of the wool item
        for (int woolData = 1; woolData < 16; woolData++) {
        	this.field_35375_a.add(new ItemStack(Items.woolItem.shiftedIndex, 1, woolData));
        }
        
        // Add the remaining coral variants
        for (int coralData = 1; coralData < 3; coralData++) {
        	this.field_35375_a.add(new ItemStack(Items.coral.shiftedIndex, 1, coralData));
        }

        InventoryPlayer playerInventory = player.inventory;
        
        // There are 9 rows of 8 slots, indices 0 to 71 of the creative inventory, spaced 18 pixels
        // apart. scrollTo fills exactly these indices, so the two must keep the same grid size.
        for (int i = 0; i < 9; ++i) {
            for (int j = 0; j < 8; ++j) {
                int k = j + i * 8;
                this.addSlot(new Slot(CreativeInventory.func_35310_g(), k, 8 + j * 18, 18 + i * 18));
            }
        }

        // The player's first nine inventory slots sit below the grid. They are added after it, so
        // they follow the 72 creative slots in container order.
        for (int slotIndex = 0; slotIndex < 9; ++slotIndex) {
            this.addSlot(new Slot(playerInventory, slotIndex, 8 + slotIndex * 18, 184));
        }
        
        // Fills the grid once so the first page shows before any scrolling.
        this.scrollTo(0F);
    }

    /**
     * scroll runs from 0 to 1 over the full rows minus seven. For example, 500 entries give 500/8
     * - 8 + 1 = 55 rows, so scroll 0.5 starts at row (int)(27.5 + 0.5) = 28.
     */
    public void scrollTo(float scroll) {
        int firstRow = (int) ((double) (scroll * (float) (this.field_35375_a.size() / 8 - 8 + 1)) + 0.5D);
        // A list of fewer than 7 full rows makes the span negative, so the view is clamped to
        // start at the top.
        if (firstRow < 0) {
            firstRow = 0;
        }

        for (int row = 0; row < 9; ++row) {
            for (int column = 0; column < 8; ++column) {
                int listIndex = column + (row + firstRow) * 8;
                // Positions past the end of the list are cleared so no stack from an earlier
                // scroll stays visible.
                if (listIndex >= 0 && listIndex < this.field_35375_a.size()) {
                	CreativeInventory.func_35310_g().setInventorySlotContents(column + row * 8, this.field_35375_a.get(listIndex));
                } else {
                	CreativeInventory.func_35310_g().setInventorySlotContents(column + row * 8, (ItemStack) null);
                }
            }
        }
    }

    protected void retrySlotClick(int slotId, int mouseButton, boolean shiftClick, PlayerEntity player) {}
    
    @Override
    public boolean canInteractWith(PlayerEntity player) {
        // Only players whose game type is not survival can use this menu.
        return !player.gameType.isSurvivalWorld();
    }
}
