// Stand-in for the host game's world-generation feature base.
package unnamed;

import java.util.Random;

public abstract class Feature
{
    public abstract boolean generate(WorldServer2 world, Random random, int x, int y, int z);

    /** Size hint for features that scale; the plain features ignore it. */
    public void setScale(double x, double y, double z)
    {
    }
}
