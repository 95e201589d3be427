/*
 * Drives the modification's mobs through real game ticks in one shared world to check how they
 * behave. startAlphaWorld starts the game once and fills the static fields. Most tests then lay a
 * floor, place the player with playerAt and a mob with spawn, and step mc.runTick until the
 * awaited effect shows or a tick limit runs out. Because mc, world and the base coordinates are
 * shared, each test offsets x from baseX so no two floors overlap, and most tests kill the mobs
 * they spawned before they end. The save and creative-key tests start games of their own in new
 * folders, and the renderer test only reads RenderManager.instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.avit.WorldProperties;
import net.minecraft.avit.mob.EntityClassicHuman;
import net.minecraft.avit.mob.EntityCreeperMD3;
import net.minecraft.avit.mob.EntityFox;
import net.minecraft.avit.mob.EntityHerobrine;
import net.minecraft.avit.mob.EntityMd3Animal;
import net.minecraft.avit.mob.EntityMinecart618;
import net.minecraft.avit.mob.EntityPortal;
import net.minecraft.avit.mob.EntitySilverfish;
import net.minecraft.avit.mob.EntitySkeletonMD3;
import net.minecraft.avit.mob.EntitySpiderClassic;
import net.minecraft.avit.mob.EntityWhiteEyes;
import net.minecraft.avit.mob.EntityZombieHell;
import net.minecraft.avit.mob.EntityZombieMD3;
import net.minecraft.avit.mob.RenderPortal;
import net.minecraft.avit.mob.classic.EntityCreeperClassic;
import net.minecraft.avit.mob.classic.EntityPigClassic;
import net.minecraft.avit.mob.classic.EntitySkeletonClassic;
import net.minecraft.avit.mob.classic.EntityZombieClassic;
import net.minecraft.client.Minecraft;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The modification's mobs in an alpha world made as the create-world screen makes it. Each test
 * builds a stone floor in the sky in its own place and brings the player there when it needs one.
 */
public class MobsTest
{
    /**
     * The save and renderer tests iterate over these classes. Each needs a public constructor
     * taking a WorldServer2, since the save test builds them by reflection. Its index also sets
     * each mob's spawn height, 44 plus the index.
     */
    private static final Class<?>[] MOBS = {EntityClassicHuman.class, EntityCreeperMD3.class, EntityFox.class, EntityHerobrine.class, EntityMd3Animal.class, EntityMinecart618.class, EntityPortal.class, EntitySilverfish.class, EntitySkeletonMD3.class, EntitySpiderClassic.class, EntityWhiteEyes.class, EntityZombieHell.class, EntityZombieMD3.class, EntityCreeperClassic.class, EntityPigClassic.class, EntitySkeletonClassic.class, EntityZombieClassic.class};
    /**
     * Height of every test floor. Mobs and the player are placed at Y + 1 so they stand on its top
     * face.
     */
    private static final int Y = 118;

    /**
     * A class rule, because the world folder must outlive every test that shares mc. The save and
     * creative tests take new subfolders of it.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set once in startAlphaWorld and read by every test. Tests that need the world therefore
     * depend on that setup having run first.
     */
    private static Minecraft mc;
    private static WorldServer2 world;
    /**
     * The player's starting block column, floored so that each test can offset whole blocks from
     * it.
     */
    private static int baseX;
    private static int baseZ;

    @BeforeClass
    public static void startAlphaWorld() throws Exception
    {
        mc = new Minecraft(tmp.newFolder(), "Player", 854, 480);
        // A fixed seed of 11 makes the generated terrain the same on every run.
        mc.startWorld("mobs", "Mobs", 11L, new WorldProperties(Dimension2.A1012.id, 0, false, false, 256, 256, false, false, false));
        world = mc.world;
        baseX = MathHelper.floor(mc.player.posX);
        baseZ = MathHelper.floor(mc.player.posZ);
        // One tick loads and populates the chunks around, so no later population builds over a test.
        mc.runTick();
    }

