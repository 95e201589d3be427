// Stand-in for the host game's sound pool: files by sound name ("random/click1.ogg" is "random.click"), picked at random.
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SoundPool
{
    /** With this on, trailing digits are dropped so numbered variants share one name. */
    public boolean isGetRandomSound = true;
    private final Random random = new Random();
    private final Map<String, List<SoundPoolEntry>> nameToSounds = new HashMap<String, List<SoundPoolEntry>>();
    private final List<SoundPoolEntry> allSounds = new ArrayList<SoundPoolEntry>();

    public SoundPoolEntry addSound(String fileName, File file)
    {
        String name = fileName;
        int dot = name.lastIndexOf('.');
        if (dot >= 0)
        {
            name = name.substring(0, dot);
        }
        if (this.isGetRandomSound)
        {
            while (name.length() > 0 && Character.isDigit(name.charAt(name.length() - 1)))
            {
                name = name.substring(0, name.length() - 1);
            }
        }
        name = name.replace('/', '.');
        try
        {
            SoundPoolEntry entry = new SoundPoolEntry(fileName, file.toURI().toURL());
            List<SoundPoolEntry> list = this.nameToSounds.get(name);
            if (list == null)
            {
                list = new ArrayList<SoundPoolEntry>();
                this.nameToSounds.put(name, list);
            }
            list.add(entry);
            this.allSounds.add(entry);
            return entry;
        }
        catch (MalformedURLException e)
        {
            throw new RuntimeException(e);
        }
    }

    public SoundPoolEntry getSound(String name)
    {
        List<SoundPoolEntry> list = this.nameToSounds.get(name);
        return list == null ? null : list.get(this.random.nextInt(list.size()));
    }

    public SoundPoolEntry getRandomSound()
    {
        return this.allSounds.isEmpty() ? null : this.allSounds.get(this.random.nextInt(this.allSounds.size()));
    }
}
