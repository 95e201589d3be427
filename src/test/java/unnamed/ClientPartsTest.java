/*
 * Exercises client-side parts of the game against a real game instance: stat-list sorting, texture
 * pack discovery and the remembered pack choice, the sound manager's calls into its sound system,
 * gamepad steering, the multiplayer client player's packets, packet and IntArrayTag round trips,
 * renderer lookup and the humanoid riding pose. setUp builds a fresh Minecraft rooted in a
 * per-test temporary folder, so files a test writes there are what the game reads, including a
 * second instance built later in the same test. The sound tests swap the static soundSystem field
 * by reflection for a Recorder that logs each call as a string, and they restore the field in
 * finally because it is shared by every test in the run. Tests that need a world or a player call
 * startWorld first, because setUp only builds the game.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.minecraft.avit.AbilityList;
import net.minecraft.avit.WorldProperties;
import net.minecraft.client.Minecraft;
import paulscode.sound.SoundSystem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Controller;

/** Job 15: stats sorting, texture packs, sound, gamepad, the client player's packets, IntArrayTag, RenderManager. */
public class ClientPartsTest
{
    /**
     * Gives each test its own empty root folder, which is removed after the test, so packs, sounds
     * and saved settings never leak between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Minecraft mc;

    @Before
    public void setUp() throws Exception
    {
        // The game is rooted in the temporary folder; the texture pack test depends on the
        // constructor creating the texturepacks folder there.
        this.mc = new Minecraft(this.tmp.getRoot(), "Player", 854, 480);
    }

    private void startWorld()
    {
        // Creates a world with seed 5 in the INDEV1223 era, which fills mc.world and mc.player for
        // the gamepad and client player tests.
        this.mc.startWorld("w", "w", 5L, new WorldProperties(Dimension2.INDEV1223.id, 0, false, true, 128, 128, false, false, false));
    }

    // ---- stats list ----

    private static List<Integer> ids(List<StatBase> stats)
    {
        // Reduces the list to item ids so that its order can be compared with a plain list of
        // numbers.
        List<Integer> ids = new ArrayList<Integer>();
        for (StatBase stat : stats)
        {
            ids.add(stat.getItemId());
        }
        return ids;
    }

    @Test
    public void statsListSortsByClickedColumnThenClears()
    {
        int shovel = Items.shovelStone.itemId;
        // The counts added below drive every order checked later: item 1 crafted 5 times, item 3
        // crafted 9 times, item 4 mined twice, and the shovel with nothing at all.
        StatFileWriter stats = new StatFileWriter();
        SortableScreen screen = new SortableScreen(null, stats);
        this.mc.displayGuiScreen(screen);
        stats.addStat(StatList.craftStats[1], 5);
        stats.addStat(StatList.craftStats[3], 9);
        stats.addStat(StatList.mineStats[4], 2);
        // The anonymous subclass fills items and the comparator in its initializer and stubs out
        // all drawing, so selectSortButton can be driven without rendering anything.
        GuiSortableList list = new GuiSortableList(screen)
        {
            {
                this.items = new ArrayList<StatBase>();
                for (int id : new int[] {shovel, 4, 3, 1})
                {
                    // The list holds the use stats in a scrambled order, so each assertion shows
                    // that sorting actually took place.
                    this.items.add(StatList.useStats[id]);
                }
                this.comparator = new ItemRankComparator(this, screen);
            }

            @Override
            protected String getColumnTitle(int column)
            {
                return "";
            }

            @Override
            protected void drawBackground()
            {
            }

            @Override
            protected void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator)
            {
            }
        };
        // The crafted column: most first, then fewest first, then back to id order.
        list.selectSortButton(80);
        // First click on the crafted column sorts most first: 3 (9), then 1 (5), then the
        // uncrafted 4 and shovel, which keep id order.
        assertEquals(Arrays.asList(3, 1, 4, shovel), ids(list.items));
        list.selectSortButton(114);
        // Second click reverses to fewest first: 4 and the shovel at zero, then 1 (5), then 3 (9).
        assertEquals(Arrays.asList(4, shovel, 1, 3), ids(list.items));
        list.selectSortButton(100);
        // Third click on the same column drops the sort and restores plain id order, which also
        // shows that the shovel's id comes after 4.
        assertEquals(Arrays.asList(1, 3, 4, shovel), ids(list.items));
        // The mined column: an item that cannot be mined stays last either way.
        list.selectSortButton(200);
        // Mined descending: 4 (2) first, then 1 and 3 at zero, with the shovel still last.
        assertEquals(Arrays.asList(4, 1, 3, shovel), ids(list.items));
        list.selectSortButton(200);
        // Mined ascending: 1 and 3 at zero come before 4 (2), and the shovel still goes last
        // rather than first.
        assertEquals(Arrays.asList(1, 3, 4, shovel), ids(list.items));
        // Between the columns nothing is clicked.
        list.selectSortButton(120);
        // A click at x 120 falls between columns, so no button is selected, yet sortColumn keeps
        // the value 2 left by the mined column.
        assertEquals(-1, list.selectedButton);
        assertEquals(2, list.sortColumn);
    }

    // ---- texture packs ----

    private static void zip(File file) throws IOException
    {
        // Writes a valid archive with one small entry; try-with-resources finishes the file before
        // reloadPacks reads it.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file)))
        {
            out.putNextEntry(new ZipEntry("pack.txt"));
            out.write("pack".getBytes("UTF-8"));
            out.closeEntry();
        }
    }

    /**
     * A set, because the order in which packs load is never asserted.
     */
    private static HashSet<String> names(List<TexturePack> packs)
    {
        HashSet<String> names = new HashSet<String>();
        for (TexturePack pack : packs)
        {
            names.add(pack.name);
        }
        return names;
    }

