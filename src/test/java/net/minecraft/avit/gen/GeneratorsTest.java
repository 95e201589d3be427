package net.minecraft.avit.gen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Random;
import java.util.TreeSet;
import java.util.zip.GZIPOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.avit.WorldProperties;
import net.minecraft.avit.indev.LevelLoader;
import net.minecraft.client.Minecraft;
import unnamed.Biome;
import unnamed.Block;
import unnamed.Chunk;
import unnamed.Dimension2;
import unnamed.DungeonFeature;
import unnamed.LootRoomFeature;
import unnamed.NBTTagCompound;
import unnamed.RuinFeature;
import unnamed.TreeGenerator2;
import unnamed.WorldServer2;

/**
 * One test per generator family: worlds are started as the program does, for a version id; the
 * same seed gives the same chunk twice, a chunk holds its era's blocks, and a populated area holds
 * one of the era's structures.
 */
public class GeneratorsTest
{
    /** Blocks only the structures place (chests, spawners, cloth, planks, bricks, clouds, spikes). */
    private static final int[] STRUCTURE = {54, 52, 153, 154, 118, 35, 5, 135, 123, 121, 102, 104, 150, 140, 114, 115, 30, 149, 84};
    private static final int[] CLASSIC = {0, 1, 2, 3, 7, 10, 12, 13, 97, 109, 110, 132, 134};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Minecraft minecraft;

    private WorldServer2 world(int dimension, long seed, int size) throws IOException
    {
        this.minecraft = new Minecraft(this.folder.newFolder(), "Player", 854, 480);
        this.minecraft.startWorld("w", "w", seed, new WorldProperties(dimension, 0, true, true, size, size, false, false, false));
        return this.minecraft.world;
    }

    /** A chunk from a fresh generator of the world's provider, unpopulated. */
    private static byte[] raw(WorldServer2 world, int x, int z)
    {
        return world.dimension.createChunkProvider().provideChunk(x, z).blocks;
    }

    private static TreeSet<Integer> ids(byte[] blocks)
    {
        TreeSet<Integer> ids = new TreeSet<Integer>();
        for (byte b : blocks)
        {
            ids.add(b & 255);
        }
        return ids;
    }

    /** Loads n+1 by n+1 chunks from 0, 0 and gives the blocks of the n by n populated ones. */
    private static TreeSet<Integer> populated(WorldServer2 world, int n)
    {
        for (int x = 0; x <= n; ++x)
        {
            for (int z = 0; z <= n; ++z)
            {
                world.getChunkFromChunkCoords(x, z);
            }
        }
        TreeSet<Integer> ids = new TreeSet<Integer>();
        for (int x = 0; x < n; ++x)
        {
            for (int z = 0; z < n; ++z)
            {
                Chunk chunk = world.getChunkFromChunkCoords(x, z);
                assertTrue(chunk.populated);
                ids.addAll(ids(chunk.blocks));
            }
        }
        return ids;
    }

    /** Same seed, same chunk twice; the chunk holds only the allowed ids and each required one. */
    private static TreeSet<Integer> assertChunk(WorldServer2 world, int x, int z, int[] allowed, int... required)
    {
        byte[] blocks = raw(world, x, z);
        assertArrayEquals(blocks, raw(world, x, z));
        TreeSet<Integer> ids = ids(blocks);
        TreeSet<Integer> extra = new TreeSet<Integer>(ids);
        for (int id : allowed)
        {
            extra.remove(id);
        }
        assertTrue("not of the era: " + extra + " in " + ids, extra.isEmpty());
        for (int id : required)
        {
            assertTrue(id + " missing from " + ids, ids.contains(id));
        }
        return ids;
    }

    private static void assertAnyOf(TreeSet<Integer> ids, int... wanted)
    {
        for (int id : wanted)
        {
            if (ids.contains(id))
            {
                return;
            }
        }
        throw new AssertionError("none of " + Arrays.toString(wanted) + " in " + ids);
    }

    private static void assertEmpty(byte[] blocks)
    {
        assertEquals("[0]", ids(blocks).toString());
    }

