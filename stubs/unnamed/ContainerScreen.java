// Stand-in for the host game's container screens (inventory, workbench, chest, dispenser): the container's
// slots on a 176x166 panel, drawn plainly, with the cursor stack moves of a click (left: all, right: half or
// one, shift: the container's transfer).
package unnamed;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class ContainerScreen extends GuiScreen
{
    private final Container container;
    private final InventoryPlayer inventory;
    private final String title;
    private final ItemRenderer itemRenderer = new ItemRenderer();

    public ContainerScreen(Container container, InventoryPlayer inventory, String title)
    {
        this.container = container;
        this.inventory = inventory;
        this.title = title;
    }

    private int left()
    {
        return (this.width - 176) / 2;
    }

    private int top()
    {
        return (this.height - 166) / 2;
    }

    @Override
    public boolean doesGuiPauseGame()
    {
        return false;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        int left = this.left();
        int top = this.top();
        drawRect(left, top, left + 176, top + 166, 0xFFC6C6C6);
        this.fontRenderer.drawString(this.title, left + 8, top + 6, 0x404040);
        for (Slot slot : this.container.inventorySlots)
        {
            int x = left + slot.xDisplayPosition;
            int y = top + slot.yDisplayPosition;
            drawRect(x - 1, y - 1, x + 17, y + 17, 0xFF8B8B8B);
            this.drawStack(slot.getStack(), x, y);
        }
        this.drawStack(this.inventory.getItemStack(), mouseX - 8, mouseY - 8);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    private void drawStack(ItemStack stack, int x, int y)
    {
        if (stack == null)
        {
            return;
        }
        this.itemRenderer.renderItemIntoGUI(this.fontRenderer, this.mc.renderEngine, stack, x, y, this.mc.getUIType());
        GL11.glDisable(GL11.GL_LIGHTING);
        if (stack.stackSize > 1)
        {
            String count = String.valueOf(stack.stackSize);
            this.fontRenderer.drawStringWithShadow(count, x + 17 - this.fontRenderer.getStringWidth(count), y + 9, 0xFFFFFF);
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        for (int i = 0; i < this.container.inventorySlots.size(); i++)
        {
            Slot slot = this.container.inventorySlots.get(i);
            int x = this.left() + slot.xDisplayPosition;
            int y = this.top() + slot.yDisplayPosition;
            if (mouseX >= x - 1 && mouseX < x + 17 && mouseY >= y - 1 && mouseY < y + 17)
            {
                if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT))
                {
                    this.container.transferStackInSlot(i);
                }
                else
                {
                    this.clickSlot(slot, mouseButton == 1);
                }
                this.container.onCraftMatrixChanged(slot.inventory);
                return;
            }
        }
    }

    protected void clickSlot(Slot slot, boolean rightClick)
    {
        ItemStack held = this.inventory.getItemStack();
        ItemStack there = slot.getStack();
        if (held == null)
        {
            if (there != null)
            {
                ItemStack taken = there.splitStack(rightClick ? (there.stackSize + 1) / 2 : there.stackSize);
                slot.putStack(there.stackSize > 0 ? there : null);
                this.inventory.setItemStack(taken);
                slot.onTake(taken);
            }
            return;
        }
        if (!slot.canTakeStack(held))
        {
            return;
        }
        if (there == null || there.itemId == held.itemId && there.getItemDamage() == held.getItemDamage() && held.isStackable())
        {
            int room = Math.min(held.getMaxStackSize(), slot.getSlotStackLimit()) - (there == null ? 0 : there.stackSize);
            int moved = Math.min(rightClick ? 1 : held.stackSize, room);
            if (moved <= 0)
            {
                return;
            }
            ItemStack placed = held.splitStack(moved);
            if (there != null)
            {
                there.stackSize += moved;
                slot.putStack(there);
            }
            else
            {
                slot.putStack(placed);
            }
            this.inventory.setItemStack(held.stackSize > 0 ? held : null);
        }
        else if (held.stackSize <= slot.getSlotStackLimit())
        {
            slot.putStack(held);
            this.inventory.setItemStack(there);
            slot.onTake(there);
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode)
    {
        if (keyCode == Keyboard.KEY_ESCAPE || keyCode == this.mc.gameSettings.keyBindInventory.keyCode)
        {
            this.mc.displayGuiScreen(null);
        }
    }

    @Override
    public void onGuiClosed()
    {
        this.mc.player.closeScreen();
    }
}
