/*
 * Builds the terrain of chunks 16 by 16 blocks across, in two stages. provideChunk fills a new
 * block array from a coarse 3D density field, lays biome surface layers and bedrock over it, runs
 * the cave generator and returns the chunk. populate later places ores, liquids, plants, trees,
 * optional extra structures and snow into the live world around a chunk. initializeNoiseField
 * turns five noise generators and the biome source's temperature and humidity arrays into a 5x17x5
 * density grid, which generateTerrain interpolates down to single blocks. Every stage draws from
 * one shared Random that is reseeded per chunk, so the exact order of all random calls fixes the
 * output for a given seed.
 */
package unnamed;

import java.util.Random;

import net.minecraft.avit.gen.ChunkProviderBeta;

/**
 * Chunks that the parent provider already returns are passed through unchanged; only the others
 * are generated here.
 */
public class BetaChunkGenerator extends ChunkProviderBeta implements ChunkGenerator {

    /**
     * The only random source. The constructor builds all eight noise generators from it one after
     * another, and provideChunk and populate reseed it. Reordering those constructor lines, or
     * adding a random call anywhere, shifts every later value and changes the world for the same
     * seed.
     */
    protected Random random;

    /**
     * Private noise generators
     */
    private NoiseGeneratorOctaves minNoise;
    private NoiseGeneratorOctaves maxNoise;
    private NoiseGeneratorOctaves mainNoise;
    private NoiseGeneratorOctaves surfaceNoise;
    private NoiseGeneratorOctaves surfaceDepthNoise;

    /**
     * Public noise generators for biomes and trees
     */
    public NoiseGeneratorOctaves scaleNoise;
    public NoiseGeneratorOctaves depthNoise;
    public NoiseGeneratorOctaves treeDensityNoise;

    /**
     * 3D noise field used for terrain density calculation
     */
    private double[] noiseField;

    /**
     * 2D noise buffers for sand, gravel and surface depth
     */
    private double[] sandBuffer = new double[256];
    /**
     * Each of the three buffers holds 16x16 = 256 samples, read as localX + localZ * 16, and is
     * handed back to generateNoise so the array is reused.
     */
    private double[] gravelBuffer = new double[256];
    private double[] depthBuffer = new double[256];

    /**
     * Runs over the finished block array in generateStructures, after surface replacement, so it
     * sees the top and filler layers already in place.
     */
    private MapGenBase structureGenerator = new MapGenCaves();

    /**
     * The biomes that are used to generate the chunk
     */
    private Biome[] biomeBlocks;

    /**
     * Noise buffers filled by initializeNoiseField
     */
    double[] mainNoiseBuffer;
    double[] minNoiseBuffer;
    double[] maxNoiseBuffer;
    double[] scaleNoiseBuffer;
    double[] depthNoiseBuffer;

    int[][] heightMap = new int[32][32];

    /**
     * Reused across populate calls. It holds 16x16 temperatures for the area offset by 8 blocks
     * that the snow pass walks.
     */
    private double[] temperatureBuffer;

    /**
     * Seeds the shared Random with the world seed and builds the noise generators from it in this
     * order. Each generator consumes random draws, so this order decides every generator's
     * pattern. worldObj is the inherited field.
     */
    public BetaChunkGenerator(WorldServer2 worldObj, long seed) {
        this.worldObj = worldObj;
        this.random = new Random(seed);
        this.minNoise = new NoiseGeneratorOctaves(this.random, 16);
        this.maxNoise = new NoiseGeneratorOctaves(this.random, 16);
        this.mainNoise = new NoiseGeneratorOctaves(this.random, 8);
        this.surfaceNoise = new NoiseGeneratorOctaves(this.random, 4);
        this.surfaceDepthNoise = new NoiseGeneratorOctaves(this.random, 4);
        this.scaleNoise = new NoiseGeneratorOctaves(this.random, 10);
        this.depthNoise = new NoiseGeneratorOctaves(this.random, 16);
        this.treeDensityNoise = new NoiseGeneratorOctaves(this.random, 8);
    }

