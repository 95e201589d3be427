/*
 * Tests block behaviour in one shared overworld game, started once before all tests with seed 1 at
 * 256 by 256. The setup clears a strip of air around y 100 from the player's start column. Each
 * test builds in its own 8-block slot along x (x0, x0 + 8 up to x0 + 48), so the tests do not
 * disturb one another in any order. The tests call updateTick, onBlockActivated, onItemUse and the
 * furnace swap directly, then read back block ids, metadata, tile entities, light and dropped
 * items. Two tests start extra games on new folders: an Indev world that is saved and reopened,
 * and a sky world.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.avit.WorldProperties;
import net.minecraft.client.Minecraft;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job 8: leaves, mushrooms, snow, stairs, jukebox, furnace and the respawn block in a world. */
public class BlockBehaviourTest
{
    /**
     * Shared by all tests; each start or extra game takes a new subfolder of it.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    private static Minecraft mc;
    private static WorldServer2 world;
    /**
     * The player's start column; every test's slot is an x offset from it at the same z.
     */
    private static int x0;
    private static int z0;
    /**
     * Building height for most tests; the cleared air spans Y - 2 to Y + 3.
     */
    private static final int Y = 100;

    @BeforeClass
    public static void startWorld() throws Exception
    {
        mc = start(Dimension2.OVERWORLD.id);
        world = mc.world;
        x0 = MathHelper.floor(mc.player.posX);
        z0 = MathHelper.floor(mc.player.posZ);
        // The first tick loads the chunks around the player.
        mc.runTick();
        // The spawn is random and may lie under trees or in hills: the tests build in open air.
        fill(x0 - 3, Y - 2, z0 - 3, x0 + 56, Y + 3, z0 + 5, 0);
    }

    /**
     * Starts a world named "blocks" with seed 1 and 256 by 256 properties in the given dimension,
     * on a new folder.
     */
    private static Minecraft start(int dimension) throws Exception
    {
        Minecraft minecraft = new Minecraft(tmp.newFolder(), "Player", 854, 480);
        minecraft.startWorld("blocks", "Blocks", 1L, new WorldProperties(dimension, 0, false, false, 256, 256, false, false, false));
        return minecraft;
    }

    /**
     * Both corners are inclusive. Each block goes through setBlockAndUpdate, so neighbours react
     * to every placement one at a time, in x, then y, then z order. This uses the shared world, so
     * it cannot build in the extra games.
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

    /** The items lying within a block of (x, y, z) whose stack has this id. */
    private static int itemsAt(int x, int y, int z, int itemId)
    {
        // Sums stack sizes, not entities, so one dropped stack of 5 ore counts 5. Items must be
        // alive and lie within 1 block of the block centre in x and z and within 1.5 in y.
        int count = 0;
        for (Entity2 entity : world.loadedEntities)
        {
            if (entity instanceof EntityItem && !entity.isDead && ((EntityItem)entity).item.itemId == itemId
                    && Math.abs(entity.posX - x - 0.5) < 1 && Math.abs(entity.posY - y - 0.5) < 1.5 && Math.abs(entity.posZ - z - 0.5) < 1)
            {
                count += ((EntityItem)entity).item.stackSize;
            }
        }
        return count;
    }

    @Test
    public void leavesMoreThanFourLeavesFromALogDecayOnceANeighbourGoesAndAllOnceTheLogGoes()
    {
        // Log at x, leaves from x + 1 to x + 6. Removing x + 6 leaves its neighbour x + 5 with
        // metadata 8, the flag that makes its next tick check for a log.
        int x = x0, z = z0;
        world.setBlockAndUpdate(x, Y, z, Block.blockLog.blockId);
        fill(x + 1, Y, z, x + 6, Y, z, Block.blockLeaves.blockId);
        world.setBlockAndUpdate(x + 6, Y, z, 0);
        assertEquals(8, world.getBlockMetadata(x + 5, Y, z));
        // Random ticks, twice over the line.
        for (int round = 0; round < 2; ++round)
        {
            for (int i = 1; i <= 5; ++i)
            {
                // Positions that already decayed are air and are not ticked again. After two
                // rounds, x + 5 (five from the log) is gone, while x + 1 to x + 4 stay with their
                // flags cleared to 0.
                if (world.getBlockId(x + i, Y, z) == Block.blockLeaves.blockId)
                {
                    Block.blockLeaves.updateTick(world, x + i, Y, z, world.random);
                }
            }
        }
        assertEquals(0, world.getBlockId(x + 5, Y, z));
        for (int i = 1; i <= 4; ++i)
        {
            assertEquals(Block.blockLeaves.blockId, world.getBlockId(x + i, Y, z));
            assertEquals(0, world.getBlockMetadata(x + i, Y, z));
        }
        // Cutting the log flags the leaf touching it; each leaf that decays flags the next.
        world.setBlockAndUpdate(x, Y, z, 0);
        // Ticks must run from the log outwards. For example, x + 2 is only flagged once x + 1 has
        // decayed in this loop, so each tick removes exactly one leaf.
        for (int i = 1; i <= 4; ++i)
        {
            Block.blockLeaves.updateTick(world, x + i, Y, z, world.random);
            assertEquals(0, world.getBlockId(x + i, Y, z));
        }
    }

