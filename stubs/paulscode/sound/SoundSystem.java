// Stand-in for the paulscode sound library's SoundSystem (not served by any registry): accepts the calls and plays
// nothing.
package paulscode.sound;

import java.net.URL;

public class SoundSystem
{
    public void newSource(boolean priority, String source, URL url, String name, boolean loop, float x, float y, float z, int attenuation, float distance)
    {
    }

    public void newStreamingSource(boolean priority, String source, URL url, String name, boolean loop, float x, float y, float z, int attenuation, float distance)
    {
    }

    public void backgroundMusic(String source, URL url, String name, boolean loop)
    {
    }

    public void play(String source)
    {
    }

    public void stop(String source)
    {
    }

    /** Nothing is output, so no source is ever playing. */
    public boolean playing(String source)
    {
        return false;
    }

    public void setVolume(String source, float volume)
    {
    }

    public void setPitch(String source, float pitch)
    {
    }

    public void setListenerPosition(float x, float y, float z)
    {
    }

    public void setListenerOrientation(float lookX, float lookY, float lookZ, float upX, float upY, float upZ)
    {
    }

    public void cleanup()
    {
    }
}
