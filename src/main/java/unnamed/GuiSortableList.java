/*
 * Abstract scrolling list of statistics whose header has three sortable columns. A click in a
 * header region picks a column in selectSortButton. sortByColumn then cycles that column's sort
 * state and re-sorts items with the subclass's comparator. drawSortButtons shows the pressed
 * button and the active sort indicator, and hovering draws either a row's item name or a
 * translated column title as a tooltip. Subclasses supply items, comparator and getColumnTitle,
 * and items must be set before getSize or getItem are called.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.lwjgl.input.Mouse;

abstract class GuiSortableList extends ScrollableList
{
    /**
     * Header button under a held mouse click, 0-2, or -1 for none.
     */
    protected int selectedButton;
    protected List<StatBase> items;
    protected Comparator<StatBase> comparator;
    /**
     * Active sort column 0-2, or -1 when unsorted; sortMode is 0 when unsorted and -1 or 1
     * otherwise.
     */
    protected int sortColumn;
    protected int sortMode;
    final SortableScreen owner;

    protected GuiSortableList(SortableScreen screen)
    {
        super(SortableScreen.getMinecraft(screen), screen.width, screen.height, 32, screen.height - 64, 20);
        owner = screen;
        // Starts with no button pressed and no sort column, the same cleared state that
        // sortByColumn returns to.
        selectedButton = -1;
        sortColumn = -1;
        sortMode = 0;
        setShowSelectionBox(false);
        setHeaderInfo(true, 20);
    }

    @Override
    protected void elementClicked(int index, boolean doubleClick) {}

    @Override
    protected boolean isSelected(int index)
    {
        return false;
    }

    @Override
    protected void refreshScreen()
    {
        owner.refresh();
    }

    @Override
    protected void drawSortButtons(int x, int y, Tessellator tessellator)
    {
        // The pressed state lasts only while mouse button 0 is held; after release, every button
        // is drawn with the unpressed offset.
        if (!Mouse.isButtonDown(0))
        {
            selectedButton = -1;
        }

        // The three buttons end at x + 115, 165 and 215 and are 18 wide; the last texture argument
        // is 0 when pressed and 18 otherwise.
        if (selectedButton == 0)
        {
            SortableScreen.drawTexture(owner, x + 115 - 18, y + 1, 0, 0);
        }
        else
        {
            SortableScreen.drawTexture(owner, x + 115 - 18, y + 1, 0, 18);
        }

        if (selectedButton == 1)
        {
            SortableScreen.drawTexture(owner, x + 165 - 18, y + 1, 0, 0);
        }
        else
        {
            SortableScreen.drawTexture(owner, x + 165 - 18, y + 1, 0, 18);
        }

        if (selectedButton == 2)
        {
            SortableScreen.drawTexture(owner, x + 215 - 18, y + 1, 0, 0);
        }
        else
        {
            SortableScreen.drawTexture(owner, x + 215 - 18, y + 1, 0, 18);
        }

        // The indicator sits at 79, 129 or 179 for columns 0, 1 and 2, and uses texture offset 36
        // for sortMode 1, else 18.
        if (sortColumn != -1)
        {
            int iconOffset = 79;
            int textureU = 18;

            if (sortColumn == 1)
            {
                iconOffset = 129;
            }
            else if (sortColumn == 2)
            {
                iconOffset = 179;
            }

            if (sortMode == 1)
            {
                textureU = 36;
            }

            SortableScreen.drawTexture(owner, x + iconOffset, y + 1, textureU, 0);
        }
    }

    @Override
    protected void selectSortButton(int mouseX)
    {
        // Header hit zones are 36 wide: [79, 115), [129, 165) and [179, 215). mouseX 140 picks
        // button 1, while 120 hits nothing, so there is no sort and no click sound.
        selectedButton = -1;

        if (mouseX >= 79 && mouseX < 115)
        {
            selectedButton = 0;
        }
        else if (mouseX >= 129 && mouseX < 165)
        {
            selectedButton = 1;
        }
        else if (mouseX >= 179 && mouseX < 215)
        {
            selectedButton = 2;
        }

        if (selectedButton >= 0)
        {
            sortByColumn(selectedButton);
            SortableScreen.getMinecraft(owner).sndManager.playUnspatialSound("random.click", 1.0F, 1.0F);
        }
    }

    @Override
    protected final int getSize()
    {
        return items.size();
    }

    protected final StatBase getItem(int index)
    {
        return items.get(index);
    }

    protected abstract String getColumnTitle(int column);

    protected void drawColumnText(StatBase stat, int x, int y, boolean highlighted)
    {
        if (stat != null)
        {
            // Values are drawn right-aligned: the text starts its own width to the left of x, so a
            // 20-wide string at x 200 begins at 180.
            String text = stat.format(SortableScreen.getStatFile(owner).getValue(stat));
            owner.drawStatString(SortableScreen.getFontRenderer(owner), text, x - SortableScreen.getFontRenderer(owner).getStringWidth(text), y + 5, highlighted ? 16777215 : 9474192);
        }
        else
        {
            // A null stat still fills the column with a dash, placed the same way.
            String text = "-";
            owner.drawStatString(SortableScreen.getFontRenderer(owner), text, x - SortableScreen.getFontRenderer(owner).getStringWidth(text), y + 5, highlighted ? 16777215 : 9474192);
        }
    }

    @Override
    protected void drawOverlay(int mouseX, int mouseY)
    {
        // Tooltips appear only while the pointer is inside the list's vertical band.
        if (mouseY >= top && mouseY <= bottom)
        {
            int slot = getSlotAt(mouseX, mouseY);
            // left is measured 108 pixels left of the screen's middle; a width of 320 gives 52.
            int left = owner.width / 2 - 92 - 16;

            if (slot >= 0)
            {
                // Over a row, the tooltip shows only in the 20-pixel band from left + 40 to left +
                // 60.
                if (mouseX < left + 40 || mouseX > left + 40 + 20)
                {
                    return;
                }

                drawItemTooltip(getItem(slot), mouseX, mouseY);
            }
            else
            {
                String tooltip = "";
                String titleKey;

                // Off any row, the 18-pixel span ending at left + 115, 165 or 215 picks column 0,
                // 1 or 2. With left 52, mouseX 150 lies in 149-167 and gives column 0.
                if (mouseX >= left + 115 - 18 && mouseX <= left + 115)
                {
                    titleKey = getColumnTitle(0);
                }
                else if (mouseX >= left + 165 - 18 && mouseX <= left + 165)
                {
                    titleKey = getColumnTitle(1);
                }
                else
                {
                    if (mouseX < left + 215 - 18 || mouseX > left + 215)
                    {
                        return;
                    }

                    titleKey = getColumnTitle(2);
                }

                // A title that translates to blank text trims to empty and draws nothing.
                tooltip = tooltip + Translator.getInstance().translateKey(titleKey);
                tooltip = tooltip.trim();

                if (tooltip.length() > 0)
                {
                    int tipX = mouseX + 12;
                    int tipY = mouseY - 12;
                    int textWidth = SortableScreen.getFontRenderer(owner).getStringWidth(tooltip);
                    SortableScreen.drawGradientRect(owner, tipX - 3, tipY - 3, tipX + textWidth + 3, tipY + 8 + 3, owner.colorScheme.getGradientColor(0), owner.colorScheme.getGradientColor(1));
                    SortableScreen.getFontRenderer(owner).drawString(tooltip, tipX, tipY, -1);
                }
            }
        }
    }

    /**
     * Draws the translated item name beside the pointer on a box 3 pixels larger than the text on
     * each side; a null stat draws nothing.
     */
    protected void drawItemTooltip(StatBase stat, int mouseX, int mouseY)
    {
        if (stat != null)
        {
            // The stat id is used directly as the index into Items.itemsList.
            Items item = Items.itemsList[stat.getItemId()];
            String name = "";
            name = name + Translator.getInstance().translateItemName(item.getName());
            name = name.trim();

            if (name.length() > 0)
            {
                int tipX = mouseX + 12;
                int tipY = mouseY - 12;
                int textWidth = SortableScreen.getFontRenderer(owner).getStringWidth(name);
                SortableScreen.drawDarkRect(owner, tipX - 3, tipY - 3, tipX + textWidth + 3, tipY + 8 + 3, -1073741824, -1073741824);
                SortableScreen.getFontRenderer(owner).drawString(name, tipX, tipY, -1);
            }
        }
    }

    protected void sortByColumn(int column)
    {
        // Clicks cycle the state: a new column starts at mode -1, a second click on it switches to
        // 1, and a third clears to column -1, mode 0. Three clicks on column 0 give (0, -1), (0,
        // 1) and then (-1, 0).
        if (column != sortColumn)
        {
            sortColumn = column;
            sortMode = -1;
        }
        else if (sortMode == -1)
        {
            sortMode = 1;
        }
        else
        {
            sortColumn = -1;
            sortMode = 0;
        }

        // The list is re-sorted on every click, including the one that clears the column, with
        // whatever comparator the subclass set. Collections.sort is stable, so ties keep their
        // current order.
        Collections.sort(items, comparator);
    }
}