    @Test
    public void classicMapsHoldClassicBlocksInsideTheirBoundsOnly() throws IOException
    {
        // rd (flat, no water), 0.0.12a (sea), 0.0.13a (caves), 0.0.14a (its own sand and leaves).
        assertFalse(assertChunk(this.world(Dimension2.RD0515.id, 5L, 64), 1, 1, CLASSIC, 2, 3).contains(132));
        assertChunk(this.world(Dimension2.C012A.id, 2L, 64), 1, 1, CLASSIC, 2, 3);
        assertChunk(this.world(Dimension2.C013A.id, 2L, 64), 1, 1, CLASSIC, 2, 3);
        assertChunk(this.world(Dimension2.C014A.id, 3L, 64), 1, 1, CLASSIC, 109);
        assertEmpty(raw(this.minecraft.world, 4, 1));
        assertEmpty(raw(this.minecraft.world, -1, 1));

        // Survival test with the modification's features: ruins, huts, brick pyramids with their
        // chests; all of them inside the map.
        WorldServer2 world = this.world(Dimension2.CST24.id, 7919L, 128);
        assertAnyOf(populated(world, 8), STRUCTURE);
        for (int z = 0; z < 9; ++z)
        {
            assertEmpty(world.getChunkFromChunkCoords(8, z).blocks);
        }
        // Tower ruins (0.0.9a) and brick pyramids (survival test) stand only where their chests
        // fit the 64-high map: these maps populate whole.
        populated(this.world(Dimension2.C09A.id, 8L, 128), 8);
        populated(this.world(Dimension2.CST24.id, 9L, 128), 8);
    }

    @Test
    public void caveGameHasItsOwnGrassTreesAndPlankHouses() throws IOException
    {
        WorldServer2 world = this.world(Dimension2.CAVEGAME.id, 14L, 128);
        assertChunk(world, 1, 1, new int[] {0, 1, 3, 7, 8, 9, 10, 11, 100}, 100);
        TreeSet<Integer> blocks = populated(world, 5);
        assertTrue("its trees root in its grass", blocks.contains(Block.leavesCG.blockId));
        assertAnyOf(blocks, 102, 104);
    }

    @Test
    public void indevLevelIsFiniteWithAlphaGrassAndDungeons() throws IOException
    {
        // The first Indev builds still make classic maps, with alpha grass.
        assertChunk(this.world(Dimension2.INDEV1223.id, 1L, 64), 1, 1, CLASSIC, 97);
        WorldServer2 world = this.world(Dimension2.INDEV223.id, 1L, 128);
        assertChunk(world, 1, 1, new int[] {0, 1, 3, 7, 8, 9, 10, 11, 12, 13, 97, 132}, 97, 7);
        assertEmpty(raw(world, 8, 0));
        assertAnyOf(populated(world, 5), STRUCTURE);

        // Floating islands: no water and no bedrock, towers on the islands.
        world = this.world(Dimension2.INDEV223.id + 2, 3L, 128);
        assertEquals(128, world.dimension.height);
        assertChunk(world, 2, 2, new int[] {0, 1, 3, 10, 97});
        TreeSet<Integer> blocks = populated(world, 5);
        assertTrue(blocks.contains(97));
        assertFalse(blocks.contains(7) || blocks.contains(9));
        assertAnyOf(blocks, 153, 154);
    }

    @Test
    public void infdevTerrainIsAlphaGrassWithDungeonsLater() throws IOException
    {
        // 0227: low 2-D hills, no caves or water near the origin; mossy ruins.
        WorldServer2 world = this.world(Dimension2.INF227.id, 1L, 128);
        assertChunk(world, 1, 1, new int[] {0, 1, 3, 7, 9, 97}, 97);
        assertTrue(populated(world, 5).contains(Block.blockMossyCobblestone.blockId));
        // 0611: caves, sand beaches; dungeons in the populated area.
        world = this.world(Dimension2.INF611.id, 1L, 128);
        assertChunk(world, 1, 1, new int[] {0, 1, 3, 7, 8, 9, 10, 11, 12, 13, 97}, 97);
        assertAnyOf(populated(world, 5), 52);
        // 0615 alone fills its seas with the cubic infdev water.
        world = this.world(Dimension2.INF615.id, 1L, 128);
        TreeSet<Integer> cubic = new TreeSet<Integer>();
        for (int x = -4; x < 4; ++x)
        {
            cubic.addAll(ids(raw(world, x, 0)));
        }
        assertTrue(cubic.contains(Block.waterStillInfdev.blockId));
        assertFalse(cubic.contains(9));
    }

    @Test
    public void alphaKeepsAlphaGrassWhereBetaHasGrassAndSandstone() throws IOException
    {
        WorldServer2 alpha = this.world(Dimension2.A101.id, 1L, 128);
        TreeSet<Integer> blocks = populated(alpha, 5);
        assertTrue(blocks.contains(97));
        assertFalse(blocks.contains(2));
        assertTrue("trees root on alpha grass", blocks.contains(17));
        assertAnyOf(blocks, 52, 54);

        TreeSet<Integer> beta = populated(this.world(Dimension2.BETA18JULY.id, 1L, 128), 5);
        assertTrue(beta.contains(2));
        assertTrue(beta.contains(24));
        assertFalse(beta.contains(97));
    }