    @Test
    public void texturePacksAreTheZipsAndTheChoiceIsKeptByName() throws Exception
    {
        File dir = new File(this.tmp.getRoot(), "texturepacks");
        zip(new File(dir, "Soft.zip"));
        // An upper-case extension still counts as a pack, and the pack's name drops the extension.
        zip(new File(dir, "Sharp.ZIP"));
        // A file with a .zip name that is not an archive must be left out rather than break the
        // reload.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "broken.zip")))
        {
            out.write("not a zip".getBytes("UTF-8"));
        }
        // A valid archive without a .zip name is ignored.
        zip(new File(dir, "readme.txt"));
        TexturePackManager packs = this.mc.texturePackManager;
        packs.reloadPacks();
        assertEquals(new HashSet<String>(Arrays.asList("Default", "Soft", "Sharp")), names(packs.getLoadedPacks()));
        assertEquals("Default", packs.selectedPack.name);

        TexturePack soft = null;
        for (TexturePack pack : packs.getLoadedPacks())
        {
            // Keeps the last pack named Soft; exactly one is expected.
            soft = "Soft".equals(pack.name) ? pack : soft;
        }
        // The setter returns true only when the choice changes, so choosing the same pack again
        // returns false.
        assertTrue(packs.setSelectedPack(soft));
        assertFalse(packs.setSelectedPack(soft));
        packs.reloadPacks();
        // Reloading with unchanged files keeps the same pack object, not merely one with an equal
        // name.
        assertSame(soft, packs.selectedPack);
        // The broken pack stays out on a later reload too.
        assertEquals(new HashSet<String>(Arrays.asList("Default", "Soft", "Sharp")), names(packs.getLoadedPacks()));
        // A pack whose file changed is read again as a new pack.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "Soft.zip"), true))
        {
            // Appending one byte changes the file, so the next reload must build a new pack object
            // under the same name.
            out.write(0);
        }
        packs.reloadPacks();
        assertEquals("Soft", packs.selectedPack.name);
        assertNotSame(soft, packs.selectedPack);
        // Points soft at the current pack so that the unload below releases the object the manager
        // now holds.
        soft = packs.selectedPack;

        // A new start finds the pack by its saved name; once the file is gone it falls back.
        Minecraft again = new Minecraft(this.tmp.getRoot(), "Player", 854, 480);
        // A second game on the same root picks up the saved choice, which shows it was written to
        // disk.
        assertEquals("Soft", again.texturePackManager.selectedPack.name);
        // The pack is unloaded before its file is deleted, and the test fails if the delete does
        // not succeed.
        soft.unload();
        assertTrue(new File(dir, "Soft.zip").delete());
        packs.reloadPacks();
        // With its file gone, the chosen pack disappears and the choice falls back to Default.
        assertEquals("Default", packs.selectedPack.name);
        assertFalse(names(packs.getLoadedPacks()).contains("Soft"));
    }

