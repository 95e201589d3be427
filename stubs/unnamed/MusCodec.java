// Stand-in for the host game's codec of its ".mus" music files, registered with the sound library; decodes nothing.
package unnamed;

public class MusCodec
{
}
