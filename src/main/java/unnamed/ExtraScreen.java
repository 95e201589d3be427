package unnamed;

/**
 * The extras page of the title menu (button 20, which the title menu handles but never adds): a
 * title and Done, which goes back to the parent.
 */
public class ExtraScreen extends GuiScreen
{
    private final GuiScreen parent;

    public ExtraScreen(GuiScreen parent)
    {
        this.parent = parent;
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
        this.drawCenteredString(this.fontRenderer, "Extras", this.width / 2, 12, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
