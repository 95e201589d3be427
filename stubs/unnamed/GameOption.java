// Stand-in for the host game's option list: the volume sliders and the modification's options.
package unnamed;

public enum GameOption
{
    MUSIC("options.music", true),
    SOUND("options.sound", true),
    VERSION_DISPLAY("options.versionDisplay", false),
    PITCHED_MUSIC("options.pitchedMusic", false),
    ACCURATE_UI("options.accurateUI", false),
    FORCED_UIS("options.forcedUIs", false),
    FORCE_SHOULDER_VIEW("options.forceShoulderView", false),
    RAW_MOUSE_INPUT("options.rawMouseInput", false),
    SHOW_TIPS("options.showTips", false),
    RENDER_CLOUDS("options.renderClouds", false);

    private final String key;
    private final boolean slider;

    GameOption(String key, boolean slider)
    {
        this.key = key;
        this.slider = slider;
    }

    public boolean isSlider()
    {
        return this.slider;
    }

    /** The option's id, used as its button id. */
    public int getId()
    {
        return this.ordinal();
    }

    public String getKey()
    {
        return this.key;
    }

    public static GameOption getById(int id)
    {
        return values()[id];
    }
}
