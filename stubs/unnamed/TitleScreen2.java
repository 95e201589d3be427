// Stand-in for the host game's world-select screen: a scrolling list of the worlds saved under saves/, where a click
// on a row reopens that world; Create starts a new one, and Import level lists the .mclevel files to import.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TitleScreen2 extends GuiScreen
{
    private final GuiScreen parentScreen;
    private List<String> folders;
    private final List<WorldInfo> infos = new ArrayList<WorldInfo>();
    WorldList worldList;

    public TitleScreen2(GuiScreen parentScreen)
    {
        this.parentScreen = parentScreen;
    }

    @Override
    public void initGui()
    {
        Translator translator = Translator.getInstance();
        this.folders = this.mc.getSaveLoader().getSaveList();
        this.infos.clear();
        for (String folder : this.folders)
        {
            this.infos.add(this.mc.getSaveLoader().getWorldInfo(folder));
        }
        this.worldList = new WorldList();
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
    }

    private void openWorld(int index)
    {
        WorldInfo info = this.infos.get(index);
        this.mc.playerController = this.mc.chooseController(info.getIsSurvivalWorld() ? 0 : 1);
        this.mc.startWorld(this.folders.get(index), info.getWorldName(), info.getSeed(), null);
        this.mc.displayGuiScreen(null);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        this.worldList.drawScreen(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, Translator.getInstance().translateKey("selectWorld.title"), this.width / 2, 20, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /** The saved worlds by name, between the title and the three buttons. */
    class WorldList extends ScrollableList
    {
        WorldList()
        {
            super(TitleScreen2.this.mc, TitleScreen2.this.width, TitleScreen2.this.height, 32, TitleScreen2.this.height - 80, 20);
        }

        @Override
        protected int getSize()
        {
            return TitleScreen2.this.folders.size();
        }

        @Override
        protected void elementClicked(int index, boolean doubleClick)
        {
            // A single click opens the world here, whereas the host game's list only selects a row
            // on one click and opens it on a double click.
            TitleScreen2.this.openWorld(index);
        }

        @Override
        protected boolean isSelected(int index)
        {
            return false;
        }

        @Override
        protected void drawBackground()
        {
        }

        @Override
        protected void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator)
        {
            // Only the world name is drawn, whereas the host game's row also shows the folder and
            // when the world was last played.
            TitleScreen2.this.drawString(TitleScreen2.this.fontRenderer, TitleScreen2.this.infos.get(index).getWorldName(), x + 2, y + 1, 0xFFFFFF);
        }
    }
}
