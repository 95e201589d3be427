// Stand-in for the host game's world-select screen: one button per world saved under saves/ reopens that world;
// Create starts a new one, and Import level lists the .mclevel files to import.
package unnamed;

import java.util.List;

public class TitleScreen2 extends GuiScreen
{
    private final GuiScreen parentScreen;
    private List<String> folders;

    public TitleScreen2(GuiScreen parentScreen)
    {
        this.parentScreen = parentScreen;
    }

    @Override
    public void initGui()
    {
        Translator translator = Translator.getInstance();
        this.folders = this.mc.getSaveLoader().getSaveList();
        for (int i = 0; i < this.folders.size(); i++)
        {
            this.buttonList.add(new GuiButton(3 + i, this.width / 2 - 100, 40 + i * 24, this.mc.getSaveLoader().getWorldInfo(this.folders.get(i)).getWorldName()));
        }
        this.buttonList.add(new GuiButton(2, this.width / 2 - 100, this.height - 76, "Import level"));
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
        if (button.id == 2)
        {
            this.mc.displayGuiScreen(new LevelListScreen(this));
        }
        if (button.id >= 3)
        {
            String folder = this.folders.get(button.id - 3);
            WorldInfo info = this.mc.getSaveLoader().getWorldInfo(folder);
            this.mc.playerController = this.mc.chooseController(info.getIsSurvivalWorld() ? 0 : 1);
            this.mc.startWorld(folder, info.getWorldName(), info.getSeed(), null);
            this.mc.displayGuiScreen(null);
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
