// Stand-in for the host game's colour scheme of the stats screen: the two colours of its tooltip gradient.
package unnamed;

public class StatsColorScheme
{
    private final int[] gradient;

    public StatsColorScheme(int topColor, int bottomColor)
    {
        this.gradient = new int[] {topColor, bottomColor};
    }

    /** 0 is the top colour, 1 the bottom one. */
    public int getGradientColor(int index)
    {
        return this.gradient[index];
    }
}
