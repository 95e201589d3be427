/*
 * Rebuilds its file list from the user.dir folder on every initGui and gives each of the first
 * eight files a button whose id is also its index into that list. A click hands that file to
 * LevelLoader.importLevel, and a failure keeps the screen open with the error shown.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import net.minecraft.avit.indev.LevelLoader;

/**
 * Lists the .mclevel files of the working folder, one button each; a click imports that level
 * as a new world.
 */
public class LevelListScreen extends GuiScreen
{
    private final GuiScreen parent;
    private File[] levels = new File[0];
    private String error = "";

    public LevelListScreen(GuiScreen parent)
    {
        this.parent = parent;
    }

    @Override
    public void initGui()
    {
        this.buttonList.clear();
        // listFiles gives null when the folder can't be listed, so the list falls back to empty
        // and only Cancel appears.
        File[] found = new File(System.getProperty("user.dir")).listFiles(new McLevelFilter(this));
        this.levels = found == null ? new File[0] : found;
        // Ids stop at 7 so they never clash with Cancel's id 8; a ninth file and any after it get
        // no button.
        for (int i = 0; i < this.levels.length && i < 8; ++i)
        {
            this.buttonList.add(new GuiButton(i, this.width / 2 - 100, this.height / 6 + i * 24, this.levels[i].getName()));
        }
        this.buttonList.add(new GuiButton(8, this.width / 2 - 100, this.height / 6 + 200, Translator.getInstance().translateKey("gui.cancel")));
    }

    @Override
    protected void actionPerformed(GuiButton button)
    {
        if (button.id == 8)
        {
            this.mc.displayGuiScreen(this.parent);
            return;
        }
        try
        {
            LevelLoader.importLevel(this.mc, this.levels[button.id]);
            // Reached only when the import returned without throwing; a null screen goes back to
            // the game.
            this.mc.displayGuiScreen((GuiScreen)null);
        }
        catch (IOException exception)
        {
            // A null message becomes the text "null"; it is drawn in red under the title.
            this.error = String.valueOf(exception.getMessage());
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, "Import level", this.width / 2, 20, 16777215);
        if (this.levels.length == 0)
        {
            this.drawCenteredString(this.fontRenderer, "No .mclevel files in " + System.getProperty("user.dir"), this.width / 2, 40, 10526880);
        }
        this.drawCenteredString(this.fontRenderer, this.error, this.width / 2, 30, 16736352);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
