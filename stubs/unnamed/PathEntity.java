// Stand-in for the host game's path: the points from start to end and the index of the next one.
package unnamed;

public class PathEntity
{
    private final Vec32[] points;
    public final int pathLength;
    private int pathIndex;

    public PathEntity(Vec32[] points)
    {
        this.points = points;
        this.pathLength = points.length;
    }

    public void incrementPathIndex()
    {
        this.pathIndex++;
    }

    public boolean isFinished()
    {
        return this.pathIndex >= this.pathLength;
    }

    /** The end point. */
    public Vec32 getPosition()
    {
        return this.pathLength > 0 ? this.points[this.pathLength - 1] : null;
    }

    /** The next waypoint, placed so the entity's box is centred on the block. */
    public Vec3 getPosition(Entity2 entity)
    {
        Vec32 p = this.points[this.pathIndex];
        double offset = (int)(entity.width + 1.0F) * 0.5D;
        return Vec3.createVector(p.xCoord + offset, p.yCoord, p.zCoord + offset);
    }
}
