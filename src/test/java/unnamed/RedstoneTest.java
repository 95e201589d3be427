/*
 * Builds small redstone circuits in one headless world that is shared by every test and started
 * once for the class, then reads block metadata, block ids, dropped items and dispenser slots to
 * check how power spreads. The startup clears a box of air around the player's spawn column. Each
 * test builds in its own strip of that box, offset in x or z, so circuits from different tests
 * never touch while the world lives on between them. fill places blocks one at a time with
 * updates, ticks advances whole client ticks for delayed reactions, and itemNear finds the items
 * those reactions drop.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import net.minecraft.avit.WorldProperties;
import net.minecraft.client.Minecraft;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job 7: redstone wire levels from a torch or a powered block, and the powered dispenser. */
public class RedstoneTest
{
    /**
     * As a class rule the folder is created before startWorld runs and removed after the last
     * test, so every test uses the same save folder.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Static because the world is built once in startWorld and every test reuses it.
     */
    private static Minecraft mc;
    private static WorldServer2 world;
    /**
     * x0 and z0 are the floored spawn position; each test places its blocks relative to them.
     */
    private static int x0;
    private static int z0;
    /**
     * All circuits stand at this height; the cleared box reaches from Y - 2 to Y + 2, which covers
     * the floors below and the step wire above.
     */
    private static final int Y = 100;
    private static final int WIRE = Block.blockRedstoneWire.blockId;
    private static final int TORCH = Block.blockRedstoneTorchActive.blockId;

    @BeforeClass
    public static void startWorld() throws Exception
    {
        mc = new Minecraft(tmp.newFolder(), "Player", 854, 480);
        mc.startWorld("redstone", "Redstone", 1L, new WorldProperties(Dimension2.OVERWORLD.id, 0, false, false, 256, 256, false, false, false));
        world = mc.world;
        x0 = MathHelper.floor(mc.player.posX);
        z0 = MathHelper.floor(mc.player.posZ);
        // The spawn is random and may lie under trees or in hills: the tests build in open air.
        fill(x0 - 1, Y - 2, z0 - 2, x0 + 30, Y + 2, z0 + 14, 0);
    }

    /**
     * Bounds are inclusive on every axis, so fill(x, y, z, x, y, z, id) sets one block. Each block
     * is set with an update, so neighbours react as the blocks go in.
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

    /**
     * Needed only where the effect waits for a scheduled tick, as the dispenser does; wire levels
     * are read right after placement with no ticks.
     */
    private static void ticks(int count)
    {
        for (int i = 0; i < count; ++i)
        {
            mc.runTick();
        }
    }

    /**
     * Returns the first item entity within 2 blocks in both x and z, ignoring height, or null if
     * none is loaded; callers pass a block centre, hence the + 0.5.
     */
    private static EntityItem itemNear(double x, double z)
    {
        for (Entity2 entity : world.loadedEntities)
        {
            if (entity instanceof EntityItem && Math.abs(entity.posX - x) < 2 && Math.abs(entity.posZ - z) < 2)
            {
                return (EntityItem)entity;
            }
        }
        return null;
    }

    @Test
    public void aTorchOrAPoweredBlockPowersAWireLineThatFallsByOneAWire()
    {
        int x = x0, z = z0;
        fill(x, Y - 1, z, x + 17, Y - 1, z, Block.blockStone.blockId);
        fill(x + 1, Y, z, x + 17, Y, z, WIRE);
        world.setBlockAndUpdate(x, Y, z, TORCH);
        for (int i = 1; i <= 17; ++i)
        {
            // Power falls by one per wire and stops at zero: wire 1 reads 15, wire 16 reads 0, and
            // wire 17 gives max(-1, 0) = 0.
            assertEquals("wire " + i, Math.max(16 - i, 0), world.getBlockMetadata(x + i, Y, z));
        }

        // A stone block over a torch is powered and powers the wire beside it.
        z += 3;
        // Stone is laid on two layers, then the torch replaces the upper stone at x, so it stands
        // on stone at Y - 2 with the powered block above it.
        fill(x, Y - 2, z, x + 3, Y - 1, z, Block.blockStone.blockId);
        world.setBlockAndUpdate(x, Y - 1, z, TORCH);
        world.setBlockAndUpdate(x, Y, z, Block.blockStone.blockId);
        fill(x + 1, Y, z, x + 3, Y, z, WIRE);
        assertEquals(15, world.getBlockMetadata(x + 1, Y, z));
        assertEquals(14, world.getBlockMetadata(x + 2, Y, z));
        assertEquals(13, world.getBlockMetadata(x + 3, Y, z));
    }

