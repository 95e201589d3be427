/*
 * Drives the title menu and the game's other screens without a display: each test makes a fresh
 * Minecraft over its own temporary folder, shows a screen with displayGuiScreen, then presses
 * buttons by calling actionPerformed or sends mouse clicks and keys. The tests then check which
 * screen is current, the labels and enabled flags of buttons, and what changed in settings, stats,
 * abilities or the world. Persistence is checked by loading a new GameSettings from the same
 * folder. Tests that need a player call startWorld first; key presses in play go through
 * Minecraft's own pressKey, reached by reflection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.avit.AbilityList;
import net.minecraft.avit.EntityAbilities;
import net.minecraft.avit.WorldProperties;
import net.minecraft.client.Minecraft;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

/** Jobs 1 and 14: the title menu and the modification's screens, driven through their buttons headless. */
public class ScreensTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Rebuilt before each test in setUp, so settings and screens do not carry over from one test
     * to the next.
     */
    private Minecraft mc;

    @Before
    public void setUp() throws Exception
    {
        // The rule's folder is new for each test, so saved settings and worlds start empty.
        this.mc = new Minecraft(this.tmp.getRoot(), "Player", 854, 480);
    }

    /** Shows the screen and presses the button with that id, as a click on it does. */
    static void press(GuiScreen screen, int id)
    {
        // The first button whose id matches is pressed; press calls actionPerformed on the given
        // screen even when another screen is current, which the title test relies on.
        for (GuiButton button : new ArrayList<GuiButton>(screen.buttonList))
        {
            if (button.id == id)
            {
                screen.actionPerformed(button);
                return;
            }
        }
        throw new AssertionError("no button " + id + " on " + screen.getClass().getSimpleName());
    }

    /** A key pressed in play, as the start hands it on. */
    static void pressKey(Minecraft mc, int key) throws Exception
    {
        // Looked up by name and int parameter; setAccessible lets the call through whatever access
        // pressKey declares.
        Method method = Minecraft.class.getDeclaredMethod("pressKey", int.class);
        method.setAccessible(true);
        method.invoke(mc, key);
    }

    /**
     * Unlike press this returns null when no button matches, so a missing id shows up as a
     * NullPointerException in the caller.
     */
    static GuiButton button(GuiScreen screen, int id)
    {
        for (GuiButton button : screen.buttonList)
        {
            if (button.id == id)
            {
                return button;
            }
        }
        return null;
    }

    /** Captures the packets the client player sends. */
    static class Sent extends NetHandler
    {
        /**
         * Packets are kept in the order addToSendQueue receives them instead of going out over the
         * network manager.
         */
        final List<Packet> packets = new ArrayList<Packet>();

        Sent()
        {
            super(new NetworkManager());
        }

        @Override
        public void addToSendQueue(Packet packet)
        {
            this.packets.add(packet);
        }
    }

    private void startWorld(boolean hardcore)
    {
        // Seed 5 and the INDEV1223 dimension are fixed; only the second property varies, 2 when
        // hardcore and 0 otherwise.
        this.mc.startWorld("w", "w", 5L, new WorldProperties(Dimension2.INDEV1223.id, hardcore ? 2 : 0, false, true, 128, 128, false, false, false));
    }

    @Test
    public void titleMenuButtonsOpenTheirScreens() throws Exception
    {
        TitleScreen title = new TitleScreen();
        // The splash field is read by reflection right after construction, before the screen is
        // shown.
        Field splash = TitleScreen.class.getDeclaredField("splashText");
        splash.setAccessible(true);
        // No /title/splashes.txt on the class path: the fixed splash, not a failure.
        assertEquals("Finally Beta!", splash.get(title));
        this.mc.displayGuiScreen(title);
        press(title, 0);
        assertTrue(this.mc.currentScreen instanceof OptionsScreen);
        // While the disclaimer setting is on, button 1 opens the warning; once it is off, the same
        // button goes on to TitleScreen2.
        press(title, 1);
        assertTrue(this.mc.currentScreen instanceof WarningScreen);
        this.mc.gameSettings.disclaimer = false;
        press(title, 1);
        assertTrue(this.mc.currentScreen instanceof TitleScreen2);
        press(title, 2);
        assertTrue(this.mc.currentScreen instanceof MultiplayerScreen);
        press(title, 3);
        assertTrue(this.mc.currentScreen instanceof ModsScreen);
    }

    @Test
    public void multiplayerNeedsASession()
    {
        // Without a session the multiplayer button (2) is disabled, while the singleplayer button
        // (1) stays enabled.
        this.mc.session = null;
        TitleScreen title = new TitleScreen();
        this.mc.displayGuiScreen(title);
        assertFalse(button(title, 2).enabled);
        assertTrue(button(title, 1).enabled);
    }

    @Test
    public void clickingTheTitleBlockCountsUnlessTheUiIsAccurate()
    {
        TitleScreen title = new TitleScreen();
        this.mc.displayGuiScreen(title);
        // The point lies 140 to the right of the screen centre at height 100; a counted click
        // raises the stat by exactly 1.
        title.mouseClicked(title.width / 2 + 140, 100, 0);
        assertEquals(1, this.mc.statFileWriter.getValue(StatList.timesClickedBlock));
        this.mc.gameSettings.accurateUI = true;
        this.mc.displayGuiScreen(title);
        // With accurateUI on, the same click leaves the count at 1.
        title.mouseClicked(title.width / 2 + 140, 100, 0);
        assertEquals(1, this.mc.statFileWriter.getValue(StatList.timesClickedBlock));
    }

    @Test
    public void warningDoneClearsTheDisclaimerForGood()
    {
        TitleScreen title = new TitleScreen();
        this.mc.displayGuiScreen(title);
        press(title, 1);
        GuiScreen warning = this.mc.currentScreen;
        // Button 1 on the warning returns to the same title instance, not a new one.
        press(warning, 1);
        assertSame(title, this.mc.currentScreen);
        this.mc.displayGuiScreen(warning);
        press(warning, 0);
        assertTrue(this.mc.currentScreen instanceof TitleScreen2);
        // A GameSettings loaded from the folder shows that button 0 wrote the cleared disclaimer
        // to disk.
        assertFalse(new GameSettings(this.mc, this.tmp.getRoot()).disclaimer);
    }

    @Test
    public void modSettingsFlipAnOptionAndSaveOnDone()
    {
        GuiScreen parent = new TitleScreen();
        ModSettingsScreen screen = new ModSettingsScreen(parent, this.mc.gameSettings);
        this.mc.displayGuiScreen(screen);
        // Option buttons take their option's id, so the clouds button is found by GameOption's id.
        GuiButton clouds = button(screen, GameOption.RENDER_CLOUDS.getId());
        String before = clouds.displayString;
        screen.actionPerformed(clouds);
        // One press turns clouds off, so the setting starts on; the label is rebuilt to match the
        // new value.
        assertFalse(this.mc.gameSettings.renderClouds);
        assertEquals(this.mc.gameSettings.getOptionValueText(GameOption.RENDER_CLOUDS), clouds.displayString);
        assertFalse(before.equals(clouds.displayString));
        // Ids 204, 203 and 202 open the controls, credits and character screens; 201 is done.
        press(screen, 204);
        assertTrue(this.mc.currentScreen instanceof ModControlsScreen);
        this.mc.displayGuiScreen(screen);
        press(screen, 203);
        assertTrue(this.mc.currentScreen instanceof CreditsScreen);
        this.mc.displayGuiScreen(screen);
        press(screen, 202);
        assertTrue(this.mc.currentScreen instanceof CharacterScreen);
        // The character screen returns to the settings screen that opened it, as its parent.
        press(this.mc.currentScreen, 0);
        assertSame(screen, this.mc.currentScreen);
        press(screen, 201);
        assertSame(parent, this.mc.currentScreen);
        // Done both returns to the parent and saves, so a fresh load reads clouds as off.
        assertFalse(new GameSettings(this.mc, this.tmp.getRoot()).renderClouds);
    }

    @Test
    public void modControlsBindTheNextKeyToTheChosenModBinding()
    {
        GuiScreen parent = new TitleScreen();
        ModControlsScreen screen = new ModControlsScreen(parent, this.mc.gameSettings);
        this.mc.displayGuiScreen(screen);
        // Button 1 is the second of the modification's bindings: load location.
        press(screen, 1);
        // A chosen binding shows its key letter between arrows while it waits for the next key.
        assertEquals("> L <", button(screen, 1).displayString);
        screen.keyTyped('p', Keyboard.KEY_P);
        assertEquals(Keyboard.KEY_P, this.mc.gameSettings.keyBindLoadLocation.keyCode);
        // Only the chosen binding changes; save location keeps K.
        assertEquals(Keyboard.KEY_K, this.mc.gameSettings.keyBindSaveLocation.keyCode);
        assertEquals("P", button(screen, 1).displayString);
        assertEquals(Keyboard.KEY_P, new GameSettings(this.mc, this.tmp.getRoot()).keyBindLoadLocation.keyCode);
        // With no button waiting, Escape closes the screen as usual.
        screen.keyTyped((char)0, Keyboard.KEY_ESCAPE);
        assertTrue(this.mc.currentScreen instanceof TitleScreen);
        // Button 200 returns to the exact parent instance, where Escape was checked only by type.
        this.mc.displayGuiScreen(screen);
        press(screen, 200);
        assertSame(parent, this.mc.currentScreen);
    }

    @Test
    public void gameOverRespawnsOrReturnsToTitle()
    {
        this.startWorld(false);
        PlayerInventory dead = this.mc.player;
        // The player is moved 5 in x before dying, so the respawn position check below cannot pass
        // by the player staying where it was.
        dead.setPosition(dead.posX + 5.0D, dead.posY, dead.posZ);
        dead.health = 0;
        // One tick is enough for zero health to bring up the game over screen.
        this.mc.runTick();
        GuiScreen screen = this.mc.currentScreen;
        assertTrue(screen instanceof GameOverScreen);
        assertEquals("Respawn", button(screen, 1).displayString);
        press(screen, 1);
        assertNull(this.mc.currentScreen);
        // Single player: a new live player at the spawn point; the dead one has left the world.
        PlayerInventory player = this.mc.player;
        assertNotSame(dead, player);
        assertEquals(20, player.health);
        BlockPos spawn = this.mc.world.getSpawnPoint();
        // The respawn stands exactly at the centre of the spawn block, hence a tolerance of 0.
        assertEquals(spawn.posX + 0.5D, player.posX, 0.0D);
        assertEquals(spawn.posZ + 0.5D, player.posZ, 0.0D);
        assertEquals(Arrays.asList(player), this.mc.world.players);
        // The same game over screen is shown again; its button 2 leaves the world and returns to
        // the title.
        this.mc.displayGuiScreen(screen);
        press(screen, 2);
        assertNull(this.mc.world);
        assertTrue(this.mc.currentScreen instanceof TitleScreen);
    }

    @Test
    public void hardcoreGameOverOffersANewWorld()
    {
        this.startWorld(true);
        GameOverScreen screen = new GameOverScreen();
        this.mc.displayGuiScreen(screen);
        // In hardcore the respawn button (1) is relabelled and opens world creation instead.
        assertEquals("Generate new level...", button(screen, 1).displayString);
        press(screen, 1);
        assertTrue(this.mc.currentScreen instanceof CreateWorldScreen);
    }

    @Test
    public void abilitiesEnableAndDisableTheSelectedUnlockedAbility()
    {
        this.startWorld(false);
        EntityAbilities abilities = this.mc.player.abilities;
        GuiScreen parent = new TitleScreen();
        AbilitiesScreen screen = new AbilitiesScreen(null, parent);
        this.mc.displayGuiScreen(screen);
        // A locked ability cannot be switched.
        screen.onAbilitySelected(AbilityList.classicJump.id);
        press(screen, 1);
        assertFalse(abilities.isEnabled(AbilityList.classicJump));
        abilities.unlockAbility(AbilityList.classicJump);
        press(screen, 1);
        assertTrue(abilities.isEnabled(AbilityList.classicJump));
        press(screen, 2);
        assertFalse(abilities.isEnabled(AbilityList.classicJump));
        // A click on a button acts as pressing it.
        screen.mouseClicked(button(screen, 1).xPosition + 1, button(screen, 1).yPosition + 1, 0);
        assertTrue(abilities.isEnabled(AbilityList.classicJump));
        // The unlocked flags are shared: lock them again for the tests that follow.
        abilities.readFromNBT(new EntityAbilities(this.mc.player).writeToNBT(new NBTTagList()));
        // Button 0 returns to the parent.
        screen.mouseClicked(button(screen, 0).xPosition + 1, button(screen, 0).yPosition + 1, 0);
        assertSame(parent, this.mc.currentScreen);
    }

    @Test
    public void characterAndRecipeScreensGoBack()
    {
        GuiScreen parent = new TitleScreen();
        CharacterScreen character = new CharacterScreen(parent);
        this.mc.displayGuiScreen(character);
        assertTrue(character.dummy instanceof RemoteSkinPlayer);
        press(character, 0);
        assertSame(parent, this.mc.currentScreen);
        RecipeScreen recipes = new RecipeScreen(parent, null);
        this.mc.displayGuiScreen(recipes);
        press(recipes, 0);
        assertSame(parent, this.mc.currentScreen);
    }

    @Test
    public void inventoryButtonsOpenAbilitiesAndRecipesAndGoBack() throws Exception
    {
        this.startWorld(false);
        pressKey(this.mc, this.mc.gameSettings.keyBindInventory.keyCode);
        GuiScreen inventory = this.mc.currentScreen;
        press(inventory, 0);
        assertTrue(this.mc.currentScreen instanceof AbilitiesScreen);
        press(this.mc.currentScreen, 0);
        assertSame(inventory, this.mc.currentScreen);
        press(inventory, 1);
        // Button 1 of the inventory opens the recipe screen, which holds 38 entries here.
        assertEquals(38, ((RecipeScreen)this.mc.currentScreen).getSize());
        press(this.mc.currentScreen, 0);
        // Both the abilities and recipe screens return to the same inventory instance.
        assertSame(inventory, this.mc.currentScreen);
    }

    @Test
    public void creativeInventoryKeyAlsoShowsAbilitiesAndRecipes() throws Exception
    {
        // The controller is chosen before the world starts, giving the creative inventory on the
        // inventory key.
        this.mc.playerController = this.mc.chooseController(1);
        this.mc.startWorld("c", "c", 5L, new WorldProperties(Dimension2.A120.id, 1, false, false, 256, 256, false, false, false));
        pressKey(this.mc, this.mc.gameSettings.keyBindInventory.keyCode);
        GuiScreen inventory = this.mc.currentScreen;
        assertTrue(inventory instanceof CreativeInventory);
        press(inventory, 0);
        assertTrue(this.mc.currentScreen instanceof AbilitiesScreen);
        this.mc.displayGuiScreen(inventory);
        // The button takes the click alone: the hotbar slots stay as they are.
        this.mc.player.inventory.mainInventory[5] = new ItemStack(Block.blockDirt, 1);
        inventory.mouseClicked(button(inventory, 1).xPosition + 10, button(inventory, 1).yPosition + 19, 0);
        assertTrue(this.mc.currentScreen instanceof RecipeScreen);
        // No stack on the cursor means the click went only to the button.
        assertNull(this.mc.player.inventory.getItemStack());
    }

    @Test
    public void escapeOpensTheGameMenuWhoseStatisticsSortByAColumn() throws Exception
    {
        this.startWorld(false);
        pressKey(this.mc, Keyboard.KEY_ESCAPE);
        // In the Escape menu, button 0 resumes play and closes all screens; button 1 opens
        // statistics.
        press(this.mc.currentScreen, 0);
        assertNull(this.mc.currentScreen);
        pressKey(this.mc, Keyboard.KEY_ESCAPE);
        GuiScreen menu = this.mc.currentScreen;
        press(menu, 1);
        SortableScreen stats = (SortableScreen)this.mc.currentScreen;
        this.mc.addStat(StatList.craftStats[Block.blockStone.blockId], 3);
        // Stone crafted 3 times and dirt 5 times give a known order once sorted by crafted count.
        this.mc.addStat(StatList.craftStats[Block.blockDirt.blockId], 5);
        // A click on the crafted header sorts the most crafted first; the refresh after it keeps the order.
        stats.itemList.selectSortButton(80);
        stats.itemList.refreshScreen();
        assertEquals(Block.blockDirt.blockId, stats.itemList.getItem(0).getItemId());
        assertEquals(Block.blockStone.blockId, stats.itemList.getItem(1).getItemId());
        press(stats, 0);
        assertSame(menu, this.mc.currentScreen);
        press(menu, 2);
        assertNull(this.mc.world);
        assertTrue(this.mc.currentScreen instanceof TitleScreen);
        // Leaving through button 2 saves the world to disk, under the world name w in saves.
        assertTrue(new File(this.tmp.getRoot(), "saves/w/level.dat").exists());
    }
}
