/*
 * JUnit tests start a client in creative mode and check three things: the hotbar, filled from a
 * per-version block list; the creative menu, which pages through a list of items; and the
 * controller's saving and loading of the player's place through the world's spawn point. The
 * helper builds each client in the test's temporary folder with mode 1 for both the controller and
 * the world, a fixed seed of 42, and the version id the caller gives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.avit.WorldProperties;
import net.minecraft.client.Minecraft;

/** Job 12: the creative session's hotbar and its saved location. */
public class CreativeSessionTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Minecraft startCreative(File dir, int version)
    {
        Minecraft mc = new Minecraft(dir, "Tester", 854, 480);
        mc.playerController = mc.chooseController(1);
        mc.startWorld("World", "World", 42L, new WorldProperties(version, 1, false, false, 256, 256, false, false, false));
        return mc;
    }

    @Test
    public void hotbarRefillsFromTheVersionList()
    {
        Minecraft mc = startCreative(this.folder.getRoot(), Dimension2.A120.id);
        assertTrue(mc.playerController instanceof CreativeSessionHandler);
        InventoryPlayer inventory = mc.player.inventory;
        inventory.mainInventory[2] = new ItemStack(Block.blockDirt, 30);
        // One update fills the hotbar; slot 2 is filled with 30 dirt first to show what an already
        // filled slot keeps.
        mc.playerController.onUpdate(mc.player);

        List<?> list = BlockRegistry.getVersionList(Dimension2.A120.id);
        // Each slot gets a copy: using it up leaves the list's entry as it was.
        assertTrue(((ItemStack) list.get(0)).isItemEqual(inventory.mainInventory[0]));
        assertTrue(((ItemStack) list.get(8)).isItemEqual(inventory.mainInventory[8]));
        assertNotSame(list.get(0), inventory.mainInventory[0]);
        inventory.mainInventory[0].stackSize = 0;
        assertEquals(1, ((ItemStack) list.get(0)).stackSize);
        // A slot already filled keeps its item, cut down to one.
        assertEquals(Block.blockDirt.blockId, inventory.mainInventory[2].itemId);
        assertEquals(1, inventory.mainInventory[2].stackSize);
        // Slot 9 lies past the hotbar's slots 0 to 8 and is left empty.
        assertNull(inventory.mainInventory[9]);
    }

    @Test
    public void creativeMenuPagesThroughItsBlocksInACreativeWorldOnly()
    {
        Minecraft mc = startCreative(this.folder.getRoot(), Dimension2.A120.id);
        CreativeInventory screen = new CreativeInventory(mc.player);
        mc.displayGuiScreen(screen);
        CreativeMenu menu = screen.menu;
        IInventory page = CreativeInventory.getMenuInventory();
        // The page hands out the menu list's own stacks, not copies, as the identity checks on
        // slots 0 and 71 show.
        assertSame(menu.itemList.get(0), page.getStackInSlot(0));
        assertSame(menu.itemList.get(71), page.getStackInSlot(71));
        // A click on a menu slot puts a copy on the cursor and leaves the menu as it is.
        screen.clickSlot(menu.inventorySlots.get(0), false);
        assertTrue(menu.itemList.get(0).isItemEqual(mc.player.inventory.getItemStack()));
        assertNotSame(menu.itemList.get(0), mc.player.inventory.getItemStack());
        assertSame(menu.itemList.get(0), page.getStackInSlot(0));
        // The menu stack stays at one, so the copy on the cursor took nothing from it.
        assertEquals(1, page.getStackInSlot(0).stackSize);
        menu.scrollTo(1.0F);
        // The last page ends with the list's last entry; slots past it are cleared.
        int last = menu.itemList.size() - 1;
        // With 100 items, for example, the last page starts at row 100 / 8 - 7 = 5, so entry 99
        // sits in slot 99 - 40 = 59.
        int firstRow = menu.itemList.size() / 8 - 7;
        assertSame(menu.itemList.get(last), page.getStackInSlot(last - firstRow * 8));
        assertTrue(menu.canInteractWith(mc.player));
        mc.world.getWorldInfo().setGamemode(0);
        // The check reads the world's current mode, so switching it to 0 shuts the menu for the
        // same player.
        assertFalse(menu.canInteractWith(mc.player));
    }

    @Test
    public void shortListLeavesTheRestOfTheHotbarEmpty()
    {
        List<?> list = BlockRegistry.getVersionList(Dimension2.RD0515.id);
        // RD0515's list is shorter than the hotbar, so some slots have nothing to copy.
        assertTrue(list.size() < 9);
        Minecraft mc = startCreative(this.folder.getRoot(), Dimension2.RD0515.id);
        mc.playerController.onUpdate(mc.player);
        assertTrue(((ItemStack) list.get(list.size() - 1)).isItemEqual(mc.player.inventory.mainInventory[list.size() - 1]));
        // The slot right after the list's end stays null, so the list is not repeated to fill the
        // hotbar.
        assertNull(mc.player.inventory.mainInventory[list.size()]);
    }

    @Test
    public void loadLocationReturnsToTheSavedPlace()
    {
        Minecraft mc = startCreative(this.folder.getRoot(), Dimension2.A120.id);
        PlayerInventory player = mc.player;
        // Feet at 88, so the eye is at 89.62 and the stored point at 89.
        player.setLocationAndAngles(20.7D, 88.0D + player.yOffset, -5.3D, 30.0F, 40.0F);
        mc.playerController.saveLocation();
        // x and z are cut toward zero: 20.7 gives 20 and -5.3 gives -5, where a floor would give
        // -6.
        BlockPos saved = mc.world.getSpawnPoint();
        assertEquals(20, saved.posX);
        assertEquals(89, saved.posY);
        assertEquals(-5, saved.posZ);

        player.setLocationAndAngles(100.5D, 80.0D, 100.5D, 30.0F, 40.0F);
        mc.playerController.loadLocation();
        assertEquals(20.0D, player.posX, 0.0D);
        // Loading sets the feet one below the stored 89, at 88, and puts x and z at the stored
        // whole numbers rather than at block centres.
        assertEquals(88.0D, player.boundingBox.minY, 1.0E-6D);
        assertEquals(-5.0D, player.posZ, 0.0D);
        assertEquals(30.0F, player.rotationYaw, 0.0F);
        // Pitch comes back as 0 even though both placements used 40.
        assertEquals(0.0F, player.rotationPitch, 0.0F);
    }
}