    @Test
    public void aLineGoesDarkWhenItsTorchIsRemovedAndClimbsAStep()
    {
        int x = x0, z = z0 + 8;
        fill(x, Y - 1, z, x + 6, Y - 1, z, Block.blockStone.blockId);
        // The stone at x + 4 forms a step; the wire on top of it at Y + 1 must take power from the
        // wire at x + 3.
        world.setBlockAndUpdate(x + 4, Y, z, Block.blockStone.blockId);
        fill(x + 1, Y, z, x + 3, Y, z, WIRE);
        world.setBlockAndUpdate(x + 4, Y + 1, z, WIRE);
        world.setBlockAndUpdate(x, Y, z, TORCH);
        assertEquals(13, world.getBlockMetadata(x + 3, Y, z));
        // The climbed wire is the fourth in the line, so it reads 16 - 4 = 12.
        assertEquals(12, world.getBlockMetadata(x + 4, Y + 1, z));

        // Setting the torch's position to id 0 removes it; the whole line, step included, must
        // read 0 at once.
        world.setBlockAndUpdate(x, Y, z, 0);
        for (int i = 1; i <= 3; ++i)
        {
            assertEquals(0, world.getBlockMetadata(x + i, Y, z));
        }
        assertEquals(0, world.getBlockMetadata(x + 4, Y + 1, z));
    }

    @Test
    public void aWireWithoutAFloorDropsAsRedstone()
    {
        int x = x0, z = z0 + 12;
        world.setBlockAndUpdate(x, Y - 1, z, Block.blockStone.blockId);
        world.setBlockAndUpdate(x, Y, z, WIRE);
        // The floor goes only after the wire is placed, so the wire first stands and then loses
        // its support.
        world.setBlockAndUpdate(x, Y - 1, z, 0);
        assertEquals(0, world.getBlockId(x, Y, z));
        assertEquals(Items.redstone.itemId, itemNear(x + 0.5, z + 0.5).item.itemId);
    }

    @Test
    public void aPoweredDispenserEjectsAnItemTowardsItsFront()
    {
        // x0 + 20 keeps the dispensers clear of the wire lines built from x0.
        int x = x0 + 20, z = z0;
        fill(x - 1, Y - 1, z, x, Y - 1, z, Block.blockStone.blockId);
        world.setBlockAndUpdate(x, Y, z, Block.blockDispenser.blockId);
        // No wall beside it: it faces +z.
        assertEquals(3, world.getBlockMetadata(x, Y, z));
        TileEntityDispenser dispenser = (TileEntityDispenser)world.getTileEntity(x, Y, z);
        // Three diamonds in slot 4; one firing must leave two there.
        dispenser.setInventorySlotContents(4, new ItemStack(Items.diamond, 3));

        // The torch on the -x side is the dispenser's only power source, and it lies away from the
        // +z front.
        world.setBlockAndUpdate(x - 1, Y, z, TORCH);
        ticks(5);
        // The ejected item is looked for just over a block in front, on the +z side.
        EntityItem item = itemNear(x + 0.5, z + 1.1);
        assertEquals(Items.diamond.itemId, item.item.itemId);
        assertEquals(1, item.item.stackSize);
        assertEquals(2, dispenser.getStackInSlot(4).stackSize);
    }

    @Test
    public void aDispenserThatLosesPowerBeforeItsTickKeepsItsItem()
    {
        int x = x0 + 20, z = z0 + 8;
        fill(x - 1, Y - 1, z, x, Y - 1, z, Block.blockStone.blockId);
        world.setBlockAndUpdate(x, Y, z, Block.blockDispenser.blockId);
        TileEntityDispenser dispenser = (TileEntityDispenser)world.getTileEntity(x, Y, z);
        dispenser.setInventorySlotContents(0, new ItemStack(Items.diamond, 3));

        // Torch placed and removed before any tick runs, so the dispenser is unpowered by the time
        // its scheduled tick would come.
        world.setBlockAndUpdate(x - 1, Y, z, TORCH);
        world.setBlockAndUpdate(x - 1, Y, z, 0);
        ticks(5);
        assertNull(itemNear(x + 0.5, z + 1.1));
        assertEquals(3, dispenser.getStackInSlot(0).stackSize);
    }
}
