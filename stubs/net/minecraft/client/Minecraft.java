// Stand-in for the host game's main class: the window, the title menu and screens, the world tick.
// World drawing stays out (the host renderer's); only screens are drawn.
package net.minecraft.client;

import java.io.File;
import java.util.Calendar;
import java.util.function.BiConsumer;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Controllers;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import net.minecraft.avit.WorldProperties;
import unnamed.BlockPos;
import unnamed.BlockRegistry;
import unnamed.Camera;
import unnamed.ControllerInputBase;
import unnamed.CreativeInventory;
import unnamed.CreativeSessionHandler;
import unnamed.GameMenuScreen;
import unnamed.GameOverScreen;
import unnamed.GameSettings;
import unnamed.GamepadInput;
import unnamed.GuiScreen;
import unnamed.InventoryScreen;
import unnamed.KeyboardInput;
import unnamed.NetHandler;
import unnamed.PlayerController;
import unnamed.PlayerInventory;
import unnamed.PortalTextureAnimator;
import unnamed.ScaledResolution;
import unnamed.SoundManager;
import unnamed.StatBase;
import unnamed.StatFileWriter;
import unnamed.TextureManager;
import unnamed.TexturePackManager;
import unnamed.TitleScreen;
import unnamed.Translator;
import unnamed.WorldClientListener;
import unnamed.WorldProvider;
import unnamed.WorldServer2;
import unnamed.WorldStorage;

public class Minecraft
{
    /** The UI type of the newest screens (the beta menu). */
    private static final int LATEST_UI_TYPE = 21;

    private File gameDir;
    public GameSettings gameSettings;
    public BlockRegistry session;
    public boolean showQuit = true;
    public int displayWidth;
    public int displayHeight;
    public GuiScreen currentScreen;
    public TextureManager renderEngine;
    public SoundManager sndManager = new SoundManager();
    public TexturePackManager texturePackManager;
    public Camera fontRenderer;
    public WorldServer2 world;
    public PlayerInventory player;
    public PlayerController playerController;
    public StatFileWriter statFileWriter = new StatFileWriter();
    /** Grows by 0.01 a tick; the title screen turns its block and scrolls its background by it. */
    public float backgroundTick;
    public ControllerInputBase movementInput;
    private WorldStorage saveLoader;
    private volatile boolean running = true;

    /** Builds the game's pieces without touching the display, so it can run headless. */
    public Minecraft(File gameDir, String userName, int width, int height)
    {
        this.gameDir = gameDir;
        this.displayWidth = width;
        this.displayHeight = height;
        this.session = new BlockRegistry(userName, "-");
        this.gameSettings = new GameSettings(this, gameDir);
        this.sndManager.setOptions(this.gameSettings);
        File resources = new File(gameDir, "resources");
        this.installSounds(new File(resources, "sound"), null, this.sndManager::addSound);
        this.installSounds(new File(resources, "streaming"), null, this.sndManager::addStreaming);
        this.installSounds(new File(resources, "music"), null, this.sndManager::addMusic);
        this.installSounds(new File(resources, "music_alpha"), null, this.sndManager::addMusicAlpha);
        this.installSounds(new File(resources, "music_classic"), null, this.sndManager::addMusicClassic);
        this.installSounds(new File(resources, "music_glitched"), null, this.sndManager::addMusicGlitched);
        this.renderEngine = new TextureManager(this.gameSettings);
        this.fontRenderer = new Camera(this.gameSettings, "/font/default.png", this.renderEngine);
        this.movementInput = new KeyboardInput(this.gameSettings);
        this.texturePackManager = new TexturePackManager(this, gameDir);
        this.saveLoader = new WorldStorage(new File(gameDir, "saves"));
        this.playerController = this.chooseController(0);
    }

    /** Adds the files under a pool's folder to the pool, each named by its path inside the folder ("random/click1.ogg"). */
    private void installSounds(File file, String name, BiConsumer<String, File> pool)
    {
        File[] files = file.listFiles();
        if (files == null && name != null)
        {
            pool.accept(name, file);
        }
        for (int i = 0; files != null && i < files.length; ++i)
        {
            this.installSounds(files[i], name == null ? files[i].getName() : name + "/" + files[i].getName(), pool);
        }
    }

    public static void main(String[] args)
    {
        // Images and the font sheet need no X connection of AWT's own beside LWJGL's window.
        System.setProperty("java.awt.headless", "true");
        String userName = args.length > 0 ? args[0] : "Player";
        Minecraft minecraft = new Minecraft(new File("."), userName, 854, 480);
        try
        {
            minecraft.start();
        }
        catch (LWJGLException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (Display.isCreated())
            {
                Display.destroy();
            }
        }
        System.exit(0);
    }

