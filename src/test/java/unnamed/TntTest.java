/*
 * Drives TNT through a client that runs without a display. One world is started once and shared by
 * the first three tests, and each of them builds its own stone pad at a different x offset from
 * the player's starting column so the blasts stay apart. A test places blocks, advances time with
 * runTick through ticks, and finds the resulting primed TNT entities with primed. The save test
 * replaces mc.world by reloading the same folder; every test reads mc.world when it starts, so a
 * test run after it works on the reloaded world. The Indev test builds a second client and world
 * of its own.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.avit.WorldProperties;
import net.minecraft.client.Minecraft;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job 6: TNT primed by power, its fuse, the explosion and a saved fuse. */
public class TntTest
{
    /**
     * Created before startWorld runs and deleted after the last test, so the shared save lives as
     * long as the class.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    /** Beta 1.6.6's sky dimension: quick to generate. */
    private static final WorldProperties SKY = new WorldProperties(Dimension2.BETA166.id + 2, 0, false, false, 256, 256, false, false, false);
    private static Minecraft mc;
    /**
     * The player's starting block column; each test places its pad relative to it.
     */
    private static int x0;
    private static int z0;

    @BeforeClass
    public static void startWorld() throws Exception
    {
        mc = new Minecraft(tmp.newFolder(), "Player", 854, 480);
        // Folder "tnt" with seed 1; the save test calls this same line again to load the save
        // back.
        mc.startWorld("tnt", "Tnt", 1L, SKY);
        x0 = MathHelper.floor(mc.player.posX);
        z0 = MathHelper.floor(mc.player.posZ);
    }

    /** A stone floor at y - 1 around (x, z). */
    private static void floor(WorldServer2 world, int x, int y, int z, int radius)
    {
        // Lays (2 * radius + 1) squared stone blocks, 81 for radius 4, one layer below the test's
        // blocks, so the blast has floor to remove.
        for (int dx = -radius; dx <= radius; ++dx)
        {
            for (int dz = -radius; dz <= radius; ++dz)
            {
                world.setBlockAndUpdate(x + dx, y - 1, z + dz, Block.blockStone.blockId);
            }
        }
    }

    /** The live primed TNT within 8 blocks of (x, z). */
    private static List<PrimedTnt> primed(WorldServer2 world, int x, int z)
    {
        List<PrimedTnt> list = new ArrayList<PrimedTnt>();
        for (Entity2 entity : world.loadedEntities)
        {
            // Only horizontal distance is checked, each axis strictly under 8, so the search
            // covers a 15-block square at any height; dead entities are left out so an exploded
            // TNT does not count.
            if (entity instanceof PrimedTnt && !entity.isDead && Math.abs(entity.posX - x) < 8 && Math.abs(entity.posZ - z) < 8)
            {
                list.add((PrimedTnt)entity);
            }
        }
        return list;
    }

    private static void ticks(int count)
    {
        for (int i = 0; i < count; ++i)
        {
            mc.runTick();
        }
    }

    @Test
    public void aTorchPrimesTntWhichExplodesAfterItsFuseAndSetsOffAnother()
    {
        WorldServer2 world = mc.world;
        int x = x0, y = 100, z = z0;
        floor(world, x, y, z, 4);
        world.setBlockAndUpdate(x, y, z, Block.blockTNT.blockId);
        world.setBlockAndUpdate(x + 3, y, z, Block.blockTNT.blockId);
        world.setBlockAndUpdate(x, y, z + 2, Block.blockDirt.blockId);
        world.setBlockAndUpdate(x - 2, y, z, Block.blockObsidian.blockId);
        world.setBlockAndUpdate(x + 9, y, z, Block.blockDirt.blockId);
        assertTrue(primed(world, x, z).isEmpty());

        world.setBlockAndUpdate(x, y, z - 1, Block.blockRedstoneTorchActive.blockId);
        assertEquals(0, world.getBlockId(x, y, z));
        List<PrimedTnt> first = primed(world, x, z);
        assertEquals(1, first.size());
        // Power turns the block into an entity at once (the cell is now air) with an 80-tick fuse.
        assertEquals(80, first.get(0).fuse);

        // After exactly 80 ticks the entity is still alive and the dirt stands; the 81st tick
        // brings the blast.
        ticks(80);
        assertFalse(first.get(0).isDead);
        assertEquals(Block.blockDirt.blockId, world.getBlockId(x, y, z + 2));
        ticks(1);
        assertTrue(first.get(0).isDead);
        // Reach of the blast: dirt 2 blocks away and the stone directly under go, obsidian 2
        // blocks away stays, and dirt 9 blocks away is out of range.
        assertEquals(0, world.getBlockId(x, y, z + 2));
        assertEquals(0, world.getBlockId(x, y - 1, z));
        assertEquals(Block.blockObsidian.blockId, world.getBlockId(x - 2, y, z));
        assertEquals(Block.blockDirt.blockId, world.getBlockId(x + 9, y, z));
        // The second block is gone and burns on a short fuse.
        assertEquals(0, world.getBlockId(x + 3, y, z));
        // The chain-lit block at x + 3 lies inside the 8-block search square, and the first entity
        // is dead, so this list holds only the new one.
        List<PrimedTnt> second = primed(world, x, z);
        assertEquals(1, second.size());
        // Its fuse is well under the 80 a torch gives, and it sits within half a block of its
        // block's centre.
        assertTrue(second.get(0).fuse < 30);
        assertEquals(x + 3.5, second.get(0).posX, 0.5);
    }

