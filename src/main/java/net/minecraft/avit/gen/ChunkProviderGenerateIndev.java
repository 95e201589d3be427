/*
 * Generates an Indev finite level in two stages: generateMap sets each column's ground height from
 * noise around the water level and lays it, and populateMap then fills each chunk with ores, lava
 * pockets, plants and, when the modification's features are on, structures. The constructor
 * chooses dirt over still lava for dimension -1 and alpha grass over still water otherwise, and
 * installs an alpha-mode cave carver in every case.
 */
package net.minecraft.avit.gen;

import java.util.Random;

import unnamed.AbandonedHouse;
import unnamed.Block;
import unnamed.CoralGenerator;
import unnamed.HouseFeature2;
import unnamed.MapGenCaves;
import unnamed.MonsterDungeon;
import unnamed.NoiseGeneratorOctaves;
import unnamed.OreGenerator;
import unnamed.PlantFeature;
import unnamed.SpikeFeature;
import unnamed.WorldServer2;

/**
 * The Indev finite level: alpha grass hills with sand beaches (version 1, from INDEV211, adds
 * gravel sea beds), sinking into the sea towards the edges on an island; dimension -1 is the
 * hell theme of dirt over lava. Caves, ores, trees and flowers; the modification adds houses,
 * halls, dungeons, coral and (in hell) spikes.
 */
public class ChunkProviderGenerateIndev extends FiniteMapGenerator
{
    protected final int version;
    protected final int layers;
    protected final boolean hell;
    private final boolean island;

    public ChunkProviderGenerateIndev(WorldServer2 world, long seed, int version, int width, int depth, int layers, int dimension, boolean island, boolean floating)
    {
        super(world, seed, width, depth);
        this.version = version;
        this.layers = layers;
        this.hell = dimension == -1;
        this.island = island;
        this.topId = this.hell ? Block.blockDirt.blockId : Block.grassAlpha.blockId;
        this.liquidId = this.hell ? Block.blockLavaStill.blockId : Block.blockWaterStill.blockId;
        MapGenCaves caves = new MapGenCaves();
        caves.setAlphaMode(true);
        this.caves = caves;
    }

    @Override
    protected void generateMap(Random random)
    {
        NoiseGeneratorOctaves land = new NoiseGeneratorOctaves(random, 8);
        NoiseGeneratorOctaves hills = new NoiseGeneratorOctaves(random, 8);
        NoiseGeneratorOctaves shore = new NoiseGeneratorOctaves(random, 8);
        // Half the shorter side, so edge below runs from 0 at the border to 1 at the centre of
        // that side.
        double half = Math.min(this.mapWidth, this.mapDepth) / 2.0D;
        for (int x = 0; x < this.mapWidth; ++x)
        {
            for (int z = 0; z < this.mapDepth; ++z)
            {
                // Only the positive part of the hills noise is added, so hills raise the ground
                // but never lower it.
                double h = noise(land, x * 0.5D, z * 0.5D) * 16.0D + Math.max(0.0D, noise(hills, x * 0.8D, z * 0.8D)) * 16.0D;
                if (this.island)
                {
                    double edge = Math.min(Math.min(x, this.mapWidth - 1 - x), Math.min(z, this.mapDepth - 1 - z)) / half;
                    // With a 256 by 256 map, half is 128; a column 10 blocks from the border gets
                    // edge ≈ 0.078 and loses about (1 − 0.156) × 24 ≈ 20 blocks, and from 64
                    // blocks in it loses nothing.
                    h -= (1.0D - Math.min(1.0D, edge * 2.0D)) * 24.0D;
                }
                // The cast truncates toward zero; the gravel flag reads the shore noise at swapped
                // coordinates and is set only for version 1.
                this.layColumn(x, z, this.waterLevel + (int)h, noise(shore, x, z) > -0.2D, this.version == 1 && noise(shore, z, x) > 0.0D, random);
            }
        }
    }

    @Override
    protected void populateMap(int x0, int z0)
    {
        this.populateOres(x0, z0, 0);
        // One chunk in eight gets a lava pocket below half the water level.
        this.scatter(new OreGenerator(Block.blockLavaStill.blockId), x0, z0, this.rand.nextInt(8) == 0 ? 1 : 0, this.waterLevel / 2);
        if (!this.hell)
        {
            this.plantTrees(x0, z0, this.rand.nextInt(4));
            this.scatter(new PlantFeature(Block.blockDandelion.blockId), x0, z0, 1, this.mapHeight);
            this.scatter(new PlantFeature(Block.blockRose.blockId), x0, z0, this.rand.nextInt(2), this.mapHeight);
            this.scatter(new PlantFeature(Block.blockBrownMushroom.blockId), x0, z0, this.rand.nextInt(2), this.waterLevel);
        }
        if (this.modFeatures())
        {
            this.populateStructures(x0, z0);
        }
    }

    protected void populateStructures(int x0, int z0)
    {
        if (this.rand.nextInt(8) == 0)
        {
            // The dungeon sets its spawners and chests up to 16 blocks around and below the centre,
            // and fails if one of them falls outside the map.
            int x = x0 + this.rand.nextInt(16) + 8;
            // Math.max keeps the bound at least 1, since nextInt rejects a bound of zero or less;
            // with a water level of 32, y falls in 16 to 31.
            int y = 16 + this.rand.nextInt(Math.max(1, this.waterLevel - 16));
            int z = z0 + this.rand.nextInt(16) + 8;
            if (this.inMap(x - 16, z - 16) && this.inMap(x + 16, z + 16))
            {
                new MonsterDungeon().generate(this.worldObj, this.rand, x, y, z);
            }
        }
        // Hell gets spikes under the liquid level and returns before the surface houses and coral.
        if (this.hell)
        {
            this.scatter(new SpikeFeature(), x0, z0, 1, this.waterLevel);
            return;
        }
        this.onSurface(new AbandonedHouse(), x0, z0, 30);
        this.onSurface(new HouseFeature2(), x0, z0, 80);
        this.scatter(new CoralGenerator(), x0, z0, 2, this.waterLevel);
    }
}
