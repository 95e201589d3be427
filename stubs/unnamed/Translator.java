// Stand-in for the host game's string table: reads /lang/en_US.lang when present; an unknown key stays as it is.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class Translator
{
    private static final Translator instance = new Translator();
    private final Properties table = new Properties();

    private Translator()
    {
        // Only en_US.lang is read, whereas the host game's table also loads stats_US.lang, so stat
        // keys come back unchanged here.
        InputStream stream = Translator.class.getResourceAsStream("/lang/en_US.lang");
        if (stream == null)
        {
            return;
        }
        try (InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8))
        {
            this.table.load(reader);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public static Translator getInstance()
    {
        return instance;
    }

    public String translateKey(String key)
    {
        return this.table.getProperty(key, key);
    }

    public String translateItemName(String key)
    {
        return this.table.getProperty(key + ".name", key);
    }
}
