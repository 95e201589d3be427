// Stand-in for the paulscode sound library's LWJGL OpenAL output; only its class is registered.
package paulscode.sound.libraries;

public class LibraryLWJGLOpenAL
{
}