    /** Stone below y 70, the ground block at 70 and air above, over 64 by 64 blocks from the origin. */
    private static void field(WorldServer2 world, int ground)
    {
        for (int x = 0; x < 64; ++x)
        {
            for (int z = 0; z < 64; ++z)
            {
                for (int y = 1; y < 128; ++y)
                {
                    world.setBlock(x, y, z, y < 70 ? Block.blockStone.blockId : y == 70 ? ground : 0);
                }
            }
        }
    }

    @Test
    public void julyBetaTowerStandsOnTheGroundBlock() throws IOException
    {
        // A flat field of sand at y 70, and the era's features of one chunk, whose 1-in-200 tower
        // try comes up.
        WorldServer2 world = this.world(Dimension2.BETA18JULY.id, 1L, 128);
        populated(world, 4);
        field(world, Block.blockSand.blockId);
        ChunkProviderGenerateBeta18July generator = new ChunkProviderGenerateBeta18July(world, 1L);
        generator.rand = new Random(1L)
        {
            @Override
            public int nextInt(int bound)
            {
                return bound == 200 ? 0 : super.nextInt(bound);
            }
        };
        generator.populateEra(16, 16, Biome.plains);
        int base = 0;
        int spawners = 0;
        for (int x = 16; x < 48; ++x)
        {
            for (int z = 16; z < 48; ++z)
            {
                base += world.getBlockId(x, 70, z) == Block.blockStone.blockId ? 1 : 0;
                for (int y = 71; y < 128; ++y)
                {
                    spawners += world.getBlockId(x, y, z) == 52 ? 1 : 0;
                }
            }
        }
        assertTrue("stone base on the ground layer: " + base, base >= 13 * 13);
        assertTrue(spawners > 0);
    }

    @Test
    public void structuresOnAFieldBuildWholeOrNotAtAll() throws IOException
    {
        WorldServer2 world = this.world(Dimension2.BETA18JULY.id, 1L, 128);
        populated(world, 4);
        // Seed 5 draws the ruin's fifth style: four hollow corner houses, each with its chest on
        // its floor.
        field(world, Block.blockStone.blockId);
        assertTrue(new RuinFeature().generate(world, new Random(5L), 16, 71, 16));
        for (int corner = 0; corner < 4; ++corner)
        {
            int x = 16 + (corner < 2 ? 1 : 16);
            int z = 16 + (corner % 2 == 0 ? 1 : 16);
            assertEquals(Block.blockChest.blockId, world.getBlockId(x + 2, 71, z + 4));
        }

        // A brick pyramid's chests stand in its room, x - 4 to x + 11 and z - 4 to z + 3.
        field(world, Block.blockStone.blockId);
        assertTrue(new DungeonFeature().generate(world, new Random(3L), 24, 71, 40));
        int chests = 0;
        for (int x = 0; x < 64; ++x)
        {
            for (int z = 0; z < 64; ++z)
            {
                for (int y = 1; y < 128; ++y)
                {
                    if (world.getBlockId(x, y, z) == Block.blockChest.blockId)
                    {
                        ++chests;
                        assertTrue(x + ", " + z, x >= 20 && x <= 35 && z >= 36 && z <= 43);
                    }
                }
            }
        }
        assertTrue(chests > 0);

        // A loot room needs rock all round; a hole in its last column leaves the first ones whole.
        field(world, Block.blockStone.blockId);
        world.setBlock(15, 53, 15, 0);
        assertFalse(new LootRoomFeature().generate(world, new Random(1L), 8, 50, 8));
        assertEquals(Block.blockStone.blockId, world.getBlockId(8, 50, 8));

        // In a world 256 high a tree grows above y 127.
        world = this.world(Dimension2.A101.id + 2, 1L, 128);
        populated(world, 1);
        for (int x = 0; x < 7; ++x)
        {
            for (int z = 0; z < 7; ++z)
            {
                for (int y = 150; y < 170; ++y)
                {
                    world.setBlock(x, y, z, y == 150 ? Block.blockGrass.blockId : 0);
                }
            }
        }
        assertTrue(new TreeGenerator2().generate(world, new Random(1L), 3, 151, 3));
    }