    /** Opens the window, shows the title menu and runs 20 ticks a second until Quit or close. */
    public void start() throws LWJGLException
    {
        Display.setDisplayMode(new DisplayMode(this.displayWidth, this.displayHeight));
        Display.setTitle("Old versions in one client");
        Display.setResizable(true);
        Display.create();
        Keyboard.create();
        Mouse.create();
        try
        {
            // The first controller LWJGL finds (through JInput) moves the player instead of the keyboard.
            Controllers.create();
            if (Controllers.getControllerCount() > 0)
            {
                this.movementInput = new GamepadInput(Controllers.getController(0), this.gameSettings);
            }
        }
        catch (LWJGLException e)
        {
            e.printStackTrace();
        }
        this.renderEngine.registerTextureFX(new PortalTextureAnimator());
        this.displayGuiScreen(new TitleScreen());

        long nextTick = System.currentTimeMillis();
        while (this.running && !Display.isCloseRequested())
        {
            if (Display.wasResized())
            {
                this.displayWidth = Display.getWidth();
                this.displayHeight = Display.getHeight();
                if (this.currentScreen != null)
                {
                    this.displayGuiScreen(this.currentScreen);
                }
            }
            long now = System.currentTimeMillis();
            if (now - nextTick > 1000L)
            {
                nextTick = now;
            }
            while (now >= nextTick && this.running)
            {
                this.handleInput();
                this.runTick();
                nextTick += 50L;
            }
            float partialTicks = 1.0F - (nextTick - now) / 50.0F;
            this.draw(partialTicks);
            Display.update();
            Display.sync(60);
        }
        this.setWorld(null);
        this.sndManager.cleanup();
    }

    private void handleInput()
    {
        if (this.currentScreen == null)
        {
            while (Mouse.next())
            {
            }
            while (this.currentScreen == null && Keyboard.next())
            {
                if (Keyboard.getEventKeyState() && this.player != null)
                {
                    this.pressKey(Keyboard.getEventKey());
                }
            }
            return;
        }
        this.currentScreen.handleInput();
    }

    /** The inventory key, the modification's keys and Escape (the game menu) while playing. */
    private void pressKey(int key)
    {
        if (key == this.gameSettings.keyBindInventory.keyCode)
        {
            this.displayGuiScreen(this.world.isSurvivalWorld() ? new InventoryScreen(this.player.inventoryContainer, this.player.inventory, Translator.getInstance().translateKey("container.inventory")) : new CreativeInventory(this.player));
        }
        else if (key == this.gameSettings.keyBindSaveLocation.keyCode)
        {
            this.playerController.saveLocation();
        }
        else if (key == this.gameSettings.keyBindLoadLocation.keyCode)
        {
            this.playerController.loadLocation();
        }
        else if (key == this.gameSettings.keyBindSpawnHuman.keyCode)
        {
            this.playerController.spawnHumanMob();
        }
        else if (key == Keyboard.KEY_ESCAPE)
        {
            this.displayGuiScreen(new GameMenuScreen());
        }
    }

    /** One game tick: the screen, then the loaded world, the player and the controller unless the screen pauses. */
    public void runTick()
    {
        this.backgroundTick += 0.01F;
        if (this.currentScreen != null)
        {
            this.currentScreen.updateScreen();
        }
        if (this.world != null && (this.currentScreen == null || !this.currentScreen.doesGuiPauseGame()))
        {
            this.world.tick();
            if (this.player != null)
            {
                if (this.currentScreen == null)
                {
                    this.movementInput.updateInput(this.player);
                }
                this.playerController.onUpdate(this.player);
            }
            // Every loaded entity, the player among them; then one batch of light updates.
            this.world.tickUpdates();
            this.world.processLightingUpdates();
            if (this.player != null && this.player.health <= 0 && !(this.currentScreen instanceof GameOverScreen))
            {
                this.displayGuiScreen(new GameOverScreen());
            }
            this.sndManager.playRandomMusicIfReady(this.getUIType(), this.world);
        }
    }

    private void draw(float partialTicks)
    {
        this.renderEngine.updateDynamicTextures();
        this.sndManager.updateListener(this.player, partialTicks);
        GL11.glViewport(0, 0, this.displayWidth, this.displayHeight);
        GL11.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        if (this.currentScreen == null)
        {
            return;
        }
        ScaledResolution resolution = new ScaledResolution(this.gameSettings, this.displayWidth, this.displayHeight);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0D, resolution.getScaledWidth(), resolution.getScaledHeight(), 0.0D, 1000.0D, 3000.0D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        // As in the host, GUI parts drawn at one depth pass the depth test that item drawing leaves on.
        GL11.glDepthFunc(GL11.GL_LEQUAL);
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
        int mouseX = Mouse.getX() * resolution.getScaledWidth() / this.displayWidth;
        int mouseY = resolution.getScaledHeight() - Mouse.getY() * resolution.getScaledHeight() / this.displayHeight - 1;
        this.currentScreen.drawScreen(mouseX, mouseY, partialTicks);
    }