    /**
     * Runs n full game ticks; an n of 0 or less runs none.
     */
    private static void ticks(int n)
    {
        for (int i = 0; i < n; ++i)
        {
            mc.runTick();
        }
    }

    /** A floor at Y from x1 to x2, z - 2 to z + 2, with air above. */
    private static void floor(int x1, int x2, int z, int id)
    {
        // Above each floor block, four blocks are set to air so generated terrain cannot box in a
        // mob or the player. An id of 0 turns the whole strip into air, which the spider test uses
        // to make its gap.
        for (int x = x1; x <= x2; ++x)
        {
            for (int dz = -2; dz <= 2; ++dz)
            {
                world.setBlockAndUpdate(x, Y, z + dz, id);
                for (int dy = 1; dy <= 4; ++dy)
                {
                    world.setBlockAndUpdate(x, Y + dy, z + dz, 0);
                }
            }
        }
    }

    /**
     * Centres the entity on block (x, z) by adding 0.5 and puts its feet at Y + 1. It returns the
     * same object so the caller keeps the concrete type, and it ignores the result of spawnEntity.
     */
    private static <T extends Entity2> T spawn(T entity, double x, double z)
    {
        entity.setLocationAndAngles(x + 0.5D, Y + 1, z + 0.5D, 0.0F, 0.0F);
        world.spawnEntity(entity);
        return entity;
    }

    /**
     * Adds the player's yOffset to the height, which spawn does not do for other entities. Motion
     * is zeroed so a pushed or falling player does not drift off the spot between calls.
     */
    private static void playerAt(double x, double z)
    {
        mc.player.setLocationAndAngles(x + 0.5D, Y + 1 + mc.player.yOffset, z + 0.5D, 0.0F, 0.0F);
        mc.player.motionX = mc.player.motionY = mc.player.motionZ = 0.0D;
    }

    @Test
    public void hellZombieFindsAndWalksToThePlayerThenSetsItAlight()
    {
        int x = baseX;
        // z is baseZ + 30 in each sky test, and the x offsets of 0, 20, 40, 50, 60, 80, 110 and
        // 120 keep the floors apart.
        int z = baseZ + 30;
        floor(x, x + 16, z, Block.blockStone.blockId);
        playerAt(x + 1, z);
        mc.player.fireTicks = 0;
        EntityZombieHell zombie = spawn(new EntityZombieHell(world), x + 13, z);
        float start = zombie.getDistanceToEntity(mc.player);
        // Ends on the first tick the player is burning, or after 200 ticks.
        for (int i = 0; i < 200 && mc.player.fireTicks <= 0; ++i)
        {
            mc.runTick();
            // The player stands still where it was put.
            playerAt(x + 1, z);
        }
        assertSame(mc.player, zombie.getTarget());
        // The start distance is about 12 (x + 13 against x + 1), so the zombie must have come
        // within about 4 blocks.
        assertTrue(zombie.getDistanceToEntity(mc.player) < start - 8.0F);
        assertTrue(mc.player.fireTicks > 0);
        // Standing on the floor does not hurt it.
        assertEquals(20, zombie.health);
        zombie.setDead();
    }

    @Test
    public void classicSkeletonShootsAtAPlayerInSight()
    {
        int x = baseX + 20;
        int z = baseZ + 30;
        floor(x, x + 10, z, Block.blockStone.blockId);
        playerAt(x + 1, z);
        EntitySkeletonClassic skeleton = spawn(new EntitySkeletonClassic(world), x + 8, z);
        EntityArrow arrow = null;
        // After each tick, scans every loaded entity for an arrow whose shooter is this skeleton,
        // so arrows from anything else are ignored. The loop stops on the first tick that finds
        // one, or after 40 ticks.
        for (int i = 0; i < 40 && arrow == null; ++i)
        {
            mc.runTick();
            for (Entity2 entity : world.getLoadedEntityList())
            {
                if (entity instanceof EntityArrow && ((EntityArrow) entity).shooter == skeleton)
                {
                    arrow = (EntityArrow) entity;
                }
            }
        }
        assertNotNull(arrow);
        // Fired toward the player, who stands at lower x.
        assertTrue(arrow.motionX < 0.0D);
        skeleton.setDead();
    }

