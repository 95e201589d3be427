// Stand-in for the host game's single-biome source: one biome, temperature and humidity everywhere.
package unnamed;

import java.util.Arrays;

public class FixedBiomeSource extends BiomeSource
{
    private final Biome biome;
    private final double temperature;
    private final double humidity;

    public FixedBiomeSource(Biome biome, double temperature, double humidity)
    {
        this.biome = biome;
        this.temperature = temperature;
        this.humidity = humidity;
    }

    @Override
    public Biome getBiomeAt(int x, int z)
    {
        return this.biome;
    }

    @Override
    public double getTemperatureAt(int x, int z)
    {
        return this.temperature;
    }

    @Override
    public double[] getTemperatures(double[] buffer, int x, int z, int width, int length)
    {
        if (buffer == null || buffer.length < width * length)
        {
            buffer = new double[width * length];
        }
        Arrays.fill(buffer, 0, width * length, this.temperature);
        return buffer;
    }

    @Override
    public Biome[] fillBiomes(Biome[] cache, int x, int z, int width, int length)
    {
        int n = width * length;
        if (cache == null || cache.length < n)
        {
            cache = new Biome[n];
        }
        if (this.temperatures == null || this.temperatures.length < n)
        {
            this.temperatures = new double[n];
            this.humidities = new double[n];
        }
        Arrays.fill(cache, 0, n, this.biome);
        Arrays.fill(this.temperatures, 0, n, this.temperature);
        Arrays.fill(this.humidities, 0, n, this.humidity);
        return cache;
    }
}