    @Test
    public void aFieryExplosionLeavesFireOnTheGroundItClears()
    {
        WorldServer2 world = mc.world;
        // Thirty blocks west of the origin, so this blast does not reach the other pads.
        int x = x0 - 30, y = 100, z = z0;
        floor(world, x, y, z, 8);
        // No source entity, power 3.0, and true for the fiery kind the test name describes.
        world.createExplosion(null, x + 0.5, y, z + 0.5, 3.0F, true);
        int fire = 0;
        for (int dx = -8; dx <= 8; ++dx)
        {
            for (int dz = -8; dz <= 8; ++dz)
            {
                // Counts fire in a 17 by 17 by 16 box around the centre, y from 8 below to 7
                // above.
                for (int dy = -8; dy < 8; ++dy)
                {
                    fire += world.getBlockId(x + dx, y + dy, z + dz) == Block.blockFire.blockId ? 1 : 0;
                }
            }
        }
        // About 25 of the 70 or so air cells over the floor catch fire (1 in 3 each).
        assertTrue("fire blocks: " + fire, fire > 5);
        // The stone right under the centre is gone, so the fire stands on ground the blast
        // cleared.
        assertEquals(0, world.getBlockId(x, y - 1, z));
    }

    @Test
    public void tntPlacedBesidePowerPrimesAtOnceAndItsFuseSurvivesSaving()
    {
        // 24 blocks east of the origin; the torch goes down first so the TNT meets power as it is
        // placed.
        int x = x0 + 24, y = 100, z = z0;
        floor(mc.world, x, y, z, 1);
        mc.world.setBlockAndUpdate(x - 1, y, z, Block.blockRedstoneTorchActive.blockId);
        mc.world.setBlockAndUpdate(x, y, z, Block.blockTNT.blockId);
        // Air at once: placing TNT beside a lit torch primes it without any tick.
        assertEquals(0, mc.world.getBlockId(x, y, z));
        ticks(5);
        List<PrimedTnt> before = primed(mc.world, x, z);
        assertEquals(1, before.size());
        // The fuse after five ticks, kept to compare after reloading.
        int fuse = before.get(0).fuse;
        // Past indev 31 Dec a punch does not stop it.
        mc.player.attackTargetEntity(before.get(0));
        assertFalse(before.get(0).isDead);

        // Saves and leaves the world, then loads the same folder back; no tick runs between saving
        // and the checks, so the fuse must read the same.
        mc.setWorld(null);
        mc.startWorld("tnt", "Tnt", 1L, SKY);
        assertEquals(Block.blockRedstoneTorchActive.blockId, mc.world.getBlockId(x - 1, y, z));
        // Reading the floor under the TNT loads its chunk, which may not be the torch's.
        assertEquals(Block.blockStone.blockId, mc.world.getBlockId(x, y - 1, z));
        List<PrimedTnt> after = primed(mc.world, x, z);
        assertEquals(1, after.size());
        assertEquals(fuse, after.get(0).fuse);
    }

    @Test
    public void indevTntBurnsFortyTicksAndAPunchTurnsItBackIntoAnItem() throws Exception
    {
        // A separate client in a new folder, so this 128 by 128 Indev world does not disturb the
        // shared one.
        Minecraft indev = new Minecraft(tmp.newFolder(), "Player", 854, 480);
        indev.startWorld("indev", "Indev", 1L, new WorldProperties(Dimension2.INDEV1231.id, 0, false, true, 128, 128, false, false, false));
        WorldServer2 world = indev.world;
        // Four blocks east of and four above the player's block.
        int x = MathHelper.floor(indev.player.posX) + 4, y = MathHelper.floor(indev.player.posY) + 4, z = MathHelper.floor(indev.player.posZ);
        floor(world, x, y, z, 1);
        world.setBlockAndUpdate(x - 1, y, z, Block.blockRedstoneTorchActive.blockId);
        world.setBlockAndUpdate(x, y, z, Block.blockTNT.blockId);
        // get(0) fails the test with an exception if placing the TNT did not prime it.
        PrimedTnt tnt = primed(world, x, z).get(0);
        // Indev TNT burns 40 ticks, half the 80 seen in the first test.
        assertEquals(40, tnt.fuse);

        // Unlike in the save test's world, a punch here removes the entity.
        indev.player.attackTargetEntity(tnt);
        assertTrue(tnt.isDead);
        int items = 0;
        // Counts item entities carrying the TNT block id across the whole world; exactly one means
        // the punch dropped the block as an item.
        for (Entity2 entity : world.loadedEntities)
        {
            items += entity instanceof EntityItem && ((EntityItem)entity).item.itemId == Block.blockTNT.blockId ? 1 : 0;
        }
        assertEquals(1, items);
    }
}
