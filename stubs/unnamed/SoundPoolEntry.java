// Stand-in for the host game's sound pool entry: the file name and where to read it.
package unnamed;

import java.net.URL;

public class SoundPoolEntry
{
    public String soundName;
    public URL soundUrl;

    public SoundPoolEntry(String soundName, URL soundUrl)
    {
        this.soundName = soundName;
        this.soundUrl = soundUrl;
    }
}
