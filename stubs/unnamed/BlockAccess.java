// Stand-in for the host game's read access to blocks, implemented by the world and ChunkCache.
package unnamed;

public interface BlockAccess
{
    int getBlockId(int x, int y, int z);

    int getBlockMetadata(int x, int y, int z);

    Material getBlockMaterial(int x, int y, int z);

    TileEntity getTileEntity(int x, int y, int z);

    float getBrightness(int x, int y, int z);

    float getLuminance(int x, int y, int z, int minLight);

    boolean isBlockSolid(int x, int y, int z);

    boolean isBlockNormalCube(int x, int y, int z);

    BiomeSource getBiomeSource();

    int getWorldDimension();
}
