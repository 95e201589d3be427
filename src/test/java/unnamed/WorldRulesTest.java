/*
 * Builds small worlds of chosen version ids and checks which world provider, chunk generator,
 * weather and stack rules each id gets, where the spawn search lands, and the starter hut and
 * chests that startWorld's spawn-structure step places in new Indev worlds. Each call to start
 * makes its own client in a fresh subfolder of the per-test temporary folder, so worlds never
 * share a save; one test instead calls WorldProvider.createProvider directly with no world. Hut
 * checks are written relative to the spawn point, so they hold wherever the search puts it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.avit.WorldProperties;
import net.minecraft.avit.gen.ChunkProviderGenerateAlpha120;
import net.minecraft.avit.gen.ChunkProviderGenerateBeta13;
import net.minecraft.avit.gen.ChunkProviderGenerateIndev;
import net.minecraft.avit.gen.ChunkProviderGenerateIndevFloating;
import net.minecraft.client.Minecraft;

/** Job 4: the provider per version id, its spawn search and the Indev starter hut. */
public class WorldRulesTest
{
    /**
     * A new folder for each test method, removed afterwards; start asks it for a further folder on
     * each call.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A new 64 x 64 world of the given version id, made as the create-world screen makes it. */
    private WorldServer2 start(int id) throws Exception
    {
        Minecraft mc = new Minecraft(this.tmp.newFolder(), "Player", 854, 480);
        // Seed 1 and a 64 by 64 map; startWorld builds the version's spawn structure because the
        // save is new.
        mc.startWorld("World", "World", 1L, new WorldProperties(id, 0, false, true, 64, 64, false, false, false));
        return mc.world;
    }

    private static IInventory chest(WorldServer2 world, int x, int y, int z)
    {
        // Checking the block first makes a missing chest fail as an id mismatch instead of a
        // failed cast or a null inventory.
        assertEquals(Block.blockChest.blockId, world.getBlockId(x, y, z));
        return (IInventory)world.getTileEntity(x, y, z);
    }

    @Test
    public void indevWorldGetsTheStarterHutWithItsChests() throws Exception
    {
        WorldServer2 world = this.start(Dimension2.INDEV125.id);
        assertTrue(world.dimension instanceof IndevProvider);
        int x = world.getSpawnPoint().posX;
        // Hut offsets are measured from one block above the spawn point.
        int y = world.getSpawnPoint().posY + 1;
        int z = world.getSpawnPoint().posZ;
        int moss = Block.blockMossyCobblestone.blockId;
        // Walls, floor and roof of mossy cobblestone; the door at z - 3 is two blocks of air, the
        // middle is hollow, and torches stand two blocks to either side.
        assertEquals(moss, world.getBlockId(x - 3, y, z + 1));
        assertEquals(moss, world.getBlockId(x + 1, y - 2, z));
        assertEquals(moss, world.getBlockId(x, y + 2, z));
        assertEquals(0, world.getBlockId(x, y, z - 3));
        assertEquals(0, world.getBlockId(x, y - 1, z - 3));
        assertEquals(0, world.getBlockId(x, y + 1, z));
        assertEquals(Block.blockTorch.blockId, world.getBlockId(x - 2, y, z));
        assertEquals(Block.blockTorch.blockId, world.getBlockId(x + 2, y, z));

        // The tool chest: the first 27 items from id 256 on, flint and steel in its mid-Indev form.
        IInventory tools = chest(world, x - 2, y - 1, z - 2);
        int slot = 0;
        // The slot advances only on a registered id, so gaps in the item list are skipped: if id
        // 257 were empty, slot 1 would be compared with 258.
        for (int id = 256; slot < 27; id++)
        {
            if (Items.itemsList[id] != null)
            {
                // Only flint and steel is swapped for its mid-Indev item; every other slot holds
                // the id itself.
                int expected = id == Items.flintAndSteel.itemId ? Items.flintAndSteelMidIndev.itemId : id;
                assertEquals("slot " + slot, expected, tools.getStackInSlot(slot++).itemId);
            }
        }
        IInventory tnt = chest(world, x - 1, y - 1, z + 2);
        IInventory tnt2 = chest(world, x, y - 1, z + 2);
        // Two neighbouring TNT chests; taking one item from the first's slot 0 must leave the
        // second's slot 0 count unchanged, so each chest keeps its own stacks.
        int full = tnt2.getStackInSlot(0).stackSize;
        assertEquals(Block.blockTNT.blockId, tnt.getStackInSlot(26).itemId);
        tnt.decrStackSize(0, 1);
        assertEquals("taking from one chest leaves the other", full, tnt2.getStackInSlot(0).stackSize);
        // The other chests: stone in the first slot of one, chests in slot 3 of another, and cloth
        // whose slot 14 has damage 14 and whose slot 15 is empty.
        assertEquals(Block.blockStone.blockId, chest(world, x + 2, y - 1, z - 2).getStackInSlot(0).itemId);
        assertEquals(Block.blockChest.blockId, chest(world, x + 2, y - 1, z - 1).getStackInSlot(3).itemId);
        IInventory cloth = chest(world, x + 2, y - 1, z + 1);
        assertEquals(14, cloth.getStackInSlot(14).getItemDamage());
        assertNull(cloth.getStackInSlot(15));
    }