    /**
     * Only the centre mushroom is ticked, 3000 times. The count covers the 3 by 3 square at the
     * same height, centre included, so 1 means it never spread and 9 is the most possible.
     */
    private static int spreadMushrooms(int x, int y, int z)
    {
        world.setBlockAndUpdate(x, y, z, Block.blockBrownMushroom.blockId);
        for (int i = 0; i < 3000; ++i)
        {
            Block.blockBrownMushroom.updateTick(world, x, y, z, world.random);
        }
        int count = 0;
        for (int dx = -1; dx <= 1; ++dx)
        {
            for (int dz = -1; dz <= 1; ++dz)
            {
                count += world.getBlockId(x + dx, y, z + dz) == Block.blockBrownMushroom.blockId ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void mushroomsSpreadInTheDarkButNotInDaylight()
    {
        int x = x0 + 8, z = z0;
        // A closed stone room, one block high, deep underground.
        fill(x - 2, 19, z - 2, x + 2, 21, z + 2, Block.blockStone.blockId);
        fill(x - 1, 20, z - 1, x + 1, 20, z + 1, 0);
        fill(x - 1, Y - 1, z - 1, x + 1, Y - 1, z + 1, Block.blockStone.blockId);
        // The tick lights the new blocks; the room stays dark.
        mc.runTick();
        // The dark room must gain at least one more mushroom; in daylight only the planted one
        // remains.
        assertTrue(spreadMushrooms(x, 20, z) > 1);
        assertEquals(1, spreadMushrooms(x, Y, z));
    }

    @Test
    public void snowLayersMeltInTorchLightAboveElevenOnly()
    {
        int x = x0 + 16, z = z0;
        fill(x, Y - 1, z, x + 3, Y - 1, z, Block.blockStone.blockId);
        // Snow at two and three blocks from a torch at x, all on a stone row.
        world.setBlockAndUpdate(x + 2, Y, z, Block.blockSnowLayer.blockId);
        world.setBlockAndUpdate(x + 3, Y, z, Block.blockSnowLayer.blockId);
        world.setBlockAndUpdate(x, Y, z, Block.blockTorch.blockId);
        mc.runTick();
        // Runs the light queue until it reports nothing left, so the light values read below are
        // final.
        while (world.processLightingUpdates())
        {
        }
        // Light 12 at x + 2 melts that layer; x + 3, one block further from the torch, gets less
        // light and keeps its snow.
        assertEquals(12, world.getSavedLightValue(BlockMaterial.BLOCK, x + 2, Y, z));
        Block.blockSnowLayer.updateTick(world, x + 2, Y, z, world.random);
        Block.blockSnowLayer.updateTick(world, x + 3, Y, z, world.random);
        assertEquals(0, world.getBlockId(x + 2, Y, z));
        assertEquals(Block.blockSnowLayer.blockId, world.getBlockId(x + 3, Y, z));
    }

    @Test
    public void stairsCollideAsAHalfStepAndAFullHalfForEachFacing()
    {
        int x = x0 + 24, z = z0;
        // Expected boxes in block-local coordinates for metadata 0 to 3: low is the half-height
        // step, high the full-height half. For example, metadata 0 puts the step on x 0 to 0.5 and
        // the full half on x 0.5 to 1.
        double[][] low = {{0, 0, 0, 0.5, 0.5, 1}, {0.5, 0, 0, 1, 0.5, 1}, {0, 0, 0, 1, 0.5, 0.5}, {0, 0, 0.5, 1, 0.5, 1}};
        double[][] high = {{0.5, 0, 0, 1, 1, 1}, {0, 0, 0, 0.5, 1, 1}, {0, 0, 0.5, 1, 1, 1}, {0, 0, 0, 1, 1, 0.5}};
        for (int meta = 0; meta < 4; ++meta)
        {
            world.setBlockWithNotify(x, Y, z, Block.blockStairsWood.blockId, meta);
            List<AxisAlignedBB> boxes = world.getCollidingBoundingBoxes(mc.player, AxisAlignedBB.getBoundingBox(x, Y, z, x + 1, Y + 1, z + 1));
            assertEquals(2, boxes.size());
            // The two boxes can come back in either order, so the one whose top is Y + 0.5 is
            // taken as the step.
            boolean lowFirst = boxes.get(0).maxY == Y + 0.5;
            assertArrayEquals(low[meta], local(boxes.get(lowFirst ? 0 : 1), x, z), 1e-9);
            assertArrayEquals(high[meta], local(boxes.get(lowFirst ? 1 : 0), x, z), 1e-9);
        }
        // A player looking towards +z places them rising away from it.
        world.setBlockAndUpdate(x, Y - 1, z + 4, Block.blockStone.blockId);
        // Yaw 0 faces +z. Using the stairs on the top face (1) of the stone gives metadata 2,
        // whose full half lies on z 0.5 to 1, the side away from the player.
        mc.player.rotationYaw = 0.0F;
        assertTrue(Items.itemsList[Block.blockStairsWood.blockId].onItemUse(new ItemStack(Block.blockStairsWood), mc.player, world, x, Y - 1, z + 4, 1));
        assertEquals(2, world.getBlockMetadata(x, Y, z + 4));
        // The shared bounds are a full cube again for selection and ray traces.
        Block stairs = Block.blockStairsWood;
        // The collision queries change the block's shared bounds, and these must end exactly at
        // the full cube.
        assertArrayEquals(new double[] {0, 0, 0, 1, 1, 1}, new double[] {stairs.minX, stairs.minY, stairs.minZ, stairs.maxX, stairs.maxY, stairs.maxZ}, 0);
    }

    /**
     * Moves a world box to the block's own frame by subtracting x, Y and z, so it can be compared
     * with the tables above.
     */
    private static double[] local(AxisAlignedBB box, int x, int z)
    {
        return new double[] {box.minX - x, box.minY - Y, box.minZ - z, box.maxX - x, box.maxY - Y, box.maxZ - z};
    }

    @Test
    public void aJukeboxTakesARecordAndEjectsItOnUseOrWhenBroken()
    {
        int x = x0 + 32, z = z0;
        int record = Items.record13.itemId;
        world.setBlockAndUpdate(x, Y, z, Block.blockJukebox.blockId);
        ItemStack stack = new ItemStack(Items.record13);
        // Using the record consumes it (stack size 0), sets metadata 1 and stores the record's
        // item id in the tile entity.
        assertTrue(Items.record13.onItemUse(stack, mc.player, world, x, Y, z, 1));
        assertEquals(0, stack.stackSize);
        assertEquals(1, world.getBlockMetadata(x, Y, z));
        assertEquals(record, ((ChargedTileEntity)world.getTileEntity(x, Y, z)).record);

        // The first activation ejects one record item and resets metadata to 0. A second one finds
        // it empty, returns false and drops nothing more.
        assertTrue(Block.blockJukebox.onBlockActivated(world, x, Y, z, mc.player));
        assertEquals(1, itemsAt(x, Y, z, record));
        assertEquals(0, world.getBlockMetadata(x, Y, z));
        assertFalse(Block.blockJukebox.onBlockActivated(world, x, Y, z, mc.player));
        assertEquals(1, itemsAt(x, Y, z, record));

        // Inserting another record and then breaking the jukebox drops it, so two records lie
        // nearby.
        Items.record13.onItemUse(new ItemStack(Items.record13), mc.player, world, x, Y, z, 1);
        world.setBlockAndUpdate(x, Y, z, 0);
        assertEquals(2, itemsAt(x, Y, z, record));
    }

    @Test
    public void aJukeboxKeepsItsRecordThroughSaving() throws Exception
    {
        WorldProperties indev = new WorldProperties(Dimension2.INDEV1231.id, 0, false, true, 128, 128, false, false, false);
        Minecraft game = new Minecraft(tmp.newFolder(), "Player", 854, 480);
        game.startWorld("jukebox", "Jukebox", 1L, indev);
        // The jukebox goes three blocks east of and three above the player's position.
        int x = MathHelper.floor(game.player.posX) + 3, y = MathHelper.floor(game.player.posY) + 3, z = MathHelper.floor(game.player.posZ);
        game.world.setBlockAndUpdate(x, y, z, Block.blockJukebox.blockId);
        Items.record13.onItemUse(new ItemStack(Items.record13), game.player, game.world, x, y, z, 1);
        // Closing the world saves it; starting the same name and seed reopens it with the jukebox
        // and its stored record.
        game.setWorld(null);

        game.startWorld("jukebox", "Jukebox", 1L, indev);
        assertEquals(Block.blockJukebox.blockId, game.world.getBlockId(x, y, z));
        assertEquals(Items.record13.itemId, ((ChargedTileEntity)game.world.getTileEntity(x, y, z)).record);
        // Activation succeeds after loading because the reloaded tile entity still holds a record.
        assertTrue(Block.blockJukebox.onBlockActivated(game.world, x, y, z, game.player));
    }

    @Test
    public void aFurnaceKeepsItsContentsWhenItSwapsAndDropsThemWhenBroken()
    {
        int x = x0 + 40, z = z0;
        // With stone on its z - 1 side the placed furnace gets metadata 3, which both swaps below
        // must keep.
        world.setBlockAndUpdate(x, Y, z - 1, Block.blockStone.blockId);
        world.setBlockAndUpdate(x, Y, z, Block.blockFurnaceIdle.blockId);
        assertEquals(3, world.getBlockMetadata(x, Y, z));
        ChestTileEntity contents = (ChestTileEntity)world.getTileEntity(x, Y, z);
        contents.setInventorySlotContents(0, new ItemStack(Block.blockOreIron, 5));

        BlockFurnace.replaceKeepInventory(true, world, x, Y, z);
        assertEquals(Block.blockFurnaceBurning.blockId, world.getBlockId(x, Y, z));
        assertEquals(3, world.getBlockMetadata(x, Y, z));
        // The swap keeps the very same tile entity object and drops nothing. Only breaking the
        // furnace drops its 5 iron ore.
        assertSame(contents, world.getTileEntity(x, Y, z));
        BlockFurnace.replaceKeepInventory(false, world, x, Y, z);
        assertEquals(Block.blockFurnaceIdle.blockId, world.getBlockId(x, Y, z));
        assertSame(contents, world.getTileEntity(x, Y, z));
        assertEquals(5, contents.getStackInSlot(0).stackSize);
        assertEquals(0, itemsAt(x, Y, z, Block.blockOreIron.blockId));

        world.setBlockAndUpdate(x, Y, z, 0);
        assertEquals(5, itemsAt(x, Y, z, Block.blockOreIron.blockId));
    }

    @Test
    public void theRespawnBlockSetsTheRespawnDimensionOnlyOutsideTheSky() throws Exception
    {
        int x = x0 + 48, z = z0;
        world.setBlockAndUpdate(x, Y, z, Block.cryingObsidian.blockId);
        // Starting from another value shows that activation in the overworld sets the respawn
        // dimension to the overworld.
        mc.player.respawnDimension = Dimension2.A120.id;
        assertTrue(Block.cryingObsidian.onBlockActivated(world, x, Y, z, mc.player));
        assertEquals(Dimension2.OVERWORLD.id, mc.player.respawnDimension);

        // A second game in a sky dimension (BETA166 id + 2). The static world still points to the
        // first game, so this part uses sky.world directly.
        Minecraft sky = start(Dimension2.BETA166.id + 2);
        assertTrue(Dimension2.isSky(sky.player.entityDimension));
        sky.world.setBlockAndUpdate(0, Y, 0, Block.cryingObsidian.blockId);
        sky.player.respawnDimension = Dimension2.OVERWORLD.id;
        // Activation still returns true in the sky, but the respawn dimension keeps its earlier
        // value.
        assertTrue(Block.cryingObsidian.onBlockActivated(sky.world, 0, Y, 0, sky.player));
        assertEquals(Dimension2.OVERWORLD.id, sky.player.respawnDimension);
    }
}
