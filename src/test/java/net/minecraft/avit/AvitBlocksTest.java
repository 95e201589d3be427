/*
 * Drives a real client through its tick loop to check version-specific block behaviour, world
 * bounds and tool durability. One world, held in static fields, is made once before every test.
 * Each block test uses its own column at baseX plus a multiple of 8, z baseZ + 20, around y 100,
 * so no test touches another's blocks whatever order JUnit runs them in. Assertions read block ids
 * and metadata straight from the world, after either running whole ticks or calling a block's
 * hooks directly, which keeps the expected timings exact.
 */
package net.minecraft.avit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.avit.mob.EntitySilverfish;
import net.minecraft.avit.mob.classic.EntityPigClassic;
import net.minecraft.client.Minecraft;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.AxisAlignedBB;
import unnamed.Block;
import unnamed.Dimension2;
import unnamed.Entity2;
import unnamed.EntityItem;
import unnamed.ItemStack;
import unnamed.ToolMaterial;
import unnamed.WorldServer2;

/**
 * The modification's old-version blocks in an alpha world made as the create-world screen makes
 * it; each test builds in the sky above the player, in its own column.
 */
public class AvitBlocksTest
{
    /**
     * A class rule gives one temporary folder for the whole class, removed after the last test;
     * every game saves into a new folder inside it.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    private static Minecraft mc;
    private static WorldServer2 world;
    private static int baseX;
    private static int baseZ;

    @BeforeClass
    public static void startAlphaWorld() throws Exception
    {
        mc = new Minecraft(tmp.newFolder(), "Player", 854, 480);
        mc.startWorld("alpha", "Alpha", 7L, new WorldProperties(Dimension2.A1012.id, 0, false, false, 256, 256, false, false, false));
        world = mc.world;
        // floor gives the block a position lies in, also below zero: -0.5 maps to -1, where a
        // plain cast would give 0.
        baseX = (int) Math.floor(mc.player.posX);
        baseZ = (int) Math.floor(mc.player.posZ);
        // One tick loads and populates the chunks around, so no later population builds over a test.
        mc.runTick();
        // The spawn is random and may lie under trees or in hills: the tests build in open air.
        fill(baseX - 3, 98, baseZ + 17, baseX + 62, 109, baseZ + 24, 0);
    }

    private static void ticks(int n)
    {
        for (int i = 0; i < n; ++i)
        {
            mc.runTick();
        }
    }

    /**
     * Bounds are inclusive on all three axes, and a box with x2 below x1 sets nothing; each cell
     * goes through setBlockAndUpdate.
     */
    private static void fill(int x1, int y1, int z1, int x2, int y2, int z2, int id)
    {
        for (int x = x1; x <= x2; ++x)
        {
            for (int y = y1; y <= y2; ++y)
            {
                for (int z = z1; z <= z2; ++z)
                {
                    world.setBlockAndUpdate(x, y, z, id);
                }
            }
        }
    }

    private static List<Entity2> entitiesNear(Class<?> type, int x, int y, int z)
    {
        // The box runs from 2 below to 3 above each coordinate, so it covers the whole 5 by 5 by 5
        // cube of cells centred on the given block.
        return world.getEntitiesOfClassInBox(type, AxisAlignedBB.getBoundingBox(x - 2, y - 2, z - 2, x + 3, y + 3, z + 3));
    }

    @Test
    public void classicWaterSpreadsEveryFiveTicksAndLavaMeetingItHardens()
    {
        int x = baseX;
        int z = baseZ + 20;
        int y = 100;
        // A stone basin with a 3 by 3 inside.
        fill(x - 2, y, z - 2, x + 2, y + 1, z + 2, Block.blockStone.blockId);
        // Clearing the middle of the top layer leaves a floor at y and a one-high ring of wall at
        // y + 1.
        fill(x - 1, y + 1, z - 1, x + 1, y + 1, z + 1, 0);
        world.setBlockAndUpdate(x, y + 1, z, Block.waterClassic.blockId);
        // Five ticks carry the water one step, to its four direct neighbours only: the diagonal
        // corner is still air and nothing rises.
        ticks(5);
        assertEquals(Block.waterClassic.blockId, world.getBlockId(x + 1, y + 1, z));
        assertEquals(Block.waterClassic.blockId, world.getBlockId(x, y + 1, z - 1));
        assertEquals(0, world.getBlockId(x + 1, y + 1, z + 1));
        assertEquals(0, world.getBlockId(x, y + 2, z));
        // Five more ticks reach the corner from the side cells filled before.
        ticks(5);
        assertEquals(Block.waterClassic.blockId, world.getBlockId(x + 1, y + 1, z + 1));

        // Lava poured next to the water turns to stone on its first tick.
        world.setBlockAndUpdate(x, y + 2, z, Block.lavaClassic.blockId);
        ticks(30);
        assertEquals(Block.blockStone.blockId, world.getBlockId(x, y + 2, z));
    }

