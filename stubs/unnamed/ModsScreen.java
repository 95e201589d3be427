// Stand-in for the host game's texture-pack screen (the "Mods" button): one button per loaded pack selects it.
package unnamed;

import java.util.List;

public class ModsScreen extends GuiScreen
{
    private final GuiScreen parentScreen;
    private List<TexturePack> packs;

    public ModsScreen(GuiScreen parentScreen)
    {
        this.parentScreen = parentScreen;
    }

    @Override
    public void initGui()
    {
        this.mc.texturePackManager.reloadPacks();
        this.packs = this.mc.texturePackManager.getLoadedPacks();
        for (int i = 0; i < this.packs.size(); i++)
        {
            this.buttonList.add(new GuiButton(i + 1, this.width / 2 - 100, 40 + i * 24, this.packs.get(i).name));
        }
        this.buttonList.add(new GuiButton(0, this.width / 2 - 100, this.height - 28, Translator.getInstance().translateKey("gui.done")));
    }

    @Override
    protected void actionPerformed(GuiButton button)
    {
        if (button.id == 0)
        {
            this.mc.displayGuiScreen(this.parentScreen);
        }
        else
        {
            this.mc.texturePackManager.setSelectedPack(this.packs.get(button.id - 1));
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, Translator.getInstance().translateKey("texturePack.title"), this.width / 2, 16, 0xFFFFFF);
        String selected = this.mc.texturePackManager.selectedPack.name;
        this.drawCenteredString(this.fontRenderer, selected, this.width / 2, 28, 0xA0A0A0);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