    /** Shows a screen; null shows the title menu when no world is loaded. */
    public void displayGuiScreen(GuiScreen screen)
    {
        if (this.currentScreen != null && this.currentScreen != screen)
        {
            this.currentScreen.onGuiClosed();
        }
        if (screen == null && this.world == null)
        {
            screen = new TitleScreen();
        }
        this.currentScreen = screen;
        if (screen != null)
        {
            ScaledResolution resolution = new ScaledResolution(this.gameSettings, this.displayWidth, this.displayHeight);
            screen.setWorldAndResolution(this, resolution.getScaledWidth(), resolution.getScaledHeight());
        }
    }

    public void shutdown()
    {
        this.running = false;
    }

    public WorldStorage getSaveLoader()
    {
        return this.saveLoader;
    }

    /** Game mode 1 (creative) gets the session handler; survival and hardcore the plain controller. */
    public PlayerController chooseController(int gamemode)
    {
        return gamemode == 1 ? new CreativeSessionHandler(this) : new PlayerController(this);
    }

    /** Creates the world for the chosen version in its save folder and places the player in it. */
    public void startWorld(String folder, String name, long seed, WorldProperties properties)
    {
        WorldServer2 newWorld = new WorldServer2(this.saveLoader.getSaveHandler(folder), name, seed, properties);
        if (newWorld.isNewWorld)
        {
            // The version's starter structure around the new spawn (the Indev hut and chests).
            newWorld.dimension.createSpawnStructure();
        }
        this.setWorld(newWorld);
    }

    /** Saves and leaves the current world, then enters the new one (null: none) with a new local player. */
    public void setWorld(WorldServer2 newWorld)
    {
        if (this.world != null)
        {
            this.playerController.onStop();
            this.world.saveWorld(true, null);
        }
        this.world = newWorld;
        this.player = null;
        if (newWorld == null)
        {
            return;
        }
        newWorld.addWorldAccessor(new WorldClientListener(this));
        this.spawnPlayer();
        this.playerController.setWorld(newWorld);
    }

    private void spawnPlayer()
    {
        this.player = new PlayerInventory(this, this.world, this.session, 0);
        this.player.pushOutOfBlocks();
        this.world.placePlayer(this.player);
    }

    /** After death the dead player leaves the world and a new one starts at its spawn point. */
    public void respawn()
    {
        this.world.removeEntity(this.player);
        this.spawnPlayer();
    }

    /**
     * Time travel: the world goes on as the given version in the same save (chunks made so far stay as they
     * are), and the player moves into it with all it carries, at its spawn point.
     */
    public void travelToVersion(int version)
    {
        PlayerInventory traveller = this.player;
        this.world.removeEntity(traveller);
        this.world.saveWorld(true, null);
        WorldServer2 newWorld = new WorldServer2(this.world, version, WorldProvider.createProvider(version));
        newWorld.addWorldAccessor(new WorldClientListener(this));
        this.world = newWorld;
        traveller.isDead = false;
        traveller.setWorld(newWorld);
        BlockPos spawn = newWorld.getSpawnPoint();
        traveller.setLocationAndAngles(spawn.posX + 0.5D, spawn.posY + 1, spawn.posZ + 0.5D, traveller.rotationYaw, 0.0F);
        traveller.pushOutOfBlocks();
        newWorld.spawnEntity(traveller);
        this.playerController.setWorld(newWorld);
    }

    /** Single player runs no server of its own here. */
    public boolean isIntegratedServerRunning()
    {
        return false;
    }

    public NetHandler getIntegratedServer()
    {
        return null;
    }

    public void addStat(StatBase stat, int amount)
    {
        this.statFileWriter.addStat(stat, amount);
    }

    /** The era's GUI lighting; the stand-in keeps the standard item lighting. */
    public void changeLighting(int uiType)
    {
    }

    public int getUIType()
    {
        return LATEST_UI_TYPE;
    }

    public static boolean isChristmasTime()
    {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH) == Calendar.DECEMBER && calendar.get(Calendar.DAY_OF_MONTH) >= 24 && calendar.get(Calendar.DAY_OF_MONTH) <= 26;
    }

    /** Block side shading of the old versions; the stand-in uses the current shading. */
    public static boolean getOldShading()
    {
        return false;
    }
}