    @Test
    public void classicCreeperBurnsItsFuseNearThePlayerAndExplodes()
    {
        int x = baseX + 40;
        int z = baseZ + 30;
        floor(x, x + 8, z, Block.blockStone.blockId);
        playerAt(x + 1, z);
        EntityCreeperClassic creeper = spawn(new EntityCreeperClassic(world), x + 3, z);
        // The creeper starts two blocks from the player; ten ticks must be enough for its swelling
        // to rise above zero.
        ticks(10);
        assertTrue(creeper.getSwelling(1.0F) > 0.0F);
        // Ends once the creeper is dead, which in this test can only come from its explosion.
        for (int i = 0; i < 40 && !creeper.isDead; ++i)
        {
            mc.runTick();
        }
        assertTrue(creeper.isDead);
        int holes = 0;
        // Counts air blocks along the floor's centre row. floor laid stone there, so any hole
        // shows the blast broke the floor.
        for (int dx = 0; dx <= 8; ++dx)
        {
            holes += world.isAirBlock(x + dx, Y, z) ? 1 : 0;
        }
        assertTrue(holes > 0);
    }

    @Test
    public void classicSpiderLeapsAtAPlayerItCannotWalkTo()
    {
        int x = baseX + 50;
        int z = baseZ + 30;
        // Two pillars with a gap between: no path, so only a leap moves the spider across.
        floor(x, x + 5, z, 0);
        // Only the two end blocks stay stone, five apart. The spider stands on one and the player
        // on the other.
        world.setBlockAndUpdate(x, Y, z, Block.blockStone.blockId);
        world.setBlockAndUpdate(x + 5, Y, z, Block.blockStone.blockId);
        playerAt(x + 5, z);
        EntitySpiderClassic spider = spawn(new EntitySpiderClassic(world), x, z);
        double startX = spider.posX;
        // Ends once the spider has moved at least one block toward positive x, or after 100 ticks.
        // The player is put back after each tick so the spider's target stays fixed.
        for (int i = 0; i < 100 && spider.posX < startX + 1.0D; ++i)
        {
            mc.runTick();
            playerAt(x + 5, z);
        }
        assertTrue(spider.posX >= startX + 1.0D);
        spider.setDead();
    }

    @Test
    public void foxWeighsGrassAboveAllAndWatchesANearbyPlayer()
    {
        int x = baseX + 60;
        int z = baseZ + 30;
        floor(x, x + 3, z, Block.blockStone.blockId);
        floor(x + 4, x + 6, z, Block.grassAlpha.blockId);
        // The fox is not in the world yet; weights and spawn checks are asked of positions one
        // block above the grass at x + 5 and above the stone at x + 1.
        EntityFox fox = new EntityFox(world);
        assertEquals(10.0F, fox.getBlockWeight(x + 5, Y + 1, z), 0.0F);
        assertTrue(fox.getBlockWeight(x + 1, Y + 1, z) < 1.0F);
        // Animals spawn only on grass under the sky.
        fox.setLocationAndAngles(x + 1.5D, Y + 1, z + 0.5D, 0.0F, 0.0F);
        assertFalse(fox.getCanSpawnHere());
        fox.setLocationAndAngles(x + 5.5D, Y + 1, z + 0.5D, 0.0F, 0.0F);
        assertTrue(fox.getCanSpawnHere());
        // spawn puts it back on the grass spot that passed the spawn check.
        spawn(fox, x + 5, z);

        // At 30 blocks away the player draws no interest. At x + 4 the player is one block from
        // the fox, and five ticks must raise the angle.
        playerAt(x - 30, z);
        ticks(3);
        assertEquals(0.0F, fox.getInterestedAngle(1.0F), 0.0F);
        playerAt(x + 4, z);
        ticks(5);
        assertTrue(fox.getInterestedAngle(1.0F) > 0.0F);
        fox.setDead();
    }

