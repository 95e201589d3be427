// Stand-in for the host game's text box: editable text with a length limit, focus by click, drawn as a plain box.
package unnamed;

import org.lwjgl.input.Keyboard;

public class TextField
{
    private final GuiScreen screen;
    private final Camera font;
    private int x;
    private int y;
    private final int width;
    private final int height;
    private String text;
    private int maxStringLength = 32;
    private int cursorCounter;
    public boolean focused = false;

    public TextField(GuiScreen screen, Camera font, int x, int y, int width, int height, String text)
    {
        this.screen = screen;
        this.font = font;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.text = text;
    }

    public void setPosition(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public String getText()
    {
        return this.text;
    }

    public void setMaxStringLength(int length)
    {
        this.maxStringLength = length;
    }

    public void updateCursorCounter()
    {
        this.cursorCounter++;
    }

    /** Backspace deletes the last char; a printable char is appended while under the length limit. */
    public void textboxKeyTyped(char c, int keyCode)
    {
        if (!this.focused)
        {
            return;
        }
        if (keyCode == Keyboard.KEY_BACK)
        {
            if (this.text.length() > 0)
            {
                this.text = this.text.substring(0, this.text.length() - 1);
            }
        }
        else if (c >= ' ' && c != 127 && c != '\u00a7' && this.text.length() < this.maxStringLength)
        {
            // The stub appends only at the end and only ever deletes the last char. The game's
            // text box also pastes from the clipboard and checks each char against its own list of
            // allowed chars, while this stub lets through any char from space up except 127 and
            // the section sign.
            this.text += c;
        }
    }

    public void mouseClicked(int mouseX, int mouseY, int button)
    {
        this.focused = mouseX >= this.x && mouseX < this.x + this.width && mouseY >= this.y && mouseY < this.y + this.height;
    }

    public void drawTextBox()
    {
        GuiScreen.drawRect(this.x - 1, this.y - 1, this.x + this.width + 1, this.y + this.height + 1, 0xFFA0A0A0);
        GuiScreen.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, 0xFF000000);
        boolean cursor = this.focused && this.cursorCounter / 6 % 2 == 0;
        this.screen.drawString(this.font, this.text + (cursor ? "_" : ""), this.x + 4, this.y + (this.height - 8) / 2, 0xE0E0E0);
    }
}
