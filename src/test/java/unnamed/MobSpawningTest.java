package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.avit.WorldProperties;
import net.minecraft.client.Minecraft;

/** Job 9: the world's creature spawning and the ambush of sleepers. */
public class MobSpawningTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Minecraft startNight()
    {
        Minecraft mc = new Minecraft(this.folder.getRoot(), "Tester", 854, 480);
        mc.startWorld("World", "World", 42L, new WorldProperties(Dimension2.OVERWORLD.id, 0, false, false, 256, 256, false, false, false));
        mc.world.random.setSeed(7L);
        mc.world.setWorldTime(14000L);
        mc.world.updateSkylightSubtracted();
        return mc;
    }

    private static List<Entity> mobs(WorldServer2 world)
    {
        List<Entity> mobs = new ArrayList<Entity>();
        for (Entity2 entity : world.loadedEntities)
        {
            if (entity instanceof Entity && !(entity instanceof PlayerEntity))
            {
                mobs.add((Entity) entity);
            }
        }
        return mobs;
    }

    @Test
    public void creaturesSpawnAroundThePlayerButNotNearItAndStopAtTheirCap()
    {
        Minecraft mc = startNight();
        WorldServer2 world = mc.world;
        // The spawn search is unseeded and may end in a desert: the player stands on the first grass
        // east of the origin instead (the terrain is the seed's).
        int grassX = 0;
        while (!(Block.blockList[world.getBlockId(grassX, world.getChunkHeightValue(grassX, 0) - 1, 0)] instanceof BlockGrass))
        {
            grassX += 16;
        }
        mc.player.setLocationAndAngles(grassX + 0.5D, world.getChunkHeightValue(grassX, 0) + mc.player.yOffset, 0.5D, 0.0F, 0.0F);
        // Which spawn tries succeed depends on the mobs' own unseeded randoms, so one tick may bring
        // no animal: ticks run until both kinds stand (10 at most), each mob checked after the tick
        // that brought it.
        List<Entity> seen = new ArrayList<Entity>();
        boolean hostile = false;
        boolean peaceful = false;
        for (int tick = 0; tick < 10 && !(hostile && peaceful); ++tick)
        {
            mc.runTick();
            for (Entity mob : mobs(world))
            {
                if (seen.contains(mob))
                {
                    continue;
                }
                seen.add(mob);
                hostile |= mob instanceof LivingEntity;
                peaceful |= !(mob instanceof LivingEntity);
                assertTrue(mob.getDistanceSqToEntity(mc.player) >= 24.0D * 24.0D);
                // The 17x17 chunks around the player's chunk, plus a group's walk of 4 steps of up to 5 blocks.
                int reach = 9 * 16 + 4 * 5;
                assertTrue(Math.abs(mob.posX - mc.player.posX) <= reach && Math.abs(mob.posZ - mc.player.posZ) <= reach);
            }
        }
        assertTrue(hostile && peaceful);

        // The peaceful cap over the 17x17 chunks around the player.
        int cap = EnumCreatureType.creature.getMaxNumberOfCreature() * 17 * 17 / 256;
        for (int pass = 0; pass < 20 && world.countEntitiesOfClass(EntitySheep.class) <= cap; ++pass)
        {
            world.spawnerAnimals.spawnCreatures(world, false, true);
        }
        assertTrue(world.countEntitiesOfClass(EntitySheep.class) > cap);
        // Animals stand on grass with light above 8.
        for (Entity mob : mobs(world))
        {
            int x = MathHelper.floor(mob.posX);
            int y = MathHelper.floor(mob.boundingBox.minY);
            int z = MathHelper.floor(mob.posZ);
            assertTrue(mob instanceof LivingEntity || Block.blockList[world.getBlockId(x, y - 1, z)] instanceof BlockGrass && world.getRawLightValue(x, y, z) > 8);
        }
        int all = mobs(world).size();
        world.spawnerAnimals.spawnCreatures(world, false, true);
        assertEquals(all, mobs(world).size());
        assertEquals(0, world.spawnerAnimals.spawnCreatures(world, false, false));
    }

    @Test
    public void sleepAmbushWakesThePlayer()
    {
        Minecraft mc = startNight();
        WorldServer2 world = mc.world;
        PlayerInventory player = mc.player;
        int x = MathHelper.floor(player.posX);
        int y = MathHelper.floor(player.boundingBox.minY);
        int z = MathHelper.floor(player.posZ) + 1;
        world.setBlockWithNotify(x, y, z, Block.blockBed.blockId, 0);
        world.setBlockWithNotify(x, y, z + 1, Block.blockBed.blockId, 8);
        Block.blockBed.onBlockActivated(world, x, y, z, player);
        assertTrue(player.isSleeping());

        // Each call makes up to 20 tries at a dark spot with a path to the sleeper; the mob's own light
        // check draws from its own unseeded random, so the call that succeeds varies from run to run.
        boolean ambushed = false;
        for (int call = 0; call < 40 && !ambushed; ++call)
        {
            ambushed = world.spawnerAnimals.spawnNearEntities(world, world.players);
            assertEquals(!ambushed, player.isSleeping());
        }
        assertTrue(ambushed);
        List<Entity> mobs = mobs(world);
        assertEquals(1, mobs.size());
        assertTrue(mobs.get(0).getDistanceSqToEntity(player) < 4.0D * 4.0D);
    }
}
