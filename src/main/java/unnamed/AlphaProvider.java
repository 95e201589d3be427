package unnamed;

/**
 * The overworld of the alpha versions before 1.2.0, which had no biomes: one forest everywhere,
 * or, in a snow-covered world, one snowy tundra. Terrain comes from the base provider's alpha
 * generator, and there is no weather (doUpdateWeather needs BETA15).
 */
public class AlphaProvider extends WorldProvider
{
    @Override
    protected void createBiomeSource()
    {
        if (this.world.getWorldInfo().getIsSnowCovered())
        {
            this.biomeSource = new FixedBiomeSource(Biome.tundra, 0.0D, 0.5D);
        }
        else
        {
            this.biomeSource = new FixedBiomeSource(Biome.forest, 1.0D, 0.5D);
        }
    }
}