    @Test
    public void herobrineIsTheClosestCreatureFoundAndVanishesWhenApproached()
    {
        int x = baseX + 80;
        int z = baseZ + 30;
        floor(x, x + 24, z, Block.blockStone.blockId);
        playerAt(x, z);
        EntityPigClassic pig = spawn(new EntityPigClassic(world), x + 2, z);
        EntityHerobrine far = spawn(new EntityHerobrine(world), x + 24, z);
        EntityHerobrine near = spawn(new EntityHerobrine(world), x + 18, z);
        // The pig two blocks away is never returned, in either radius. Within 30 the herobrine at
        // 18 beats the one at 24, and within 10 nothing is found.
        assertSame(near, world.getClosestCreatureToEntity(mc.player, 30.0D));
        assertNull(world.getClosestCreatureToEntity(mc.player, 10.0D));
        far.setDead();
        pig.setDead();

        // At x + 12 the player is six blocks from the near herobrine, which gets 40 ticks to
        // vanish.
        playerAt(x + 12, z);
        for (int i = 0; i < 40 && !near.isDead; ++i)
        {
            mc.runTick();
            playerAt(x + 12, z);
        }
        assertTrue(near.isDead);
    }

    @Test
    public void silverfishWithNothingToChaseSlipsIntoTheStoneBelow()
    {
        int x = baseX + 110;
        int z = baseZ + 30;
        floor(x, x + 2, z, Block.blockStone.blockId);
        // The player is moved about 110 blocks from the floor, so the silverfish has nothing to
        // chase.
        playerAt(baseX, baseZ - 40);
        EntitySilverfish silverfish = spawn(new EntitySilverfish(world), x + 1, z);
        // Updates only this entity, not a full game tick, up to 2000 times, and stops once it has
        // gone.
        for (int i = 0; i < 2000 && !silverfish.isDead; ++i)
        {
            world.updateEntity(silverfish);
            // It stays where it was put: a walk off the floor's edge ends in a deadly fall.
            silverfish.setPosition(x + 1.5D, Y + 1, z + 0.5D);
        }
        assertTrue(silverfish.isDead);
        // Exactly one of the fifteen floor blocks (3 by 5) must have turned into the silverfish
        // block.
        int hidden = 0;
        for (int dx = 0; dx <= 2; ++dx)
        {
            for (int dz = -2; dz <= 2; ++dz)
            {
                hidden += world.getBlockId(x + dx, Y, z + dz) == Block.silverfish.blockId ? 1 : 0;
            }
        }
        assertEquals(1, hidden);
    }

    @Test
    public void cartOf618IsRiddenAndWornOutByHits()
    {
        int x = baseX + 120;
        int z = baseZ + 30;
        floor(x, x + 2, z, Block.blockStone.blockId);
        playerAt(x, z);
        EntityMinecart618 cart = spawn(new EntityMinecart618(world), x + 1, z);
        // interact toggles riding: the first use mounts the player and the second dismounts.
        assertTrue(cart.interact(mc.player));
        assertSame(cart, mc.player.ridingEntity);
        cart.interact(mc.player);
        assertNull(mc.player.ridingEntity);
        // After a hit of 3 the cart survives; a further hit of 2 destroys it.
        cart.attackEntityFrom(mc.player, 3);
        assertFalse(cart.isDead);
        cart.attackEntityFrom(mc.player, 2);
        assertTrue(cart.isDead);
        // Looks for items within two blocks of the cart's box. Exactly one empty minecart must be
        // there, and it is removed so it does not linger in the shared world.
        List<Entity2> drops = world.getEntitiesOfClassInBox(EntityItem.class, cart.boundingBox.expand(2.0D, 2.0D, 2.0D));
        assertEquals(1, drops.size());
        assertEquals(Items.minecartEmpty.itemId, ((EntityItem) drops.get(0)).item.itemId);
        drops.get(0).setDead();
    }

