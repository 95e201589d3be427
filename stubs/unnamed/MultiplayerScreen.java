// Stand-in for the host game's multiplayer screen. There is no network here, so it only says so and goes back.
package unnamed;

public class MultiplayerScreen extends GuiScreen
{
    private final GuiScreen parentScreen;

    public MultiplayerScreen(GuiScreen parentScreen)
    {
        this.parentScreen = parentScreen;
    }

    @Override
    public void initGui()
    {
        // Only a cancel button here, where the host game's screen lets the player join a server.
        this.buttonList.add(new GuiButton(0, this.width / 2 - 100, this.height / 4 + 120, Translator.getInstance().translateKey("gui.cancel")));
    }

    @Override
    protected void actionPerformed(GuiButton button)
    {
        this.mc.displayGuiScreen(this.parentScreen);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, Translator.getInstance().translateKey("multiplayer.title"), this.width / 2, this.height / 4 - 20, 0xFFFFFF);
        this.drawCenteredString(this.fontRenderer, "No network in this build", this.width / 2, this.height / 4 + 20, 0xA0A0A0);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
