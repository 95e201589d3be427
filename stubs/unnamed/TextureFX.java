// Stand-in for the host game's animated tile: 16x16 RGBA pixels for one tile of the terrain atlas.
package unnamed;

public class TextureFX
{
    public byte[] imageData = new byte[1024];
    public int iconIndex;
    public boolean anaglyphEnabled = false;

    public TextureFX(int iconIndex)
    {
        this.iconIndex = iconIndex;
    }

    public void onTick()
    {
    }
}