    @Test
    public void spawnerNamedZombieHellReleasesHellZombiesInTheDark()
    {
        int x = baseX;
        int z = baseZ;
        int y = 20;
        // A closed dark room, 9 by 9 and 4 high, with the spawner in the middle.
        for (int dx = -5; dx <= 5; ++dx)
        {
            for (int dy = -2; dy <= 3; ++dy)
            {
                for (int dz = -5; dz <= 5; ++dz)
                {
                    // A block is wall when it lies on any face of the 11 by 11 by 6 box;
                    // everything inside is set to air.
                    boolean wall = Math.abs(dx) == 5 || Math.abs(dz) == 5 || dy == -2 || dy == 3;
                    world.setBlockAndUpdate(x + dx, y + dy, z + dz, wall ? Block.blockStone.blockId : 0);
                }
            }
        }
        world.setBlockAndUpdate(x, y, z, Block.blockMobSpawner.blockId);
        ((MobSpawnerTileEntity) world.getTileEntity(x, y, z)).setEntityName("ZombieHell");
        // At y - 1 the player stands on the room's floor, three blocks from the spawner along both
        // x and z.
        mc.player.setLocationAndAngles(x + 3.5D, y - 1 + mc.player.yOffset, z + 3.5D, 0.0F, 0.0F);
        ticks(25);
        assertTrue(world.countEntitiesOfClass(EntityZombieHell.class) > 0);
    }

    @Test
    public void everyModMobIsSavedWithItsChunkAndLoadedThroughEntityList() throws Exception
    {
        // A separate game in its own folder, so its save does not mix with the shared world.
        java.io.File dir = tmp.newFolder();
        Minecraft game = new Minecraft(dir, "Player", 854, 480);
        game.startWorld("save", "Save", 11L, new WorldProperties(Dimension2.C013A.id, 0, false, true, 64, 64, false, false, false));
        int x = MathHelper.floor(game.player.posX);
        int z = MathHelper.floor(game.player.posZ);
        EntityClassicHuman human = null;
        EntityPortal portal = null;
        for (int i = 0; i < MOBS.length; ++i)
        {
            // Each mob is built through its WorldServer2 constructor and stacked one block higher
            // than the last in the player's column. That puts all of them in the one chunk the
            // reload reads.
            Entity2 mob = (Entity2) MOBS[i].getConstructor(WorldServer2.class).newInstance(game.world);
            mob.setLocationAndAngles(x + 0.5D, 44 + i, z + 0.5D, 0.0F, 0.0F);
            // spawnEntity must accept every mob.
            assertTrue(game.world.spawnEntity(mob));
            // The human and the portal are kept so their fields can be compared after the reload.
            human = mob instanceof EntityClassicHuman ? (EntityClassicHuman) mob : human;
            portal = mob instanceof EntityPortal ? (EntityPortal) mob : portal;
        }
        portal.destination = Dimension2.INF611.id;
        // Leaving the world here must write the chunk and its entities, since the next startWorld
        // reopens the same folder by name.
        game.setWorld(null);

        game.startWorld("save", "Save", 11L, new WorldProperties(Dimension2.C013A.id, 0, false, true, 64, 64, false, false, false));
        // Asking for the chunk under the player makes sure it is loaded, with its entities, before
        // the search.
        game.world.getChunkFromBlockCoords(x, z);
        // The box reaches 64 blocks up and down from the player, enough to take in the whole
        // stack.
        List<Entity2> loaded = game.world.getEntitiesWithinAABBExcluding(game.player, game.player.boundingBox.expand(8.0D, 64.0D, 8.0D));
        for (Class<?> type : MOBS)
        {
            int found = 0;
            for (Entity2 entity : loaded)
            {
                found += entity.getClass() == type ? 1 : 0;
            }
            // Each class must come back exactly once, neither lost nor duplicated. getClass
            // equality means a mob that reloads as a different class fails the check.
            assertEquals(type.getName(), 1, found);
        }
        for (Entity2 entity : loaded)
        {
            if (entity instanceof EntityClassicHuman)
            {
                assertEquals(human.speed, ((EntityClassicHuman) entity).speed, 1.0E-6D);
                assertEquals(human.timeOffs, ((EntityClassicHuman) entity).timeOffs, 1.0E-3D);
            }
            else if (entity instanceof EntityPortal)
            {
                assertEquals(Dimension2.INF611.id, ((EntityPortal) entity).destination);
            }
        }
        game.setWorld(null);
    }

