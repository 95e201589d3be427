/*
 * Runs one overworld, started once with seed 3, through Minecraft.runTick and checks the world's
 * timed machinery: scheduled block ticks (seen through stone buttons, whose metadata bit 8 marks
 * them pressed), block light spreading and fading, random ticks, and weather. startWorld reads the
 * player's block after one tick, and every test builds at its own offset from that block so the
 * structures stay apart. The weather test changes the shared WorldInfo and starts a second, nether
 * client of its own.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.avit.WorldProperties;
import net.minecraft.client.Minecraft;

/**
 * Job 5: the world ticks of a beta world as the game runs them (one shared world; its first tick
 * loads the chunks around the player).
 */
public class WorldSimulationTest
{
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static Minecraft mc;
    private static WorldServer2 world;
    private static int sx;
    private static int sy;
    private static int sz;

    @BeforeClass
    public static void startWorld() throws Exception
    {
        mc = new Minecraft(tmp.newFolder(), "Player", 854, 480);
        mc.startWorld("World", "World", 3L, new WorldProperties(Dimension2.OVERWORLD.id, 0, false, false, 256, 256, false, false, false));
        world = mc.world;
        // The player's block is read only after this first tick.
        mc.runTick();
        sx = MathHelper.floor(mc.player.posX);
        sy = MathHelper.floor(mc.player.posY);
        sz = MathHelper.floor(mc.player.posZ);
    }

    private static void ticks(int n)
    {
        for (int i = 0; i < n; i++)
        {
            mc.runTick();
        }
    }

    /** A stone block with a button on its +x side; returns the button's x. */
    private static int button(int x, int y, int z, int meta)
    {
        world.setBlockAndUpdate(x, y, z, Block.blockStone.blockId);
        // The metadata passes straight through: 1 | 8 places a button that is already pressed,
        // without any press action.
        world.setBlockWithNotify(x + 1, y, z, Block.blockButtonStone.blockId, meta);
        return x + 1;
    }

    private static boolean pressed(int x, int y, int z)
    {
        // Bit 8 of the metadata: 9 reads as pressed, 1 as released.
        return (world.getBlockMetadata(x, y, z) & 8) != 0;
    }

    @Test
    public void scheduledTickRunsOnceAtItsTime()
    {
        int y = sy + 8;
        int x = button(sx + 3, y, sz, 1);
        // Pressing through onBlockActivated sets bit 8 and schedules the button's release tick.
        Block.blockButtonStone.onBlockActivated(world, x, y, sz, mc.player);
        assertTrue(pressed(x, y, sz));
        // Still pressed after 19 ticks and released on the 20th, so the release comes 20 ticks
        // after the press.
        ticks(19);
        assertTrue("not before its time", pressed(x, y, sz));
        ticks(1);
        assertFalse("released by its tick", pressed(x, y, sz));
        // Pressing again by metadata alone schedules nothing; 25 more ticks leave it down, showing
        // the first tick ran once and was used up.
        world.setBlockMetadata(x, y, sz, 1 | 8);
        ticks(25);
        assertTrue("the tick ran once", pressed(x, y, sz));
    }

    @Test
    public void scheduledTickKeepsItsFirstTimeAndIsDroppedWhereNothingIsLoaded()
    {
        int y = sy + 10;
        int x = button(sx - 4, y, sz + 2, 1 | 8);
        // Two requests for the same block, delay 5 then 1: the release lands on the fifth tick, so
        // the second request did not replace the first.
        world.scheduleBlockUpdate(x, y, sz + 2, Block.blockButtonStone.blockId, 5);
        world.scheduleBlockUpdate(x, y, sz + 2, Block.blockButtonStone.blockId, 1);
        ticks(4);
        assertTrue(pressed(x, y, sz + 2));
        ticks(1);
        assertFalse(pressed(x, y, sz + 2));

        int far = sx + 4000;
        // 4000 blocks east lies in a chunk that is not yet loaded.
        assertFalse(world.isChunkLoaded(far >> 4, sz >> 4));
        // The tick is asked for before its chunk is loaded; button() then places blocks there, and
        // after 3 ticks the button is still down, so the early request was dropped.
        world.scheduleBlockUpdate(far + 1, y, sz, Block.blockButtonStone.blockId, 1);
        int farButton = button(far, y, sz, 1 | 8);
        ticks(3);
        assertTrue("asked for before its area was loaded", pressed(farButton, y, sz));
    }

