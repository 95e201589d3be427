/*
 * Builds thirteen static lists of ItemStack entries, one for each band of version ids, and returns
 * the matching one through getVersionList. The static block creates every list before filling any
 * of them. Each list is then filled by appending, so it keeps the order of its lines, and every
 * entry is a new ItemStack, so no two lists share a stack object. getVersionList compares an int
 * id only against ids read from Dimension2 constants. It hands back the list field itself, not a
 * copy, so a change a caller makes to a returned list shows up in every later call for that band.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one fixed list of ItemStack entries per band of game version ids. getVersionList picks the
 * list for a given id. The lists are built once, in the static block, when the class is first
 * initialised. A constructed instance only carries its own username, tag and notes, and none of the
 * static lists depend on them.
 */
public class BlockRegistry
{
    /**
     * Returned for any id at or above Dimension2.BETA166.id, the top band; holds 132 entries. Like
     * every list field here it is public, static and not final, and getVersionList reads the field
     * at call time, so code elsewhere that reassigns it changes what that method returns.
     */
    public static List<ItemStack> registeredBlocksList;
    /**
     * Returned for ids from A120.id up to, but not including, BETA166.id; holds 132 entries.
     */
    public static List<ItemStack> registeredEarlyBetaBlocksList;
    /**
     * Returned for ids from A1011.id up to A120.id. Holds 115 entries, 39 from Block and 76 from
     * Items, and is the one list above the indev bands with no blockCraftingTable.
     */
    public static List<ItemStack> registeredAlphaBlocksList;
    /**
     * Returned for ids from INDEV1223.id up to INDEV125.id, the lowest band that the first test in
     * getVersionList lets through.
     */
    public static List<ItemStack> registeredEarlyIndevBlocksList;
    /**
     * Returned for ids from INDEV125.id up to A1011.id. Holds 105 entries, 48 from Block and then
     * 57 from Items, and is the only list holding blockOreDiamond.
     */
    public static List<ItemStack> registeredIndevBlocksList;
    /**
     * Returned for ids from CST24.id up to INDEV1223.id, other than an id equal to C019A.id. Holds
     * 42 entries, all built from Block.
     */
    public static List<ItemStack> registeredClassicBlocksList;
    /**
     * Returned only for an id exactly equal to C019A.id that is also below INDEV1223.id; it is the
     * one band picked by equality instead of by a range.
     */
    public static List<ItemStack> registered19aBlocksList;
    /**
     * Returned for ids from C022A.id up to CST24.id. Holds 32 entries and is the only list with
     * blockGoldClassic.
     */
    public static List<ItemStack> registered20aBlocksList;
    /**
     * Returned for ids from C015A.id up to C022A.id, unless the id equals C019A.id, which is
     * tested first.
     */
    public static List<ItemStack> registeredEarlyClassicBlocksList;
    /**
     * Returned for ids from C014A.id up to C015A.id. Its nine entries line up one for one with
     * registeredEarlyClassicBlocksList, and four of the nine positions hold a different block or
     * different arguments.
     */
    public static List<ItemStack> registered14aBlocksList;
    /**
     * Returned for ids from C011A.id up to C014A.id. Five entries, the same as
     * registeredRDBlocksList except for planksRDA in place of planksRDB and a sapling third
     * argument of 3 instead of 4.
     */
    public static List<ItemStack> registered13aBlocksList;
    /**
     * Returned for ids from RD16052.id up to C011A.id.
     */
    public static List<ItemStack> registeredRDBlocksList;
    /**
     * Fallback for every id below RD16052.id, negative ids and Integer.MIN_VALUE included, so a
     * low id never falls through getVersionList without a list. Its four entries are the same, in
     * the same order, as the first four of registeredRDBlocksList.
     */
    public static List<ItemStack> registeredRD0515BlocksList;
    /**
     * Public per-instance strings; no code shown here reads them. notes stays null until some
     * other code assigns it.
     */
    public String username;
    public String tag;
    public String notes;
    
    /**
     * Stores username and tag as given, with no checks, so null or empty values are kept as they are.
     * notes is not set here.
     */
    public BlockRegistry(final String username, final String tag) {
        this.username = username;
        this.tag = tag;
    }
    