    @Test
    public void creativeHumanKeySpawnsAClassicHumanOnlyInEarlyCreativeWorlds() throws Exception
    {
        Minecraft game = new Minecraft(tmp.newFolder(), "Player", 854, 480);
        // The game-mode controller is chosen before startWorld, so the world starts with it.
        game.playerController = game.chooseController(1);
        game.startWorld("human", "Human", 2L, new WorldProperties(Dimension2.C013A.id, 1, false, true, 64, 64, false, false, false));
        // The key must place one human within two blocks of the player.
        game.playerController.spawnHumanMob();
        assertEquals(1, game.world.countEntitiesOfClass(EntityClassicHuman.class));
        Entity2 human = game.world.getEntitiesOfClassInBox(EntityClassicHuman.class, game.player.boundingBox.expand(2.0D, 2.0D, 2.0D)).get(0);
        // The casts truncate, so the human only has to share the player's whole-number x.
        assertEquals((int) game.player.posX, (int) human.posX);
        game.setWorld(null);

        // A second world, of a later version, in the same game: here the key must spawn nothing.
        game.startWorld("late", "Late", 2L, new WorldProperties(Dimension2.CST24.id, 1, false, true, 64, 64, false, false, false));
        game.playerController.spawnHumanMob();
        assertEquals(0, game.world.countEntitiesOfClass(EntityClassicHuman.class));
        game.setWorld(null);
    }

    @Test
    public void renderManagerGivesEachModMobItsOwnRenderer()
    {
        // RenderManager.instance is used without any game or world being started.
        RenderManager manager = RenderManager.instance;
        // No mob may fall back to DefaultRenderer.
        for (Class<?> type : MOBS)
        {
            Renderer renderer = manager.getRenderer(type);
            assertNotNull(type.getName(), renderer);
            assertFalse(type.getName(), renderer instanceof DefaultRenderer);
        }
        // Some mobs are also tied to their exact renderer class.
        assertTrue(manager.getRenderer(EntityZombieHell.class) instanceof ZombieFireLayer);
        assertTrue(manager.getRenderer(EntityCreeperMD3.class) instanceof CreeperMD3Renderer);
        assertTrue(manager.getRenderer(EntityWhiteEyes.class) instanceof SpiderEyesRenderer);
        assertTrue(manager.getRenderer(EntityHerobrine.class) instanceof HerobrineRenderer);
        assertTrue(manager.getRenderer(EntityFox.class) instanceof FoxRenderer);
        assertTrue(manager.getRenderer(EntityMinecart618.class) instanceof MinecartRenderer618);
        assertTrue(manager.getRenderer(EntityPortal.class) instanceof RenderPortal);
        assertTrue(manager.getRenderer(EntityMd3Animal.class) instanceof MD3Renderer);
        assertTrue(manager.getRenderer(EntitySilverfish.class) instanceof SilverfishRenderer);
    }
}
