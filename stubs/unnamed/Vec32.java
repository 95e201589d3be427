// Stand-in for the host game's path point: one block position on a path.
package unnamed;

public class Vec32
{
    public final int xCoord;
    public final int yCoord;
    public final int zCoord;

    public Vec32(int x, int y, int z)
    {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }
}
