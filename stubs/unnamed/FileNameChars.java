// Stand-in for the host game's list of characters a save folder name may not contain.
package unnamed;

public class FileNameChars
{
    public static final char[] invalidChars = {'/', '\n', '\r', '\t', '\u0000', '\f', '`', '?', '*', '\\', '<', '>', '|', '"', ':'};
}
