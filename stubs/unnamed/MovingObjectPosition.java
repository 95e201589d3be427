// Stand-in for the host game's ray-trace hit: the block, the side and the hit point.
package unnamed;

public class MovingObjectPosition
{
    public final int blockX;
    public final int blockY;
    public final int blockZ;
    public final int sideHit;
    public final Vec3 hitVec;

    public MovingObjectPosition(int x, int y, int z, int side, Vec3 hitVec)
    {
        this.blockX = x;
        this.blockY = y;
        this.blockZ = z;
        this.sideHit = side;
        this.hitVec = hitVec;
    }
}