    /**
     * Maps a version id to one of the thirteen list fields using only comparisons against
     * Dimension2 ids. Every range test is >=, so an id equal to a bound goes to the band that
     * bound opens. For example, id == A120.id passes every test down to the A120 one, then gets
     * the early beta list if BETA166.id is greater. The bands split cleanly only if the bound ids
     * rise in the order the tests assume. The result is the live field, never a copy.
     */
    public static List<ItemStack> getVersionList(final int id) {
        // First split: ids at or above INDEV1223.id go through the nested tests to the five upper
        // bands, and every lower id goes to the C019A check and then the ternary chain.
        if (id >= Dimension2.INDEV1223.id) {
            // Within the upper half, an id below INDEV125.id skips the three inner tests and
            // reaches the early indev return.
            if (id >= Dimension2.INDEV125.id) {
                // An id from INDEV125.id up to A1011.id fails here and gets the indev list.
                if (id >= Dimension2.A1011.id) {
                    // An id from A1011.id up to A120.id fails here and gets the alpha list.
                    if (id >= Dimension2.A120.id) {
                        // Only ids at or above BETA166.id reach registeredBlocksList; an id from
                        // A120.id up to BETA166.id drops past this if to the early beta return.
                        if (id >= Dimension2.BETA166.id) {
                            return BlockRegistry.registeredBlocksList;
                        }
                        // This level has no else. Reaching the line means A120.id <= id <
                        // BETA166.id.
                        return BlockRegistry.registeredEarlyBetaBlocksList;
                    }
                    else {
                        // Reached when A1011.id <= id < A120.id.
                        return BlockRegistry.registeredAlphaBlocksList;
                    }
                }
                else {
                    // Reached when INDEV125.id <= id < A1011.id.
                    return BlockRegistry.registeredIndevBlocksList;
                }
            }
            else {
                // Reached when INDEV1223.id <= id < INDEV125.id.
                return BlockRegistry.registeredEarlyIndevBlocksList;
            }
        }
        else if (id == Dimension2.C019A.id) {
            return BlockRegistry.registered19aBlocksList;
        }
        else {
            // Handles ids below INDEV1223.id other than C019A.id. The outer test sends CST24.id
            // and above to the classic list. Below that, the conditions step down through C022A,
            // C015A, C014A, C011A and RD16052, each a >= test, and the first one that passes wins.
            // For example, an id equal to C014A.id, if C015A.id is higher, fails the C022A and
            // C015A tests and gets the 14a list. An id below RD16052.id fails every test and gets
            // the RD0515 list.
            return (id < Dimension2.CST24.id) ? ((id >= Dimension2.C022A.id) ? BlockRegistry.registered20aBlocksList : ((id >= Dimension2.C015A.id) ? BlockRegistry.registeredEarlyClassicBlocksList : ((id >= Dimension2.C014A.id) ? BlockRegistry.registered14aBlocksList : ((id >= Dimension2.C011A.id) ? BlockRegistry.registered13aBlocksList : ((id >= Dimension2.RD16052.id) ? BlockRegistry.registeredRDBlocksList : BlockRegistry.registeredRD0515BlocksList))))) : BlockRegistry.registeredClassicBlocksList;
        }
    }
    
