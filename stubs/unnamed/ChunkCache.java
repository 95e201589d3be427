// Stand-in for the host game's read-only block region used for path finding: reads loaded chunks
// only, air elsewhere, so a search never generates terrain.
package unnamed;

public class ChunkCache implements BlockAccess
{
    private final WorldServer2 world;
    private final int chunkX;
    private final int chunkZ;
    private final Chunk[][] chunks;

    public ChunkCache(WorldServer2 world, int x1, int y1, int z1, int x2, int y2, int z2)
    {
        this.world = world;
        this.chunkX = x1 >> 4;
        this.chunkZ = z1 >> 4;
        int cx2 = x2 >> 4;
        int cz2 = z2 >> 4;
        this.chunks = new Chunk[cx2 - this.chunkX + 1][cz2 - this.chunkZ + 1];
        for (int cx = this.chunkX; cx <= cx2; cx++)
        {
            for (int cz = this.chunkZ; cz <= cz2; cz++)
            {
                // Only chunks already loaded are kept in this stub, so the others read as air; the
                // host game's cache asks the world for every chunk in the range.
                if (world.isChunkLoaded(cx, cz))
                {
                    this.chunks[cx - this.chunkX][cz - this.chunkZ] = world.getChunkFromChunkCoords(cx, cz);
                }
            }
        }
    }

    private Chunk chunkAt(int x, int y, int z)
    {
        int i = (x >> 4) - this.chunkX;
        int j = (z >> 4) - this.chunkZ;
        if (y < 0 || y >= this.world.dimension.height || i < 0 || j < 0 || i >= this.chunks.length || j >= this.chunks[i].length)
        {
            return null;
        }
        return this.chunks[i][j];
    }

    @Override
    public int getBlockId(int x, int y, int z)
    {
        Chunk chunk = this.chunkAt(x, y, z);
        return chunk == null ? 0 : chunk.getBlockID(x & 15, y, z & 15);
    }

    @Override
    public int getBlockMetadata(int x, int y, int z)
    {
        Chunk chunk = this.chunkAt(x, y, z);
        return chunk == null ? 0 : chunk.getBlockMetadata(x & 15, y, z & 15);
    }

    @Override
    public Material getBlockMaterial(int x, int y, int z)
    {
        int id = this.getBlockId(x, y, z);
        return id == 0 ? Material.air : Block.blockList[id].material;
    }

    @Override
    public TileEntity getTileEntity(int x, int y, int z)
    {
        Chunk chunk = this.chunkAt(x, y, z);
        return chunk == null ? null : chunk.getChunkBlockTileEntity(x & 15, y, z & 15);
    }

    @Override
    public float getBrightness(int x, int y, int z)
    {
        // Light comes from the world here, while the host game's cache works it out from its own
        // chunk array.
        return this.world.getBrightness(x, y, z);
    }

    @Override
    public float getLuminance(int x, int y, int z, int minLight)
    {
        return this.world.getLuminance(x, y, z, minLight);
    }

    @Override
    public boolean isBlockSolid(int x, int y, int z)
    {
        Block block = Block.blockList[this.getBlockId(x, y, z)];
        return block != null && block.isOpaque();
    }

    @Override
    public boolean isBlockNormalCube(int x, int y, int z)
    {
        Block block = Block.blockList[this.getBlockId(x, y, z)];
        return block != null && block.material.isOpaque() && block.renderAsNormalBlock();
    }

    @Override
    public BiomeSource getBiomeSource()
    {
        return this.world.getBiomeSource();
    }

    @Override
    public int getWorldDimension()
    {
        return this.world.getWorldDimension();
    }
}