    @Test
    public void hellDimensionsAreClosedCavernsOverLava() throws IOException
    {
        WorldServer2 alpha = this.world(Dimension2.A101.id + 1, 1L, 128);
        assertChunk(alpha, 1, 1, new int[] {0, 7, 10, 11, 87}, 87, 11, 7);
        // From 1.1.1 on the alpha nether shines with glowstone.
        assertAnyOf(populated(this.world(Dimension2.A112.id + 1, 1L, 128), 4), 89);

        WorldServer2 infdev = this.world(Dimension2.INF227.id + 1, 2L, 128);
        assertChunk(infdev, 1, 1, new int[] {0, 1, 3, 7, 10, 11, 13}, 1, 11);
        assertAnyOf(populated(infdev, 5), 114, 115, 30);
    }

    @Test
    public void skyIslandsFloatWithoutWaterUnderClouds() throws IOException
    {
        WorldServer2 world = this.world(Dimension2.A101.id + 2, 1L, 128);
        assertEquals(256, world.dimension.height);
        assertChunk(world, 1, 1, new int[] {0, 1, 3, 10, 13, 14, 15, 16, 97});
        assertAnyOf(populated(world, 5), 140);
        // From alpha 1.2.0 on, the sky's springs are water, flowing from the rock.
        TreeSet<Integer> blocks = populated(this.world(Dimension2.A120.id + 2, 2L, 128), 10);
        assertTrue(blocks.toString(), blocks.contains(Block.blockWaterMoving.blockId));
    }

    @Test
    public void levelLoaderImportsLevelFileAsFiniteWorld() throws IOException
    {
        int width = 20;
        int length = 18;
        int height = 8;
        byte[] blocks = new byte[width * length * height];
        for (int x = 0; x < width; ++x)
        {
            for (int z = 0; z < length; ++z)
            {
                blocks[(0 * length + z) * width + x] = (byte)Block.blockBedrock.blockId;
                blocks[(1 * length + z) * width + x] = (byte)Block.blockStone.blockId;
                blocks[(2 * length + z) * width + x] = (byte)(x == 17 && z == 3 ? Block.blockGoldClassic.blockId : Block.grassAlpha.blockId);
            }
        }
        Minecraft mc = new Minecraft(this.folder.newFolder(), "Player", 854, 480);
        LevelLoader.importLevel(mc, this.level("small", width, length, height, blocks));
        assertFalse(LevelLoader.IMPORTING_LEVEL);
        WorldServer2 world = mc.world;
        assertEquals(Block.blockGoldClassic.blockId, world.getBlockId(17, 2, 3));
        assertEquals(Block.grassAlpha.blockId, world.getBlockId(5, 2, 12));
        assertEquals(Block.blockStone.blockId, world.getBlockId(19, 1, 17));
        assertEquals(0, world.getBlockId(5, 3, 12));
    }

    /** A level file as the import reads it, with a fixed date (the date is the world's seed). */
    private File level(String name, int width, int length, int height, byte[] blocks) throws IOException
    {
        NBTTagCompound map = new NBTTagCompound();
        map.setShort("Width", (short)width);
        map.setShort("Length", (short)length);
        map.setShort("Height", (short)height);
        map.setByteArray("Blocks", blocks);
        NBTTagCompound root = new NBTTagCompound();
        root.setCompoundTag("Map", map);
        File file = new File(this.folder.getRoot(), name + ".mclevel");
        DataOutputStream output = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(file)));
        NBTTagCompound.writeRoot(root, output);
        output.close();
        file.setLastModified(1000000000000L);
        return file;
    }

    @Test
    public void importedLevelIsPopulatedAndItsPlayerTicks() throws IOException
    {
        // 96x96x64: ground at y 40 over stone and bedrock, above the water level of 32. The spawn
        // stays far enough from the edges that no chunk outside the level is made before the corner
        // is populated.
        byte[] blocks = new byte[96 * 96 * 64];
        for (int i = 0; i < 96 * 96 * 41; ++i)
        {
            blocks[i] = (byte)(i < 96 * 96 ? Block.blockBedrock.blockId : i < 96 * 96 * 40 ? Block.blockStone.blockId : Block.grassAlpha.blockId);
        }
        Minecraft mc = new Minecraft(this.folder.newFolder(), "Player", 854, 480);
        LevelLoader.importLevel(mc, this.level("big", 96, 96, 64, blocks));
        // The corner chunk is populated, with the level's water level, once its three neighbours are loaded.
        for (int x = 0; x < 32; x += 16)
        {
            for (int z = 0; z < 32; z += 16)
            {
                assertEquals(Block.blockBedrock.blockId, mc.world.getBlockId(x, 0, z));
            }
        }
        assertTrue(mc.world.players.contains(mc.player));
        for (int i = 0; i < 40; ++i)
        {
            mc.runTick();
        }
        assertEquals(40, mc.player.ticksExisted);
        assertTrue(mc.player.onGround);
    }
}
