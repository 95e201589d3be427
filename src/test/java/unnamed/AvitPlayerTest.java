/*
 * Starts a game in a 0.0.13a-type world and drives it one mc.runTick at a time to check how player
 * abilities and time portals act on the player. Each test builds its own Minecraft on a fresh
 * folder through start. The tests use the block under the player's feet as their working spot. The
 * last test follows a full trip through a portal: entering it on one tick, being moved on the
 * next, and staying in the new world after that.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import net.minecraft.avit.AbilityList;
import net.minecraft.avit.WorldProperties;
import net.minecraft.avit.mob.EntityPortal;
import net.minecraft.client.Minecraft;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The player's side of the modification: abilities that change how the player moves, and the time
 * portals (the block and the free-standing entity) that send it to another version.
 */
public class AvitPlayerTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static Minecraft start(File dir)
    {
        // The same seed (5), names and properties each time, so every test begins in the same
        // generated world.
        Minecraft mc = new Minecraft(dir, "Player", 854, 480);
        mc.startWorld("w", "W", 5L, new WorldProperties(Dimension2.C013A.id, 0, false, true, 64, 64, false, false, false));
        return mc;
    }

    @Test
    public void switchingAnAbilityChangesHowThePlayerMovesAndALockedOneStaysOff() throws Exception
    {
        Minecraft mc = start(this.tmp.newFolder());
        PlayerEntity player = mc.player;
        // The block the player stands in: floor of the x and z position and of the bounding box
        // bottom, not of posY.
        int x = MathHelper.floor(player.posX);
        int y = MathHelper.floor(player.boundingBox.minY);
        int z = MathHelper.floor(player.posZ);
        // A ladder at head height only: climbable with the double ladder ability.
        mc.world.setBlockAndUpdate(x, y + 1, z, Block.blockLadder.blockId);
        // The ability is still locked, so enabling it is ignored: it reads as off and the ladder
        // one block up cannot be climbed.
        player.abilities.setEnabled(AbilityList.doubleLadder, true);
        assertFalse(player.abilities.isEnabled(AbilityList.doubleLadder));
        assertFalse(player.isOnLadder());
        // Only after unlocking does setEnabled take effect; turning it off again stops the
        // climbing.
        player.abilities.unlockAbility(AbilityList.doubleLadder);
        assertTrue(AbilityList.doubleLadder.isUnlocked());
        player.abilities.setEnabled(AbilityList.doubleLadder, true);
        assertTrue(player.isOnLadder());
        player.abilities.setEnabled(AbilityList.doubleLadder, false);
        assertFalse(player.isOnLadder());
    }

    @Test
    public void timePortalBlockAndPortalEntityPutThePlayerInATimePortal() throws Exception
    {
        Minecraft mc = start(this.tmp.newFolder());
        WorldServer2 world = mc.world;
        PlayerEntity player = mc.player;
        mc.runTick();
        int x = MathHelper.floor(player.posX);
        int y = MathHelper.floor(player.boundingBox.minY);
        int z = MathHelper.floor(player.posZ);
        assertFalse(player.inTimePortal);
        // A time portal block at the player's feet takes effect on the next tick, which also picks
        // a destination version.
        world.setBlockAndUpdate(x, y, z, Block.timePortal.blockId);
        mc.runTick();
        assertTrue(player.inTimePortal);
        // timePortalDimension indexes Dimension2.dimensions; the chosen one must be generatable
        // and not an alternate.
        Dimension2 chosen = Dimension2.dimensions[player.timePortalDimension];
        assertTrue(chosen.canGenerate && !chosen.alternate);
        // The player's time-portal cooldown was still running, so entering restarts it at 10.
        assertEquals(10, player.timePortalCooldown);

        world.setBlockAndUpdate(x, y, z, 0);
        // Portal entity placed at the player's feet with a fixed destination; one tick later the
        // player's destination is that id, not a chosen one.
        EntityPortal portal = new EntityPortal(world);
        portal.destination = Dimension2.INDEV223.id;
        portal.setLocationAndAngles(player.posX, player.boundingBox.minY, player.posZ, 0.0F, 0.0F);
        world.spawnEntity(portal);
        mc.runTick();
        assertEquals(Dimension2.INDEV223.id, player.timePortalDimension);
    }

    @Test
    public void aTimePortalMovesThePlayerWithAllItCarriesToAnotherVersion() throws Exception
    {
        Minecraft mc = start(this.tmp.newFolder());
        WorldServer2 first = mc.world;
        PlayerInventory player = mc.player;
        // Five iron ingots in slot 3 are checked after the trip to show the inventory moves with
        // the player.
        player.inventory.setInventorySlotContents(3, new ItemStack(Items.ingotIron, 5));
        // The portal lets the player through once its cooldown has run out.
        for (int i = 0; i < 20; ++i)
        {
            mc.runTick();
        }
        int x = MathHelper.floor(player.posX);
        int y = MathHelper.floor(player.boundingBox.minY);
        int z = MathHelper.floor(player.posZ);
        first.setBlockAndUpdate(x, y, z, Block.timePortal.blockId);
        // The first tick puts the player in the portal and fixes the version; the second carries
        // out the move.
        mc.runTick();
        assertTrue(player.inTimePortal);
        int version = player.timePortalDimension;
        mc.runTick();

        WorldServer2 world = mc.world;
        // A new world replaces the first; it has the chosen dimension and holds the same player
        // object as its only player, with full health (20) and the ingots kept.
        assertNotSame(first, world);
        assertEquals(version, world.getWorldDimension());
        assertSame(player, mc.player);
        assertSame(world, player.worldObj);
        assertEquals(Arrays.asList(player), world.players);
        assertFalse(first.players.contains(player));
        assertFalse(player.isDead);
        assertEquals(20, player.health);
        assertEquals(5, player.inventory.getStackInSlot(3).stackSize);
        BlockPos spawn = world.getSpawnPoint();
        // The player arrives within one block of the centre of the new world's spawn block.
        assertEquals(spawn.posX + 0.5D, player.posX, 1.0D);
        assertEquals(spawn.posZ + 0.5D, player.posZ, 1.0D);
        // A further tick must leave the player in the new world rather than send it on again.
        mc.runTick();
        assertSame(world, mc.world);
    }
}