    @Test
    public void lightChangeSpreadsAndFades()
    {
        int x = sx;
        int y = sy + 14;
        int z = sz - 5;
        // Glowstone 14 blocks above the player's block; after one tick, processLightingUpdates is
        // called until it reports no more work.
        world.setBlockAndUpdate(x, y, z, Block.blockGlowstone.blockId);
        mc.runTick();
        while (world.processLightingUpdates())
        {
        }
        for (int d = 0; d <= 6; d++)
        {
            // Block light falls by one per block from 15: 15 at the source, 9 six blocks east or
            // six below.
            assertEquals("at " + d, 15 - d, world.getSavedLightValue(BlockMaterial.BLOCK, x + d, y, z));
            assertEquals(15 - d, world.getSavedLightValue(BlockMaterial.BLOCK, x, y - d, z));
        }
        // Removing the source and draining the updates again must bring every one of those cells
        // back to 0.
        world.setBlockAndUpdate(x, y, z, 0);
        mc.runTick();
        while (world.processLightingUpdates())
        {
        }
        for (int d = 0; d <= 6; d++)
        {
            assertEquals("after removal at " + d, 0, world.getSavedLightValue(BlockMaterial.BLOCK, x + d, y, z));
        }
    }

    @Test
    public void randomTicksReachBlocksThatAskForThem()
    {
        // A chunk column beside the player: layers of dry farmland (ticked at random: it dries to
        // dirt) between layers of pressed buttons on stone (not ticked at random: they stay down).
        int x0 = (sx >> 4) * 16 + 16;
        int z0 = (sz >> 4) * 16;
        // Five farmland layers at even y from 90 to 98, 1280 blocks in all.
        for (int y = 90; y < 100; y += 2)
        {
            for (int x = x0; x < x0 + 16; x++)
            {
                for (int z = z0; z < z0 + 16; z++)
                {
                    world.setBlockAndUpdate(x, y, z, Block.blockFarmland.blockId);
                }
            }
        }
        // Five button layers at odd y from 101 to 109; stone at even x puts each button at odd x,
        // 640 pressed buttons placed without any scheduled tick.
        for (int y = 101; y < 110; y += 2)
        {
            for (int x = x0; x < x0 + 16; x += 2)
            {
                for (int z = z0; z < z0 + 16; z++)
                {
                    button(x, y, z, 1 | 8);
                }
            }
        }
        // Thirty ticks: a released button could only come from a random tick.
        ticks(30);
        int dirt = 0;
        int released = 0;
        for (int x = x0; x < x0 + 16; x++)
        {
            for (int z = z0; z < z0 + 16; z++)
            {
                for (int y = 90; y < 100; y += 2)
                {
                    dirt += world.getBlockId(x, y, z) == Block.blockDirt.blockId ? 1 : 0;
                }
                for (int y = 101; y < 110; y += 2)
                {
                    // Only odd x holds buttons; even x holds their stone.
                    released += (x & 1) == 1 && !pressed(x, y, z) ? 1 : 0;
                }
            }
        }
        assertTrue("farmland ticked", dirt > 0);
        assertEquals("buttons ticked", 0, released);
    }

    @Test
    public void rainStartsAndStops() throws Exception
    {
        WorldInfo info = world.getWorldInfo();
        // A long thunder time keeps thunder out of the test, and rain time 1 makes the rain flag
        // flip on the next tick.
        info.setThundering(false);
        info.setThunderTime(1000000);
        info.setRaining(false);
        info.setRainTime(1);
        ticks(1);
        assertTrue(info.isRaining());
        // The stored flag is on but world.isRaining is still false; it turns true after 25 more
        // ticks, so it follows a strength that builds up over time.
        assertFalse(world.isRaining());
        ticks(25);
        assertTrue("rain strength grows", world.isRaining());
        // A fresh rain time has been set for the running rain.
        assertTrue(info.getRainTime() > 0);
        // Rain time 1 again ends the rain, and within 8 ticks the strength has faded too.
        info.setRainTime(1);
        ticks(8);
        assertFalse(info.isRaining());
        assertFalse("and fades", world.isRaining());

        // No weather in the nether.
        Minecraft other = new Minecraft(tmp.newFolder(), "Player", 854, 480);
        other.startWorld("Nether", "Nether", 3L, new WorldProperties(Dimension2.OVERWORLD.id + 1, 0, false, false, 256, 256, false, false, false));
        // Three direct weather updates with rain time 1 never start rain in the nether.
        other.world.getWorldInfo().setRainTime(1);
        for (int i = 0; i < 3; i++)
        {
            other.world.updateWeather();
        }
        assertFalse(other.world.getWorldInfo().isRaining());
    }
}
