/*
 * JUnit tests drive the create-world screen with typed keys and button presses. They check the
 * world the client starts, the info saved under a folder made from the world name, and the select
 * screen that reopens saved worlds. Each test gets a new client rooted in a JUnit temporary
 * folder, so worlds and saves never carry over between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.ScreensTest.button;
import static unnamed.ScreensTest.press;

import java.util.Set;
import java.util.TreeSet;

import net.minecraft.client.Minecraft;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

/** Job 2: the create-world screen starts the world it shows, in a folder named after the world. */
public class CreateWorldTest
{
    /**
     * JUnit makes a new empty folder before each test and deletes it afterwards; it serves as the
     * client's game directory.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Minecraft mc;

    @Before
    public void setUp() throws Exception
    {
        this.mc = new Minecraft(this.tmp.getRoot(), "Player", 854, 480);
    }

    private CreateWorldScreen open()
    {
        CreateWorldScreen screen = new CreateWorldScreen(new TitleScreen());
        this.mc.displayGuiScreen(screen);
        return screen;
    }

    private static void type(CreateWorldScreen screen, String text)
    {
        for (char c : text.toCharArray())
        {
            // Return is sent with its key code, which is how these tests ask for Create from the
            // keyboard; every other character goes with no key code, as plain text.
            screen.keyTyped(c, c == '\r' ? Keyboard.KEY_RETURN : Keyboard.KEY_NONE);
        }
    }

    /** Leaves the world, which saves it, and reads back the info saved in that folder. */
    private WorldInfo leaveAndRead(String folder)
    {
        this.mc.setWorld(null);
        return this.mc.getSaveLoader().getWorldInfo(folder);
    }

    @Test
    public void createStartsTheChosenVersionTypeSizeAndOptions()
    {
        CreateWorldScreen screen = this.open();
        type(screen, "Hut");
        press(screen, 2);
        // From the overworld back to indev 23 Dec, then the second type of it (dark).
        for (int i = 0; i < (Dimension2.OVERWORLD.id - Dimension2.INDEV1223.id) / 3; i++)
        {
            // Version ids come in steps of three, with a version's types between them, so the id
            // gap divided by three is the number of back presses. The press of 9 then picks the
            // base id plus one, which the check on the saved dimension confirms.
            press(screen, 8);
        }
        press(screen, 9);
        press(screen, 10);
        // Width goes 256 to 32768 and wraps to 128; depth stays 256.
        for (int i = 0; i < 8; i++)
        {
            press(screen, 11);
        }
        // From 256, seven doublings reach 32768 and the eighth press wraps, so eight presses leave
        // 128.
        assertEquals(Translator.getInstance().translateKey("selectWorld.width") + 128, button(screen, 11).displayString);
        press(screen, 13);
        press(screen, 4);
        press(screen, 3);
        press(screen, 14);
        press(screen, 4);
        press(screen, 16);
        assertTrue(button(screen, 1).enabled);
        press(screen, 1);

        WorldServer2 world = this.mc.world;
        // A second Create on the same screen starts nothing new.
        press(screen, 1);
        assertSame(world, this.mc.world);
        assertNull(this.mc.currentScreen);
        assertTrue(this.mc.world.dimension instanceof IndevDarkProvider);
        assertTrue(this.mc.playerController instanceof CreativeSessionHandler);
        WorldInfo info = this.mc.world.getWorldInfo();
        assertEquals(Dimension2.INDEV1223.id + 1, info.getDimension());
        assertTrue(info.getIsFinite());
        assertEquals(128, info.getWidth());
        assertEquals(256, info.getDepth());
        assertFalse(info.getIslandMode());
        assertFalse(info.doModFeatures());
        assertFalse(info.getIsSurvivalWorld());
        assertNotNull(this.leaveAndRead("Hut"));
    }

    @Test
    public void emptyNameMakesWorldAndTakenNamesGetADash()
    {
        CreateWorldScreen screen = this.open();
        // A name of one space followed by Return still creates a world, saved in the folder World.
        type(screen, " \r");
        assertNotNull(this.mc.world);
        assertNotNull(this.leaveAndRead("World"));

        screen = this.open();
        // The spaces at both ends are dropped and / and ? each become _, so " a/b? " gives a_b_.
        type(screen, " a/b? \r");
        assertNotNull(this.leaveAndRead("a_b_"));
        screen = this.open();
        type(screen, "a/b?\r");
        // That folder is now taken, so a dash is added: a_b_-.
        assertNotNull(this.leaveAndRead("a_b_-"));
        screen = this.open();
        type(screen, "a:b*\r");
        // Colon and star also become _, giving a_b_ again, and since both earlier forms are taken
        // a second dash is added.
        assertNotNull(this.leaveAndRead("a_b_--"));
    }

    @Test
    public void enterDoesNothingWhileCreateIsDisabled()
    {
        // No name yet, then an unavailable version (c14adev, whose generator throws).
        CreateWorldScreen screen = this.open();
        assertFalse(button(screen, 1).enabled);
        type(screen, "\r");
        assertNull(this.mc.world);
        type(screen, "U");
        press(screen, 2);
        for (int i = 0; i < (Dimension2.OVERWORLD.id - Dimension2.C014ADEV.id) / 3; i++)
        {
            press(screen, 8);
        }
        press(screen, 4);
        // The name is no longer empty, so the disabled Create is what keeps Return from starting
        // this world.
        type(screen, "x\r");
        assertFalse(button(screen, 1).enabled);
        assertNull(this.mc.world);
        assertSame(screen, this.mc.currentScreen);
    }

