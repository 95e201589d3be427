package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The extras page of the title menu (button 20, which the title menu handles but never adds): a
 * title and Done, which goes back to the parent. Subclasses add centred lines under the title.
 */
public class ExtraScreen extends GuiScreen
{
    private final GuiScreen parent;
    protected final List<String> lines = new ArrayList<String>();

    public ExtraScreen(GuiScreen parent)
    {
        this.parent = parent;
    }

    protected String getTitle()
    {
        return "Extras";
    }

    @Override
    public void initGui()
    {
        this.buttonList.clear();
        this.buttonList.add(new GuiButton(0, this.width / 2 - 100, this.height - 32, Translator.getInstance().translateKey("gui.done")));
    }

    @Override
    protected void actionPerformed(GuiButton button)
    {
        if (button.id == 0)
        {
            this.mc.displayGuiScreen(this.parent);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.getTitle(), this.width / 2, 12, 0xFFFFFF);
        for (int i = 0; i < this.lines.size(); ++i)
        {
            this.drawCenteredString(this.fontRenderer, this.lines.get(i), this.width / 2, 32 + i * 10, 0xA0A0A0);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
