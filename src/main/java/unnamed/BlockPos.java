/*
 * Integer block coordinate with value equality, a y-then-z-then-x ordering that compareTo uses,
 * and Euclidean distance to another block position.
 */
package unnamed;

public class BlockPos implements Comparable<BlockPos>
{
    public int posX;
    public int posY;
    public int posZ;

    public BlockPos() {}

    public BlockPos(int x, int y, int z)
    {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    /**
     * Copies the three ints, so later changes to other do not affect this instance.
     */
    public BlockPos(BlockPos other)
    {
        this.posX = other.posX;
        this.posY = other.posY;
        this.posZ = other.posZ;
    }

    /**
     * Returns equality of all three coordinates.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof BlockPos))
        {
            return false;
        }
        else
        {
            BlockPos other = (BlockPos)obj;
            return this.posX == other.posX && this.posY == other.posY && this.posZ == other.posZ;
        }
    }

    @Override
    public int hashCode()
    {
        return this.posX + this.posZ << 8 + this.posY << 16;
    }

    /**
     * Orders by y, then z, then x, and returns the difference of the first pair of coordinates
     * that differ. Example: (1,2,3) against (5,2,1) has equal y but different z, so the result is
     * 3 - 1 = 2 and this position sorts after the other.
     */
    public int compareOrder(BlockPos other)
    {
        return this.posY == other.posY ? (this.posZ == other.posZ ? this.posX - other.posX : this.posZ - other.posZ) : this.posY - other.posY;
    }

    /**
     * Returns the distance to the block at x,y,z from this object.
     */
    public double distanceTo(int x, int y, int z)
    {
        // Each difference is cast to double before it is squared, so the squares are not computed
        // in int. Example: from (3,4,0) to (0,0,0) the result is sqrt(9 + 16) = 5.
        int dx = this.posX - x;
        int dy = this.posY - y;
        int dz = this.posZ - z;
        return Math.sqrt((double)dx * dx + (double)dy * dy + (double)dz * dz);
    }

    @Override
    public int compareTo(BlockPos other)
    {
        return this.compareOrder(other);
    }
}
