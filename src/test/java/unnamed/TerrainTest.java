/*
 * Starts worlds for the overworld id and the two ids after it, each in its own folder, and
 * inspects raw chunks made by fresh generators from the world's dimension. Index 0, 1 and 2 above
 * the overworld id give the beta, nether and sky generators. The tests check that a seed fixes a
 * chunk and another seed changes it, that every chunk holds only its dimension's blocks, and
 * layout rules such as bedrock floors, a nether roof, height limits for water and lava, an open
 * sky bottom and the spread of overworld biomes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.avit.WorldProperties;
import net.minecraft.client.Minecraft;

/** Job 3: beta, nether and sky terrain of the overworld id's three dimensions. */
public class TerrainTest
{
    /**
     * Fixed so every run generates the same chunks; the different-seed check uses SEED + 1.
     */
    private static final long SEED = 7L;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private WorldServer2 start(int id) throws Exception
    {
        // A new folder per call, so the three worlds of one test do not share a save.
        Minecraft mc = new Minecraft(this.tmp.newFolder(), "Player", 854, 480);
        mc.startWorld("World", "World", SEED, new WorldProperties(id, 0, false, false, 256, 256, false, false, false));
        return mc.world;
    }

    /** The raw (unpopulated) chunk under the spawn, from a fresh generator of the world's own kind. */
    private static Chunk spawnChunk(WorldServer2 world)
    {
        // Shifting right by 4 turns a block coordinate into a chunk coordinate and floors
        // negatives: x 37 is chunk 2 and x -1 is chunk -1.
        return world.dimension.createChunkProvider().provideChunk(world.getSpawnPoint().posX >> 4, world.getSpawnPoint().posZ >> 4);
    }

    private static Set<Integer> ids(Block... blocks)
    {
        // Air, id 0, is always allowed.
        Set<Integer> set = new HashSet<Integer>(Arrays.asList(0));
        for (Block block : blocks)
        {
            set.add(block.blockId);
        }
        return set;
    }

    /** Every block of the chunk is one of the allowed ids; returns the ids found. */
    private static Set<Integer> assertOnly(Chunk chunk, Set<Integer> allowed)
    {
        Set<Integer> found = new HashSet<Integer>();
        for (byte b : chunk.blocks)
        {
            // Masking with 255 reads the signed byte as an id from 0 to 255, so byte -1 counts as
            // id 255.
            found.add(b & 255);
        }
        assertTrue("unexpected blocks in " + found, allowed.containsAll(found));
        return found;
    }

    @Test(timeout = 30000)
    public void sameSeedGivesTheSameChunkInEachDimension() throws Exception
    {
        int overworld = Dimension2.OVERWORLD.id;
        Class<?>[] kinds = {BetaChunkGenerator.class, HellChunkGenerator.class, SkyChunkProvider.class};
        for (int i = 0; i < 3; i++)
        {
            // The world id is overworld + i, matched to kinds[i] by the generator's class.
            WorldServer2 world = this.start(overworld + i);
            ChunkGenerator first = world.dimension.createChunkProvider();
            assertEquals(kinds[i], first.getClass());
            // Another chunk made first must not change the one asked for.
            first.provideChunk(0, 0);
            Chunk a = first.provideChunk(5, -3);
            Chunk b = world.dimension.createChunkProvider().provideChunk(5, -3);
            assertArrayEquals(a.blocks, b.blocks);
            assertArrayEquals(a.heightMap, b.heightMap);
            // A generator of the same kind on SEED + 1 must yield different blocks for the same
            // chunk.
            ChunkGenerator other = i == 0 ? new BetaChunkGenerator(world, SEED + 1) : i == 1 ? new HellChunkGenerator(world, SEED + 1) : new SkyChunkProvider(world, SEED + 1);
            assertFalse("another seed, another chunk", Arrays.equals(a.blocks, other.provideChunk(5, -3).blocks));
        }
    }

