// Stand-in for the host game's GUI scale: the largest whole factor that keeps the GUI at least 320x240.
package unnamed;

public class ScaledResolution
{
    public int scaleFactor = 1;
    private final int scaledWidth;
    private final int scaledHeight;

    public ScaledResolution(GameSettings settings, int width, int height)
    {
        while (width / (this.scaleFactor + 1) >= 320 && height / (this.scaleFactor + 1) >= 240)
        {
            this.scaleFactor++;
        }
        this.scaledWidth = width / this.scaleFactor;
        this.scaledHeight = height / this.scaleFactor;
    }

    public int getScaledWidth()
    {
        return this.scaledWidth;
    }

    public int getScaledHeight()
    {
        return this.scaledHeight;
    }
}