    static {
        // All thirteen lists are created before any entry is added, so once the block finishes no
        // list field is null, whatever order the fill sections below run in. Reading the Block and
        // Items fields below first initialises those classes if they are not yet initialised. An
        // exception anywhere in this block makes initialisation of BlockRegistry fail, and later
        // uses of the class then throw NoClassDefFoundError. ArrayList is not synchronized, so
        // callers that change a returned list from several threads need their own locking.
        BlockRegistry.registeredBlocksList = new ArrayList<ItemStack>();
        BlockRegistry.registeredEarlyBetaBlocksList = new ArrayList<ItemStack>();
        BlockRegistry.registeredAlphaBlocksList = new ArrayList<ItemStack>();
        BlockRegistry.registeredEarlyIndevBlocksList = new ArrayList<ItemStack>();
        BlockRegistry.registeredIndevBlocksList = new ArrayList<ItemStack>();
        BlockRegistry.registeredClassicBlocksList = new ArrayList<ItemStack>();
        BlockRegistry.registered19aBlocksList = new ArrayList<ItemStack>();
        BlockRegistry.registered20aBlocksList = new ArrayList<ItemStack>();
        BlockRegistry.registeredEarlyClassicBlocksList = new ArrayList<ItemStack>();
        BlockRegistry.registered14aBlocksList = new ArrayList<ItemStack>();
        BlockRegistry.registered13aBlocksList = new ArrayList<ItemStack>();
        BlockRegistry.registeredRDBlocksList = new ArrayList<ItemStack>();
        BlockRegistry.registeredRD0515BlocksList = new ArrayList<ItemStack>();
        // The fill sections run one list at a time. Because ArrayList.add appends, a list's order
        // is the order of its lines, and any caller that indexes into a list depends on that
        // order.
        BlockRegistry.registeredRD0515BlocksList.add(new ItemStack(Block.blockStone));
        BlockRegistry.registeredRD0515BlocksList.add(new ItemStack(Block.blockDirt));
        BlockRegistry.registeredRD0515BlocksList.add(new ItemStack(Block.cobblestoneRD));
        BlockRegistry.registeredRD0515BlocksList.add(new ItemStack(Block.planksRDB));
        // The RD list repeats the four RD0515 entries in the same order and appends a single
        // sapling stack.
        BlockRegistry.registeredRDBlocksList.add(new ItemStack(Block.blockStone));
        BlockRegistry.registeredRDBlocksList.add(new ItemStack(Block.blockDirt));
        BlockRegistry.registeredRDBlocksList.add(new ItemStack(Block.cobblestoneRD));
        BlockRegistry.registeredRDBlocksList.add(new ItemStack(Block.planksRDB));
        // Only this list passes 4 as the sapling's third argument. The 13a, 14a, classic-era and
        // early indev lists pass 3, and the indev, alpha and beta lists use the one-argument form.
        BlockRegistry.registeredRDBlocksList.add(new ItemStack(Block.blockSapling, 1, 4));
        // Same five positions as the RD list; only the planks block and the sapling's third
        // argument change.
        BlockRegistry.registered13aBlocksList.add(new ItemStack(Block.blockStone));
        BlockRegistry.registered13aBlocksList.add(new ItemStack(Block.blockDirt));
        BlockRegistry.registered13aBlocksList.add(new ItemStack(Block.cobblestoneRD));
        // planksRDA appears in this list only; the two RD lists use planksRDB.
        BlockRegistry.registered13aBlocksList.add(new ItemStack(Block.planksRDA));
        BlockRegistry.registered13aBlocksList.add(new ItemStack(Block.blockSapling, 1, 3));
        // First list with nine entries. From here on, every list that holds cobblestone passes 1,
        // 1 to it, except registeredBlocksList, which uses the one-argument form.
        BlockRegistry.registered14aBlocksList.add(new ItemStack(Block.blockStone));
        BlockRegistry.registered14aBlocksList.add(new ItemStack(Block.blockDirt));
        BlockRegistry.registered14aBlocksList.add(new ItemStack(Block.cobblestone, 1, 1));
        BlockRegistry.registered14aBlocksList.add(new ItemStack(Block.blockWood));
        // blockLog takes the three-argument form only in this list; every other list that holds
        // blockLog uses the one-argument form.
        BlockRegistry.registered14aBlocksList.add(new ItemStack(Block.blockLog, 1, 3));
        // leaves14a, sand14a and gravel14a appear only here. registeredEarlyClassicBlocksList
        // keeps the same positions with leavesAlpha, blockSand and blockGravel.
        BlockRegistry.registered14aBlocksList.add(new ItemStack(Block.leaves14a));
        BlockRegistry.registered14aBlocksList.add(new ItemStack(Block.blockSapling, 1, 3));
        BlockRegistry.registered14aBlocksList.add(new ItemStack(Block.sand14a));
        BlockRegistry.registered14aBlocksList.add(new ItemStack(Block.gravel14a));
        // Same order as the 14a list, position for position, so an index that works in one points
        // to the matching slot in the other.
        BlockRegistry.registeredEarlyClassicBlocksList.add(new ItemStack(Block.blockStone));
        BlockRegistry.registeredEarlyClassicBlocksList.add(new ItemStack(Block.blockDirt));
        BlockRegistry.registeredEarlyClassicBlocksList.add(new ItemStack(Block.cobblestone, 1, 1));
        BlockRegistry.registeredEarlyClassicBlocksList.add(new ItemStack(Block.blockWood));
        BlockRegistry.registeredEarlyClassicBlocksList.add(new ItemStack(Block.blockLog));
        BlockRegistry.registeredEarlyClassicBlocksList.add(new ItemStack(Block.leavesAlpha));
        BlockRegistry.registeredEarlyClassicBlocksList.add(new ItemStack(Block.blockSapling, 1, 3));
        BlockRegistry.registeredEarlyClassicBlocksList.add(new ItemStack(Block.blockSand));
        BlockRegistry.registeredEarlyClassicBlocksList.add(new ItemStack(Block.blockGravel));
        // The 19a list has nine entries, like its neighbours, but in a different order. Sponge
        // takes the third slot where those lists have cobblestone, sapling comes before log, and
        // glass19a stands in the slot where the early classic list has sand.
        BlockRegistry.registered19aBlocksList.add(new ItemStack(Block.blockStone));
        BlockRegistry.registered19aBlocksList.add(new ItemStack(Block.blockDirt));
        BlockRegistry.registered19aBlocksList.add(new ItemStack(Block.blockSponge));
        BlockRegistry.registered19aBlocksList.add(new ItemStack(Block.blockWood));
        BlockRegistry.registered19aBlocksList.add(new ItemStack(Block.blockSapling, 1, 3));
        BlockRegistry.registered19aBlocksList.add(new ItemStack(Block.blockLog));
        BlockRegistry.registered19aBlocksList.add(new ItemStack(Block.leavesAlpha));
        // glass19a appears only in this list; the 20a list and the later lists use blockGlass.
        BlockRegistry.registered19aBlocksList.add(new ItemStack(Block.glass19a));
        BlockRegistry.registered19aBlocksList.add(new ItemStack(Block.blockGravel));
        // 32 entries. Cobblestone now comes before dirt, the reverse of the 14a and early classic
        // lists, and the later lists keep this order.
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.blockStone));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.cobblestone, 1, 1));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.blockDirt));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.blockWood));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.blockLog));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.leavesAlpha));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.blockSapling, 1, 3));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.blockDandelion));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.blockRose));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.blockBrownMushroom));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.blockRedMushroom));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.blockSand));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.blockGravel));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.blockGlass));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.blockSponge));
        // blockGoldClassic is added only here; the classic and both indev lists use blockGoldAlpha
        // instead.
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.blockGoldClassic));
        // Fifteen clothClassic stacks that differ only in their third argument, 0 through 14 in
        // order, followed by one blockWool stack, sixteen entries in all. The same run recurs in
        // the classic, indev and early indev lists, while the alpha and beta lists keep only the
        // blockWool entry.
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.clothClassic, 1, 0));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.clothClassic, 1, 1));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.clothClassic, 1, 2));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.clothClassic, 1, 3));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.clothClassic, 1, 4));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.clothClassic, 1, 5));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.clothClassic, 1, 6));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.clothClassic, 1, 7));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.clothClassic, 1, 8));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.clothClassic, 1, 9));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.clothClassic, 1, 10));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.clothClassic, 1, 11));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.clothClassic, 1, 12));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.clothClassic, 1, 13));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.clothClassic, 1, 14));
        BlockRegistry.registered20aBlocksList.add(new ItemStack(Block.blockWool));
        // Classic list: it starts like the 20a list but puts brickClassic third, and it drops
        // blockGoldClassic.
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockStone));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.cobblestone, 1, 1));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.brickClassic));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockDirt));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockWood));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockLog));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.leavesAlpha));
        // Only this list puts blockGlass ahead of blockSlabStone; every other list holding both
        // has the slab first.
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockGlass));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockSlabStone));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockMossyCobblestone));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockSapling, 1, 3));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockDandelion));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockRose));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockBrownMushroom));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockRedMushroom));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockSand));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockGravel));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockSponge));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.clothClassic, 1, 0));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.clothClassic, 1, 1));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.clothClassic, 1, 2));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.clothClassic, 1, 3));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.clothClassic, 1, 4));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.clothClassic, 1, 5));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.clothClassic, 1, 6));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.clothClassic, 1, 7));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.clothClassic, 1, 8));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.clothClassic, 1, 9));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.clothClassic, 1, 10));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.clothClassic, 1, 11));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.clothClassic, 1, 12));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.clothClassic, 1, 13));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.clothClassic, 1, 14));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockWool));
        // The list ends with three ores, blockGoldAlpha, blockSteelAlpha, bookshelf, TNT and
        // obsidian, and it holds no Items entries at all.
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockOreCoal));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockOreIron));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockOreGold));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockGoldAlpha));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockSteelAlpha));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockBookshelf));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockTNT));
        BlockRegistry.registeredClassicBlocksList.add(new ItemStack(Block.blockObsidian));
        // Indev list, 105 entries: 48 from Block, then 57 from Items. Apart from the differences
        // noted at the early indev list, it adds blockOreDiamond after the gold ore and
        // blockDiamondAlpha after blockSteelAlpha, and it goes on past obsidian.
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockStone));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.cobblestone, 1, 1));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.brickClassic));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockDirt));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockWood));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockLog));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.leavesAlpha));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockTorch));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockSlabStone));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockGlass));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockMossyCobblestone));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockSapling));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockDandelion));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockRose));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockBrownMushroom));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockRedMushroom));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockSand));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockGravel));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockSponge));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 0));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 1));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 2));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 3));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 4));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 5));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 6));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 7));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 8));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 9));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 10));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 11));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 12));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 13));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 14));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockWool));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockOreCoal));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockOreIron));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockOreGold));
        // blockOreDiamond is added in no other list.
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockOreDiamond));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockGoldAlpha));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockSteelAlpha));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockDiamondAlpha));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockBookshelf));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockTNT));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockObsidian));
        // After obsidian come chest, stoneOvenIdleAlpha and blockCraftingTable. The alpha list
        // keeps the first two but drops the crafting table, and the beta lists use
        // blockFurnaceIdle where this list has stoneOvenIdleAlpha.
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockChest));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.stoneOvenIdleAlpha));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Block.blockCraftingTable));
        // The Items entries start here and run to painting. The alpha list repeats this run in the
        // same order, with Items.redstone added after diamond; this list has no redstone.
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.appleRed));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.appleGold));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.bow));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.arrow));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.coal));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.ingotIron));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.ingotGold));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.diamond));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.stick));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.swordWood));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.pickaxeWood));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.axeWood));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.hoeWood));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.swordStone));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.pickaxeStone));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.axeStone));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.hoeStone));
        // The tool entries come in groups of four, sword, pickaxe, axe and hoe, for each material
        // in the same sequence: wood, stone, steel, gold, diamond. The alpha and beta lists repeat
        // this sequence.
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.swordSteel));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.pickaxeSteel));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.axeSteel));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.hoeSteel));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.swordGold));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.pickaxeGold));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.axeGold));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.hoeGold));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.swordDiamond));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.pickaxeDiamond));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.axeDiamond));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.hoeDiamond));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.flintAndSteel));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.flint));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.silk));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.feather));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.gunpowder));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.leather));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.seeds));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.wheat));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.bread));
        // The armour entries run helmet, plate, legs, boots for leather, steel, gold and diamond
        // in turn, sixteen stacks, and recur in the same order in the alpha and beta lists.
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.helmetLeather));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.plateLeather));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.legsLeather));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.bootsLeather));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.helmetSteel));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.plateSteel));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.legsSteel));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.bootsSteel));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.helmetGold));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.plateGold));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.legsGold));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.bootsGold));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.helmetDiamond));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.plateDiamond));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.legsDiamond));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.bootsDiamond));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.porkRaw));
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.porkCooked));
        // painting closes the indev list; the alpha and beta lists continue past it with sign and
        // further items.
        BlockRegistry.registeredIndevBlocksList.add(new ItemStack(Items.painting));
        // The early indev list has 43 entries, all built from Block and none from Items. It
        // differs from the indev list by using torchWoodIndev instead of blockTorch and
        // blockSapling with 1, 3 instead of bare. It also stops at obsidian.
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockStone));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.cobblestone, 1, 1));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.brickClassic));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockDirt));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockWood));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockLog));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.leavesAlpha));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.torchWoodIndev));
        // As in the indev list, the slab comes before glass here.
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockSlabStone));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockGlass));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockMossyCobblestone));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockSapling, 1, 3));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockDandelion));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockRose));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockBrownMushroom));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockRedMushroom));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockSand));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockGravel));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockSponge));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 0));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 1));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 2));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 3));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 4));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 5));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 6));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 7));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 8));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 9));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 10));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 11));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 12));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 13));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.clothClassic, 1, 14));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockWool));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockOreCoal));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockOreIron));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockOreGold));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockGoldAlpha));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockSteelAlpha));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockBookshelf));
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockTNT));
        // Obsidian is the last early indev entry, so this list ends where the classic list ends.
        BlockRegistry.registeredEarlyIndevBlocksList.add(new ItemStack(Block.blockObsidian));
        // Top-band list, 132 entries: 40 from Block, then 92 from Items. Its Block section differs
        // from the early beta list in two slots only, and its Items section is the same as early
        // beta's in content and order.
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockStone));
        // Bare cobblestone and blockBrick appear in this list only. The early beta list passes 1,
        // 1 to cobblestone and uses brickAlpha in these two slots.
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.cobblestone));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockBrick));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockDirt));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockWood));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockLog));
        // blockLeaves is shared with the early beta list only; the other lists that hold leaves
        // use leavesAlpha, except the 14a list, which uses leaves14a.
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockLeaves));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockTorch));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockSlabStone));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockGlass));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockMossyCobblestone));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockSapling));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockDandelion));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockRose));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockBrownMushroom));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockRedMushroom));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockSand));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockGravel));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockSponge));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockWool));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockOreCoal));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockOreIron));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockOreGold));
        // The storage blocks carry the Storage names here and in the early beta list. The indev
        // and alpha lists use the Alpha names, and the classic and early indev lists have only the
        // gold and steel ones.
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockGoldStorage));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockIronStorage));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockDiamondStorage));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockBookshelf));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockTNT));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockChest));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockFurnaceIdle));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockCraftingTable));
        // Redstone ore, its glowing form, the active redstone torch, snow, clay, spawner, ladder
        // and rail: eight blocks held by the alpha and both beta lists and by no indev or classic
        // list.
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockOreRedstone));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockOreRedstoneGlowing));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockRedstoneTorchActive));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockSnowBlock));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockClay));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockMobSpawner));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockLadder));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockRail));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Block.blockObsidian));
        // Items section of 92 entries, the same in content and order as the early beta list's
        // Items section.
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.appleRed));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.appleGold));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.bow));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.arrow));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.coal));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.ingotIron));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.ingotGold));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.diamond));
        // Items.redstone sits between diamond and stick in the alpha and both beta lists; the
        // indev list has no such entry.
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.redstone));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.stick));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.swordWood));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.pickaxeWood));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.axeWood));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.hoeWood));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.swordStone));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.pickaxeStone));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.axeStone));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.hoeStone));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.swordSteel));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.pickaxeSteel));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.axeSteel));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.hoeSteel));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.swordGold));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.pickaxeGold));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.axeGold));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.hoeGold));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.swordDiamond));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.pickaxeDiamond));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.axeDiamond));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.hoeDiamond));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.flintAndSteel));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.flint));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.silk));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.feather));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.gunpowder));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.leather));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.seeds));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.wheat));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.bread));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.helmetLeather));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.plateLeather));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.legsLeather));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.bootsLeather));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.helmetSteel));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.plateSteel));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.legsSteel));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.bootsSteel));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.helmetGold));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.plateGold));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.legsGold));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.bootsGold));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.helmetDiamond));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.plateDiamond));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.legsDiamond));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.bootsDiamond));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.porkRaw));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.porkCooked));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.painting));
        // From sign onward the entries go beyond the indev list. The alpha list holds sign through
        // slimeBall, and only the two beta lists continue with egg through shears.
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.sign));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.doorWood));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.doorSteel));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.bucketEmpty));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.bucketLava));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.bucketWater));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.minecartEmpty));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.minecartCrate));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.minecartPowered));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.saddle));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.boat));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.snowball));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.brick));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.clay));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.reed));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.paper));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.book));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.slimeBall));
        // egg through shears, sixteen items, are held only by this list and the early beta list.
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.egg));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.compass));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.fishingRod));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.clock));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.glowstoneDust));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.fishRaw));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.fishCooked));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.dyePowder));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.bone));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.sugar));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.cake));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.bed));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.redstoneRepeater));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.cookie));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.map));
        BlockRegistry.registeredBlocksList.add(new ItemStack(Items.shears));
        // Same length and order as registeredBlocksList. The only differences are the
        // three-argument cobblestone in the second slot and brickAlpha in the third.
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockStone));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.cobblestone, 1, 1));
        // brickAlpha is shared with the alpha list; the classic, early indev and indev lists use
        // brickClassic in this slot.
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.brickAlpha));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockDirt));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockWood));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockLog));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockLeaves));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockTorch));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockSlabStone));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockGlass));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockMossyCobblestone));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockSapling));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockDandelion));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockRose));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockBrownMushroom));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockRedMushroom));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockSand));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockGravel));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockSponge));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockWool));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockOreCoal));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockOreIron));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockOreGold));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockGoldStorage));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockIronStorage));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockDiamondStorage));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockBookshelf));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockTNT));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockChest));
        // blockFurnaceIdle and blockCraftingTable sit here in both beta lists. The alpha list has
        // stoneOvenIdleAlpha in the furnace slot and no crafting table.
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockFurnaceIdle));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockCraftingTable));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockOreRedstone));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockOreRedstoneGlowing));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockRedstoneTorchActive));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockSnowBlock));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockClay));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockMobSpawner));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockLadder));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockRail));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Block.blockObsidian));
        // The Items run is the same as in registeredBlocksList, from appleRed through shears.
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.appleRed));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.appleGold));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.bow));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.arrow));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.coal));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.ingotIron));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.ingotGold));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.diamond));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.redstone));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.stick));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.swordWood));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.pickaxeWood));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.axeWood));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.hoeWood));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.swordStone));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.pickaxeStone));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.axeStone));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.hoeStone));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.swordSteel));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.pickaxeSteel));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.axeSteel));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.hoeSteel));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.swordGold));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.pickaxeGold));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.axeGold));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.hoeGold));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.swordDiamond));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.pickaxeDiamond));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.axeDiamond));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.hoeDiamond));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.flintAndSteel));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.flint));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.silk));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.feather));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.gunpowder));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.leather));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.seeds));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.wheat));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.bread));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.helmetLeather));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.plateLeather));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.legsLeather));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.bootsLeather));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.helmetSteel));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.plateSteel));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.legsSteel));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.bootsSteel));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.helmetGold));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.plateGold));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.legsGold));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.bootsGold));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.helmetDiamond));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.plateDiamond));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.legsDiamond));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.bootsDiamond));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.porkRaw));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.porkCooked));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.painting));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.sign));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.doorWood));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.doorSteel));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.bucketEmpty));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.bucketLava));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.bucketWater));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.minecartEmpty));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.minecartCrate));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.minecartPowered));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.saddle));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.boat));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.snowball));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.brick));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.clay));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.reed));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.paper));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.book));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.slimeBall));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.egg));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.compass));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.fishingRod));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.clock));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.glowstoneDust));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.fishRaw));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.fishCooked));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.dyePowder));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.bone));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.sugar));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.cake));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.bed));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.redstoneRepeater));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.cookie));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.map));
        BlockRegistry.registeredEarlyBetaBlocksList.add(new ItemStack(Items.shears));
        // Alpha list, 115 entries: 39 from Block, then 76 from Items. Compared with the early beta
        // list, it keeps brickAlpha and the 1, 1 cobblestone, uses leavesAlpha, the Alpha storage
        // names and stoneOvenIdleAlpha, and drops blockCraftingTable.
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockStone));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.cobblestone, 1, 1));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.brickAlpha));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockDirt));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockWood));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockLog));
        // leavesAlpha here, where both beta lists have blockLeaves.
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.leavesAlpha));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockTorch));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockSlabStone));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockGlass));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockMossyCobblestone));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockSapling));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockDandelion));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockRose));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockBrownMushroom));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockRedMushroom));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockSand));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockGravel));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockSponge));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockWool));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockOreCoal));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockOreIron));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockOreGold));
        // Alpha names for the three storage blocks, the same three the indev list uses.
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockGoldAlpha));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockSteelAlpha));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockDiamondAlpha));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockBookshelf));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockTNT));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockChest));
        // Chest is followed by the oven and then directly by redstone ore, with no crafting-table
        // slot, so from here on each Block entry sits one index lower than in the beta lists.
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.stoneOvenIdleAlpha));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockOreRedstone));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockOreRedstoneGlowing));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockRedstoneTorchActive));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockSnowBlock));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockClay));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockMobSpawner));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockLadder));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockRail));
        // The Block section ends with obsidian after rail, as in the beta lists; the indev list
        // puts obsidian before chest instead.
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Block.blockObsidian));
        // The Items section matches the indev list up to painting, with Items.redstone added, then
        // goes on with sign through slimeBall.
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.appleRed));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.appleGold));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.bow));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.arrow));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.coal));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.ingotIron));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.ingotGold));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.diamond));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.redstone));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.stick));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.swordWood));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.pickaxeWood));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.axeWood));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.hoeWood));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.swordStone));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.pickaxeStone));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.axeStone));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.hoeStone));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.swordSteel));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.pickaxeSteel));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.axeSteel));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.hoeSteel));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.swordGold));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.pickaxeGold));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.axeGold));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.hoeGold));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.swordDiamond));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.pickaxeDiamond));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.axeDiamond));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.hoeDiamond));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.flintAndSteel));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.flint));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.silk));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.feather));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.gunpowder));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.leather));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.seeds));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.wheat));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.bread));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.helmetLeather));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.plateLeather));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.legsLeather));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.bootsLeather));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.helmetSteel));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.plateSteel));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.legsSteel));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.bootsSteel));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.helmetGold));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.plateGold));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.legsGold));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.bootsGold));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.helmetDiamond));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.plateDiamond));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.legsDiamond));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.bootsDiamond));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.porkRaw));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.porkCooked));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.painting));
        // sign through slimeBall, eighteen items, close the alpha list. The beta lists hold the
        // same eighteen in the same order before they go on to egg.
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.sign));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.doorWood));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.doorSteel));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.bucketEmpty));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.bucketLava));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.bucketWater));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.minecartEmpty));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.minecartCrate));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.minecartPowered));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.saddle));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.boat));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.snowball));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.brick));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.clay));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.reed));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.paper));
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.book));
        // slimeBall is the last alpha entry and the last step of the static block. After it every
        // list field holds its final contents, unless callers change the returned lists or
        // reassign the fields.
        BlockRegistry.registeredAlphaBlocksList.add(new ItemStack(Items.slimeBall));
    }
}
