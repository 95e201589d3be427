// Stand-in for the host game's 2-D climate noise: seeded gradient octaves in the plane.
package unnamed;

import java.util.Random;

public class NoiseGenerator
{
    private final int[][] permutations;
    private final double[][] offsets;

    protected NoiseGenerator()
    {
        this(new Random(), 1);
    }

    public NoiseGenerator(Random random, int octaves)
    {
        this.permutations = new int[octaves][];
        this.offsets = new double[octaves][];
        for (int i = 0; i < octaves; i++)
        {
            this.offsets[i] = new double[] {random.nextDouble() * 256.0D, random.nextDouble() * 256.0D};
            this.permutations[i] = NoiseGeneratorOctaves.makePermutation(random);
        }
    }

    /** Base noise at a point: every octave at the same frequency, summed. */
    public double generateNoiseClassic(double x, double y)
    {
        double value = 0.0D;
        for (int o = 0; o < this.permutations.length; o++)
        {
            value += NoiseGeneratorOctaves.noise(this.permutations[o], x + this.offsets[o][0], 0.5D, y + this.offsets[o][1]);
        }
        return value;
    }

    /**
     * Fills width * length values, index i * length + j for (x + i, z + j). Octave o samples at
     * frequency scale * falloff^o with weight 2^o, so later octaves add ever larger features, each
     * twice as strong as the last: four octaves give about -10..10, the span BiomeSource's climate
     * formulas need to reach cold and dry.
     */
    public double[] generateNoise(double[] buffer, int x, int z, int width, int length, double scaleX, double scaleZ, double falloff)
    {
        if (buffer == null || buffer.length < width * length)
        {
            buffer = new double[width * length];
        }
        int i = 0;
        for (int ix = 0; ix < width; ix++)
        {
            for (int iz = 0; iz < length; iz++)
            {
                double value = 0.0D;
                double frequency = 1.0D;
                double weight = 1.0D;
                for (int o = 0; o < this.permutations.length; o++)
                {
                    value += NoiseGeneratorOctaves.noise(this.permutations[o], (x + ix) * scaleX * frequency + this.offsets[o][0], 0.5D, (z + iz) * scaleZ * frequency + this.offsets[o][1]) * weight;
                    frequency *= falloff;
                    weight *= 2.0D;
                }
                buffer[i++] = value;
            }
        }
        return buffer;
    }
}
