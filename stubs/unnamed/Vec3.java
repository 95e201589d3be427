// Stand-in for the host game's 3-D vector.
package unnamed;

public class Vec3
{
    public double xCoord;
    public double yCoord;
    public double zCoord;

    private Vec3(double x, double y, double z)
    {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }

    public static Vec3 createVector(double x, double y, double z)
    {
        // Each call makes a new vector, whereas the host game hands out pooled vectors that are
        // reused later, so a kept reference keeps its value only here.
        return new Vec3(x, y, z);
    }

    public Vec3 addVector(double x, double y, double z)
    {
        return new Vec3(this.xCoord + x, this.yCoord + y, this.zCoord + z);
    }

    /** this minus other. */
    public Vec3 subtract(Vec3 other)
    {
        // The host game's subtract gives other minus this, the reverse sign of this one.
        return new Vec3(this.xCoord - other.xCoord, this.yCoord - other.yCoord, this.zCoord - other.zCoord);
    }

    public Vec3 crossProduct(Vec3 v)
    {
        return new Vec3(this.yCoord * v.zCoord - this.zCoord * v.yCoord, this.zCoord * v.xCoord - this.xCoord * v.zCoord, this.xCoord * v.yCoord - this.yCoord * v.xCoord);
    }

    public Vec3 normalize()
    {
        double length = this.lengthVector();
        return length < 1.0E-4D ? new Vec3(0.0D, 0.0D, 0.0D) : new Vec3(this.xCoord / length, this.yCoord / length, this.zCoord / length);
    }

    public double lengthVector()
    {
        return Math.sqrt(this.xCoord * this.xCoord + this.yCoord * this.yCoord + this.zCoord * this.zCoord);
    }

    public double squareDistanceTo(double x, double y, double z)
    {
        double dx = x - this.xCoord;
        double dy = y - this.yCoord;
        double dz = z - this.zCoord;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceTo(Vec3 v)
    {
        return Math.sqrt(this.squareDistanceTo(v.xCoord, v.yCoord, v.zCoord));
    }

    /** The point on the segment to end where x equals value, or null when the segment misses it. */
    public Vec3 getIntermediateWithXValue(Vec3 end, double value)
    {
        double d = end.xCoord - this.xCoord;
        return d * d < 1.0E-7D ? null : this.along(end, (value - this.xCoord) / d);
    }

    public Vec3 getIntermediateWithYValue(Vec3 end, double value)
    {
        double d = end.yCoord - this.yCoord;
        return d * d < 1.0E-7D ? null : this.along(end, (value - this.yCoord) / d);
    }

    public Vec3 getIntermediateWithZValue(Vec3 end, double value)
    {
        double d = end.zCoord - this.zCoord;
        return d * d < 1.0E-7D ? null : this.along(end, (value - this.zCoord) / d);
    }

    private Vec3 along(Vec3 end, double t)
    {
        if (t < 0.0D || t > 1.0D)
        {
            return null;
        }
        return new Vec3(this.xCoord + (end.xCoord - this.xCoord) * t, this.yCoord + (end.yCoord - this.yCoord) * t, this.zCoord + (end.zCoord - this.zCoord) * t);
    }
}
