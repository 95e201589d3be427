// Stand-in for the host game's button: position, label, hit test; drawn as a plain box with its label.
package unnamed;

import net.minecraft.client.Minecraft;

public class GuiButton
{
    public int id;
    public int xPosition;
    public int yPosition;
    public int width;
    public int height;
    public String displayString;
    public boolean enabled = true;
    public boolean visible = true;

    public GuiButton(int id, int x, int y, String text)
    {
        this(id, x, y, 200, 20, text);
    }

    public GuiButton(int id, int x, int y, int width, int height, String text)
    {
        this.id = id;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
        this.displayString = text;
    }

    protected boolean isMouseOver(int mouseX, int mouseY)
    {
        return mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
    }

    public void drawButton(Minecraft minecraft, int mouseX, int mouseY)
    {
        if (!this.visible)
        {
            return;
        }
        boolean hover = this.enabled && this.isMouseOver(mouseX, mouseY);
        // Two flat rectangles, a black border and a fill that is dark grey when disabled,
        // blue-grey under the mouse and grey otherwise, stand in for the game's textured button
        // image.
        GuiScreen.drawRect(this.xPosition, this.yPosition, this.xPosition + this.width, this.yPosition + this.height, 0xFF000000);
        GuiScreen.drawRect(this.xPosition + 1, this.yPosition + 1, this.xPosition + this.width - 1, this.yPosition + this.height - 1, !this.enabled ? 0xFF303030 : hover ? 0xFF7080C0 : 0xFF707070);
        this.drawContent(minecraft, mouseX, mouseY);
        int color = !this.enabled ? 0xA0A0A0 : hover ? 0xFFFFA0 : 0xE0E0E0;
        Camera font = minecraft.fontRenderer;
        font.drawStringWithShadow(this.displayString, this.xPosition + (this.width - font.getStringWidth(this.displayString)) / 2, this.yPosition + (this.height - 8) / 2, color);
    }

    /** Extra drawing under the label (the slider knob). */
    protected void drawContent(Minecraft minecraft, int mouseX, int mouseY)
    {
    }

    public boolean mousePressed(int mouseX, int mouseY)
    {
        return this.enabled && this.visible && this.isMouseOver(mouseX, mouseY);
    }

    public void mouseReleased(int mouseX, int mouseY)
    {
    }
}
