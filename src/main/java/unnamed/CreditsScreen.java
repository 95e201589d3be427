package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The credits page: the lines of the /credits.txt resource, centred, under the title. Without the
 * resource only the title and Done show. Done goes back to the parent.
 */
public class CreditsScreen extends GuiScreen
{
    private final GuiScreen parent;
    private final List<String> lines = new ArrayList<String>();

    public CreditsScreen(GuiScreen parent)
    {
        this.parent = parent;
        InputStream stream = CreditsScreen.class.getResourceAsStream("/credits.txt");
        if (stream != null)
        {
            try
            {
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
                try
                {
                    String line;
                    while ((line = reader.readLine()) != null)
                    {
                        this.lines.add(line);
                    }
                }
                finally
                {
                    reader.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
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
        this.drawCenteredString(this.fontRenderer, Translator.getInstance().translateKey("menu.credits"), this.width / 2, 12, 0xFFFFFF);
        for (int i = 0; i < this.lines.size(); ++i)
        {
            this.drawCenteredString(this.fontRenderer, this.lines.get(i), this.width / 2, 32 + i * 10, 0xA0A0A0);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