    /**
     * Fills blocks with stone, water, ice or air by trilinear interpolation of the density grid.
     * Each 4x8x4 cell is filled from its eight corner samples, and a block becomes stone where the
     * interpolated density is above 0. temperatures must hold at least 256 entries in x-major
     * order.
     */
    public void generateTerrain(int x, int z, byte[] blocks, double[] temperatures) {
        // A chunk side of 16 blocks spans 4 noise cells of 4 blocks. Five samples per horizontal
        // axis cover both edges of every cell, and 17 vertical samples bound 16 cells of 8 blocks,
        // which covers heights 0 to 127.
        int xzNoiseResolution = 4;
        int seaLevel = 64;

        int xNoiseResolution = xzNoiseResolution + 1;
        int yNoiseResolution = 17;
        int zNoiseResolution = xzNoiseResolution + 1;

        // The sample origin is the chunk coordinate times 4, so chunk x covers samples 4x to 4x +
        // 4. The next chunk starts at 4x + 4, so neighbouring chunks share their edge samples and
        // the terrain joins without seams.
        this.noiseField = initializeNoiseField(this.noiseField, x * xzNoiseResolution, 0, z * xzNoiseResolution, xNoiseResolution, yNoiseResolution, zNoiseResolution);

        for (int localX = 0; localX < xzNoiseResolution; ++localX) {
            for (int localZ = 0; localZ < xzNoiseResolution; ++localZ) {
                for (int cubeY = 0; cubeY < 16; ++cubeY) {
                    double noiseScale = 0.125D;
                    // The index layout ((x * 5) + z) * 17 + y matches the x, z, y loop order in
                    // initializeNoiseField, where y changes fastest.
                    double noise00 = this.noiseField[((localX + 0) * zNoiseResolution + localZ + 0) * yNoiseResolution + cubeY + 0];
                    double noise01 = this.noiseField[((localX + 0) * zNoiseResolution + localZ + 1) * yNoiseResolution + cubeY + 0];
                    double noise10 = this.noiseField[((localX + 1) * zNoiseResolution + localZ + 0) * yNoiseResolution + cubeY + 0];
                    double noise11 = this.noiseField[((localX + 1) * zNoiseResolution + localZ + 1) * yNoiseResolution + cubeY + 0];
                    // The vertical step per block is the difference to the sample one cell up
                    // times 1/8, because each cell is 8 blocks tall.
                    double noise00Step = (this.noiseField[((localX + 0) * zNoiseResolution + localZ + 0) * yNoiseResolution + cubeY + 1] - noise00) * noiseScale;
                    double noise01Step = (this.noiseField[((localX + 0) * zNoiseResolution + localZ + 1) * yNoiseResolution + cubeY + 1] - noise01) * noiseScale;
                    double noise10Step = (this.noiseField[((localX + 1) * zNoiseResolution + localZ + 0) * yNoiseResolution + cubeY + 1] - noise10) * noiseScale;
                    double noise11Step = (this.noiseField[((localX + 1) * zNoiseResolution + localZ + 1) * yNoiseResolution + cubeY + 1] - noise11) * noiseScale;

                    for (int y = 0; y < 8; ++y) {
                        double xStep = 0.25D;
                        double noiseX0 = noise00;
                        double noiseX1 = noise01;
                        // Each 4-block cell edge is crossed in quarter steps. noiseX0 walks the z
                        // = 0 edge along x, and noiseX1 walks the z = 1 edge.
                        double incrementX0 = (noise10 - noise00) * xStep;
                        double incrementX1 = (noise11 - noise01) * xStep;

                        for (int xRel = 0; xRel < 4; ++xRel) {
                            // Operator precedence makes this ((xRel + localX * 4) << xShift) |
                            // ((localZ * 4) << zShift) | (cubeY * 8 + y); the OR acts as addition
                            // only while the three fields occupy separate bits.
                            int blockIndex = xRel + localX * 4 << this.worldObj.dimension.xShift | 0 + localZ * 4 << this.worldObj.dimension.zShift | cubeY * 8 + y;
                            // Each z step adds dimension.height entries to blockIndex, which moves
                            // it to the next column at the same height.
                            short blockStride = (short) this.worldObj.dimension.height;
                            double zStep = 0.25D;
                            double noiseZ = noiseX0;
                            // noiseZ runs from the z = 0 edge value to the z = 1 edge value, which
                            // completes the interpolation across the eight cell corners.
                            double incrementZ = (noiseX1 - noiseX0) * zStep;

                            for (int zRel = 0; zRel < 4; ++zRel) {
                                // Temperatures are read as a 16x16 array with x outer. For localX
                                // 1, xRel 2, localZ 3 and zRel 0 the index is 6 * 16 + 12 = 108.
                                double temperature = temperatures[(localX * 4 + xRel) * 16 + localZ * 4 + zRel];
                                int blockId = 0;

                                // Below sea level, air becomes water, and the single layer at y 63
                                // turns to ice where the temperature is under 0.5. Stone from
                                // positive density overrides both, so water only fills space that
                                // the density leaves empty.
                                if (cubeY * 8 + y < seaLevel) {
                                    if (temperature < 0.5D && cubeY * 8 + y >= seaLevel - 1) {
                                        blockId = Block.blockIce.blockId;
                                    } else {
                                        blockId = Block.blockWaterStill.blockId;
                                    }
                                }

                                if (noiseZ > 0.0D) {
                                    blockId = Block.blockStone.blockId;
                                }

                                blocks[blockIndex] = (byte) blockId;

                                blockIndex += blockStride;
                                noiseZ += incrementZ;
                            }

                            noiseX0 += incrementX0;
                            noiseX1 += incrementX1;
                        }

                        noise00 += noise00Step;
                        noise01 += noise01Step;
                        noise10 += noise10Step;
                        noise11 += noise11Step;
                    }
                }
            }
        }
    }

