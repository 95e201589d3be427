// Stand-in for the host game's game menu, which Escape opens in play: back to the game, the statistics screen,
// and save and quit to the title menu.
package unnamed;

public class GameMenuScreen extends GuiScreen
{
    @Override
    public void initGui()
    {
        Translator translator = Translator.getInstance();
        this.buttonList.add(new GuiButton(0, this.width / 2 - 100, this.height / 4 + 24, translator.translateKey("menu.returnToGame")));
        this.buttonList.add(new GuiButton(1, this.width / 2 - 100, this.height / 4 + 48, translator.translateKey("gui.stats")));
        this.buttonList.add(new GuiButton(2, this.width / 2 - 100, this.height / 4 + 72, translator.translateKey("menu.returnToMenu")));
    }

    @Override
    protected void actionPerformed(GuiButton button)
    {
        if (button.id == 0)
        {
            this.mc.displayGuiScreen(null);
        }
        if (button.id == 1)
        {
            this.mc.displayGuiScreen(new SortableScreen(this, this.mc.statFileWriter));
        }
        if (button.id == 2)
        {
            this.mc.setWorld(null);
            this.mc.displayGuiScreen(null);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, Translator.getInstance().translateKey("menu.game"), this.width / 2, 20, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