    @Test
    public void calmClassicWaterStaysUntilAWallOpens()
    {
        int x = baseX + 8;
        int z = baseZ + 20;
        int y = 100;
        // A solid 3 by 3 by 2 block whose centre the water then replaces, so it is walled below
        // and on every side.
        fill(x - 1, y, z - 1, x + 1, y + 1, z + 1, Block.blockStone.blockId);
        world.setBlockAndUpdate(x, y + 1, z, Block.waterCalmClassic.blockId);
        // Air above does not move it; only below and the sides count.
        world.setBlockAndUpdate(x, y + 2, z, Block.blockStone.blockId);
        world.setBlockAndUpdate(x, y + 2, z, 0);
        ticks(6);
        assertEquals(Block.waterCalmClassic.blockId, world.getBlockId(x, y + 1, z));
        world.setBlockAndUpdate(x + 1, y + 1, z, 0);
        // Opening a side turns it into flowing water at once, before any tick runs.
        assertEquals(Block.waterClassic.blockId, world.getBlockId(x, y + 1, z));
        ticks(5);
        assertEquals(Block.waterClassic.blockId, world.getBlockId(x + 1, y + 1, z));
    }

    @Test
    public void alphaGrassSpreadsInLightAndDiesUnderStoneInTheDark()
    {
        int x = baseX + 16;
        int z = baseZ + 20;
        int y = 100;
        fill(x - 1, y, z - 1, x + 1, y, z + 1, Block.blockDirt.blockId);
        world.setBlockAndUpdate(x, y, z, Block.grassAlpha.blockId);
        int grass = 0;
        // Spreading is random, so the tick repeats up to 200 times and stops at the first spread;
        // only the eight dirt cells around the centre are counted.
        for (int i = 0; i < 200 && grass == 0; ++i)
        {
            Block.grassAlpha.updateTick(world, x, y, z, world.random);
            for (int dx = -1; dx <= 1; ++dx)
            {
                for (int dz = -1; dz <= 1; ++dz)
                {
                    if ((dx != 0 || dz != 0) && world.getBlockId(x + dx, y, z + dz) == Block.grassAlpha.blockId)
                    {
                        ++grass;
                    }
                }
            }
        }
        assertTrue(grass > 0);

        // Deep under stone there is no light: the grass turns back to dirt.
        int deep = 3;
        world.setBlockAndUpdate(x, deep, z, Block.grassAlpha.blockId);
        world.setBlockAndUpdate(x, deep + 1, z, Block.blockStone.blockId);
        Block.grassAlpha.updateTick(world, x, deep, z, world.random);
        assertEquals(Block.blockDirt.blockId, world.getBlockId(x, deep, z));
        // Grass broken with metadata 0 in this world's version drops dirt.
        assertEquals(Block.blockDirt.blockId, Block.grassAlpha.idDropped(0, world.random, world.getWorldDimension()));
    }

    @Test
    public void alphaLeavesDecayFartherThanFourLeavesFromALog()
    {
        int x = baseX + 24;
        int z = baseZ + 20;
        int y = 100;
        world.setBlockAndUpdate(x, y, z, Block.blockLog.blockId);
        // Placing each leaf changes its neighbour, which flags that one for a check.
        for (int i = 5; i >= 1; --i)
        {
            world.setBlockAndUpdate(x + i, y, z, Block.leavesAlpha.blockId);
        }
        // Random ticks: the fifth leaf goes, which flags the fourth again.
        for (int i = 5; i >= 1; --i)
        {
            Block.leavesAlpha.updateTick(world, x + i, y, z, world.random);
        }
        for (int i = 1; i <= 4; ++i)
        {
            assertEquals(Block.leavesAlpha.blockId, world.getBlockId(x + i, y, z));
            // Bit 8 of the metadata is the flag for a decay check; the four leaves within reach of
            // the log end with it cleared.
            assertEquals(0, world.getBlockMetadata(x + i, y, z) & 8);
        }
        assertEquals(0, world.getBlockId(x + 5, y, z));

        // Without the log the leaves go one after the other: each removed leaf flags the next.
        world.setBlockAndUpdate(x, y, z, 0);
        for (int i = 1; i <= 4; ++i)
        {
            // Each leaf is already flagged before its tick, and that tick removes it.
            assertEquals(8, world.getBlockMetadata(x + i, y, z) & 8);
            Block.leavesAlpha.updateTick(world, x + i, y, z, world.random);
            assertEquals(0, world.getBlockId(x + i, y, z));
        }
    }

