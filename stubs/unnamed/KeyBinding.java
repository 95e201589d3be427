// Stand-in for the host game's key binding: description key, key code, and whether the modification added it.
package unnamed;

public class KeyBinding
{
    public String keyDescription;
    public int keyCode;
    public boolean mod;

    public KeyBinding(String description, int keyCode, boolean mod)
    {
        this.keyDescription = description;
        this.keyCode = keyCode;
        this.mod = mod;
    }
}
