// Stand-in for the host game's option slider: dragging sets the option's value from 0 to 1.
package unnamed;

import net.minecraft.client.Minecraft;

public class OptionSlider extends GuiButton
{
    private final GameOption option;
    private float sliderValue;
    private boolean dragging;

    public OptionSlider(int id, int x, int y, GameOption option, String text, float value)
    {
        super(id, x, y, 150, 20, text);
        this.option = option;
        this.sliderValue = value;
    }

    @Override
    protected void drawContent(Minecraft minecraft, int mouseX, int mouseY)
    {
        if (this.dragging)
        {
            this.setValue(minecraft, mouseX);
        }
        int knobX = this.xPosition + (int)(this.sliderValue * (this.width - 8));
        // This stub draws a flat grey knob, where the game draws the knob from textures in its GUI
        // image.
        GuiScreen.drawRect(knobX, this.yPosition, knobX + 8, this.yPosition + this.height, 0xFFC0C0C0);
    }

    private void setValue(Minecraft minecraft, int mouseX)
    {
        this.sliderValue = Math.max(0.0F, Math.min(1.0F, (float)(mouseX - (this.xPosition + 4)) / (this.width - 8)));
        minecraft.gameSettings.setOptionFloatValue(this.option, this.sliderValue);
        this.displayString = minecraft.gameSettings.getOptionValueText(this.option);
    }

    @Override
    public boolean mousePressed(int mouseX, int mouseY)
    {
        this.dragging = super.mousePressed(mouseX, mouseY);
        return this.dragging;
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY)
    {
        this.dragging = false;
    }
}