    @Test
    public void classicSandDropsAtOnceThroughAirAndWater()
    {
        int x = baseX + 32;
        int z = baseZ + 20;
        int y = 100;
        world.setBlockAndUpdate(x, y, z, Block.blockStone.blockId);
        world.setBlockAndUpdate(x, y + 1, z, Block.blockWaterStill.blockId);
        world.setBlockAndUpdate(x, y + 8, z, Block.sand14a.blockId);
        // The sand falls within the placing call itself, through the water, leaving no falling
        // entity behind.
        assertEquals(0, world.getBlockId(x, y + 8, z));
        assertEquals(Block.sand14a.blockId, world.getBlockId(x, y + 1, z));
        assertTrue(entitiesNear(Entity2.class, x, y + 1, z).isEmpty());

        // Taking the floor away lets it fall on to the ground below.
        world.setBlockAndUpdate(x, y, z, 0);
        assertEquals(0, world.getBlockId(x, y + 1, z));
        int landed = y;
        // Search downward for where it came to rest; stopping at 0 makes a missing block fail the
        // assert instead of looping forever.
        while (world.getBlockId(x, landed, z) != Block.sand14a.blockId && landed > 0)
        {
            --landed;
        }
        assertEquals(Block.sand14a.blockId, world.getBlockId(x, landed, z));
        assertFalse(world.isAirBlock(x, landed - 1, z));
        assertFalse(world.getBlockMaterial(x, landed - 1, z).isLiquid());
    }

    @Test
    public void infdevDoorIsPlacedWholeOpensByClickAndBreaksWithoutFloor()
    {
        int x = baseX + 40;
        int z = baseZ + 20;
        int y = 100;
        world.setBlockAndUpdate(x, y, z, Block.blockStone.blockId);
        mc.player.rotationYaw = 90.0F;
        ItemStack stack = new ItemStack(Block.doorWoodInfdev);
        // The click lands on the stone, and the door takes the two cells above it.
        assertTrue(stack.getItem().onItemUse(stack, mc.player, world, x, y, z, 1));
        assertEquals(Block.doorWoodInfdev.blockId, world.getBlockId(x, y + 1, z));
        assertEquals(Block.doorWoodInfdev.blockId, world.getBlockId(x, y + 2, z));
        // Facing 1 from a yaw of 90; the upper half carries bit 8.
        assertEquals(1, world.getBlockMetadata(x, y + 1, z));
        assertEquals(9, world.getBlockMetadata(x, y + 2, z));

        // A click on the upper half opens both halves.
        assertTrue(Block.doorWoodInfdev.onBlockActivated(world, x, y + 2, z, mc.player));
        // Opening sets bit 4 in both halves: 1 becomes 5 and 9 becomes 13.
        assertEquals(5, world.getBlockMetadata(x, y + 1, z));
        assertEquals(13, world.getBlockMetadata(x, y + 2, z));
        // A click on the lower half closes the door again.
        Block.doorWoodInfdev.onBlockActivated(world, x, y + 1, z, mc.player);
        assertEquals(1, world.getBlockMetadata(x, y + 1, z));

        // Taking the floor away removes both halves and drops exactly one item, the door block.
        world.setBlockAndUpdate(x, y, z, 0);
        assertEquals(0, world.getBlockId(x, y + 1, z));
        assertEquals(0, world.getBlockId(x, y + 2, z));
        List<Entity2> drops = entitiesNear(EntityItem.class, x, y + 1, z);
        assertEquals(1, drops.size());
        assertEquals(Block.doorWoodInfdev.blockId, ((EntityItem) drops.get(0)).item.itemId);
    }

    @Test
    public void spikeHurtsAMobThatLandsOnIt()
    {
        int x = baseX + 48;
        int z = baseZ + 20;
        int y = 100;
        world.setBlockAndUpdate(x, y - 1, z, Block.blockStone.blockId);
        world.setBlockAndUpdate(x, y, z, Block.spike.blockId);
        EntityPigClassic pig = new EntityPigClassic(world);
        // The pig starts half a block above the spike's top face, so it lands within the ten
        // ticks.
        pig.setLocationAndAngles(x + 0.5D, y + 1.5D, z + 0.5D, 0.0F, 0.0F);
        world.spawnEntity(pig);
        int health = pig.health;
        ticks(10);
        assertEquals(health - 2, pig.health);
        // Killed so it does not stay in the shared world for later tests.
        pig.setDead();
    }

