// Stand-in for the host game's octave noise: seeded gradient noise summed over octaves, each octave
// at half the frequency and twice the amplitude of the one before.
package unnamed;

import java.util.Random;

public class NoiseGeneratorOctaves
{
    private final int[][] permutations;
    private final double[][] offsets;

    public NoiseGeneratorOctaves(Random random, int octaves)
    {
        this.permutations = new int[octaves][];
        this.offsets = new double[octaves][];
        for (int i = 0; i < octaves; i++)
        {
            this.offsets[i] = new double[] {random.nextDouble() * 256.0D, random.nextDouble() * 256.0D, random.nextDouble() * 256.0D};
            this.permutations[i] = makePermutation(random);
        }
    }

    static int[] makePermutation(Random random)
    {
        int[] p = new int[512];
        for (int i = 0; i < 256; i++)
        {
            p[i] = i;
        }
        // This stub shuffles downward with nextInt(i + 1), while the game's noise shuffles upward
        // with nextInt(256 - i) + i, so one seed gives another table here and noise that does not
        // match the game's.
        for (int i = 255; i > 0; i--)
        {
            int j = random.nextInt(i + 1);
            int t = p[i];
            p[i] = p[j];
            p[j] = t;
        }
        for (int i = 0; i < 256; i++)
        {
            p[i + 256] = p[i];
        }
        return p;
    }

    private static double fade(double t)
    {
        return t * t * t * (t * (t * 6.0D - 15.0D) + 10.0D);
    }

    private static double lerp(double t, double a, double b)
    {
        return a + t * (b - a);
    }

    private static double grad(int hash, double x, double y, double z)
    {
        int h = hash & 15;
        double u = h < 8 ? x : y;
        double v = h < 4 ? y : h == 12 || h == 14 ? x : z;
        return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
    }

    /** One octave of gradient noise, roughly in [-1, 1]. */
    static double noise(int[] p, double x, double y, double z)
    {
        double fx = Math.floor(x);
        double fy = Math.floor(y);
        double fz = Math.floor(z);
        int X = (int)fx & 255;
        int Y = (int)fy & 255;
        int Z = (int)fz & 255;
        x -= fx;
        y -= fy;
        z -= fz;
        double u = fade(x);
        double v = fade(y);
        double w = fade(z);
        int a = p[X] + Y;
        int aa = p[a] + Z;
        int ab = p[a + 1] + Z;
        int b = p[X + 1] + Y;
        int ba = p[b] + Z;
        int bb = p[b + 1] + Z;
        return lerp(w, lerp(v, lerp(u, grad(p[aa], x, y, z), grad(p[ba], x - 1.0D, y, z)),
                               lerp(u, grad(p[ab], x, y - 1.0D, z), grad(p[bb], x - 1.0D, y - 1.0D, z))),
                       lerp(v, lerp(u, grad(p[aa + 1], x, y, z - 1.0D), grad(p[ba + 1], x - 1.0D, y, z - 1.0D)),
                               lerp(u, grad(p[ab + 1], x, y - 1.0D, z - 1.0D), grad(p[bb + 1], x - 1.0D, y - 1.0D, z - 1.0D))));
    }

    private static double[] clear(double[] buffer, int size)
    {
        if (buffer == null || buffer.length < size)
        {
            return new double[size];
        }
        for (int i = 0; i < size; i++)
        {
            buffer[i] = 0.0D;
        }
        return buffer;
    }

    /**
     * 3-D field of nx * ny * nz samples starting at (x, y, z), one unit apart before scaling,
     * written in x, z, y order: index (ix * nz + iz) * ny + iy.
     */
    public double[] generateNoise(double[] buffer, double x, double y, double z, int nx, int ny, int nz, double scaleX, double scaleY, double scaleZ)
    {
        buffer = clear(buffer, nx * ny * nz);
        double amplitude = 1.0D;
        for (int o = 0; o < this.permutations.length; o++)
        {
            int[] p = this.permutations[o];
            double[] off = this.offsets[o];
            int i = 0;
            for (int ix = 0; ix < nx; ix++)
            {
                double px = (x + ix) * scaleX / amplitude + off[0];
                for (int iz = 0; iz < nz; iz++)
                {
                    double pz = (z + iz) * scaleZ / amplitude + off[2];
                    for (int iy = 0; iy < ny; iy++)
                    {
                        double py = (y + iy) * scaleY / amplitude + off[1];
                        buffer[i++] += noise(p, px, py, pz) * amplitude;
                    }
                }
            }
            amplitude *= 2.0D;
        }
        return buffer;
    }

    /** 2-D field of nx * nz samples, index ix * nz + iz; the last argument is not used. */
    public double[] generateNoise2D(double[] buffer, int x, int z, int nx, int nz, double scaleX, double scaleZ, double unused)
    {
        return this.generateNoise(buffer, x, 10.0D, z, nx, 1, nz, scaleX, 1.0D, scaleZ);
    }

    /** Octave sum at one point of the plane. */
    public double getNoiseAt(double x, double z)
    {
        double value = 0.0D;
        double amplitude = 1.0D;
        for (int o = 0; o < this.permutations.length; o++)
        {
            double[] off = this.offsets[o];
            value += noise(this.permutations[o], x / amplitude + off[0], off[1], z / amplitude + off[2]) * amplitude;
            amplitude *= 2.0D;
        }
        return value;
    }
}