    @Test
    public void hutFollowsTheIndevVersion() throws Exception
    {
        WorldServer2 late = this.start(Dimension2.INDEV223.id);
        int x = late.getSpawnPoint().posX;
        int y = late.getSpawnPoint().posY + 1;
        int z = late.getSpawnPoint().posZ;
        // The later Indev id builds the hut on stone with wooden walls and roof, and leaves out
        // the chests.
        assertEquals(Block.blockStone.blockId, late.getBlockId(x, y - 2, z));
        assertEquals(Block.blockWood.blockId, late.getBlockId(x + 3, y, z));
        assertEquals(Block.blockWood.blockId, late.getBlockId(x, y + 2, z));
        assertEquals("no chests from INDEV130 on", 0, late.getBlockId(x - 2, y - 1, z - 2));

        // An earlier id gets no hut, seen by the missing torches to either side of the spawn.
        WorldServer2 early = this.start(Dimension2.INDEV114.id);
        x = early.getSpawnPoint().posX;
        y = early.getSpawnPoint().posY + 1;
        z = early.getSpawnPoint().posZ;
        assertNotEquals("no hut before INDEV125", Block.blockTorch.blockId, early.getBlockId(x - 2, y, z));
        assertNotEquals(Block.blockTorch.blockId, early.getBlockId(x + 2, y, z));
    }

    @Test
    public void providerFollowsTheIdRange()
    {
        // Rows pair an id with the exact provider class it must produce, picked at the edges of
        // the ranges: INDEV1223.id - 1 still gives ClassicProviderVariant while INDEV1223.id
        // itself gives IndevProvider, and both id 2 and BETA13.id - 1 give SkyProvider.
        Object[][] table = {
            {0, OverworldProvider.class}, {1, HellProvider.class}, {2, SkyProvider.class},
            {Dimension2.CAVEGAME.id + 1, CaveGameHellProvider.class}, {Dimension2.CAVEGAME.id + 2, CaveGameProvider.class},
            {Dimension2.RD0515.id, ClassicProvider.class}, {Dimension2.INDEV1223.id - 1, ClassicProviderVariant.class},
            {Dimension2.INDEV1223.id, IndevProvider.class}, {Dimension2.INDEV1223.id + 1, IndevDarkProvider.class},
            {Dimension2.INF227.id - 1, IndevFloatingProvider.class}, {Dimension2.INF227.id, InfdevProvider.class},
            {Dimension2.A101.id - 2, InfdevHellProvider.class}, {Dimension2.A101.id - 1, InfdevSkyProvider.class},
            {Dimension2.A101.id, AlphaProvider.class}, {Dimension2.A120.id - 2, AlphaHellProvider.class},
            {Dimension2.A120.id - 1, AlphaSkyProvider.class}, {Dimension2.A120.id, Alpha120Provider.class},
            {Dimension2.BETA13.id - 1, SkyProvider.class}, {Dimension2.BETA13.id, OverworldProvider.class},
            {Dimension2.BETA18JULY.id, Beta18JulyProvider.class}, {Dimension2.BETA18AUGUST.id, OverworldProvider.class},
            {Dimension2.R10.id, ReleaseProvider.class}, {Dimension2.R10.id + 1, HellProvider.class},
            {Dimension2.MCPE.id, OverworldProvider.class},
        };
        for (Object[] row : table)
        {
            // assertSame on the class objects demands the exact class, so a subclass of the
            // expected provider fails; an id below zero yields no provider at all.
            assertSame("id " + row[0], row[1], WorldProvider.createProvider((Integer)row[0]).getClass());
        }
        assertNull(WorldProvider.createProvider(-1));
    }

    @Test
    public void generatorAndRulesFollowTheVersion() throws Exception
    {
        // A101 already uses ChunkProviderGenerateAlpha120, BETA15 uses ChunkProviderGenerateBeta13
        // and updates weather, BETA166 uses BetaChunkGenerator, and BETA14 has no weather.
        assertTrue(this.start(Dimension2.A101.id).dimension.createChunkProvider() instanceof ChunkProviderGenerateAlpha120);
        WorldServer2 beta15 = this.start(Dimension2.BETA15.id);
        assertTrue(beta15.dimension.createChunkProvider() instanceof ChunkProviderGenerateBeta13);
        assertTrue(beta15.dimension.doUpdateWeather());
        WorldServer2 beta166 = this.start(Dimension2.BETA166.id);
        assertTrue(beta166.dimension.createChunkProvider() instanceof BetaChunkGenerator);
        assertFalse("weather only from BETA15", this.start(Dimension2.BETA14.id).dimension.doUpdateWeather());

        WorldServer2 indev = this.start(Dimension2.INDEV114.id);
        assertTrue(indev.dimension.createChunkProvider() instanceof ChunkProviderGenerateIndev);
        // INDEV114 gives a map 64 high with water at 32 and stacks of 99, against 64 for a beta
        // world; the id two above it gives the floating generator with height 128 and water at 64.
        assertEquals(64, indev.dimension.height);
        assertEquals(32, indev.dimension.waterLevel);
        assertEquals("99 a stack before INDEV125", 99, indev.dimension.getStackLimit());
        assertEquals(64, beta15.dimension.getStackLimit());
        WorldServer2 floating = this.start(Dimension2.INDEV114.id + 2);
        assertTrue(floating.dimension.createChunkProvider() instanceof ChunkProviderGenerateIndevFloating);
        assertEquals(128, floating.dimension.height);
        assertEquals(64, floating.dimension.waterLevel);
    }