    // ---- sound ----

    /** Records every call made to the sound system. */
    static class Recorder extends SoundSystem
    {
        /**
         * Each call is recorded as a string of only the arguments the tests compare; URLs and
         * positions are left out.
         */
        final List<String> calls = new ArrayList<String>();

        @Override
        public void newSource(boolean priority, String source, URL url, String name, boolean loop, float x, float y, float z, int attenuation, float distance)
        {
            this.calls.add("newSource " + priority + " " + name + " " + attenuation + " " + distance);
        }

        @Override
        public void newStreamingSource(boolean priority, String source, URL url, String name, boolean loop, float x, float y, float z, int attenuation, float distance)
        {
            this.calls.add("stream " + source + " " + name + " " + distance);
        }

        @Override
        public void backgroundMusic(String source, URL url, String name, boolean loop)
        {
            this.calls.add("music " + name);
        }

        @Override
        public void play(String source)
        {
            // Digits are masked because the source names carry a counter; "sound_#" matches any
            // number.
            this.calls.add("play " + source.replaceAll("\\d+", "#"));
        }

        @Override
        public void stop(String source)
        {
            this.calls.add("stop " + source);
        }

        @Override
        public void setVolume(String source, float volume)
        {
            this.calls.add("volume " + volume);
        }

        @Override
        public void setPitch(String source, float pitch)
        {
            this.calls.add("pitch " + pitch);
        }
    }

    @Test
    public void soundCallsReachTheSoundSystem() throws Exception
    {
        Field field = SoundManager.class.getDeclaredField("soundSystem");
        field.setAccessible(true);
        // Kept so that finally can put back the real system, which the static field would
        // otherwise pass on to later tests.
        Object original = field.get(null);
        Recorder recorder = new Recorder();
        field.set(null, recorder);
        try
        {
            this.playSounds(recorder);
        }
        finally
        {
            field.set(null, original);
        }
    }

    @Test
    public void aSoundSystemThatFailedToStartIsNotUsed() throws Exception
    {
        Field system = SoundManager.class.getDeclaredField("soundSystem");
        Field started = SoundManager.class.getDeclaredField("soundSystemStarted");
        system.setAccessible(true);
        started.setAccessible(true);
        Object original = system.get(null);
        Object wasStarted = started.get(null);
        // A null system and a false started flag make the manager try a start of its own.
        system.set(null, null);
        started.set(null, false);
        try
        {
            // Without settings the start throws, which the manager prints and keeps to itself.
            SoundManager sound = new SoundManager();
            // Passing null settings makes the start throw inside the manager; the test only needs
            // the exception not to escape.
            sound.setOptions(null);
            sound.cleanup();
            // After the failed start the flag must still read false, so later sound calls do not
            // use a system that never started.
            assertEquals(false, started.get(null));
        }
        finally
        {
            system.set(null, original);
            started.set(null, wasStarted);
        }
    }