    /**
     * Rewrites each of the 256 columns from the top down. Stone surfaces get the biome's top and
     * filler blocks, or beach sand and gravel near sea level, and bedrock goes in at the bottom.
     * biomes is read as localX + localZ * 16, and blocks as (localZ * 16 + localX) * height + y.
     */
    public void replaceBlocksForBiome(int x, int z, byte[] blocks, Biome[] biomes) {
        int seaLevel = 64;
        double scale = 0.03125D;
        // The sand and gravel masks come from the same generator with the axes swapped. Sand
        // samples a 16x16x1 x-z slab at y 0, and gravel samples a 16x1x16 slab at a fixed y
        // offset, so the two masks differ. Scale 1/32 keeps the patches broad.
        this.sandBuffer = this.surfaceNoise.generateNoise(this.sandBuffer, x * 16, z * 16, 0.0D, 16, 16, 1, scale, scale, 1.0D);
        this.gravelBuffer = this.surfaceNoise.generateNoise(this.gravelBuffer, x * 16, 109.0134D, z * 16, 16, 1, 16, scale, 1.0D, scale);
        this.depthBuffer = this.surfaceDepthNoise.generateNoise(
                this.depthBuffer, x * 16, z * 16, 0.0D, 16, 16, 1, scale * 2.0D, scale * 2.0D, scale * 2.0D);

        for (int localX = 0; localX < 16; ++localX) {
            for (int localZ = 0; localZ < 16; ++localZ) {
                Biome biome = biomes[localX + localZ * 16];
                // Each column uses three random doubles before its scan. Sand needs noise plus up
                // to 0.2 to exceed 0, while gravel needs it to exceed 3, so gravel is much rarer.
                boolean needsSand = this.sandBuffer[localX + localZ * 16] + this.random.nextDouble() * 0.2D > 0.0D;
                boolean needsGravel = this.gravelBuffer[localX + localZ * 16] + this.random.nextDouble() * 0.2D > 3.0D;
                // Surface thickness is noise / 3 + 3 plus up to 0.25, truncated. A noise of 3 with
                // a draw of 0.1 gives 1 + 3 + 0.025 = 4.025, so 4 filler blocks.
                int depth = (int) (this.depthBuffer[localX + localZ * 16] / 3.0D + 3.0D + this.random.nextDouble() * 0.25D);
                // prevDepth is -1 while the scan is in air, so the next stone block is treated as
                // a surface. Positive values count the filler blocks still to place, and 0 means
                // the layer is finished and deeper stone stays stone.
                int prevDepth = -1;
                byte currentLayer = biome.topBlock;
                byte subSurfaceLayer = biome.fillerBlock;

                // Because the scan runs top down, the first stone below any air counts as a
                // surface, so overhangs and cave ceilings also get a top layer.
                for (int y = this.worldObj.dimension.height - 1; y >= 0; --y) {
                    int blockIndex = (localZ * 16 + localX) * this.worldObj.dimension.height + y;

                    // One random int is drawn per block. y 0 is always bedrock, and y 1 to 4
                    // become bedrock with a chance that shrinks with height: 4 in 5 at y 1, 1 in 5
                    // at y 4.
                    if (y <= 0 + this.random.nextInt(5)) {
                        blocks[blockIndex] = (byte) Block.blockBedrock.blockId;
                    } else {
                        byte blockId = blocks[blockIndex];

                        if (blockId == 0) {
                            prevDepth = -1;
                        } else if (blockId == Block.blockStone.blockId) {
                            if (prevDepth == -1) {
                                // A depth of 0 or less leaves a bare surface: air on top, which is
                                // turned into water below sea level further down, and stone as
                                // filler.
                                if (depth <= 0) {
                                    currentLayer = 0;
                                    subSurfaceLayer = (byte) Block.blockStone.blockId;
                                } else if (y >= seaLevel - 4 && y <= seaLevel + 1) {
                                    currentLayer = biome.topBlock;
                                    subSurfaceLayer = biome.fillerBlock;

                                    if (needsGravel) {
                                        currentLayer = 0;
                                    }

                                    if (needsGravel) {
                                        subSurfaceLayer = (byte) Block.blockGravel.blockId;
                                    }

                                    // Sand is applied after gravel, so where both masks hold, sand
                                    // wins for both layers.
                                    if (needsSand) {
                                        currentLayer = (byte) Block.blockSand.blockId;
                                    }

                                    if (needsSand) {
                                        subSurfaceLayer = (byte) Block.blockSand.blockId;
                                    }
                                }

                                // An air top layer below sea level becomes still water, so bare
                                // surfaces under the sea do not leave holes.
                                if (y < seaLevel && currentLayer == 0) {
                                    currentLayer = (byte) Block.blockWaterStill.blockId;
                                }

                                prevDepth = depth;

                                // A surface at or above y 63 gets the top layer. A submerged
                                // surface gets the filler, so sea beds show filler such as sand or
                                // gravel instead of the top block.
                                if (y >= seaLevel - 1) {
                                    blocks[blockIndex] = currentLayer;
                                } else {
                                    blocks[blockIndex] = subSurfaceLayer;
                                }
                            } else if (prevDepth > 0) {
                                --prevDepth;
                                blocks[blockIndex] = subSurfaceLayer;

                                // When a sand filler runs out, 0 to 3 further sandstone blocks
                                // follow beneath it. A draw of 0 adds none, because prevDepth
                                // stays 0.
                                if (prevDepth == 0 && subSurfaceLayer == Block.blockSand.blockId) {
                                    prevDepth = this.random.nextInt(4);
                                    subSurfaceLayer = (byte) Block.blockSandstone.blockId;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public Chunk loadChunk(int x, int z) {
        // Delegates to provideChunk, so a load follows the same look-up-then-generate path.
        return this.provideChunk(x, z);
    }

    @Override
    public Chunk provideChunk(int chunkX, int chunkZ) {
        // A chunk returned by the parent provider takes precedence and skips generation.
        if (super.provideChunk(chunkX, chunkZ) != null) {
            return super.provideChunk(chunkX, chunkZ);
        } else {
            // The seed comes from the chunk coordinates, so the draws below repeat for the same
            // chunk. For chunk (1, 2) the seed is 341873128712 + 2 * 132897987541 = 607669103794.
            this.random.setSeed((long) chunkX * 341873128712L + (long) chunkZ * 132897987541L);
            // One byte per block over a 16x16 footprint of dimension.height. That is 32768 bytes
            // when the height is 128.
            byte[] newTerrain = new byte[this.worldObj.dimension.height * 16 * 16];
            Chunk chunk = new Chunk(this.worldObj, newTerrain, chunkX, chunkZ);
            // Biomes are filled first; the next two steps then read the biome source's
            // temperatures and these biomes.
            this.biomeBlocks = this.worldObj.getBiomeSource().fillBiomes(this.biomeBlocks, chunkX * 16, chunkZ * 16, 16, 16);
            this.generateTerrain(chunkX, chunkZ, newTerrain, this.worldObj.getBiomeSource().temperatures);
            this.replaceBlocksForBiome(chunkX, chunkZ, newTerrain, this.biomeBlocks);
            // The steps run in a fixed order: density terrain, then surface layers, then
            // structures, then the skylight map over the finished blocks.
            this.generateStructures(chunkX, chunkZ, newTerrain);
            chunk.generateSkylightMap();

            return chunk;
        }
    }

    /**
     * Overridable hook. By default it runs the cave generator over the raw block array.
     */
    protected void generateStructures(int x, int z, byte[] blocks) {
        structureGenerator.generate(this, this.worldObj, x, z, blocks);
    }

    /**
     * Computes a density for every sample in an xLength by yLength by zLength grid. It blends two
     * noises, with the mix chosen by the main noise, then subtracts a height term built from depth
     * noise, scale noise and climate. Positive density means solid. Each call also overwrites the
     * five noise buffer fields.
     */
    private double[] initializeNoiseField(double[] factors, int x, int y, int z, int xLength, int yLength, int zLength) {
        // The array is allocated only on first use. A reused array is assumed to hold at least
        // xLength * yLength * zLength entries, which is 425 for the 5x17x5 grid that
        // generateTerrain asks for.
        if (factors == null) {
            factors = new double[xLength * yLength * zLength];
        }

        double xzScale = 684.412D;
        double yScale = 684.412D;

        double[] temperatures = this.worldObj.getBiomeSource().temperatures;
        double[] humidities = this.worldObj.getBiomeSource().humidities;

        // The 2D buffers get one value per (x, z) sample, and the 3D buffers one per sample point.
        // The main noise is sampled at 1/80 of the others' horizontal coordinate scale (684.412 /
        // 80 is about 8.56) and 1/160 vertically.
        this.scaleNoiseBuffer = this.scaleNoise.generateNoise2D(this.scaleNoiseBuffer, x, z, xLength, zLength, 1.121D, 1.121D, 0.5D);
        this.depthNoiseBuffer = this.depthNoise.generateNoise2D(this.depthNoiseBuffer, x, z, xLength, zLength, 200.0D, 200.0D, 0.5D);
        this.mainNoiseBuffer = this.mainNoise.generateNoise(
                this.mainNoiseBuffer, x, y, z, xLength, yLength, zLength, xzScale / 80.0D, yScale / 160.0D, xzScale / 80.0D);
        this.minNoiseBuffer = this.minNoise.generateNoise(this.minNoiseBuffer, x, y, z, xLength, yLength, zLength, xzScale, yScale, xzScale);
        this.maxNoiseBuffer = this.maxNoise.generateNoise(this.maxNoiseBuffer, x, y, z, xLength, yLength, zLength, xzScale, yScale, xzScale);

        int factorIndex = 0;
        int xLengthIndex = 0;

        // With xLength 5, 16 / 5 is 3, so samples sit at block offsets 1, 4, 7, 10 and 13 of the
        // 16x16 climate arrays.
        int sampleResolution = 16 / xLength;

        for (int localX = 0; localX < xLength; ++localX) {
            int pX = localX * sampleResolution + sampleResolution / 2;

            for (int localZ = 0; localZ < zLength; ++localZ) {
                int pZ = localZ * sampleResolution + sampleResolution / 2;

                double temperature = temperatures[pX * 16 + pZ];
                double humidity = humidities[pX * 16 + pZ];

                // Amplitude is scaled by 1 - (1 - humidity * temperature)^4, so places where
                // humidity * temperature is low get less relief. With humidity * temperature at
                // 0.5 the factor is 1 - 0.0625 = 0.9375, and at 0 it is 0 and the ground flattens.
                double heightScaleFactor = 1.0D - humidity * temperature;
                double heightScaledFactor = heightScaleFactor * heightScaleFactor;
                double heightAmplitudeFactor = (this.scaleNoiseBuffer[xLengthIndex] + 256.0D) / 512.0D * (1.0D - heightScaledFactor * heightScaledFactor);

                if (heightAmplitudeFactor > 1.0D) {
                    heightAmplitudeFactor = 1.0D;
                }

                // Depth noise is folded so that negative values count at only 30 percent of their
                // size, then mapped with * 3 - 2. Results under 0 lower the base and remove all
                // relief; results above 0 are capped at 1 and raise the base by at most 1/8.
                double depthValue = this.depthNoiseBuffer[xLengthIndex] / 8000.0D;

                if (depthValue < 0.0D) {
                    depthValue = -depthValue * 0.3D;
                }

                depthValue = depthValue * 3.0D - 2.0D;

                double baseHeightFactor;

                if (depthValue < 0.0D) {
                    baseHeightFactor = depthValue / 2.0D;

                    if (baseHeightFactor < -1.0D) {
                        baseHeightFactor = -1.0D;
                    }

                    baseHeightFactor /= 1.4D;
                    baseHeightFactor /= 2.0D;
                    heightAmplitudeFactor = 0.0D;
                } else {
                    if (depthValue > 1.0D) {
                        depthValue = 1.0D;
                    }

                    baseHeightFactor = depthValue / 8.0D;
                }

                if (heightAmplitudeFactor < 0.0D) {
                    heightAmplitudeFactor = 0.0D;
                }

                // Shifting the amplitude into 0.5 to 1.5 keeps the divisor used below positive.
                heightAmplitudeFactor += 0.5D;
                baseHeightFactor = baseHeightFactor * yLength / 16.0D;
                // Example: depth noise 4000 gives 0.5, then -0.5. The base becomes -0.25 / 1.4 / 2
                // ≈ -0.089, scaled by 17/16 to -0.095, so the density centre sits at 8.5 - 0.38 ≈
                // 8.12 samples.
                double baseHeightVariation = yLength / 2.0D + baseHeightFactor * 4.0D;
                // xLengthIndex advances once per (x, z) pair, so the 2D buffers are read in the
                // same x-outer, z-inner order as the loops.
                ++xLengthIndex;

                for (int pY = 0; pY < yLength; ++pY) {
                    double heightFinal = 0.0D;

                    // This is the distance from the centre layer in samples, times 12 and divided
                    // by the amplitude. Below the centre it is quadrupled, so density rises
                    // quickly with depth and the ground stays solid.
                    double heightMax = (pY - baseHeightVariation) * 12.0D / heightAmplitudeFactor;

                    if (heightMax < 0.0D) {
                        heightMax *= 4.0D;
                    }

                    double minValue = this.minNoiseBuffer[factorIndex] / 512.0D;
                    double maxValue = this.maxNoiseBuffer[factorIndex] / 512.0D;
                    // The main noise picks the blend between the two other noises. A value of 0
                    // gives perlin 0.5, which is their average; values beyond ±10 clamp to one
                    // noise or the other.
                    double perlin = (this.mainNoiseBuffer[factorIndex] / 10.0D + 1.0D) / 2.0D;

                    if (perlin < 0.0D) {
                        heightFinal = minValue;
                    } else if (perlin > 1.0D) {
                        heightFinal = maxValue;
                    } else {
                        heightFinal = minValue + (maxValue - minValue) * perlin;
                    }

                    heightFinal -= heightMax;

                    // Fade the top layers towards solid air
                    if (pY > yLength - 4) {
                        // With yLength 17 the fade touches samples 14, 15 and 16 with weights 1/3,
                        // 2/3 and 1, so the top sample is always exactly -10 and never solid.
                        double fade = (pY - (yLength - 4)) / 3.0F;
                        heightFinal = heightFinal * (1.0D - fade) + -10.0D * fade;
                    }

                    // factorIndex advances once per sample with y innermost, which produces the
                    // layout that generateTerrain reads.
                    factors[factorIndex] = heightFinal;

                    ++factorIndex;
                }
            }
        }

        return factors;
    }

    @Override
    public boolean chunkExists(int x, int z) {
        return true;
    }

    @Override
    public void populate(ChunkGenerator chunkProvider, int chunkX, int chunkZ) {
        // A static flag raised for the whole pass and lowered at the end. No finally block resets
        // it, so an exception from a feature leaves it set.
        BlockSand.populating = true;

        int xCorner = chunkX * 16;
        int zCorner = chunkZ * 16;

        // The biome is sampled once, near the centre of the area the offset features land in, and
        // drives every biome-dependent count below.
        Biome biome = this.worldObj.getBiomeSource().getBiomeAt(xCorner + 16, zCorner + 16);

        this.random.setSeed(this.worldObj.getSeed());
        // Both multipliers are forced odd: a draw of 10 becomes 11, and -7 becomes -3 * 2 + 1 =
        // -5.
        long seedMultiplierX = this.random.nextLong() / 2L * 2L + 1L;
        long seedMultiplierZ = this.random.nextLong() / 2L * 2L + 1L;
        // Addition binds tighter than XOR, so the seed is (chunkX * a + chunkZ * b) ^ worldSeed.
        // This gives each chunk its own repeatable sequence of features.
        this.random.setSeed((long) chunkX * seedMultiplierX + (long) chunkZ * seedMultiplierZ ^ this.worldObj.getSeed());

        // Runs first with the freshly seeded random, so any draws it makes shift every placement
        // that follows.
        generateTimePortal(this.worldObj, xCorner, zCorner, this.random);
        generateStructuresPopulated(chunkProvider, chunkX, chunkZ, xCorner, zCorner, seedMultiplierX, seedMultiplierZ, biome);

        // Most features are offset by 8 blocks, so they land around the corner shared with the
        // neighbouring chunks. The ore loops below use no offset.
        if (this.random.nextInt(4) == 0) {
            int x = xCorner + this.random.nextInt(16) + 8;
            int y = this.random.nextInt(128);
            int z = zCorner + this.random.nextInt(16) + 8;
            (new OreGenerator(Block.blockWaterStill.blockId)).generate(this.worldObj, this.random, x, y, z);
        }

        if (this.random.nextInt(8) == 0) {
            int x = xCorner + this.random.nextInt(16) + 8;
            // Nested nextInt calls skew heights low: an inner draw of 20 limits y to 0 through 27.
            // Lava above y 64 is kept only 1 time in 10.
            int y = this.random.nextInt(this.random.nextInt(120) + 8);
            int z = zCorner + this.random.nextInt(16) + 8;

            if (y < 64 || this.random.nextInt(10) == 0) {
                (new OreGenerator(Block.blockLavaStill.blockId)).generate(this.worldObj, this.random, x, y, z);
            }
        }

        for (int i = 0; i < 8; ++i) {
            int x = xCorner + this.random.nextInt(16) + 8;
            int y = this.random.nextInt(128);
            int z = zCorner + this.random.nextInt(16) + 8;
            (new LiquidFeature()).generate(this.worldObj, this.random, x, y, z);
        }

        for (int i = 0; i < 10; ++i) {
            int x = xCorner + this.random.nextInt(16);
            int y = this.random.nextInt(128);
            int z = zCorner + this.random.nextInt(16);
            (new LakeFeature2(32)).generate(this.worldObj, this.random, x, y, z);
        }

        for (int i = 0; i < 20; ++i) {
            int x = xCorner + this.random.nextInt(16);
            int y = this.random.nextInt(128);
            int z = zCorner + this.random.nextInt(16);
            (new OreFeature(Block.blockDirt.blockId, 32)).generate(this.worldObj, this.random, x, y, z);
        }

        for (int i = 0; i < 10; ++i) {
            int x = xCorner + this.random.nextInt(16);
            int y = this.random.nextInt(128);
            int z = zCorner + this.random.nextInt(16);
            (new OreFeature(Block.blockGravel.blockId, 32)).generate(this.worldObj, this.random, x, y, z);
        }

        // Each ore's rarity and depth come from its attempt count, vertical range and size
        // argument. For example, iron gets 20 tries below y 64 and gold gets 2 below y 32.
        for (int i = 0; i < 20; ++i) {
            int x = xCorner + this.random.nextInt(16);
            int y = this.random.nextInt(128);
            int z = zCorner + this.random.nextInt(16);
            (new OreFeature(Block.blockOreCoal.blockId, 16)).generate(this.worldObj, this.random, x, y, z);
        }

        for (int i = 0; i < 20; ++i) {
            int x = xCorner + this.random.nextInt(16);
            int y = this.random.nextInt(64);
            int z = zCorner + this.random.nextInt(16);
            (new OreFeature(Block.blockOreIron.blockId, 8)).generate(this.worldObj, this.random, x, y, z);
        }

        for (int i = 0; i < 2; ++i) {
            int x = xCorner + this.random.nextInt(16);
            int y = this.random.nextInt(32);
            int z = zCorner + this.random.nextInt(16);
            (new OreFeature(Block.blockOreGold.blockId, 8)).generate(this.worldObj, this.random, x, y, z);
        }

        for (int i = 0; i < 8; ++i) {
            int x = xCorner + this.random.nextInt(16);
            int y = this.random.nextInt(16);
            int z = zCorner + this.random.nextInt(16);
            (new OreFeature(Block.blockOreRedstone.blockId, 7)).generate(this.worldObj, this.random, x, y, z);
        }

        for (int i = 0; i < 1; ++i) {
            int x = xCorner + this.random.nextInt(16);
            int y = this.random.nextInt(16);
            int z = zCorner + this.random.nextInt(16);
            (new OreFeature(Block.blockOreDiamond.blockId, 7)).generate(this.worldObj, this.random, x, y, z);
        }

        for (int i = 0; i < 1; ++i) {
            int x = xCorner + this.random.nextInt(16);
            // The sum of two draws gives a triangular spread from 0 to 30 that peaks at y 15.
            int y = this.random.nextInt(16) + this.random.nextInt(16);
            int z = zCorner + this.random.nextInt(16);
            (new OreFeature(Block.blockOreLapis.blockId, 6)).generate(this.worldObj, this.random, x, y, z);
        }


        // When this setting is off, no random number is drawn here, so toggling it shifts every
        // placement after it.
        if (this.worldObj.getWorldInfo().doModFeatures()) {
            if (this.random.nextInt(100) == 0) {
                int primaryBlock = Block.cobblestone.blockId;
                int secondaryBlock = Block.blockMossyCobblestone.blockId;

                // Desert dungeons swap to sandstone and sand.
                if (biome == Biome.desert) {
                    primaryBlock = (byte) Block.blockSandstone.blockId;
                    secondaryBlock = (byte) Block.blockSand.blockId;
                }

                int x = xCorner + this.random.nextInt(16);
                int z = zCorner + this.random.nextInt(16);
                // Placed within 3 blocks of the dimension's water level.
                int y = this.worldObj.dimension.waterLevel + this.random.nextInt(4) - this.random.nextInt(4);

                DungeonFeature2 dungeon = new DungeonFeature2(primaryBlock, secondaryBlock);
                dungeon.generate(this.worldObj, this.random, x, y, z);
            }
        }


        double treeNoiseScale = 0.5D;
        // The tree base is (noise / 8 + up to 4 + 4) / 3, truncated. A noise of 8 with a draw of
        // 0.5 gives (1 + 2 + 4) / 3 = 2.33, so 2.
        int treeBase = (int) ((this.treeDensityNoise.getNoiseAt(xCorner * treeNoiseScale, zCorner * treeNoiseScale) / 8.0D + this.random.nextDouble() * 4.0D + 4.0D) / 3.0D);
        int count = 0;

        // A 1 in 10 bonus tree applies everywhere. The -20 for desert, tundra and plains makes the
        // count negative, so the loop places nothing there, bonus included.
        if (this.random.nextInt(10) == 0) {
            ++count;
        }

        if (biome == Biome.forest) {
            count += treeBase + 5;
        }

        if (biome == Biome.rainforest) {
            count += treeBase + 5;
        }

        if (biome == Biome.seasonalForest) {
            count += treeBase + 2;
        }

        if (biome == Biome.taiga) {
            count += treeBase + 5;
        }

        if (biome == Biome.desert) {
            count -= 20;
        }

        if (biome == Biome.tundra) {
            count -= 20;
        }

        if (biome == Biome.plains) {
            count -= 20;
        }

        for (int i = 0; i < count; ++i) {
            int x = xCorner + this.random.nextInt(16) + 8;
            int z = zCorner + this.random.nextInt(16) + 8;
            Feature treeGenerator = biome.getRandomTreeGenerator(this.random);
            treeGenerator.setScale(1.0D, 1.0D, 1.0D);
            // Trees are placed at the column's height value, while the plants below try a random
            // y.
            treeGenerator.generate(this.worldObj, this.random, x, this.worldObj.getChunkHeightValue(x, z), z);
        }

        count = 0;


        if (biome == Biome.forest) {
            count += 2;
        }

        if (biome == Biome.seasonalForest) {
            count += 4;
        }

        if (biome == Biome.taiga) {
            count += 2;
        }

        if (biome == Biome.plains) {
            count += 3;
        }

        for (int i = 0; i < count; ++i) {
            int x = xCorner + this.random.nextInt(16) + 8;
            int y = this.random.nextInt(128);
            int z = zCorner + this.random.nextInt(16) + 8;
            (new PlantFeature(Block.blockDandelion.blockId)).generate(this.worldObj, this.random, x, y, z);
        }

        count = 0;

        if (biome == Biome.forest) {
            count += 1;
        }

        if (biome == Biome.taiga) {
            count += 1;
        }

        if (biome == Biome.rainforest) {
            count += 8;
        }

        if (biome == Biome.plains) {
            count += 8;
        }

        if (biome == Biome.seasonalForest) {
            count += 2;
        }

        for (int i = 0; i < count; ++i) {
            // In rainforest, 2 of every 3 patches use grass type 2; elsewhere type 1 is used.
            int grassType = 1;

            if (biome == Biome.rainforest && this.random.nextInt(3) != 0) {
                grassType = 2;
            }

            int x = xCorner + this.random.nextInt(16) + 8;
            int y = this.random.nextInt(128);
            int z = zCorner + this.random.nextInt(16) + 8;
            (new TallGrassFeature(Block.blockTallGrass.blockId, grassType)).generate(this.worldObj, this.random, x, y, z);
        }

        count = 0;

        // Only deserts get the two dead bush attempts.
        if (biome == Biome.desert) {

            for (int i = 0; i < 2; ++i) {
                int x = xCorner + this.random.nextInt(16) + 8;
                int y = this.random.nextInt(128);
                int z = zCorner + this.random.nextInt(16) + 8;
                (new MushroomFeature(Block.blockDeadBush.blockId)).generate(this.worldObj, this.random, x, y, z);
            }
        }


        if (this.random.nextInt(2) == 0) {
            int x = xCorner + this.random.nextInt(16) + 8;
            int y = this.random.nextInt(128);
            int z = zCorner + this.random.nextInt(16) + 8;
            (new PlantFeature(Block.blockRose.blockId)).generate(this.worldObj, this.random, x, y, z);
        }

        if (this.random.nextInt(4) == 0) {
            int x = xCorner + this.random.nextInt(16) + 8;
            int y = this.random.nextInt(128);
            int z = zCorner + this.random.nextInt(16) + 8;
            (new PlantFeature(Block.blockBrownMushroom.blockId)).generate(this.worldObj, this.random, x, y, z);
        }

        if (this.random.nextInt(8) == 0) {
            int x = xCorner + this.random.nextInt(16) + 8;
            int y = this.random.nextInt(128);
            int z = zCorner + this.random.nextInt(16) + 8;
            (new PlantFeature(Block.blockRedMushroom.blockId)).generate(this.worldObj, this.random, x, y, z);
        }

        for (int i = 0; i < 10; ++i) {
            int x = xCorner + this.random.nextInt(16) + 8;
            int y = this.random.nextInt(128);
            int z = zCorner + this.random.nextInt(16) + 8;
            (new ReedFeature()).generate(this.worldObj, this.random, x, y, z);
        }

        if (this.random.nextInt(32) == 0) {
            int x = xCorner + this.random.nextInt(16) + 8;
            int y = this.random.nextInt(128);
            int z = zCorner + this.random.nextInt(16) + 8;
            (new PumpkinFeature()).generate(this.worldObj, this.random, x, y, z);
        }

        count = 0;

        if (biome == Biome.desert) {
            count += 10;
        }

        for (int i = 0; i < count; ++i) {
            int x = xCorner + this.random.nextInt(16) + 8;
            int y = this.random.nextInt(128);
            int z = zCorner + this.random.nextInt(16) + 8;
            (new CactusFeature(Block.blockCactus.blockId)).generate(this.worldObj, this.random, x, y, z);
        }

        // Single fluid placements. Water heights lean low through two nested draws and lava
        // heights through three, so lava gathers near the bottom.
        for (int i = 0; i < 50; ++i) {
            int x = xCorner + this.random.nextInt(16) + 8;
            int y = this.random.nextInt(this.random.nextInt(120) + 8);
            int z = zCorner + this.random.nextInt(16) + 8;
            (new DungeonFeature4(Block.blockWaterMoving.blockId)).generate(this.worldObj, this.random, x, y, z);
        }

        for (int i = 0; i < 20; ++i) {
            int x = xCorner + this.random.nextInt(16) + 8;
            int y = this.random.nextInt(this.random.nextInt(this.random.nextInt(112) + 8) + 8);
            int z = zCorner + this.random.nextInt(16) + 8;
            (new DungeonFeature4(Block.blockLavaMoving.blockId)).generate(this.worldObj, this.random, x, y, z);
        }

        // Uses the same world setting as the dungeon, with the same effect on later random draws.
        if (this.worldObj.getWorldInfo().doModFeatures()) {

            if (this.random.nextInt(150) == 0) {
                int x = xCorner + this.random.nextInt(16) + 8;
                int z = zCorner + this.random.nextInt(16) + 8;
                (new PlatformFeature()).generate(this.worldObj, this.random, x, this.worldObj.getChunkHeightValue(x, z), z);
            }

            if (this.random.nextInt(120) == 0) {
                int x = xCorner + this.random.nextInt(16) + 8;
                int y = this.random.nextInt(128);
                int z = zCorner + this.random.nextInt(16) + 8;
                (new MineshaftFeature()).generate(this.worldObj, this.random, x, y, z);
            }
        }

        // Place snow on exposed surfaces where it is cold enough
        this.temperatureBuffer = this.worldObj.getBiomeSource().getTemperatures(this.temperatureBuffer, xCorner + 8, zCorner + 8, 16, 16);

        for (int x = xCorner + 8; x < xCorner + 8 + 16; ++x) {
            for (int z = zCorner + 8; z < zCorner + 8 + 16; ++z) {
                int localX = x - (xCorner + 8);
                int localZ = z - (zCorner + 8);

                int precipitationHeight = this.worldObj.getPrecipitationHeight(x, z);

                // Temperature drops by 0.3 for every 64 blocks above y 64. At height 96, 0.6
                // becomes 0.6 - 0.5 * 0.3 = 0.45, which is cold enough for snow.
                double temperature = this.temperatureBuffer[localX * 16 + localZ] - ((precipitationHeight - 64) / 64.0D) * 0.3D;

                // Snow goes only into air at the precipitation height, within 1 to 127, on top of
                // a solid block that is not ice.
                if (temperature < 0.5D && precipitationHeight > 0 && precipitationHeight < 128 && this.worldObj.isAirBlock(x, precipitationHeight, z) && this.worldObj.getBlockMaterial(x, precipitationHeight - 1, z).isSolid() && this.worldObj.getBlockMaterial(x, precipitationHeight - 1, z) != Material.ice) {
                    this.worldObj.setBlockAndUpdate(x, precipitationHeight, z, Block.blockSnowLayer.blockId);
                }
            }
        }

        BlockSand.populating = false;
    }

    /**
     * An empty hook called early in populate with the chunk seed multipliers and the biome.
     * Subclasses can add features here, and any random draws they make shift all later placements.
     */
    protected void generateStructuresPopulated(ChunkGenerator generator, int x, int z, int xCorner, int zCorner, long seedMultiplierX, long seedMultiplierZ, Biome biome) {

    }

    @Override
    public boolean saveChunks(boolean saveAll, ProgressUpdate progress) {
        // Returns true without writing anything.
        return true;
    }

    @Override
    public boolean unloadQueuedChunks() {
        // Always false.
        return false;
    }

    @Override
    public boolean canSave() {
        // Always true.
        return true;
    }

    @Override
    public String makeString() {
        // A fixed name, the same for every instance.
        return "RandomLevelSource";
    }
}
