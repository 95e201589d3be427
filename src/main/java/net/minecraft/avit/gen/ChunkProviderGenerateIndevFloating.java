/*
 * Builds a finite map of floating islands one layer at a time. Each layer uses two fresh 8-octave
 * noise generators, one for outlines and one for surfaces, around an evenly spaced base height.
 * Island columns fill from a hanging underside up to a top block, and no liquid is laid.
 * Population tries one dungeon on the ground per 20 chunks.
 */
package net.minecraft.avit.gen;

import java.util.Random;

import unnamed.Block;
import unnamed.DungeonGenerator;
import unnamed.NoiseGeneratorOctaves;
import unnamed.WorldServer2;

/**
 * Indev's floating islands: the given number of layers of grass-topped islands hanging at even
 * heights over the void, without water; the modification adds island towers.
 */
public class ChunkProviderGenerateIndevFloating extends ChunkProviderGenerateIndev
{
    public ChunkProviderGenerateIndevFloating(WorldServer2 world, long seed, int version, int width, int depth, int layers, int dimension, boolean island, boolean floating)
    {
        super(world, seed, version, width, depth, layers, dimension, island, floating);
    }

    @Override
    protected void generateMap(Random random)
    {
        for (int layer = 0; layer < this.layers; ++layer)
        {
            NoiseGeneratorOctaves mask = new NoiseGeneratorOctaves(random, 8);
            NoiseGeneratorOctaves surface = new NoiseGeneratorOctaves(random, 8);
            // Layers split the height into layers + 1 steps: a mapHeight of 128 with 3 layers puts
            // the bases at 32, 64 and 96.
            int base = this.mapHeight * (layer + 1) / (this.layers + 1);
            for (int x = 0; x < this.mapWidth; ++x)
            {
                for (int z = 0; z < this.mapDepth; ++z)
                {
                    double m = noise(mask, x * 0.6D, z * 0.6D) - 0.1D;
                    if (m <= 0.0D)
                    {
                        continue;
                    }
                    int top = base + (int)(noise(surface, x, z) * 6.0D + m * 10.0D);
                    // The underside hangs deeper where the mask is stronger: m of 0.5 puts it 16
                    // below the base.
                    int bottom = base - (int)(m * 30.0D) - 1;
                    for (int y = Math.max(1, bottom); y <= top && y < this.mapHeight; ++y)
                    {
                        // The top block goes on top, filler on the three blocks below it, and
                        // stone beneath.
                        this.setBlock(x, y, z, y == top ? this.topId : (y >= top - 3 ? this.fillerId : Block.blockStone.blockId));
                    }
                }
            }
        }
    }

    @Override
    protected void populateStructures(int x0, int z0)
    {
        this.onSurface(new DungeonGenerator(), x0, z0, 20);
    }
}