    private void playSounds(Recorder recorder) throws IOException
    {
        SoundManager sound = this.mc.sndManager;
        File file = this.tmp.newFile("x.ogg");
        // The same empty file is registered under every pool; the Recorder never opens it, so only
        // the names matter.
        sound.addSound("random/click2.ogg", file);
        sound.addStreaming("13.mus", file);
        sound.addMusic("hal1.ogg", file);
        sound.addMusicClassic("calm1.ogg", file);
        // The sound setting at 0.5 is part of every volume expected below.
        this.mc.gameSettings.soundVolume = 0.5F;

        sound.playUnspatialSound("random.click", 2.0F, 1.5F);
        // An unspatial sound is a non-priority source with attenuation 0 and distance 0; pitch is
        // set before volume, then it plays.
        assertEquals(Arrays.asList("newSource false random/click2.ogg 0 0.0", "pitch 1.5", "volume 0.125", "play sound_#"), recorder.calls);
        recorder.calls.clear();
        sound.playSound3D("random.click", 1.0F, 2.0F, 3.0F, 2.0F, 1.0F);
        // A positional sound is a priority source with attenuation 2 and distance 32.0 for a
        // volume of 2.0.
        assertEquals(Arrays.asList("newSource true random/click2.ogg 2 32.0", "pitch 1.0", "volume 0.5", "play sound_#"), recorder.calls);
        recorder.calls.clear();
        sound.playSound3D("no.such", 1.0F, 2.0F, 3.0F, 1.0F, 1.0F);
        // An unknown sound name produces no calls at all, not even a source.
        assertTrue(recorder.calls.isEmpty());
        sound.playStreaming("13", 1.0F, 2.0F, 3.0F, 1.0F, 1.0F);
        // Streaming uses the fixed source name "streaming" and distance 64.0.
        assertEquals(Arrays.asList("stream streaming 13.mus 64.0", "volume 0.25", "play streaming"), recorder.calls);
        recorder.calls.clear();

        // Music waits one idle call, then takes the pool of the UI era: classic below 17.
        sound.playRandomMusicIfReady(16, null);
        // The first ready check only counts down, so no music starts yet.
        assertTrue(recorder.calls.isEmpty());
        sound.playRandomMusicIfReady(16, null);
        // UI type 16 is below 17, so the track comes from the classic pool; it plays at volume 1.0
        // and pitch 1.0.
        assertEquals(Arrays.asList("music calm1.ogg", "volume 1.0", "pitch 1.0", "play BgMusic"), recorder.calls);
        recorder.calls.clear();
        this.mc.gameSettings.setOptionFloatValue(GameOption.MUSIC, 0.0F);
        // Setting music to zero through the settings stops the background source at once.
        assertEquals(Arrays.asList("stop BgMusic"), recorder.calls);
        recorder.calls.clear();
        this.mc.gameSettings.soundVolume = 0.0F;
        sound.playUnspatialSound("random.click", 1.0F, 1.0F);
        // With the sound setting at zero a sound makes no calls at all, not even a source.
        assertTrue(recorder.calls.isEmpty());
    }

