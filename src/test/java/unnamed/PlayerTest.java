/*
 * Checks the player's damage, death drops, sleep, save and riding in worlds started by startGame,
 * which picks the game mode's controller before startWorld. Most tests use one game in the
 * per-test folder. The bed test needs a second folder for a second world, and the save test starts
 * twice in one folder so the second start loads what the first left. Ability unlock flags outlast
 * a test, so the save test locks them again at its end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.avit.AbilityList;
import net.minecraft.avit.EntityAbilities;
import net.minecraft.avit.WorldProperties;
import net.minecraft.client.Minecraft;

/** Job 10: the player's damage, death, sleep and save. */
public class PlayerTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Starts a world of the version as the create-world screen does, with the chosen game mode's controller. */
    static Minecraft startGame(File dir, int version, int gamemode)
    {
        Minecraft mc = new Minecraft(dir, "Tester", 854, 480);
        mc.playerController = mc.chooseController(gamemode);
        // The fixed seed of 42 makes the terrain and the spawn point the same on every run.
        mc.startWorld("World", "World", 42L, new WorldProperties(version, gamemode, false, false, 256, 256, false, false, false));
        return mc;
    }

    @Test
    public void mobDamageIsScaledByDifficulty()
    {
        Minecraft mc = startGame(this.folder.getRoot(), Dimension2.OVERWORLD.id, 0);
        PlayerEntity player = mc.player;
        EntitySkeleton mob = new EntitySkeleton(mc.world);
        // Each row is difficulty, raw damage and expected loss. At 1, a hit of 6 is halved to 3;
        // at 2 it stays 6; at 3, a hit of 4 grows to 6, a factor of 1.5.
        int[][] cases = {{1, 6, 3}, {2, 6, 6}, {3, 4, 6}};
        for (int[] c : cases)
        {
            mc.world.difficulty = c[0];
            player.health = 20;
            assertTrue(player.attackEntityFrom(mob, c[1]));
            assertEquals("difficulty " + c[0], 20 - c[2], player.health);
        }
        // At difficulty 0 a mob's hit is refused outright and health stays full.
        mc.world.difficulty = 0;
        player.health = 20;
        assertFalse(player.attackEntityFrom(mob, 6));
        assertEquals(20, player.health);
        // Damage without a living source (a fall, drowning) is not scaled.
        mc.world.difficulty = 1;
        player.attackEntityFrom(null, 6);
        // From 20, the full 6 is taken to reach 14, where a mob's hit of 6 at this difficulty
        // would have taken only 3.
        assertEquals(14, player.health);
    }

    @Test
    public void deathDropsTheWholeInventory()
    {
        Minecraft mc = startGame(this.folder.getRoot(), Dimension2.OVERWORLD.id, 0);
        PlayerEntity player = mc.player;
        player.inventory.addItemStackToInventory(new ItemStack(Block.cobblestone, 10));
        // Slots 20 and 39 are set directly, apart from the first-free-slot add above; all of them
        // must be emptied.
        player.inventory.setInventorySlotContents(20, new ItemStack(Items.ingotIron, 3));
        player.inventory.setInventorySlotContents(39, new ItemStack(Items.helmetLeather));
        mc.world.difficulty = 2;
        // A hit of 40 at difficulty 2 far exceeds the 20 health.
        player.attackEntityFrom(new EntitySkeleton(mc.world), 40);
        assertTrue(player.health <= 0);
        for (int i = 0; i < player.inventory.getSizeInventory(); ++i)
        {
            assertNull(player.inventory.getStackInSlot(i));
        }
        List<Integer> dropped = new ArrayList<Integer>();
        for (Entity2 entity : mc.world.loadedEntities)
        {
            if (entity instanceof EntityItem)
            {
                // Each drop is coded as id * 100 + count so one list compares item and size. Every
                // count here is below 100, so no two codes can collide.
                dropped.add(((EntityItem) entity).item.itemId * 100 + ((EntityItem) entity).item.stackSize);
            }
        }
        // Exactly three drops: no stack is split or lost.
        assertEquals(3, dropped.size());
        assertTrue(dropped.contains(Block.cobblestone.blockId * 100 + 10));
        assertTrue(dropped.contains(Items.ingotIron.itemId * 100 + 3));
        assertTrue(dropped.contains(Items.helmetLeather.itemId * 100 + 1));
    }

    @Test
    public void sleepingInABedAtNightSkipsToMorning()
    {
        Minecraft mc = startGame(this.folder.getRoot(), Dimension2.OVERWORLD.id, 0);
        WorldServer2 world = mc.world;
        PlayerInventory player = mc.player;
        world.setSpawnFlags(false, false);
        BlockPos spawn = world.getSpawnPoint();
        int x = spawn.posX;
        int y = MathHelper.floor(player.boundingBox.minY);
        int z = spawn.posZ + 1;
        world.setBlockWithNotify(x, y, z, Block.blockBed.blockId, 0);
        world.setBlockWithNotify(x, y, z + 1, Block.blockBed.blockId, 8);

        // By day the bed refuses.
        Block.blockBed.onBlockActivated(world, x, y, z, player);
        assertFalse(player.isSleeping());

        // Time 14000 makes the bed work. The skylight is updated at once so the check sees the new
        // time before any tick.
        world.setWorldTime(14000L);
        world.updateSkylightSubtracted();
        Block.blockBed.onBlockActivated(world, x, y, z, player);
        assertTrue(player.isSleeping());
        // Once the player is asleep, asking again for the other bed block fails with
        // OTHER_PROBLEM.
        assertEquals(EnumStatus.OTHER_PROBLEM, player.sleepInBedAt(x, y, z + 1));
        // The first tick loads the chunks around the player; the sleep timer then needs 100 updates.
        mc.runTick();
        // Starts at 1 because the runTick above already counted one update.
        for (int i = 1; i < 100; ++i)
        {
            world.updateEntity(player);
        }
        assertTrue(player.isSleepComplete());
        // The next full tick sees the sleep complete, wakes the player and moves the time on to
        // 24001.
        mc.runTick();

        assertFalse(player.isSleeping());
        assertEquals(24001L, world.getWorldTime());
        BlockPos bedSpawn = player.getSpawnPosition();
        assertNotNull(bedSpawn);
        assertEquals(x, bedSpawn.posX);
        assertEquals(z + 1, bedSpawn.posZ);
        // Bit 4 of the bed's metadata must be cleared on waking.
        assertEquals(0, world.getBlockMetadata(x, y, z + 1) & 4);
    }

    @Test
    public void bedRefusesWhenTooFarOrInTheNether() throws Exception
    {
        // A world of the version after OVERWORLD refuses any bed, even at the spawn point.
        Minecraft mc = startGame(this.folder.getRoot(), Dimension2.OVERWORLD.id + 1, 0);
        mc.world.setWorldTime(14000L);
        mc.world.updateSkylightSubtracted();
        BlockPos spawn = mc.world.getSpawnPoint();
        assertEquals(EnumStatus.NOT_POSSIBLE_HERE, mc.player.sleepInBedAt(spawn.posX, spawn.posY, spawn.posZ));
        Minecraft overworld = startGame(this.folder.newFolder(), Dimension2.OVERWORLD.id, 0);
        overworld.world.setWorldTime(14000L);
        overworld.world.updateSkylightSubtracted();
        spawn = overworld.world.getSpawnPoint();
        // A bed four blocks along x from the spawn is too far away.
        assertEquals(EnumStatus.TOO_FAR_AWAY, overworld.player.sleepInBedAt(spawn.posX + 4, spawn.posY, spawn.posZ));
        assertFalse(overworld.player.isSleeping());
    }

    @Test
    public void savedPlayerComesBackWithInventoryDimensionsAndAbilities()
    {
        File dir = this.folder.getRoot();
        Minecraft mc = startGame(dir, Dimension2.OVERWORLD.id, 0);
        PlayerInventory player = mc.player;
        assertEquals(Dimension2.OVERWORLD.id, player.entityDimension);
        // A new player's respawn dimension is the source dimension of the world it starts in.
        assertEquals(Dimension2.getSourceDimension(Dimension2.OVERWORLD.id), player.respawnDimension);
        player.inventory.setInventorySlotContents(4, new ItemStack(Items.ingotGold, 7));
        player.inventory.setInventorySlotContents(36, new ItemStack(Items.bootsLeather));
        player.respawnDimension = Dimension2.BETA15.id;
        player.abilities.unlockAbility(AbilityList.classicJump);
        player.abilities.setEnabled(AbilityList.classicJump, true);
        player.abilities.unlockAbility(AbilityList.sneaking);
        // Leaving the world writes the player's data into dir.
        mc.setWorld(null);

        Minecraft again = new Minecraft(dir, "Tester", 854, 480);
        // Started again with another version and seed in the same folder. The asserts show the
        // saved world's dimension wins over the version passed here.
        again.startWorld("World", "World", 0L, new WorldProperties(Dimension2.A120.id, 0, false, false, 256, 256, false, false, false));
        PlayerInventory loaded = again.player;
        assertEquals(Dimension2.OVERWORLD.id, again.world.getWorldInfo().getDimension());
        assertEquals(Dimension2.OVERWORLD.id, loaded.entityDimension);
        assertEquals(Dimension2.BETA15.id, loaded.respawnDimension);
        ItemStack gold = loaded.inventory.getStackInSlot(4);
        assertEquals(Items.ingotGold.itemId, gold.itemId);
        assertEquals(7, gold.stackSize);
        assertEquals(Items.bootsLeather.itemId, loaded.inventory.getStackInSlot(36).itemId);
        assertTrue(loaded.abilities.isEnabled(AbilityList.classicJump));
        assertTrue(loaded.abilities.isUnlocked(AbilityList.sneaking));
        // Unlocked but never enabled stays disabled, and a flag never unlocked stays locked.
        assertFalse(loaded.abilities.isEnabled(AbilityList.sneaking));
        assertFalse(loaded.abilities.isUnlocked(AbilityList.doubleLadder));
        // The unlocked flags are shared: lock them again for the tests that follow.
        loaded.abilities.readFromNBT(new EntityAbilities(loaded).writeToNBT(new NBTTagList()));
    }

    @Test
    public void usingAnEmptyMinecartOrBoatRidesIt()
    {
        Minecraft mc = startGame(this.folder.getRoot(), Dimension2.OVERWORLD.id, 0);
        PlayerEntity player = mc.player;
        // The same steps run first for a minecart and then for a boat.
        for (Entity2 ride : new Entity2[] {new EntityMinecart(mc.world), new EntityBoat(mc.world)})
        {
            // Placed one block along x from the player, at the same height.
            ride.setLocationAndAngles(player.posX + 1.0D, player.posY, player.posZ, 0.0F, 0.0F);
            mc.world.spawnEntity(ride);
            player.interactWithEntity(ride);
            assertSame(ride, player.ridingEntity);
            assertSame(player, ride.riddenByEntity);
            // Used again, the player gets out; one that another rides is left alone.
            player.interactWithEntity(ride);
            assertNull(player.ridingEntity);
            // A pig mounts the ride, so the player's next use finds it taken and stays off.
            new Pig(mc.world).mountEntity(ride);
            player.interactWithEntity(ride);
            assertNull(player.ridingEntity);
        }
    }
}
