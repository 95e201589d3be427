/*
 * Stamps one of several fixed character pictures upright into the world as a wall of blocks in the
 * x-y plane at z = k. The constructor fills symbol-to-id and symbol-to-metadata tables. generate
 * picks a picture with chooseRandomPixelart, checks for solid ground, and chooses tables from the
 * world's version value. It then writes each character through getCorrespondingTile and
 * getCorrespondingMetadata. Both the picture pool and the tables narrow as the version value falls
 * below C022A and then below C014A.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/*
 * Spawns some ASCII "pixel art" in the world; the tiles and metadata used for each symbol depend on the world's game version.
 */
public class PixelArtGenerator extends Feature {

    /**
     * Tile table for worlds from C014A up to, but not including, C022A.
     */
    private HashMap<String, Integer> tilesEarlyClassicA = new HashMap<String, Integer>();
    /**
     * Tile table for worlds below C014A; it differs from tilesEarlyClassicA only in F, H and L,
     * which map to planksRDA instead of blockWood.
     */
    private HashMap<String, Integer> tilesEarlyClassicB = new HashMap<String, Integer>();
    /**
     * Tile table for C022A and later; only here does _ map to 0 and S have an entry, and many
     * letters share clothClassic, so they differ only through dataClassic metadata.
     */
    private HashMap<String, Integer> tilesClassic = new HashMap<String, Integer>();
    /**
     * Metadata by symbol for C022A and later; symbols not listed get 0.
     */
    private HashMap<String, Integer> dataClassic = new HashMap<String, Integer>();
    private HashMap<String, Integer> dataEarlyClassic = new HashMap<String, Integer>();
    /**
     * Each picture is a list of equal-width rows, top row first, from 12 columns in pixelartA to
     * 27 in pixelartG. Characters with no table entry, such as space, are still written, as id 0
     * with metadata 0.
     */
    private String[] pixelartA = new String[]{"   AAAAA    ", "  AAAAAAAAA ", "  BBBHHBH   ", " BHBHHHBHHH ", " BHBBHHHBHHH", " BBHHHHBBBB ", "   HHHHHHH  ", "  BBABBB    ", " BBBABBABBB ", "BBBBAAAABBBB", "HHBAHAAHABHH", "HHHAAAAAAHHH", "HHAAAAAAAAHH", "  AAA  AAA  ", " BBB    BBB ", "BBBB    BBBB"};
    private String[] pixelartB = new String[]{"___CCCCCCCL___", "LLLLLLLLLLLL__", "__LGGGGKKKKL_Ñ", "__GDGCCCCDCK_I", "_IGDCCCCCDCKI_", "_ICDCCCCCDCKI_", "__KCCCCCCCCK__", "___KKKGKKKK___", "_____GKC______", "_____KKKC_____", "____CLLCC_____", "_____LLL______", "______LLL_____", "_____KKKK_____"};
    private String[] pixelartC = new String[]{"      MMMM      ", "    MMNNNNMM    ", "   MNNNNNNNNM   ", "  MNNNNNNNNNNM  ", " MNCCNNNNCCNNNM ", " MCCCCNNCCCCNNM ", " MOOCCNNOOCCNNNM", "MNOOCCNNOOCCNNNM", "MNNCCNNNNCCNNNNM", "MNNNNNNNNNNNNNNM", "MNNNNNNNNNNNNNNM", "MNNMNNNMMNNNMNNM", "MNM MNNMMNNM MNM", "MM   MM  MM   MM"};
    private String[] pixelartD = new String[]{"     OOOOO     ", "   OOSSSSSOO   ", "  OSSSSSSSSSO  ", " OSSOOSSSOOSSO ", " OSOSSOSOSSOSO ", "OSSSSSSSSSSSSSO", "OSOQQOQQQOQQOSO", "OSOQQOQQQOQQOSO", "OSOQQOQQQOQQOSO", " OSOQOQQQOQOSO ", " OSSOOQQQOOSSO ", "  OSSOOOOOSSO  ", "   OOSSSSSOO   ", "     OOOOO     "};
    private String[] pixelartG = new String[]{"        PPPPP              ", "    PPPPPPPPPPPP           ", "  PPPPPPPPPPPPPPPP    P    ", "    PPPPPPPPFPPPPPPP PP    ", "       PPPPGFFPPPPPPPPP    ", "        PPPGFFFPPPPPPPP    ", "       PPPPGGPPPPPPPPPP    ", "     PPPPPPPPPPPPPPPPPP    ", "   PPPPPPPPPPPPPQQPPPPPP   ", "  PPPPPPPPQPPPPPQQQPPPPP   ", " PPPPPPPPPPPPPPPQQQRPPPR   ", "PPPPPPPPPPPPPPPPQQQRRPPR   ", "      PPPPPPPPPPQQQRRPOR   ", "        PPPPPPPPPQQRRQOP   ", "       PPPPPPGQQPPQQQGPRP  ", "     PPPPPPPGFFFQQQQFFRRR  ", "    PPPPPPPPGFFFFFFFFF     ", "    PPPPPPPPPGFFFFFGGB     ", "   PPPPPPPPPPPGGGGGBB      ", "        PPPPPPPPPBBB       "};