    @Test
    public void randomVersionKeepsTheChosenType()
    {
        // Random mode with the second type (hell).
        CreateWorldScreen screen = this.open();
        type(screen, "R");
        press(screen, 2);
        press(screen, 6);
        press(screen, 9);
        press(screen, 4);
        press(screen, 1);
        int dimension = this.leaveAndRead("R").getDimension();
        // The saved id is a version's base id plus one, so it leaves remainder 1 modulo 3;
        // subtracting one gives the base id, whose table entry must be able to generate.
        assertEquals(1, dimension % 3);
        assertTrue(Dimension2.dimensions[dimension - 1].canGenerate);
    }

    @Test
    public void seedFieldGivesNumberOrTextHash()
    {
        CreateWorldScreen screen = this.open();
        type(screen, "N");
        // A click in the seed box moves the typing there.
        screen.mouseClicked(screen.width / 2 + 10, screen.height / 4 + 5, 0);
        // The seed -123 parses as a whole number and is stored as it is.
        type(screen, "-123\r");
        assertEquals(-123L, this.leaveAndRead("N").getSeed());
        screen = this.open();
        type(screen, "T");
        screen.mouseClicked(screen.width / 2 + 10, screen.height / 4 + 5, 0);
        type(screen, "abc\r");
        // Text that is not a number is stored as its String hashCode, widened to long.
        assertEquals("abc".hashCode(), this.leaveAndRead("T").getSeed());
    }

    @Test
    public void versionButtonsWrapAroundTheList()
    {
        CreateWorldScreen screen = this.open();
        press(screen, 2);
        String name = Translator.getInstance().translateKey("selectWorld.worldType");
        // (MC4KB - OVERWORLD) / 3 forward presses reach MC4KB from the overworld, and the one
        // extra press wraps to the first version, RUBYDUNG.
        for (int i = 0; i < (Dimension2.MC4KB.id - Dimension2.OVERWORLD.id) / 3 + 1; i++)
        {
            press(screen, 7);
        }
        assertEquals(name + Translator.getInstance().translateKey(Dimension2.RUBYDUNG.name), button(screen, 5).displayString);
        // That version cannot be picked, so its button and Create are both disabled.
        assertFalse(button(screen, 5).enabled);
        assertFalse(button(screen, 1).enabled);
        // Going back from the first version wraps the other way, to MC4KB.
        press(screen, 8);
        assertEquals(name + Translator.getInstance().translateKey(Dimension2.MC4KB.name), button(screen, 5).displayString);
        press(screen, 6);
        assertEquals("???", button(screen, 5).displayString);
        assertFalse(button(screen, 7).enabled);
    }

    @Test
    public void worldSelectReopensASavedWorldAndOpensTheImport()
    {
        CreateWorldScreen screen = this.open();
        type(screen, "Kept\r");
        WorldInfo created = this.mc.world.getWorldInfo();
        // A block placed by hand proves the reopened world is the saved one, not a new world built
        // from the same seed.
        this.mc.world.setBlock(3, 100, 4, Block.blockGoldClassic.blockId);
        this.mc.setWorld(null);
        TitleScreen2 select = new TitleScreen2(new TitleScreen());
        this.mc.displayGuiScreen(select);
        press(select, 2);
        assertTrue(this.mc.currentScreen instanceof LevelListScreen);
        // Button 2 left for the level list, so the select screen is shown again before its list is
        // clicked.
        this.mc.displayGuiScreen(select);
        select.worldList.elementClicked(0, false);
        assertNull(this.mc.currentScreen);
        WorldInfo info = this.mc.world.getWorldInfo();
        assertEquals("Kept", info.getWorldName());
        assertEquals(created.getDimension(), info.getDimension());
        assertEquals(created.getSeed(), info.getSeed());
        assertEquals(Block.blockGoldClassic.blockId, this.mc.world.getBlockId(3, 100, 4));
    }

    @Test
    public void worldSelectKeepsItsButtonsAndEveryWorldWithNineSaved()
    {
        TitleScreen2 select = new TitleScreen2(new TitleScreen());
        Set<String> names = new TreeSet<String>();
        for (int i = 0; i < 9; i++)
        {
            this.mc.displayGuiScreen(select);
            // A click just inside button 0's corner opens the create screen, which the cast below
            // expects to be the current screen.
            select.mouseClicked(button(select, 0).xPosition + 1, button(select, 0).yPosition + 1, 0);
            type((CreateWorldScreen)this.mc.currentScreen, "W" + i + "\r");
            names.add("W" + i);
            this.mc.setWorld(null);
        }
        Set<String> opened = new TreeSet<String>();
        for (int i = 0; i < 9; i++)
        {
            this.mc.displayGuiScreen(select);
            // The same select screen is reused each time; the sets are compared, so the list may
            // hold the nine worlds in any order, but each name must open exactly once.
            select.worldList.elementClicked(i, false);
            opened.add(this.mc.world.getWorldInfo().getWorldName());
            this.mc.setWorld(null);
        }
        assertEquals(names, opened);
    }
}
