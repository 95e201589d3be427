// Stand-in for the host game's screen base: button list, input dispatch and the GUI drawing helpers.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class GuiScreen
{
    public Minecraft mc;
    public int width;
    public int height;
    public Camera fontRenderer;
    public List<GuiButton> buttonList = new ArrayList<GuiButton>();
    private GuiButton selectedButton;

    /** Binds the screen to the game and its size, then (re)builds it. */
    public void setWorldAndResolution(Minecraft minecraft, int width, int height)
    {
        this.mc = minecraft;
        this.fontRenderer = minecraft.fontRenderer;
        this.width = width;
        this.height = height;
        this.buttonList.clear();
        this.initGui();
    }

    public void initGui()
    {
    }

    public void updateScreen()
    {
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        for (int i = 0; i < this.buttonList.size(); i++)
        {
            this.buttonList.get(i).drawButton(this.mc, mouseX, mouseY);
        }
    }

    public void onGuiClosed()
    {
    }

    public boolean doesGuiPauseGame()
    {
        return true;
    }

    /** Escape closes the screen. */
    protected void keyTyped(char typedChar, int keyCode)
    {
        if (keyCode == Keyboard.KEY_ESCAPE)
        {
            this.mc.displayGuiScreen(null);
        }
    }

    /** A left click on a visible, enabled button performs that button's action. */
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        if (mouseButton != 0)
        {
            return;
        }
        for (GuiButton button : new ArrayList<GuiButton>(this.buttonList))
        {
            if (button.mousePressed(mouseX, mouseY))
            {
                this.selectedButton = button;
                this.mc.sndManager.playUnspatialSound("random.click", 1.0F, 1.0F);
                this.actionPerformed(button);
                return;
            }
        }
    }

    protected void mouseReleased(int mouseX, int mouseY, int mouseButton)
    {
        if (this.selectedButton != null && mouseButton == 0)
        {
            this.selectedButton.mouseReleased(mouseX, mouseY);
            this.selectedButton = null;
        }
    }

    protected void actionPerformed(GuiButton button)
    {
    }

    /** Hands the pending mouse and keyboard events to the hooks, in GUI coordinates, while this screen is shown. */
    public void handleInput()
    {
        while (this.mc.currentScreen == this && Mouse.next())
        {
            int x = Mouse.getEventX() * this.width / this.mc.displayWidth;
            int y = this.height - Mouse.getEventY() * this.height / this.mc.displayHeight - 1;
            int button = Mouse.getEventButton();
            if (button < 0)
            {
                continue;
            }
            if (Mouse.getEventButtonState())
            {
                this.mouseClicked(x, y, button);
            }
            else
            {
                this.mouseReleased(x, y, button);
            }
        }
        while (this.mc.currentScreen == this && Keyboard.next())
        {
            // Every pressed key goes straight to keyTyped in this stub, whereas the game's own
            // screen first catches F11 to toggle full screen and passes only the other keys on.
            if (Keyboard.getEventKeyState())
            {
                this.keyTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
            }
        }
    }

    public void drawDefaultBackground()
    {
        this.drawWorldBackground(0.0F);
    }

    /** Over a loaded world a dark veil; otherwise the dirt background. */
    public void drawWorldBackground(float scroll)
    {
        if (this.mc.world != null)
        {
            this.drawGradientRect(0, 0, this.width, this.height, 0xC0101010, 0xD0101010);
            return;
        }
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_FOG);
        Tessellator tessellator = Tessellator.instance;
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.mc.renderEngine.getTexture("/gui/background.png"));
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        float size = 32.0F;
        tessellator.startDrawingQuads();
        tessellator.setColorOpaque(0x404040);
        tessellator.addVertexWithUV(0.0D, this.height, 0.0D, 0.0D, this.height / size + scroll);
        tessellator.addVertexWithUV(this.width, this.height, 0.0D, this.width / size, this.height / size + scroll);
        tessellator.addVertexWithUV(this.width, 0.0D, 0.0D, this.width / size, scroll);
        tessellator.addVertexWithUV(0.0D, 0.0D, 0.0D, 0.0D, scroll);
        tessellator.draw();
    }

    public static void drawRect(int left, int top, int right, int bottom, int color)
    {
        drawGradient(left, top, right, bottom, color, color);
    }

    public void drawGradientRect(int left, int top, int right, int bottom, int topColor, int bottomColor)
    {
        drawGradient(left, top, right, bottom, topColor, bottomColor);
    }

    private static void drawGradient(int left, int top, int right, int bottom, int topColor, int bottomColor)
    {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        color(topColor);
        GL11.glVertex2f(right, top);
        GL11.glVertex2f(left, top);
        color(bottomColor);
        GL11.glVertex2f(left, bottom);
        GL11.glVertex2f(right, bottom);
        GL11.glEnd();
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private static void color(int argb)
    {
        GL11.glColor4f((argb >> 16 & 255) / 255.0F, (argb >> 8 & 255) / 255.0F, (argb & 255) / 255.0F, (argb >>> 24) / 255.0F);
    }

    /** A frame of the given thickness inside the rectangle. */
    public void drawRectOutline(int left, int top, int right, int bottom, int color, int thickness)
    {
        drawRect(left, top, right, top + thickness, color);
        drawRect(left, bottom - thickness, right, bottom, color);
        drawRect(left, top, left + thickness, bottom, color);
        drawRect(right - thickness, top, right, bottom, color);
    }

    public void drawCenteredString(Camera font, String text, int x, int y, int color)
    {
        font.drawStringWithShadow(text, x - font.getStringWidth(text) / 2, y, color);
    }

    public void drawString(Camera font, String text, int x, int y, int color)
    {
        font.drawStringWithShadow(text, x, y, color);
    }

    /** Draws a part of the bound 256x256 texture. */
    public void drawTexturedModalRect(int x, int y, int u, int v, int w, int h)
    {
        this.drawTexturedModalRect(x, y, u, v, w, h, 0.00390625F, 0.00390625F);
    }

    /** Draws a part of the bound texture, with the texel size of that texture. */
    public void drawTexturedModalRect(int x, int y, int u, int v, int w, int h, float texelU, float texelV)
    {
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        tessellator.addVertexWithUV(x, y + h, 0.0D, u * texelU, (v + h) * texelV);
        tessellator.addVertexWithUV(x + w, y + h, 0.0D, (u + w) * texelU, (v + h) * texelV);
        tessellator.addVertexWithUV(x + w, y, 0.0D, (u + w) * texelU, v * texelV);
        tessellator.addVertexWithUV(x, y, 0.0D, u * texelU, v * texelV);
        tessellator.draw();
    }
}
