// Stand-in for the host game's chunk coordinate pair, usable as a hash key.
package unnamed;

public class ChunkCoordIntPair
{
    public final int chunkX;
    public final int chunkZ;

    public ChunkCoordIntPair(int x, int z)
    {
        this.chunkX = x;
        this.chunkZ = z;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof ChunkCoordIntPair && ((ChunkCoordIntPair)o).chunkX == this.chunkX && ((ChunkCoordIntPair)o).chunkZ == this.chunkZ;
    }

    @Override
    public int hashCode()
    {
        return this.chunkX * 31 ^ this.chunkZ * 8191;
    }
}