    @Test
    public void startAddsTheSoundFilesUnderResourcesToTheirPools() throws Exception
    {
        // The game is rooted at the parent of resources, and the sound files are placed under that
        // resources folder.
        File resources = this.tmp.newFolder("game", "resources");
        for (String name : new String[] {"sound/random/click1.ogg", "streaming/13.mus", "music/hal1.ogg", "music_alpha/alpha1.ogg", "music_classic/calm1.ogg"})
        {
            new File(resources, name).getParentFile().mkdirs();
            // Empty files are enough, because only the file names reach the Recorder.
            assertTrue(new File(resources, name).createNewFile());
        }
        Minecraft game = new Minecraft(resources.getParentFile(), "Player", 854, 480);
        Field field = SoundManager.class.getDeclaredField("soundSystem");
        field.setAccessible(true);
        Object original = field.get(null);
        Recorder recorder = new Recorder();
        field.set(null, recorder);
        // Resetting musicDelay to 0 before each call lets every music request play at once instead
        // of waiting one idle call.
        Field delay = SoundManager.class.getDeclaredField("musicDelay");
        delay.setAccessible(true);
        try
        {
            game.sndManager.playUnspatialSound("random.click", 1.0F, 1.0F);
            game.sndManager.playStreaming("13", 1.0F, 2.0F, 3.0F, 1.0F, 1.0F);
            // The start's UI type takes the newest music; older UI types take their eras' folders.
            for (int uiType : new int[] {game.getUIType(), 17, 16})
            {
                delay.set(game.sndManager, 0);
                game.sndManager.playRandomMusicIfReady(uiType, null);
            }
        }
        finally
        {
            field.set(null, original);
        }
        // Keeps only the calls that name a file, because the volume, pitch and play calls between
        // them are not what this test checks.
        recorder.calls.removeIf(call -> !call.matches("(newSource|stream|music) .*"));
        // The sound/ prefix is dropped from the name; the three music calls are the newest pool,
        // then music_alpha for 17, then music_classic for 16.
        assertEquals(Arrays.asList("newSource false random/click1.ogg 0 0.0", "stream streaming 13.mus 64.0", "music hal1.ogg", "music alpha1.ogg", "music calm1.ogg"), recorder.calls);
    }

    // ---- gamepad ----

