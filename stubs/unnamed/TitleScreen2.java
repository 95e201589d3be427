// Stand-in for the host game's world-select screen. Worlds are not saved here, so it offers only a new world.
package unnamed;

public class TitleScreen2 extends GuiScreen
{
    private final GuiScreen parentScreen;

    public TitleScreen2(GuiScreen parentScreen)
    {
        this.parentScreen = parentScreen;
    }

    @Override
    public void initGui()
    {
        Translator translator = Translator.getInstance();
        this.buttonList.add(new GuiButton(0, this.width / 2 - 100, this.height - 52, translator.translateKey("selectWorld.create")));
        this.buttonList.add(new GuiButton(1, this.width / 2 - 100, this.height - 28, translator.translateKey("gui.cancel")));
    }

    @Override
    protected void actionPerformed(GuiButton button)
    {
        if (button.id == 0)
        {
            this.mc.displayGuiScreen(new CreateWorldScreen(this));
        }
        if (button.id == 1)
        {
            this.mc.displayGuiScreen(this.parentScreen);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, Translator.getInstance().translateKey("selectWorld.title"), this.width / 2, 20, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
