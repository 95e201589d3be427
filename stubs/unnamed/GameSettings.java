// Stand-in for the host game's settings: the values the code reads, key bindings, and the options file.
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class GameSettings
{
    public float musicVolume = 1.0F;
    public float soundVolume = 1.0F;
    public boolean versionDisplay = true;
    public boolean pitchedMusic = false;
    public boolean accurateUI = false;
    public boolean forcedUIs = false;
    public boolean forceShoulderView = false;
    public boolean rawMouseInput = false;
    public boolean showTips = true;
    public boolean renderClouds = true;
    public boolean disclaimer = true;
    public boolean grayscaleMaps = false;
    public String texturePackName = "Default";
    public KeyBinding keyBindForward = new KeyBinding("key.forward", Keyboard.KEY_W, false);
    public KeyBinding keyBindLeft = new KeyBinding("key.left", Keyboard.KEY_A, false);
    public KeyBinding keyBindBack = new KeyBinding("key.back", Keyboard.KEY_S, false);
    public KeyBinding keyBindRight = new KeyBinding("key.right", Keyboard.KEY_D, false);
    public KeyBinding keyBindJump = new KeyBinding("key.jump", Keyboard.KEY_SPACE, false);
    public KeyBinding keyBindInventory = new KeyBinding("key.inventory", Keyboard.KEY_E, false);
    public KeyBinding keyBindSaveLocation = new KeyBinding("key.saveLocation", Keyboard.KEY_K, true);
    public KeyBinding keyBindLoadLocation = new KeyBinding("key.loadLocation", Keyboard.KEY_L, true);
    public KeyBinding keyBindSpawnHuman = new KeyBinding("key.spawnHuman", Keyboard.KEY_H, true);
    /** The host's bindings first, then the modification's from index keyBindingsVanilla on. */
    public KeyBinding[] keyBindings = {this.keyBindForward, this.keyBindLeft, this.keyBindBack, this.keyBindRight, this.keyBindJump, this.keyBindInventory, this.keyBindSaveLocation, this.keyBindLoadLocation, this.keyBindSpawnHuman};
    /**
     * The host game binds more keys than these six, drop, chat, sneak and fog toggling among them,
     * so its vanilla count is larger.
     */
    public int keyBindingsVanilla = 6;
    private final Minecraft minecraft;
    private final File optionsFile;

    public GameSettings(Minecraft minecraft, File gameDir)
    {
        this.minecraft = minecraft;
        this.optionsFile = new File(gameDir, "options.txt");
        this.loadOptions();
    }

    public String getKeyBindingText(int index)
    {
        return Keyboard.getKeyName(this.keyBindings[index].keyCode);
    }

    public String getOptionName(int index)
    {
        return Translator.getInstance().translateKey(this.keyBindings[index].keyDescription);
    }

    public void setKeyBinding(int index, int keyCode)
    {
        this.keyBindings[index].keyCode = keyCode;
        this.saveOptions();
    }

    /** Flips a switch option (each step of a two-state option is a flip); music picks up the pitch option when it next starts. */
    public void setOption(GameOption option, int steps)
    {
        // Unlike the host game, a flip is not written to the options file here; saveOptions has to
        // be called for the change to outlast a restart.
        for (int i = 0; i < steps; i++)
        {
            this.setBoolean(option, !this.getBoolean(option));
        }
    }

    public void setOptionFloatValue(GameOption option, float value)
    {
        if (option == GameOption.MUSIC)
        {
            this.musicVolume = value;
            this.minecraft.sndManager.updateBgMusicVolume();
        }
        // Only a music change is passed to the sound manager in this stub; in the host game a
        // sound-volume change notifies it as well.
        if (option == GameOption.SOUND)
        {
            this.soundVolume = value;
        }
    }

    public float getSliderValue(GameOption option)
    {
        return option == GameOption.MUSIC ? this.musicVolume : option == GameOption.SOUND ? this.soundVolume : 0.0F;
    }

    public String getOptionValueText(GameOption option)
    {
        Translator translator = Translator.getInstance();
        String name = translator.translateKey(option.getKey()) + ": ";
        if (option.isSlider())
        {
            float value = this.getSliderValue(option);
            return value == 0.0F ? name + translator.translateKey("options.off") : name + (int)(value * 100.0F) + "%";
        }
        return name + translator.translateKey(this.getBoolean(option) ? "options.on" : "options.off");
    }

    private boolean getBoolean(GameOption option)
    {
        switch (option)
        {
            case VERSION_DISPLAY: return this.versionDisplay;
            case PITCHED_MUSIC: return this.pitchedMusic;
            case ACCURATE_UI: return this.accurateUI;
            case FORCED_UIS: return this.forcedUIs;
            case FORCE_SHOULDER_VIEW: return this.forceShoulderView;
            case RAW_MOUSE_INPUT: return this.rawMouseInput;
            case SHOW_TIPS: return this.showTips;
            case RENDER_CLOUDS: return this.renderClouds;
            default: return false;
        }
    }

    private void setBoolean(GameOption option, boolean value)
    {
        switch (option)
        {
            case VERSION_DISPLAY: this.versionDisplay = value; break;
            case PITCHED_MUSIC: this.pitchedMusic = value; break;
            case ACCURATE_UI: this.accurateUI = value; break;
            case FORCED_UIS: this.forcedUIs = value; break;
            case FORCE_SHOULDER_VIEW: this.forceShoulderView = value; break;
            case RAW_MOUSE_INPUT: this.rawMouseInput = value; break;
            case SHOW_TIPS: this.showTips = value; break;
            case RENDER_CLOUDS: this.renderClouds = value; break;
            default: break;
        }
    }

    /** Keeps both volumes within 0 to 1. */
    public void applyVolumes()
    {
        this.musicVolume = Math.max(0.0F, Math.min(1.0F, this.musicVolume));
        this.soundVolume = Math.max(0.0F, Math.min(1.0F, this.soundVolume));
    }

    private void loadOptions()
    {
        if (!this.optionsFile.exists())
        {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(this.optionsFile)))
        {
            String line;
            while ((line = reader.readLine()) != null)
            {
                String[] pair = line.split(":", 2);
                if (pair.length == 2)
                {
                    this.readOption(pair[0], pair[1]);
                }
            }
        }
        catch (IOException | RuntimeException e)
        {
            System.out.println("The options file could not be read");
            e.printStackTrace();
        }
    }

    private void readOption(String name, String value)
    {
        if (name.equals("music")) this.musicVolume = Float.parseFloat(value);
        if (name.equals("sound")) this.soundVolume = Float.parseFloat(value);
        if (name.equals("disclaimer")) this.disclaimer = value.equals("true");
        if (name.equals("skin")) this.texturePackName = value;
        for (GameOption option : GameOption.values())
        {
            if (!option.isSlider() && name.equals(option.getKey()))
            {
                this.setBoolean(option, value.equals("true"));
            }
        }
        for (KeyBinding binding : this.keyBindings)
        {
            if (name.equals(binding.keyDescription))
            {
                binding.keyCode = Integer.parseInt(value);
            }
        }
    }

    public void saveOptions()
    {
        try (PrintWriter writer = new PrintWriter(this.optionsFile))
        {
            writer.println("music:" + this.musicVolume);
            writer.println("sound:" + this.soundVolume);
            writer.println("disclaimer:" + this.disclaimer);
            writer.println("skin:" + this.texturePackName);
            for (GameOption option : GameOption.values())
            {
                if (!option.isSlider())
                {
                    writer.println(option.getKey() + ":" + this.getBoolean(option));
                }
            }
            for (KeyBinding binding : this.keyBindings)
            {
                // Bindings are written as description and code alone, whereas the host game
                // prefixes each line with key_, so the binding lines of its options file and this
                // one do not match.
                writer.println(binding.keyDescription + ":" + binding.keyCode);
            }
        }
        catch (IOException e)
        {
            System.out.println("The options file could not be written");
            e.printStackTrace();
        }
    }
}
