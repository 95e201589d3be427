// Stand-in for the host game's built-in texture pack (the game's own resources).
package unnamed;

public class DefaultTexturePack extends TexturePack
{
    public DefaultTexturePack()
    {
        this.name = "Default";
    }
}
