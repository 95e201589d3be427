// Stand-in for the host game's axis-aligned box used for collision and entity queries.
package unnamed;

/**
 * In this stub, getOffsetBoundingBox, copy, expand, getInsetBoundingBox and expandTowards each
 * allocate a new box. The game instead hands out such boxes from a pool that it reuses every tick,
 * so a box kept from one of these calls never changes under later queries here, as it can in the
 * game.
 */
public class AxisAlignedBB
{
    public double minX;
    public double minY;
    public double minZ;
    public double maxX;
    public double maxY;
    public double maxZ;

    private AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        this.setBounds(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public static AxisAlignedBB getBoundingBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public AxisAlignedBB setBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
        return this;
    }

    public void setFrom(AxisAlignedBB box)
    {
        this.setBounds(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ);
    }

    public AxisAlignedBB copy()
    {
        return new AxisAlignedBB(this.minX, this.minY, this.minZ, this.maxX, this.maxY, this.maxZ);
    }

    /** Moves this box in place. */
    public AxisAlignedBB offset(double x, double y, double z)
    {
        return this.setBounds(this.minX + x, this.minY + y, this.minZ + z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    public AxisAlignedBB getOffsetBoundingBox(double x, double y, double z)
    {
        return this.copy().offset(x, y, z);
    }

    /** A new box grown by the amounts on both sides of each axis. */
    public AxisAlignedBB expand(double x, double y, double z)
    {
        return new AxisAlignedBB(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    public AxisAlignedBB getInsetBoundingBox(double x, double y, double z)
    {
        return this.expand(-x, -y, -z);
    }

    /** A new box stretched towards the motion: a negative amount moves the minimum, a positive the maximum. */
    public AxisAlignedBB expandTowards(double x, double y, double z)
    {
        return new AxisAlignedBB(this.minX + Math.min(x, 0.0D), this.minY + Math.min(y, 0.0D), this.minZ + Math.min(z, 0.0D),
            this.maxX + Math.max(x, 0.0D), this.maxY + Math.max(y, 0.0D), this.maxZ + Math.max(z, 0.0D));
    }

    public boolean intersectsWith(AxisAlignedBB box)
    {
        return box.maxX > this.minX && box.minX < this.maxX && box.maxY > this.minY && box.minY < this.maxY && box.maxZ > this.minZ && box.minZ < this.maxZ;
    }

    public double getAverageEdgeLength()
    {
        return (this.maxX - this.minX + this.maxY - this.minY + this.maxZ - this.minZ) / 3.0D;
    }

    /** Limits a move of box by dx along x so that it stops at this box, when the two overlap in y and z. */
    public double calculateXOffset(AxisAlignedBB box, double dx)
    {
        if (box.maxY <= this.minY || box.minY >= this.maxY || box.maxZ <= this.minZ || box.minZ >= this.maxZ)
        {
            return dx;
        }
        if (dx > 0.0D && box.maxX <= this.minX)
        {
            dx = Math.min(dx, this.minX - box.maxX);
        }
        else if (dx < 0.0D && box.minX >= this.maxX)
        {
            dx = Math.max(dx, this.maxX - box.minX);
        }
        return dx;
    }

    public double calculateYOffset(AxisAlignedBB box, double dy)
    {
        if (box.maxX <= this.minX || box.minX >= this.maxX || box.maxZ <= this.minZ || box.minZ >= this.maxZ)
        {
            return dy;
        }
        if (dy > 0.0D && box.maxY <= this.minY)
        {
            dy = Math.min(dy, this.minY - box.maxY);
        }
        else if (dy < 0.0D && box.minY >= this.maxY)
        {
            dy = Math.max(dy, this.maxY - box.minY);
        }
        return dy;
    }

    public double calculateZOffset(AxisAlignedBB box, double dz)
    {
        if (box.maxX <= this.minX || box.minX >= this.maxX || box.maxY <= this.minY || box.minY >= this.maxY)
        {
            return dz;
        }
        if (dz > 0.0D && box.maxZ <= this.minZ)
        {
            dz = Math.min(dz, this.minZ - box.maxZ);
        }
        else if (dz < 0.0D && box.minZ >= this.maxZ)
        {
            dz = Math.max(dz, this.maxZ - box.minZ);
        }
        return dz;
    }
}