    @Test
    public void spawnIsSearchedOnGroundOfTheVersion() throws Exception
    {
        WorldServer2 beta = this.start(Dimension2.BETA166.id);
        BlockPos spawn = beta.getSpawnPoint();
        // Beta spawn: at or above water level, at the column's height value, with solid material
        // below.
        assertTrue(spawn.posY >= beta.dimension.waterLevel);
        assertEquals(spawn.posY, beta.getChunkHeightValue(spawn.posX, spawn.posZ));
        assertTrue(beta.getBlockMaterial(spawn.posX, spawn.posY - 1, spawn.posZ).isSolid());

        // Indev: a column of the map's middle half whose first air is above the water level.
        WorldServer2 indev = this.start(Dimension2.INDEV114.id);
        spawn = indev.getSpawnPoint();
        // On the 64-wide map the middle half is x and z from 16 to 47.
        assertTrue(spawn.posX >= 16 && spawn.posX < 48 && spawn.posZ >= 16 && spawn.posZ < 48);
        assertTrue(spawn.posY > indev.dimension.waterLevel);
        // The cell under the spawn is air and the one under that is not, so the spawn lies one
        // above the first air cell of its column.
        assertEquals(0, indev.getBlockId(spawn.posX, spawn.posY - 1, spawn.posZ));
        assertNotEquals(0, indev.getBlockId(spawn.posX, spawn.posY - 2, spawn.posZ));
        // On a map whose middle is mostly sea, no search ends on the water's top.
        Minecraft mc = new Minecraft(this.tmp.newFolder(), "Player", 854, 480);
        // Seed 5 on a 128 by 128 map; in each of ten fresh searches, the cell two below the spawn
        // must not be liquid.
        mc.startWorld("Sea", "Sea", 5L, new WorldProperties(Dimension2.INDEV114.id, 0, false, true, 128, 128, false, false, false));
        for (int i = 0; i < 10; ++i)
        {
            mc.world.setSpawnLocation();
            spawn = mc.world.getSpawnPoint();
            assertFalse(mc.world.getBlockMaterial(spawn.posX, spawn.posY - 2, spawn.posZ).isLiquid());
        }

        // Hells under a bedrock roof (infdev, alpha, the overworld's 250, and travel from the beta
        // world to 250): the spawn stands on solid floor below the roof, not on it.
        int hell = Dimension2.OVERWORLD.id + 1;
        // The fourth world is built from the beta world with the hell provider, the same way
        // travelToVersion builds its new world.
        WorldServer2[] hells = {this.start(Dimension2.INF227.id + 1), this.start(Dimension2.A101.id + 1), this.start(hell), new WorldServer2(beta, hell, WorldProvider.createProvider(hell))};
        for (WorldServer2 world : hells)
        {
            spawn = world.getSpawnPoint();
            // Each spawn must be below the dimension's height, on solid material, with air in the
            // spawn cell itself.
            assertTrue(world.dimension + " spawn y " + spawn.posY, spawn.posY < world.dimension.height);
            assertTrue(world.getBlockMaterial(spawn.posX, spawn.posY - 1, spawn.posZ).isSolid());
            assertEquals(0, world.getBlockId(spawn.posX, spawn.posY, spawn.posZ));
        }
    }

    @Test
    public void anEntityPastTheFiniteMapsMarginIsPushedBackByItsOvershoot() throws Exception
    {
        // One block past the 8-block margin on either side of the 64-wide map.
        WorldServer2 world = this.start(Dimension2.INDEV125.id);
        // The map spans x 0 to 64, so the margin reaches x -8 and 72; -9 and 73 are one block
        // beyond each.
        EntityItem west = new EntityItem(world, -9.0, 100.0, 10.0, new ItemStack(Block.blockDirt));
        EntityItem east = new EntityItem(world, 73.0, 100.0, 10.0, new ItemStack(Block.blockDirt));
        // Zeroing the motion leaves only the push in motionX after one update.
        west.motionX = 0.0;
        east.motionX = 0.0;
        west.onEntityUpdate();
        east.onEntityUpdate();
        // An overshoot of one block gives a push of 0.001 back toward the map, eastward for the
        // west item and westward for the east one.
        assertEquals(0.001, west.motionX, 1.0E-6);
        assertEquals(-0.001, east.motionX, 1.0E-6);
    }
}
