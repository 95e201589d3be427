/*
 * JUnit tests check item behaviour in a running client started in game mode 0. They cover food
 * healing with and without the modification's features, the iron-ingot pickup that unlocks
 * recipes, flint and steel, the fishing rod, and the held and crafted map. Each of these starts
 * its own client in a temporary folder with seed 42 and calls item methods directly on that
 * client's world and player. The grayscale test needs no world: it overrides the texture upload to
 * keep the pixels the map renderer made, and stops the render there.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.avit.WorldProperties;
import net.minecraft.client.Minecraft;

/** Job 13: food, flint and steel, the fishing rod and the map. */
public class ItemsTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Minecraft startGame(File dir, int version, boolean modFeatures)
    {
        Minecraft mc = new Minecraft(dir, "Tester", 854, 480);
        mc.startWorld("World", "World", 42L, new WorldProperties(version, 0, modFeatures, false, 256, 256, false, false, false));
        return mc;
    }

    @Test
    public void foodHealsAndIsUsedUp()
    {
        Minecraft mc = startGame(this.folder.getRoot(), Dimension2.OVERWORLD.id, false);
        PlayerEntity player = mc.player;
        player.health = 10;
        ItemStack bread = new ItemStack(Items.bread);
        assertSame(bread, bread.getItem().onItemRightClick(bread, mc.world, player));
        // From health 10 the bread brings the player to 15, a heal of five, and the right click
        // returns the same stack at size zero.
        assertEquals(15, player.health);
        assertEquals(0, bread.stackSize);
        // Without the modification's features food is eaten at full health as well.
        player.health = 20;
        ItemStack apple = new ItemStack(Items.appleRed);
        apple.getItem().onItemRightClick(apple, mc.world, player);
        assertEquals(0, apple.stackSize);
    }

    @Test
    public void withModFeaturesFoodWaitsForLostHealth() throws Exception
    {
        Minecraft mc = startGame(this.folder.getRoot(), Dimension2.OVERWORLD.id, true);
        PlayerEntity player = mc.player;
        ItemStack apple = new ItemStack(Items.appleRed);
        apple.getItem().onItemRightClick(apple, mc.world, player);
        // At full health the apple is refused and its stack keeps its one item.
        assertEquals(1, apple.stackSize);
        player.health = 18;
        apple.getItem().onItemRightClick(apple, mc.world, player);
        assertEquals(0, apple.stackSize);
        // From 18 the apple ends at 20, so the heal stops at full health.
        assertEquals(20, player.health);
    }

    @Test
    public void pickingUpAnIronIngotUnlocksItsRecipes()
    {
        Minecraft mc = startGame(this.folder.getRoot(), Dimension2.OVERWORLD.id, false);
        Achievement needed = RecipeRegistry.getInstance().getRecipeListOrdered().get(0).getAchievementNeeded();
        assertFalse(mc.statFileWriter.hasAchievementUnlocked(needed));
        // The ingot is spawned at the player's own position so that a single tick picks it up.
        mc.world.spawnEntity(new EntityItem(mc.world, mc.player.posX, mc.player.posY, mc.player.posZ, new ItemStack(Items.ingotIron)));
        mc.runTick();
        assertEquals(Items.ingotIron.itemId, mc.player.inventory.mainInventory[0].itemId);
        assertTrue(mc.statFileWriter.hasAchievementUnlocked(needed));
    }

    @Test
    public void flintAndSteelLightsFireAndRelightsATorch()
    {
        Minecraft mc = startGame(this.folder.getRoot(), Dimension2.OVERWORLD.id, false);
        WorldServer2 world = mc.world;
        BlockPos spawn = world.getSpawnPoint();
        int x = spawn.posX + 2;
        int z = spawn.posZ;
        int y = world.getPrecipitationHeight(x, z);
        world.setBlockWithNotify(x, y - 1, z, Block.blockStone.blockId, 0);
        // Stone just below the precipitation height, with air at that height, gives the fire a
        // known base and a free space above it.
        world.setBlockWithNotify(x, y, z, 0, 0);
        ItemStack flint = new ItemStack(Items.flintAndSteel);
        // Side 1 faces up, so the fire appears in the air block above the stone, and the use costs
        // one damage.
        assertTrue(flint.getItem().onItemUse(flint, mc.player, world, x, y - 1, z, 1));
        assertEquals(Block.blockFire.blockId, world.getBlockId(x, y, z));
        assertEquals(1, flint.getItemDamage());

        world.setBlockWithNotify(x, y, z, Block.torchWoodBurnt.blockId, 5);
        flint.getItem().onItemUse(flint, mc.player, world, x, y, z, 1);
        // On a burnt torch the use relights it in place, puts no fire above it, and still costs
        // one damage, taking it from 1 to 2.
        assertEquals(Block.blockTorch.blockId, world.getBlockId(x, y, z));
        assertEquals(0, world.getBlockId(x, y + 1, z));
        assertEquals(2, flint.getItemDamage());

        // A side that is not air gets no fire.
        world.setBlockWithNotify(x + 1, y - 1, z, Block.blockStone.blockId, 0);
        // Side 5 points to x + 1, which now holds stone.
        flint.getItem().onItemUse(flint, mc.player, world, x, y - 1, z, 5);
        assertEquals(Block.blockStone.blockId, world.getBlockId(x + 1, y - 1, z));
    }

    @Test
    public void fishingRodCastsAndReelsIn()
    {
        Minecraft mc = startGame(this.folder.getRoot(), Dimension2.OVERWORLD.id, false);
        PlayerInventory player = mc.player;
        ItemStack rod = new ItemStack(Items.fishingRod);
        player.inventory.mainInventory[player.inventory.currentItem] = rod;
        // A pitch of 60 casts steeply downwards, so the hook lands close and comes to rest well
        // within 40 updates.
        player.rotationPitch = 60.0F;
        rod.getItem().onItemRightClick(rod, mc.world, player);
        EntityArrow hook = player.fishEntity;
        assertNotNull(hook);
        assertTrue(mc.world.loadedEntities.contains(hook));
        // Updates run until vertical motion is exactly zero, which is taken as the hook lying
        // still, or for 40 updates at most.
        for (int i = 0; i < 40 && hook.motionY != 0.0D; ++i)
        {
            hook.onUpdate();
        }
        assertEquals(0.0D, hook.motionY, 0.0D);

        // The second right click reels the line in, killing the hook and clearing the player's
        // reference to it.
        rod.getItem().onItemRightClick(rod, mc.world, player);
        assertNull(player.fishEntity);
        assertTrue(hook.isDead);
        // A hook lying on the ground wears the rod by two.
        assertEquals(2, rod.getItemDamage());
    }

    @Test
    public void fishingRodDoesNothingBeforeAlpha120() throws Exception
    {
        Minecraft mc = startGame(this.folder.getRoot(), Dimension2.A1017.id, false);
        ItemStack rod = new ItemStack(Items.fishingRod);
        // In this earlier version the rod casts nothing and takes no damage.
        rod.getItem().onItemRightClick(rod, mc.world, mc.player);
        assertNull(mc.player.fishEntity);
        assertEquals(0, rod.getItemDamage());
    }

    @Test
    public void heldMapFillsItsColoursAroundThePlayer()
    {
        Minecraft mc = startGame(this.folder.getRoot(), Dimension2.OVERWORLD.id, false);
        PlayerInventory player = mc.player;
        ItemStack map = new ItemStack(Items.map);
        player.inventory.mainInventory[player.inventory.currentItem] = map;
        for (int i = 0; i < 16; ++i)
        {
            // Sixteen slot updates let the held map draw; its data is then loaded under map_ plus
            // the stack's damage value.
            player.inventory.updateSlots();
        }
        MapItemData data = (MapItemData) mc.world.loadData(MapItemData.class, "map_" + map.getItemDamage());
        assertNotNull(data);
        // A map that was not crafted is centred on the world's spawn x.
        assertEquals(mc.world.getWorldInfo().getSpawnX(), data.xCenter);
        // Each pixel covers 8 blocks and the centre is pixel 64 of 128, so a player 16 blocks east
        // of the centre is at pixel 66.
        int px = MathHelper.floor(player.posX - data.xCenter) / 8 + 64;
        int pz = MathHelper.floor(player.posZ - data.zCenter) / 8 + 64;
        int coloured = 0;
        // Every pixel within 9 of the player's pixel along both axes, a 19 by 19 square, must have
        // a colour.
        for (int dx = -9; dx <= 9; ++dx)
        {
            for (int dz = -9; dz <= 9; ++dz)
            {
                if (data.colors[px + dx + (pz + dz) * 128] != 0)
                {
                    ++coloured;
                }
            }
        }
        assertEquals(19 * 19, coloured);
        // Beyond the 16-pixel radius nothing is drawn.
        assertEquals(0, data.colors[px + 20 + pz * 128]);
        assertFalse(data.playerMarkers.isEmpty());

        // A crafted map is centred on the crafter and draws as it is held.
        ItemStack crafted = new ItemStack(Items.map);
        crafted.onCrafting(mc.world, player);
        player.inventory.mainInventory[player.inventory.currentItem] = crafted;
        for (int i = 0; i < 16; ++i)
        {
            player.inventory.updateSlots();
        }
        MapItemData craftedData = (MapItemData) mc.world.loadData(MapItemData.class, "map_" + crafted.getItemDamage());
        assertEquals(MathHelper.floor(player.posX), craftedData.xCenter);
        // With the map centred on the crafter, the player stands on the middle pixel, index 64 +
        // 64 * 128.
        assertTrue(craftedData.colors[64 + 64 * 128] != 0);
    }

    @Test
    public void grayscaleMapsOptionDrawsTheMapGrey()
    {
        Minecraft mc = new Minecraft(this.folder.getRoot(), "Tester", 854, 480);
        // A one-slot array lets the anonymous subclass hand the pixels back, since it cannot
        // assign to a captured local variable.
        final int[][] uploaded = new int[1][];
        TextureManager textures = new TextureManager(mc.gameSettings)
        {
            @Override
            public int createTexture(BufferedImage image)
            {
                return 1;
            }

            /** Keeps the pixels and stops the render there: what follows draws on a display. */
            @Override
            public void registerTexture(int[] pixels, int width, int height, int texture)
            {
                // The pixels are cloned so the kept copy stays as it was at upload.
                uploaded[0] = pixels.clone();
                throw new UnsupportedOperationException();
            }
        };
        MapRenderer renderer = new MapRenderer(null, mc.gameSettings, textures);
        MapItemData data = new MapItemData("map_0");
        // Grass (0x7FB238) at its brightest shade.
        Arrays.fill(data.colors, (byte) (Material.grass.colorIndex * 4 + 2));
        for (boolean grey : new boolean[] {false, true})
        {
            // The same data renders twice, in colour first, so only the option differs between the
            // two checks.
            mc.gameSettings.grayscaleMaps = grey;
            try
            {
                // registerTexture throws on every pass, so the render is expected to stop here,
                // after the pixels have already been kept.
                renderer.render(null, textures, data);
            }
            catch (UnsupportedOperationException stopped)
            {
            }
            // Grey is (127 * 30 + 178 * 59 + 56 * 11) / 100 = 149 in each channel.
            assertEquals(grey ? 0xFF959595 : 0xFF7FB238, uploaded[0][0]);
        }
    }
}