    @Test
    public void silverfishBlockLooksLikeStoneAndLetsOutASilverfishWhenBroken()
    {
        int x = baseX + 56;
        int z = baseZ + 20;
        int y = 100;
        world.setBlockAndUpdate(x, y, z, Block.silverfish.blockId);
        // Face 1 shows the same texture index as stone, so the block cannot be told apart by its
        // look.
        assertEquals(Block.blockStone.getTextureIndex(1), Block.silverfish.getTextureIndex(1));
        // A player's break: the block goes, then is told it was broken.
        int meta = world.getBlockMetadata(x, y, z);
        world.setBlockAndUpdate(x, y, z, 0);
        Block.silverfish.onBlockDestroyedByPlayer(world, x, y, z, meta);
        // It drops no item; the silverfish entity is what comes out.
        assertEquals(0, Block.silverfish.quantityDropped(world.random, world.getWorldDimension()));
        List<Entity2> found = entitiesNear(EntitySilverfish.class, x, y, z);
        assertEquals(1, found.size());
        // Removed so later tests in the shared world do not meet it.
        found.get(0).setDead();
    }

    @Test
    public void worldPropertiesBoundAFiniteWorldAndMayAskForARandomVersion() throws Exception
    {
        // A second game in its own folder, so its worlds leave the shared one untouched.
        Minecraft game = new Minecraft(tmp.newFolder(), "Player", 854, 480);
        game.startWorld("finite", "Finite", 3L, new WorldProperties(Dimension2.C013A.id, 0, false, true, 128, 256, false, false, false));
        // The corner cell (127, 255) takes a block, while one past either edge or x -1 is refused
        // by every setter tried.
        assertTrue(game.world.setBlock(127, 60, 255, Block.blockSponge.blockId));
        assertFalse(game.world.setBlock(127, 60, 256, Block.blockSponge.blockId));
        assertFalse(game.world.setBlockWithNotify(10, 60, 256, Block.blockSponge.blockId, 0));
        assertFalse(game.world.setBlockMetadata(10, 60, 256, 1));
        assertFalse(game.world.setBlock(128, 60, 10, Block.blockSponge.blockId));
        assertFalse(game.world.setBlock(-1, 60, 10, Block.blockSponge.blockId));
        // Clearing the world lets the same game start another.
        game.setWorld(null);

        // A negative choice picks a version that can generate.
        game.startWorld("random", "Random", 3L, new WorldProperties(-3, 0, false, false, 64, 64, false, false, false));
        Dimension2 chosen = Dimension2.dimensions[game.world.getWorldInfo().getDimension()];
        assertTrue(chosen.canGenerate && !chosen.alternate);
        // The random world accepts x -1, where the finite one refused it.
        assertTrue(game.world.setBlock(-1, 60, 10, Block.blockSponge.blockId));
        game.setWorld(null);
    }

    @Test
    public void olderVersionsGiveToolsFewerUses()
    {
        // Durability drops in steps at three version boundaries: 1561 from BETA12 on, 1024 from
        // A103, 512 from INF325, and 256 before that.
        assertEquals(1561, ToolMaterial.EMERALD.updateCriteria(Dimension2.BETA12.id, null).maxUses);
        assertEquals(1024, ToolMaterial.EMERALD.updateCriteria(Dimension2.BETA12.id - 1, null).maxUses);
        assertEquals(1024, ToolMaterial.EMERALD.updateCriteria(Dimension2.A103.id, null).maxUses);
        assertEquals(512, ToolMaterial.EMERALD.updateCriteria(Dimension2.A103.id - 1, null).maxUses);
        assertEquals(512, ToolMaterial.EMERALD.updateCriteria(Dimension2.INF325.id, null).maxUses);
        // The oldest version also fixes the harvest level, efficiency and entity damage.
        ToolDurabilityParser oldest = ToolMaterial.EMERALD.updateCriteria(Dimension2.INF325.id - 1, null);
        assertEquals(256, oldest.maxUses);
        assertEquals(3, oldest.harvestLevel);
        assertEquals(8.0F, oldest.efficiency, 0.0F);
        assertEquals(3, oldest.damageVsEntity);
    }
}
