// Stand-in for the host game's options screen: the volume sliders, the way to the modification's settings, Done.
package unnamed;

public class OptionsScreen extends GuiScreen
{
    private final GuiScreen parentScreen;
    private final GameSettings options;

    public OptionsScreen(GuiScreen parentScreen, GameSettings options)
    {
        this.parentScreen = parentScreen;
        this.options = options;
    }

    @Override
    public void initGui()
    {
        Translator translator = Translator.getInstance();
        // Only the music and sound sliders are built here, while the game's screen also offers its
        // other options and its video and controls screens.
        GameOption[] sliders = {GameOption.MUSIC, GameOption.SOUND};
        for (int i = 0; i < sliders.length; i++)
        {
            GameOption option = sliders[i];
            this.buttonList.add(new OptionSlider(option.getId(), this.width / 2 - 155 + i * 160, this.height / 6, option, this.options.getOptionValueText(option), this.options.getSliderValue(option)));
        }
        this.buttonList.add(new GuiButton(100, this.width / 2 - 100, this.height / 6 + 96, translator.translateKey("menu.modsettings")));
        this.buttonList.add(new GuiButton(200, this.width / 2 - 100, this.height / 6 + 168, translator.translateKey("gui.done")));
    }

    @Override
    protected void actionPerformed(GuiButton button)
    {
        if (button.id == 100)
        {
            this.mc.displayGuiScreen(new ModSettingsScreen(this, this.options));
        }
        if (button.id == 200)
        {
            this.options.saveOptions();
            this.mc.displayGuiScreen(this.parentScreen);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, Translator.getInstance().translateKey("options.title"), this.width / 2, 20, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
