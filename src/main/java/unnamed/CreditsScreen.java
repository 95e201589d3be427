package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * The credits page: the lines of the /credits.txt resource, centred, under the title. Without the
 * resource only the title and Done show. Done goes back to the parent.
 */
public class CreditsScreen extends ExtraScreen
{
    public CreditsScreen(GuiScreen parent)
    {
        super(parent);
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
    protected String getTitle()
    {
        return Translator.getInstance().translateKey("menu.credits");
    }
}