    /**
     * Keys are one-character strings so they match String.valueOf applied to a picture character.
     */
    public PixelArtGenerator() {
        dataEarlyClassic.put("I", 1);
        dataEarlyClassic.put("O", 1);
        dataClassic.put("D", 8);
        dataClassic.put("H", 1);
        dataClassic.put("I", 4);
        dataClassic.put("K", 14);
        dataClassic.put("Ñ", 4);
        dataClassic.put("M", 13);
        dataClassic.put("O", 13);
        dataClassic.put("P", 8);
        dataClassic.put("R", 13);
        dataClassic.put("S", 8);
        tilesClassic.put("A", Block.clothClassic.blockId);
        tilesClassic.put("B", Block.blockDirt.blockId);
        tilesClassic.put("C", Block.blockWool.blockId);
        tilesClassic.put("D", Block.clothClassic.blockId);
        tilesClassic.put("E", Block.blockGravel.blockId);
        tilesClassic.put("F", Block.blockWood.blockId);
        tilesClassic.put("G", Block.blockLog.blockId);
        tilesClassic.put("H", Block.clothClassic.blockId);
        tilesClassic.put("I", Block.clothClassic.blockId);
        tilesClassic.put("J", Block.blockWool.blockId);
        tilesClassic.put("K", Block.clothClassic.blockId);
        tilesClassic.put("L", Block.clothClassic.blockId);
        tilesClassic.put("Ñ", Block.clothClassic.blockId);
        tilesClassic.put("M", Block.clothClassic.blockId);
        tilesClassic.put("N", Block.clothClassic.blockId);
        tilesClassic.put("O", Block.clothClassic.blockId);
        tilesClassic.put("P", Block.clothClassic.blockId);
        tilesClassic.put("Q", Block.blockWool.blockId);
        tilesClassic.put("R", Block.clothClassic.blockId);
        tilesClassic.put("S", Block.clothClassic.blockId);
        tilesClassic.put("_", 0);
        tilesEarlyClassicA.put("A", Block.blockStone.blockId);
        tilesEarlyClassicA.put("B", Block.blockDirt.blockId);
        tilesEarlyClassicA.put("C", Block.blockSand.blockId);
        tilesEarlyClassicA.put("D", Block.leavesAlpha.blockId);
        tilesEarlyClassicA.put("E", Block.blockGravel.blockId);
        tilesEarlyClassicA.put("F", Block.blockWood.blockId);
        tilesEarlyClassicA.put("G", Block.blockLog.blockId);
        tilesEarlyClassicA.put("H", Block.blockWood.blockId);
        tilesEarlyClassicA.put("I", Block.cobblestone.blockId);
        tilesEarlyClassicA.put("J", Block.blockGravel.blockId);
        tilesEarlyClassicA.put("K", Block.blockLog.blockId);
        tilesEarlyClassicA.put("L", Block.blockWood.blockId);
        tilesEarlyClassicA.put("Ñ", Block.blockStone.blockId);
        tilesEarlyClassicA.put("M", Block.blockStone.blockId);
        tilesEarlyClassicA.put("N", Block.blockDirt.blockId);
        tilesEarlyClassicA.put("O", Block.cobblestone.blockId);
        tilesEarlyClassicA.put("P", Block.clothClassic.blockId);
        tilesEarlyClassicA.put("Q", Block.blockWool.blockId);
        tilesEarlyClassicA.put("R", Block.clothClassic.blockId);
        tilesEarlyClassicA.put("_", Block.blockDirt.blockId);
        tilesEarlyClassicB.put("A", Block.blockStone.blockId);
        tilesEarlyClassicB.put("B", Block.blockDirt.blockId);
        tilesEarlyClassicB.put("C", Block.blockSand.blockId);
        tilesEarlyClassicB.put("D", Block.leavesAlpha.blockId);
        tilesEarlyClassicB.put("E", Block.blockGravel.blockId);
        tilesEarlyClassicB.put("F", Block.planksRDA.blockId);
        tilesEarlyClassicB.put("G", Block.blockLog.blockId);
        tilesEarlyClassicB.put("H", Block.planksRDA.blockId);
        tilesEarlyClassicB.put("I", Block.cobblestone.blockId);
        tilesEarlyClassicB.put("J", Block.blockGravel.blockId);
        tilesEarlyClassicB.put("K", Block.blockLog.blockId);
        tilesEarlyClassicB.put("L", Block.planksRDA.blockId);
        tilesEarlyClassicB.put("Ñ", Block.blockStone.blockId);
        tilesEarlyClassicB.put("M", Block.blockStone.blockId);
        tilesEarlyClassicB.put("N", Block.blockDirt.blockId);
        tilesEarlyClassicB.put("O", Block.cobblestone.blockId);
        tilesEarlyClassicB.put("P", Block.clothClassic.blockId);
        tilesEarlyClassicB.put("Q", Block.blockWool.blockId);
        tilesEarlyClassicB.put("R", Block.clothClassic.blockId);
        tilesEarlyClassicB.put("_", Block.blockDirt.blockId);
    }

