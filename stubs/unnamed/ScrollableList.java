// Stand-in for the host game's scrolling slot list: rows of slotHeight between top and bottom, an optional header
// row, clicking, dragging and the mouse wheel. Drawn with plain rectangles.
package unnamed;

import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Mouse;

public abstract class ScrollableList
{
    protected final Minecraft mc;
    protected final int width;
    protected final int height;
    protected int top;
    protected int bottom;
    protected final int slotHeight;
    private boolean showSelectionBox = true;
    private boolean hasHeader;
    private int headerPadding;
    private float amountScrolled;
    /** A press that began before the list was shown is not a click on it: the list waits for its release. */
    private boolean wasMouseDown = Mouse.isCreated() && Mouse.isButtonDown(0);
    private int dragY = -1;
    private int lastClicked = -1;
    private long lastClickTime;

    public ScrollableList(Minecraft minecraft, int width, int height, int top, int bottom, int slotHeight)
    {
        this.mc = minecraft;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
    }

    protected abstract int getSize();

    protected abstract void elementClicked(int index, boolean doubleClick);

    protected abstract boolean isSelected(int index);

    protected abstract void drawBackground();

    protected abstract void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator);

    /** Called after a header click has changed the order of the rows. */
    protected void refreshScreen()
    {
    }

    protected void drawSortButtons(int x, int y, Tessellator tessellator)
    {
    }

    /** A click on the header row, x relative to the list's left edge. */
    protected void selectSortButton(int mouseX)
    {
    }

    protected void drawOverlay(int mouseX, int mouseY)
    {
    }

    public void setShowSelectionBox(boolean show)
    {
        this.showSelectionBox = show;
    }

    public void setHeaderInfo(boolean hasHeader, int headerPadding)
    {
        this.hasHeader = hasHeader;
        this.headerPadding = hasHeader ? headerPadding : 0;
    }

    /** The screen's scroll-button ids; the list scrolls by mouse, so they are only noted. */
    public void registerScrollButtons(List<GuiButton> buttons, int upId, int downId)
    {
    }

    private int getLeft()
    {
        return this.width / 2 - 110;
    }

    public int getSlotAt(int mouseX, int mouseY)
    {
        int relativeY = mouseY - this.top - this.headerPadding + (int)this.amountScrolled - 4;
        int slot = relativeY / this.slotHeight;
        boolean inside = mouseX >= this.getLeft() && mouseX <= this.getLeft() + 220 && relativeY >= 0;
        return inside && slot >= 0 && slot < this.getSize() ? slot : -1;
    }

    private void handleMouse(int mouseX, int mouseY)
    {
        if (!Mouse.isCreated())
        {
            return;
        }
        boolean down = Mouse.isButtonDown(0);
        if (down && !this.wasMouseDown && mouseY >= this.top && mouseY <= this.bottom)
        {
            int slot = this.getSlotAt(mouseX, mouseY);
            if (slot >= 0)
            {
                long now = System.currentTimeMillis();
                this.elementClicked(slot, slot == this.lastClicked && now - this.lastClickTime < 250L);
                this.lastClicked = slot;
                this.lastClickTime = now;
            }
            else if (this.hasHeader && mouseY < this.top + 4 + this.headerPadding - (int)this.amountScrolled)
            {
                this.selectSortButton(mouseX - this.getLeft());
                this.refreshScreen();
            }
            this.dragY = mouseY;
        }
        else if (down && this.dragY >= 0)
        {
            this.amountScrolled -= mouseY - this.dragY;
            this.dragY = mouseY;
        }
        else if (!down)
        {
            this.dragY = -1;
        }
        this.wasMouseDown = down;
        this.amountScrolled -= Mouse.getDWheel() / 120 * this.slotHeight / 2;
        int maxScroll = Math.max(0, this.getSize() * this.slotHeight + this.headerPadding - (this.bottom - this.top - 4));
        this.amountScrolled = Math.max(0, Math.min(maxScroll, this.amountScrolled));
    }

    /**
     * Draws no scrollbar and no textured bands above and below the list, unlike Minecraft's slot
     * list, which draws both.
     */
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.handleMouse(mouseX, mouseY);
        this.drawBackground();
        GuiScreen.drawRect(0, this.top, this.width, this.bottom, 0xFF181818);
        Tessellator tessellator = Tessellator.instance;
        int left = this.getLeft() + 2;
        int rowTop = this.top + 4 - (int)this.amountScrolled;
        if (this.hasHeader)
        {
            this.drawSortButtons(left, rowTop, tessellator);
        }
        for (int i = 0; i < this.getSize(); i++)
        {
            int y = rowTop + this.headerPadding + i * this.slotHeight;
            if (y + this.slotHeight - 4 < this.top || y > this.bottom)
            {
                continue;
            }
            if (this.showSelectionBox && this.isSelected(i))
            {
                GuiScreen.drawRect(this.getLeft(), y - 2, this.getLeft() + 220, y + this.slotHeight - 2, 0xFF808080);
                GuiScreen.drawRect(this.getLeft() + 1, y - 1, this.getLeft() + 219, y + this.slotHeight - 3, 0xFF000000);
            }
            this.drawSlot(i, left, y, this.slotHeight - 4, tessellator);
        }
        this.drawOverlay(mouseX, mouseY);
    }
}
