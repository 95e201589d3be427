// Stand-in for the host game's statistics screen, the owner of the sortable stat lists: its font, stats,
// colours and drawing helpers as the lists reach them, and the item stats list (a row per item).
package unnamed;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class SortableScreen extends GuiScreen
{
    private final GuiScreen parentScreen;
    private final StatFileWriter statFile;
    public StatsColorScheme colorScheme = new StatsColorScheme(0xC0000000, 0xC0000000);
    ItemStatsList itemList;

    public SortableScreen(GuiScreen parentScreen, StatFileWriter statFile)
    {
        this.parentScreen = parentScreen;
        this.statFile = statFile;
    }

    /** The list is made with the screen's size; a refresh after a header click keeps it and its order. */
    @Override
    public void setWorldAndResolution(Minecraft minecraft, int width, int height)
    {
        super.setWorldAndResolution(minecraft, width, height);
        this.itemList = new ItemStatsList(this);
    }

    @Override
    public void initGui()
    {
        this.buttonList.add(new GuiButton(0, this.width / 2 - 100, this.height - 28, Translator.getInstance().translateKey("gui.done")));
    }

    @Override
    protected void actionPerformed(GuiButton button)
    {
        if (button.id == 0)
        {
            this.mc.displayGuiScreen(this.parentScreen);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        this.itemList.drawScreen(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, Translator.getInstance().translateKey("gui.stats"), this.width / 2, 20, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /** Lays the screen out again. */
    public void refresh()
    {
        this.buttonList.clear();
        this.initGui();
    }

    public void drawStatString(Camera font, String text, int x, int y, int color)
    {
        this.drawString(font, text, x, y, color);
    }

    static Minecraft getMinecraft(SortableScreen screen)
    {
        return screen.mc;
    }

    static StatFileWriter getStatFile(SortableScreen screen)
    {
        return screen.statFile;
    }

    static Camera getFontRenderer(SortableScreen screen)
    {
        return screen.fontRenderer;
    }

    /** An 18x18 icon of the stats sheet at (u, v). */
    static void drawTexture(SortableScreen screen, int x, int y, int u, int v)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, screen.mc.renderEngine.getTexture("/gui/slot.png"));
        screen.drawTexturedModalRect(x, y, u, v, 18, 18, 0.0078125F, 0.0078125F);
    }

    static void drawGradientRect(SortableScreen screen, int left, int top, int right, int bottom, int topColor, int bottomColor)
    {
        screen.drawGradientRect(left, top, right, bottom, topColor, bottomColor);
    }

    static void drawDarkRect(SortableScreen screen, int left, int top, int right, int bottom, int topColor, int bottomColor)
    {
        screen.drawGradientRect(left, top, right, bottom, topColor, bottomColor);
    }

    /** The crafted, used and mined counts of every item, sortable by each column. */
    static class ItemStatsList extends GuiSortableList
    {
        ItemStatsList(SortableScreen owner)
        {
            super(owner);
            this.items = new ArrayList<StatBase>();
            for (StatBase stat : StatList.craftStats)
            {
                if (stat != null)
                {
                    this.items.add(stat);
                }
            }
            this.comparator = new ItemRankComparator(this, owner);
        }

        @Override
        protected String getColumnTitle(int column)
        {
            return column == 0 ? "stat.crafted" : column == 1 ? "stat.used" : "stat.mined";
        }

        @Override
        protected void drawBackground()
        {
        }

        @Override
        protected void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator)
        {
            int id = this.getItem(index).getItemId();
            this.drawColumnText(StatList.craftStats[id], x + 115, y, index % 2 == 0);
            this.drawColumnText(StatList.useStats[id], x + 165, y, index % 2 == 0);
            this.drawColumnText(StatList.mineStats[id], x + 215, y, index % 2 == 0);
        }
    }
}
