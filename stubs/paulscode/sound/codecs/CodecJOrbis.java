// Stand-in for the paulscode sound library's Ogg Vorbis codec; only its class is registered.
package paulscode.sound.codecs;

public class CodecJOrbis
{
}
