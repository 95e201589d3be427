// Stand-in for the host game's nether provider: one hell biome, dimension -1, red fog, no sky, a
// lighter dark and the nether chunk generator.
package unnamed;

public class HellProvider extends WorldProvider
{
    @Override
    protected void createBiomeSource()
    {
        this.biomeSource = new FixedBiomeSource(Biome.hellAlpha, 1.0D, 0.0D);
        this.hasFog = true;
        this.hasNoSky = true;
        this.isHell = true;
        this.dimension = -1;
    }

    @Override
    public Vec3 getFogColor(float celestialAngle, float partialTicks)
    {
        return Vec3.createVector(0.2D, 0.03D, 0.03D);
    }

    @Override
    protected void generateLightBrightnessTable()
    {
        float minBrightness = 0.1F;
        for (int i = 0; i <= 15; i++)
        {
            float darkness = 1.0F - i / 15.0F;
            this.lightBrightnessTable[i] = (1.0F - darkness) / (darkness * 3.0F + 1.0F) * (1.0F - minBrightness) + minBrightness;
        }
    }

    @Override
    public ChunkGenerator createChunkProvider()
    {
        return new HellChunkGenerator(this.world, this.world.getSeed());
    }

    @Override
    public boolean isValidSpawnPoint(int x, int z)
    {
        return this.world.getSurfaceBlockId(x, z) == Block.blockNetherrack.blockId;
    }

    @Override
    public float getSunAngle(long time, float partialTicks)
    {
        return 0.5F;
    }

    @Override
    public boolean hasSkyLight()
    {
        return false;
    }
}
