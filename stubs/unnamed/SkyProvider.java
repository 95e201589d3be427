// Stand-in for the host game's sky dimension provider: floating islands under a fixed sun and a pale
// sky, clouds far below.
package unnamed;

public class SkyProvider extends WorldProvider
{
    @Override
    protected void createBiomeSource()
    {
        this.biomeSource = new FixedBiomeSource(Biome.skyAlpha, 1.0D, 0.0D);
    }

    @Override
    public ChunkGenerator createChunkProvider()
    {
        return new SkyChunkProvider(this.world, this.world.getSeed());
    }

    @Override
    public float getSunAngle(long time, float partialTicks)
    {
        return 0.0F;
    }

    @Override
    public float[] calcSunriseColors(float celestialAngle, float partialTicks)
    {
        return null;
    }

    @Override
    public int getSkyColor(int x, int z)
    {
        return 0xC6DEFF;
    }

    @Override
    public float getCloudHeight()
    {
        return 8.0F;
    }

    @Override
    public boolean isSurfaceWorld()
    {
        return false;
    }

    @Override
    public boolean isValidSpawnPoint(int x, int z)
    {
        int id = this.world.getSurfaceBlockId(x, z);
        return id != 0 && Block.blockList[id].material.blocksMovement();
    }
}
