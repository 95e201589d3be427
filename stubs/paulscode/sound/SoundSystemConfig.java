// Stand-in for the paulscode sound library's configuration: accepts the library and codec registrations.
package paulscode.sound;

public class SoundSystemConfig
{
    public static void addLibrary(Class<?> library)
    {
    }

    public static void setCodec(String extension, Class<?> codec)
    {
    }
}