    @Test
    public void gamepadSticksMoveAndTurnOnceCentred()
    {
        this.startWorld();
        final Map<String, Object> state = new HashMap<String, Object>();
        // The proxy answers each Controller call from the state map by method name, so one
        // "isButtonPressed" entry presses every button.
        Controller pad = (Controller)Proxy.newProxyInstance(Controller.class.getClassLoader(), new Class<?>[] {Controller.class}, new InvocationHandler()
        {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args)
            {
                Object value = state.get(method.getName());
                Class<?> type = method.getReturnType();
                // Unset primitive returns get zero or false, since a null returned for a primitive
                // return type would throw when the proxy unboxes it.
                return value != null ? value : type == float.class ? (Object)0.0F : type == boolean.class ? (Object)false : type == int.class ? (Object)0 : null;
            }
        });
        GamepadInput input = new GamepadInput(pad, this.mc.gameSettings);
        PlayerEntity player = this.mc.player;
        float yaw = player.rotationYaw;
        // Sticks already pushed when the pad is taken up are ignored.
        state.put("getXAxisValue", 0.5F);
        state.put("getRXAxisValue", 1.0F);
        // Sticks already held when input first starts are ignored: no strafe and no turn.
        input.updateInput(player);
        assertEquals(0.0F, input.moveStrafe, 0.0F);
        assertEquals(yaw, player.rotationYaw, 0.0F);
        state.clear();
        // A centred update arms the pad, so the same deflections count from the next update on.
        input.updateInput(player);
        state.put("getXAxisValue", 0.5F);
        state.put("getYAxisValue", 1.0F);
        state.put("getRXAxisValue", 0.5F);
        state.put("isButtonPressed", true);
        input.updateInput(player);
        assertEquals(0.5F, input.moveStrafe, 0.0F);
        // Only the sign is checked; the exact forward value is left to the input code.
        assertNotEquals(0.0F, input.moveForward, 0.0F);
        assertTrue(input.jump);
        // Half a deflection turns by a quarter of the full 50, through the player's turn rate.
        assertEquals(yaw + 0.25F * 50.0F * 0.15F, player.rotationYaw, 1.0E-4F);
    }

    // ---- client player ----

    private static Packet last(ScreensTest.Sent sent)
    {
        // The packet sent most recently; the checks below read the final packet of each update.
        return sent.packets.get(sent.packets.size() - 1);
    }

    @Test
    public void clientPlayerSendsWhatChanged()
    {
        this.startWorld();
        // A multiplayer client's player: it takes the local player's place and reports to its server.
        ScreensTest.Sent sent = new ScreensTest.Sent();
        ClientPlayer player = new ClientPlayer(this.mc, this.mc.world, this.mc.session, sent);
        this.mc.world.removeEntity(this.mc.player);
        // Settles the new player out of any block before it is placed in the world.
        player.pushOutOfBlocks();
        this.mc.world.placePlayer(player);
        this.mc.player = player;
        // The first update sends a position packet, with or without the look.
        player.sendPlayerUpdates();
        assertTrue(last(sent) instanceof PlayerPositionPacket || last(sent) instanceof PlayerPositionLookPacket);
        player.sendPlayerUpdates();
        // With nothing changed, only the on-ground packet is sent.
        assertEquals(PlayerOnGroundPacket.class, last(sent).getClass());
        player.rotationYaw += 10.0F;
        player.sendPlayerUpdates();
        // A yaw change alone sends a look packet that carries the new yaw.
        PlayerMovePacket look = (PlayerMovePacket)last(sent);
        assertEquals(PlayerLookPacket.class, look.getClass());
        assertEquals(player.rotationYaw, look.yaw, 0.0F);
        player.posX += 1.0D;
        player.sendPlayerUpdates();
        PlayerMovePacket move = (PlayerMovePacket)last(sent);
        assertEquals(PlayerPositionPacket.class, move.getClass());
        assertEquals(player.posX, move.xPosition, 0.0D);
        // The packet's y is the bottom of the bounding box and its stance is posY.
        assertEquals(player.boundingBox.minY, move.yPosition, 0.0D);
        assertEquals(player.posY, move.stance, 0.0D);
        player.posZ += 1.0D;
        player.rotationPitch += 5.0F;
        player.sendPlayerUpdates();
        PlayerMovePacket both = (PlayerMovePacket)last(sent);
        // Changing position and pitch together sends one combined packet.
        assertEquals(PlayerPositionLookPacket.class, both.getClass());
        assertEquals(player.posZ, both.zPosition, 0.0D);
        assertEquals(player.rotationPitch, both.pitch, 0.0F);
        // canSneak is set so that setSneaking takes effect.
        player.canSneak = true;
        player.setSneaking(true);
        player.sendPlayerUpdates();
        // The action packet goes just before the update's move packet: 1 when sneaking starts, 2
        // when it stops.
        assertEquals(1, ((PlayerActionPacket)sent.packets.get(sent.packets.size() - 2)).action);
        player.setSneaking(false);
        player.sendPlayerUpdates();
        assertEquals(2, ((PlayerActionPacket)sent.packets.get(sent.packets.size() - 2)).action);
        // The keep-alive goes with the 21st update.
        sent.packets.clear();
        // Seven updates have run so far, so these 14 run updates 8 through 21, and only the 21st
        // adds a keep-alive, just before its move packet.
        for (int i = 8; i <= 21; i++)
        {
            player.sendPlayerUpdates();
        }
        assertEquals(KeepAlivePacket.class, sent.packets.get(sent.packets.size() - 2).getClass());
        assertEquals(1, countOf(sent.packets, KeepAlivePacket.class));
        player.sendChatMessage("hi");
        assertEquals("hi", ((ChatPacket)last(sent)).message);
        // Respawning and switching an ability are the server's to do: the player only asks.
        player.respawnPlayer();
        // A respawn only sends a request that carries the player's dimension.
        assertEquals(player.entityDimension, ((RespawnPacket)last(sent)).dimension);
        player.sendAbilityChange(AbilityList.sneaking.id, true);
        SetAbilityPacket ability = (SetAbilityPacket)last(sent);
        assertEquals(AbilityList.sneaking.id, ability.abilityId);
        assertTrue(ability.enabled);
        // Riding: the position goes with the look when the look changed, alone when it did not.
        player.ridingEntity = new EntityCow(this.mc.world);
        player.rotationYaw += 45.0F;
        player.sendPlayerUpdates();
        assertEquals(player.rotationYaw, ((PlayerPositionLookPacket)last(sent)).yaw, 0.0F);
        player.sendPlayerUpdates();
        // With the look unchanged while riding, the position is sent alone.
        assertEquals(PlayerPositionPacket.class, last(sent).getClass());
        player.ridingEntity = null;
        // The game's jump input reaches the player's update, whose change is reported with the sneak state (not
        // the version's permission to sneak).
        ControllerInputBase input = new ControllerInputBase()
        {
            @Override
            public void updateInput(PlayerEntity player)
            {
            }
        };
        // The stub's updateInput does nothing, so the jump value set below survives into runTick.
        this.mc.movementInput = input;
        for (boolean jump : new boolean[] {true, false})
        {
            input.jump = jump;
            sent.packets.clear();
            this.mc.runTick();
            MovementTypePacket type = (MovementTypePacket)sent.packets.get(sent.packets.size() - 1);
            assertEquals(jump, type.jumping);
            // Sneaking is reported false even though canSneak was set earlier.
            assertFalse(type.sneaking);
        }
    }

    private static int countOf(List<Packet> packets, Class<?> type)
    {
        int count = 0;
        for (Packet packet : packets)
        {
            // Compares the exact class, so subclasses of type are not counted.
            count += packet.getClass() == type ? 1 : 0;
        }
        return count;
    }

    // ---- the modification's packets ----

    private static <T extends Packet> T roundTrip(Packet packet, T empty, boolean sizeKnown) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writes the packet; when sizeKnown is set, the declared size must equal the bytes
        // written.
        packet.writeData(new DataOutputStream(bytes));
        if (sizeKnown)
        {
            assertEquals(packet.getClass().getSimpleName(), packet.getPacketSize(), bytes.size());
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        empty.readData(in);
        // The read must use up every byte that was written, no more and no fewer.
        assertEquals(0, in.available());
        // Each reaches its own handler method, which falls back to handlePacketBase.
        final List<Packet> handled = new ArrayList<Packet>();
        empty.handle(new PacketHandler()
        {
            @Override
            public boolean handlePacket()
            {
                return false;
            }

            @Override
            public void handlePacketBase(Packet p)
            {
                handled.add(p);
            }
        });
        // The handler saw exactly one packet, the one that was read back, by way of
        // handlePacketBase.
        assertEquals(Arrays.asList((Packet)empty), handled);
        return empty;
    }

    @Test
    public void modificationPacketsReadBackWhatTheyWrite() throws IOException
    {
        // A negative x and a z above 65535 show that the coordinates round trip as full ints.
        CreatePortalPacket portal = roundTrip(new CreatePortalPacket(-5, 70, 123456, 249), new CreatePortalPacket(), true);
        assertEquals(Arrays.asList(-5, 70, 123456, 249), Arrays.asList(portal.x, portal.y, portal.z, portal.version));
        // An item id of 300 does not fit in a byte, and the type -2 checks that the byte keeps its
        // sign.
        CreativeItemPacket item = roundTrip(new CreativeItemPacket(300, (byte)-2), new CreativeItemPacket(), true);
        assertEquals(300, item.itemID);
        assertEquals(-2, item.type);
        assertEquals(2, roundTrip(new GamemodePacket((byte)2), new GamemodePacket(), true).gamemodeID);
        roundTrip(new HumanRequestPacket(), new HumanRequestPacket(), true);
        PlayerInfoPacket info = new PlayerInfoPacket();
        info.playerName = "Steve";
        info.isConnected = true;
        info.ping = 250;
        info.score = -7;
        // The name makes the size vary, so the size check is skipped for this packet.
        PlayerInfoPacket infoRead = roundTrip(info, new PlayerInfoPacket(), false);
        assertEquals("Steve", infoRead.playerName);
        assertTrue(infoRead.isConnected);
        assertEquals(Arrays.asList(250, -7), Arrays.asList(infoRead.ping, infoRead.score));
        SaveLoadLocationPacket location = roundTrip(new SaveLoadLocationPacket(true, (byte)3), new SaveLoadLocationPacket(), true);
        assertTrue(location.loadSave);
        assertEquals(3, location.type);
        SetAbilityPacket ability = roundTrip(new SetAbilityPacket(300, false, true), new SetAbilityPacket(), true);
        assertEquals(300, ability.abilityId);
        assertFalse(ability.enabled);
        assertTrue(ability.unlocked);
    }

    // ---- IntArrayTag ----

    @Test
    public void intArrayTagRoundTripsInsideACompound() throws IOException
    {
        int[] big = new int[10000];
        for (int i = 0; i < big.length; i++)
        {
            // 10000 values running from -5000 to 64993, covering both signs.
            big[i] = i * 7 - 5000;
        }
        NBTTagList list = new NBTTagList();
        list.appendTag(new IntArrayTag(new int[] {1, -2, Integer.MAX_VALUE}));
        list.appendTag(new IntArrayTag(big));
        // An empty array has to survive the round trip as length zero.
        list.appendTag(new IntArrayTag(new int[0]));
        NBTTagCompound root = new NBTTagCompound();
        root.setTag("arrays", list);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        NBTTagCompound.writeRoot(root, new DataOutputStream(bytes));
        NBTTagList read = NBTTagCompound.readRoot(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()))).getTagList("arrays");
        assertEquals(3, read.tagCount());
        assertArrayEquals(new int[] {1, -2, Integer.MAX_VALUE}, ((IntArrayTag)read.tagAt(0)).intArray);
        assertArrayEquals(big, ((IntArrayTag)read.tagAt(1)).intArray);
        assertEquals(0, ((IntArrayTag)read.tagAt(2)).intArray.length);
        // A copy owns its array.
        ((IntArrayTag)read.tagAt(0).copy()).intArray[0] = 99;
        assertEquals(1, ((IntArrayTag)read.tagAt(0)).intArray[0]);
    }

    @Test
    public void intArrayTagRejectsBadLengths() throws IOException
    {
        // A negative length and one far beyond the one int that follows must both make read throw
        // IOException.
        for (int length : new int[] {-1, Integer.MAX_VALUE})
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(length);
            out.writeInt(42);
            try
            {
                new IntArrayTag().read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
                // Reached only when read returns normally, which counts as a failure.
                fail("read a length of " + length);
            }
            catch (IOException expected)
            {
            }
        }
    }

    // ---- RenderManager ----

    static class Calf extends EntityCow
    {
        Calf(WorldServer2 world)
        {
            super(world);
        }
    }

    @Test
    public void renderManagerFindsTheRendererOfTheNearestSuperclass()
    {
        RenderManager manager = RenderManager.instance;
        Renderer cow = manager.getRenderer(EntityCow.class);
        assertTrue(cow instanceof CowRenderer);
        assertSame(cow, manager.getRenderer(Calf.class));
        // Repeated lookups for the subclass return the same renderer object as for EntityCow.
        assertSame(cow, manager.getRenderer(Calf.class));
        // An egg has no renderer of its own nor its projectile class: the base entity's.
        assertTrue(manager.getRenderer(EntityEgg.class) instanceof DefaultRenderer);
    }

    @Test
    public void aHumanoidsLegsCloseAgainWhenItStopsRiding()
    {
        // The riding pose splays the legs outward; before alpha 1.0.9 too.
        HumanoidModel model = new HumanoidModel();
        // The A101 era is set so that the riding pose is checked in this era too.
        model.era = Dimension2.A101.id;
        model.isRiding = true;
        model.setRotationAngles(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
        assertNotEquals(0.0F, model.rightLeg.rotateY, 0.0F);
        model.isRiding = false;
        model.setRotationAngles(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
        // Once riding stops, both legs return to zero turn instead of keeping the splay.
        assertEquals(0.0F, model.rightLeg.rotateY, 0.0F);
        assertEquals(0.0F, model.leftLeg.rotateY, 0.0F);
    }
}