    @Test
    public void betaOverworldLaysBedrockStoneAndBiomeSurface() throws Exception
    {
        WorldServer2 world = this.start(Dimension2.OVERWORLD.id);
        Chunk chunk = spawnChunk(world);
        Set<Integer> found = assertOnly(chunk, ids(Block.blockBedrock, Block.blockStone, Block.blockGrass, Block.blockDirt, Block.blockSand, Block.blockSandstone,
            Block.blockGravel, Block.blockWaterStill, Block.blockIce, Block.blockLavaMoving));
        // && binds before ||, so this holds with both stone and grass, or with sand alone.
        assertTrue(found.contains(Block.blockStone.blockId) && found.contains(Block.blockGrass.blockId) || found.contains(Block.blockSand.blockId));
        for (int x = 0; x < 16; x++)
        {
            for (int z = 0; z < 16; z++)
            {
                assertEquals(Block.blockBedrock.blockId, chunk.getBlockID(x, 0, z));
                // Bedrock may appear from y 1 to 4 but never from y 5 up; still water only below y
                // 64.
                for (int y = 5; y < 128; y++)
                {
                    int id = chunk.getBlockID(x, y, z);
                    assertTrue(id != Block.blockBedrock.blockId);
                    assertTrue("water only below the sea level", y < 64 || id != Block.blockWaterStill.blockId);
                }
            }
        }
        // The climate spans its range: cold, dry and wet biomes lie within 2500 blocks.
        Set<Biome> biomes = new HashSet<Biome>();
        // A 50 by 50 grid with a step of 100 samples 2500 points from -2500 up to 2400 on each
        // axis.
        for (int x = -2500; x < 2500; x += 100)
        {
            for (int z = -2500; z < 2500; z += 100)
            {
                biomes.add(world.dimension.biomeSource.getBiomeAt(x, z));
            }
        }
        assertTrue(biomes.containsAll(Arrays.asList(Biome.tundra, Biome.taiga, Biome.desert, Biome.swamp, Biome.forest)));
    }

    @Test(timeout = 30000)
    public void netherHasBedrockFloorAndRoofWithLavaBelowTheSea() throws Exception
    {
        WorldServer2 world = this.start(Dimension2.OVERWORLD.id + 1);
        Chunk chunk = spawnChunk(world);
        Set<Integer> found = assertOnly(chunk, ids(Block.blockBedrock, Block.blockNetherrack, Block.blockSoulSand, Block.blockGravel, Block.blockLavaStill));
        assertTrue(found.contains(Block.blockNetherrack.blockId));
        for (int x = 0; x < 16; x++)
        {
            for (int z = 0; z < 16; z++)
            {
                assertEquals(Block.blockBedrock.blockId, chunk.getBlockID(x, 0, z));
                assertEquals(Block.blockBedrock.blockId, chunk.getBlockID(x, 127, z));
                // With bedrock at y 127 the height value is 128, the level above the top block.
                assertEquals("the roof tops the height map", 128, chunk.getHeightValue(x, z));
                // Still lava is confined to y 63 and below.
                for (int y = 64; y < 128; y++)
                {
                    assertTrue(chunk.getBlockID(x, y, z) != Block.blockLavaStill.blockId);
                }
            }
        }
    }

    @Test(timeout = 30000)
    public void skyHasFloatingIslandsWithoutBedrockOrWater() throws Exception
    {
        WorldServer2 world = this.start(Dimension2.OVERWORLD.id + 2);
        Chunk chunk = spawnChunk(world);
        Set<Integer> found = assertOnly(chunk, ids(Block.blockStone, Block.blockGrass, Block.blockDirt, Block.blockSand, Block.blockSandstone, Block.blockLavaMoving));
        assertTrue(found.contains(Block.blockStone.blockId) && found.contains(Block.blockGrass.blockId));
        int open = 0;
        for (int x = 0; x < 16; x++)
        {
            for (int z = 0; z < 16; z++)
            {
                // Counts columns whose bottom block is air; 256 is all 16 × 16 columns of the
                // chunk.
                open += chunk.getBlockID(x, 0, z) == 0 ? 1 : 0;
            }
        }
        assertEquals("nothing rests on the bottom", 256, open);
    }
}
