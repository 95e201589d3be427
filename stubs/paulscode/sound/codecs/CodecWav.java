// Stand-in for the paulscode sound library's WAV codec; only its class is registered.
package paulscode.sound.codecs;

public class CodecWav
{
}