    /* Older world versions get fewer pieces of art to choose from */
    private String[] chooseRandomPixelart(WorldServer2 world, Random random) {
        // At C022A or later the draw uses 10 slots, from C014A up to below C022A it uses 5, and
        // below C014A only slot 0 (pixelartA) is possible.
        int choices = 10;
        if (world.getWorldDimension() < Dimension2.C022A.id) {
            choices = 5;
            if (world.getWorldDimension() < Dimension2.C014A.id) {
                choices = 1;
            }
        }
        // The repeated cases weight the pictures: with 10 slots D gets 3 of 10, B, C and G 2 each,
        // and A 1; with 5 slots A gets 1 in 5, and B and C get 2 in 5 each.
        switch (random.nextInt(choices)) {
            case 0:
                return pixelartA;
            case 1:
                return pixelartB;
            case 2:
                return pixelartC;
            case 3:
                return pixelartC;
            case 4:
                return pixelartB;
            case 5:
                return pixelartD;
            case 6:
                return pixelartG;
            case 7:
                return pixelartD;
            case 8:
                return pixelartG;
            case 9:
                return pixelartD;
            default:
                return pixelartA;
        }
    }

    @Override
    public boolean generate(WorldServer2 world, Random random, int i, int j, int k) {

        // The picture is drawn before the ground check, so a rejected site still consumes random
        // values.
        String[] pixelArt = chooseRandomPixelart(world, random);

        // Every block in the 8-by-8 square from i - 4 to i + 3 and k - 4 to k + 3, one layer below
        // j, must be solid, or nothing is placed.
        for (int dx = -4; dx < 4; dx++) {
            for (int dz = -4; dz < 4; dz++) {
                if (!world.getBlockMaterial(i + dx, j - 1, k + dz).isSolid()) {
                    return false;
                }
            }
        }

        // Below C014A the inner assignment overrides the outer one, giving tilesEarlyClassicB.
        HashMap tiles;
        if (world.getWorldDimension() < Dimension2.C022A.id) {
            tiles = tilesEarlyClassicA;
            if (world.getWorldDimension() < Dimension2.C014A.id) {
                tiles = tilesEarlyClassicB;
            }
        } else {
            tiles = tilesClassic;
        }

        HashMap data;
        if (world.getWorldDimension() < Dimension2.C022A.id) {
            data = dataEarlyClassic;
        } else {
            data = dataClassic;
        }

        // Row 0 lands highest: for the 16-row pixelartA, row 0 is at j + 16 and row 15 at j + 1,
        // with columns running from i toward +x.
        for (int row = 0; row < pixelArt.length; row++) {
            for (int col = 0; col < pixelArt[row].length(); col++) {
                // Every character is written, spaces included, so each row's full width overwrites
                // the blocks already there.
                world.setBlockAndMetadata(i + col, j - row + pixelArt.length, k, getCorrespondingTile(tiles, pixelArt, row, col), getCorrespondingMetadata(data, pixelArt, row, col));
            }
        }
        return true;
    }

    /**
     * Looks up the character at [row][col] as a one-character string and returns its block id, or
     * 0 when the table has no entry for it.
     */
    private int getCorrespondingTile(Map<String, Integer> map, String[] pixelArt, int row, int col) {
        char symbol = pixelArt[row].charAt(col);
        if (map.containsKey(String.valueOf(symbol))) {
            return map.get(String.valueOf(symbol));
        } else {
            return 0;
        }
    }

    /**
     * Same lookup for metadata, except that it also returns 0 when the table itself is null.
     */
    private int getCorrespondingMetadata(Map<String, Integer> map, String[] pixelArt, int row, int col) {
        char symbol = pixelArt[row].charAt(col);
        if (map != null && map.containsKey(String.valueOf(symbol))) {
            return map.get(String.valueOf(symbol));
        } else {
            return 0;
        }
    }
}
