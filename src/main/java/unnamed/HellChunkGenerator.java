/*
 * Generates nether-style chunks. shape fills a coarse 5×17×5 density grid from octave noise, and
 * sample interpolates that grid into blocks: netherrack where the density is positive, still lava
 * below half the water level, and air elsewhere. replaceBlocks then adds bedrock at the top and
 * bottom and soul sand or gravel near the water level, and caves carve the result. generateChunk
 * reseeds the shared rand from the chunk coordinates before these passes, so a chunk's terrain
 * depends only on the seed and its coordinates. populate places features through the same rand
 * without reseeding it.
 */
package unnamed;

import java.util.Random;

import net.minecraft.avit.gen.ChunkProviderGeneratorBase;

public class HellChunkGenerator extends ChunkProviderGeneratorBase implements ChunkGenerator {

    /**
     * Shared by the noise generators' construction, terrain passes and populate; its state carries
     * from one call to the next.
     */
    private Random rand;
    private NoiseGeneratorOctaves minNoiseGen;
    private NoiseGeneratorOctaves maxNoiseGen;
    private NoiseGeneratorOctaves blendNoiseGen;
    private NoiseGeneratorOctaves sandGravelNoiseGen;
    private NoiseGeneratorOctaves depthNoiseGen;
    public NoiseGeneratorOctaves heightNoiseGen;
    public NoiseGeneratorOctaves variationNoiseGen;
    private WorldServer2 world;
    /**
     * Reused between chunks; shape allocates it only when it is null.
     */
    private double[] shapeBuffer;
    /**
     * The noise arrays are passed back into generateNoise and replaced with what it returns.
     */
    private double[] sandNoise = new double[256];
    private double[] gravelNoise = new double[256];
    private double[] depthNoise = new double[256];
    private MapGenBase caves = new CaveGenerator();
    double[] blendNoise;
    double[] minNoise;
    double[] maxNoise;
    double[] heightNoise;
    double[] variationNoise;

    public HellChunkGenerator(WorldServer2 world, long seed) {
        this.world = world;
        this.rand = new Random(seed);
        this.minNoiseGen = new NoiseGeneratorOctaves(this.rand, 16);
        this.maxNoiseGen = new NoiseGeneratorOctaves(this.rand, 16);
        this.blendNoiseGen = new NoiseGeneratorOctaves(this.rand, 8);
        this.sandGravelNoiseGen = new NoiseGeneratorOctaves(this.rand, 4);
        this.depthNoiseGen = new NoiseGeneratorOctaves(this.rand, 4);
        this.heightNoiseGen = new NoiseGeneratorOctaves(this.rand, 10);
        this.variationNoiseGen = new NoiseGeneratorOctaves(this.rand, 16);
    }

    public void sample(int chunkX, int chunkZ, byte[] blocks) {
        int cellCount = 4;
        // Half the water level is the lava line for raw terrain; replaceBlocks uses the full
        // level.
        byte seaLevel = (byte) (this.world.dimension.waterLevel / 2);
        // Five sample points per axis give four cells of 4 blocks each, covering 16 blocks; the 17
        // vertical points give 16 cells of 8 blocks, or 128 heights.
        int sizeX = cellCount + 1;
        int sizeY = 17;
        int sizeZ = cellCount + 1;
        // The grid origin is the chunk coordinate times 4, in cell units.
        this.shapeBuffer = this.shape(this.shapeBuffer, chunkX * cellCount, 0, chunkZ * cellCount, sizeX, sizeY, sizeZ);

        // Interpolates the coarse density grid down to single blocks
        for (int baseX = 0; baseX < cellCount; ++baseX) {
            for (int baseZ = 0; baseZ < cellCount; ++baseZ) {
                for (int baseY = 0; baseY < 16; ++baseY) {
                    // 1/8, so each step walks one block of the 8-block cell height.
                    double yScale = 0.125D;
                    // shapeBuffer is laid out x-major, then z, then y, so its index is (x * sizeZ
                    // + z) * sizeY + y.
                    double corner00 = this.shapeBuffer[((baseX + 0) * sizeZ + baseZ + 0) * sizeY + baseY + 0];
                    double corner01 = this.shapeBuffer[((baseX + 0) * sizeZ + baseZ + 1) * sizeY + baseY + 0];
                    double corner10 = this.shapeBuffer[((baseX + 1) * sizeZ + baseZ + 0) * sizeY + baseY + 0];
                    double corner11 = this.shapeBuffer[((baseX + 1) * sizeZ + baseZ + 1) * sizeY + baseY + 0];
                    double step00 = (this.shapeBuffer[((baseX + 0) * sizeZ + baseZ + 0) * sizeY + baseY + 1] - corner00) * yScale;
                    double step01 = (this.shapeBuffer[((baseX + 0) * sizeZ + baseZ + 1) * sizeY + baseY + 1] - corner01) * yScale;
                    double step10 = (this.shapeBuffer[((baseX + 1) * sizeZ + baseZ + 0) * sizeY + baseY + 1] - corner10) * yScale;
                    double step11 = (this.shapeBuffer[((baseX + 1) * sizeZ + baseZ + 1) * sizeY + baseY + 1] - corner11) * yScale;

                    for (int localY = 0; localY < 8; ++localY) {
                        // 1/4, so each step walks one block of the 4-block cell width.
                        double xScale = 0.25D;
                        double edge0 = corner00;
                        double edge1 = corner01;
                        double edgeStep0 = (corner10 - corner00) * xScale;
                        double edgeStep1 = (corner11 - corner01) * xScale;

                        for (int localX = 0; localX < 4; ++localX) {
                            // Since + binds tighter than << and << tighter than |, this is (localX
                            // + baseX * 4) << xShift | (baseZ * 4) << zShift | (baseY * 8 +
                            // localY). The OR adds the parts only while the shifted fields do not
                            // overlap.
                            int index = localX + baseX * 4 << this.world.dimension.xShift | 0 + baseZ * 4 << this.world.dimension.zShift | baseY * 8 + localY;
                            // Each z step moves the index by one column height.
                            short blockStride = (short) this.world.dimension.height;
                            double zScale = 0.25D;
                            double density = edge0;
                            double densityStep = (edge1 - edge0) * zScale;

                            for (int localZ = 0; localZ < 4; ++localZ) {
                                int blockID = 0;

                                // Lava fills only space that is not already netherrack, because
                                // the density test below overrides it.
                                if (baseY * 8 + localY < seaLevel) {
                                    blockID = Block.blockLavaStill.blockId;
                                }

                                if (density > 0.0D) {
                                    blockID = Block.blockNetherrack.blockId;
                                }

                                blocks[index] = (byte) blockID;
                                index += blockStride;
                                // Density is trilinear: it moves along z inside this loop, edge0
                                // and edge1 move along x, and the corners move along y.
                                density += densityStep;
                            }

                            edge0 += edgeStep0;
                            edge1 += edgeStep1;
                        }

                        corner00 += step00;
                        corner01 += step01;
                        corner10 += step10;
                        corner11 += step11;
                    }
                }
            }
        }
    }

    public void replaceBlocks(int chunkX, int chunkZ, byte[] blocks) {
        // The full water level, twice the lava line used by sample.
        byte seaLevel = (byte) this.world.dimension.waterLevel;
        // 1/32, the horizontal noise frequency for the soul sand and gravel masks.
        double noiseScale = 0.03125D;
        this.sandNoise = this.sandGravelNoiseGen.generateNoise(this.sandNoise, chunkX * 16, chunkZ * 16, 0.0D, 16, 16, 1, noiseScale, noiseScale, 1.0D);
        // Fills a 16×1×16 slab at a fixed y offset; both masks are read below with x + z * 16.
        this.gravelNoise = this.sandGravelNoiseGen.generateNoise(this.gravelNoise, chunkX * 16, 109.0134D, chunkZ * 16, 16, 1, 16, noiseScale, 1.0D, noiseScale);
        this.depthNoise = this.depthNoiseGen.generateNoise(this.depthNoise, chunkX * 16, chunkZ * 16, 0.0D, 16, 16, 1, noiseScale * 2.0D, noiseScale * 2.0D, noiseScale * 2.0D);

        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                // The random jitter of up to 0.2 roughens the edges of the patches; a positive
                // value enables soul sand for this column.
                int sandFlag = this.sandNoise[x + z * 16] + this.rand.nextDouble() * 0.2D > 0.0D ? 1 : 0;
                int gravelFlag = this.gravelNoise[x + z * 16] + this.rand.nextDouble() * 0.2D > 0.0D ? 1 : 0;
                // Surface thickness: noise 0 gives 3 plus up to 0.25, truncated to 3.
                int depth = (int) (this.depthNoise[x + z * 16] / 3.0D + 3.0D + this.rand.nextDouble() * 0.25D);
                // -1 means the scan is in air and the next netherrack found is a surface block; a
                // positive value counts the filler layers left under it.
                int run = -1;
                // These are assigned only on some branches, so later surfaces in the same column
                // can keep the choice made at an earlier surface.
                byte topBlock = (byte) Block.blockNetherrack.blockId;
                byte fillBlock = (byte) Block.blockNetherrack.blockId;

                // Scans top-down so that each solid run is met at its top first.
                for (int y = this.world.dimension.height - 1; y >= 0; --y) {
                    int index = (z * 16 + x) * this.world.dimension.height + y;
                    // A fresh draw from 0 to 4 at each height makes the ceiling 1 to 5 layers of
                    // bedrock.
                    if (y >= this.world.dimension.height - 1 - this.rand.nextInt(5)) {
                        blocks[index] = (byte) Block.blockBedrock.blockId;
                    } else if (y <= 0 + this.rand.nextInt(5)) {
                        blocks[index] = (byte) Block.blockBedrock.blockId;
                    } else {
                        byte block = blocks[index];
                        // Air resets the scan, so the next solid block starts a new surface.
                        if (block == 0) {
                            run = -1;
                        } else if (block == Block.blockNetherrack.blockId) {
                            if (run == -1) {
                                if (depth <= 0) {
                                    topBlock = 0;
                                    fillBlock = (byte) Block.blockNetherrack.blockId;
                                } else if (y >= seaLevel - 4 && y <= seaLevel + 1) {
                                    topBlock = (byte) Block.blockNetherrack.blockId;
                                    fillBlock = (byte) Block.blockNetherrack.blockId;
                                    if (gravelFlag != 0) {
                                        topBlock = (byte) Block.blockGravel.blockId;
                                    }

                                    if (gravelFlag != 0) {
                                        fillBlock = (byte) Block.blockNetherrack.blockId;
                                    }

                                    if (sandFlag != 0) {
                                        topBlock = (byte) Block.blockSoulSand.blockId;
                                    }

                                    if (sandFlag != 0) {
                                        fillBlock = (byte) Block.blockSoulSand.blockId;
                                    }
                                }

                                // With depth 0 or less the top is air; below the water level it
                                // becomes lava instead.
                                if (y < seaLevel && topBlock == 0) {
                                    topBlock = (byte) Block.blockLavaStill.blockId;
                                }

                                run = depth;
                                // Surfaces at or above the water level take topBlock; deeper ones
                                // take fillBlock.
                                if (y >= seaLevel - 1) {
                                    blocks[index] = topBlock;
                                } else {
                                    blocks[index] = fillBlock;
                                }
                            } else if (run > 0) {
                                --run;
                                blocks[index] = fillBlock;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public Chunk loadChunk(int x, int z) {
        // Nothing is cached; each load generates the chunk again.
        return this.provideChunk(x, z);
    }

    @Override
    public Chunk provideChunk(int x, int z) {
        return this.generateChunk(x, z);
    }

    @Override
    public Chunk generateChunk(int x, int z) {
        // Reseeding from the coordinates makes the noise jitter and bedrock rolls repeatable for
        // each chunk.
        this.rand.setSeed((long)x * 341873128712L + (long)z * 132897987541L);
        // Sized for 16×16 columns of dimension.height blocks each.
        byte[] blocks = new byte[16 * this.world.dimension.height * 16];
        // The order is fixed: replaceBlocks relies on sample's netherrack and air, and caves carve
        // after surfacing.
        this.sample(x, z, blocks);
        this.replaceBlocks(x, z, blocks);
        this.caves.generate(this, this.world, x, z, blocks);
        Chunk chunk = new Chunk(this.world, blocks, x, z);
        // Lighting is computed after all block changes so that it reflects the final layout.
        chunk.generateSkylightMap();
        return chunk;
    }

    private double[] shape(double[] buffer, int x, int y, int z, int sizeX, int sizeY, int sizeZ) {
        if (buffer == null) {
            buffer = new double[sizeX * sizeY * sizeZ];
        }

        double horizontalScale = 684.412D;
        double verticalScale = 2053.236D;
        // Both 2D maps use a zero vertical scale, so they vary only across x and z.
        this.heightNoise = this.heightNoiseGen.generateNoise(this.heightNoise, x, y, z, sizeX, 1, sizeZ, 1.0D, 0.0D, 1.0D);
        this.variationNoise = this.variationNoiseGen.generateNoise(this.variationNoise, x, y, z, sizeX, 1, sizeZ, 100.0D, 0.0D, 100.0D);
        // Selects between minNoise and maxNoise at each point, at a much finer frequency.
        this.blendNoise = this.blendNoiseGen.generateNoise(this.blendNoise, x, y, z, sizeX, sizeY, sizeZ, horizontalScale / 80.0D, verticalScale / 60.0D, horizontalScale / 80.0D);
        this.minNoise = this.minNoiseGen.generateNoise(this.minNoise, x, y, z, sizeX, sizeY, sizeZ, horizontalScale, verticalScale, horizontalScale);
        this.maxNoise = this.maxNoiseGen.generateNoise(this.maxNoise, x, y, z, sizeX, sizeY, sizeZ, horizontalScale, verticalScale, horizontalScale);
        int noiseIndex = 0;
        int densityIndex = 0;
        double[] yCurve = new double[sizeY];

        int i;
        double min;
        double max;
        for (i = 0; i < sizeY; ++i) {
            // Three cosine periods over the column with amplitude 2, so the density rises and
            // falls in bands with height.
            yCurve[i] = Math.cos(i * 3.141592653589793D * 6.0D / sizeY) * 2.0D;
            min = i;
            // min becomes the distance from the nearer end of the column.
            if (i > sizeY / 2) {
                min = sizeY - 1 - i;
            }

            if (min < 4.0D) {
                min = 4.0D - min;
                // Within 4 points of the floor or ceiling this subtracts (4 - d)^3 * 10: 640 at d
                // = 0 and 270 at d = 1. Because the curve is subtracted from the density later,
                // this makes the edges strongly solid.
                yCurve[i] -= min * min * min * 10.0D;
            }
        }

        for (i = 0; i < sizeX; ++i) {
            for (int j = 0; j < sizeZ; ++j) {
                double heightScale = (heightNoise[noiseIndex] + 256.0D) / 512.0D;
                if (heightScale > 1.0D) {
                    heightScale = 1.0D;
                }

                double bottomLimit = 0.0D;
                double variation = variationNoise[noiseIndex] / 8000.0D;
                if (variation < 0.0D) {
                    variation = -variation;
                }

                variation = variation * 3.0D - 3.0D;
                if (variation < 0.0D) {
                    variation /= 2.0D;
                    if (variation < -1.0D) {
                        variation = -1.0D;
                    }

                    variation /= 1.4D;
                    variation /= 2.0D;
                    heightScale = 0.0D;
                } else {
                    if (variation > 1.0D) {
                        variation = 1.0D;
                    }

                    variation /= 6.0D;
                }

                heightScale += 0.5D;
                variation = variation * sizeY / 16.0D;
                // One 2D sample per column, so noiseIndex advances once per x,z pair.
                ++noiseIndex;

                for (int blockY = 0; blockY < sizeY; ++blockY) {
                    double finalValue = 0.0D;
                    double curveValue = yCurve[blockY];
                    min = this.minNoise[densityIndex] / 512.0D;
                    max = this.maxNoise[densityIndex] / 512.0D;
                    // Maps blend noise from -10..10 onto 0..1; outside that range the density
                    // takes only min or only max.
                    double blend = (blendNoise[densityIndex] / 10.0D + 1.0D) / 2.0D;
                    if (blend < 0.0D) {
                        finalValue = min;
                    } else if (blend > 1.0D) {
                        finalValue = max;
                    } else {
                        finalValue = min + (max - min) * blend;
                    }

                    // Subtracting the curve raises the density where the curve is negative.
                    finalValue -= curveValue;
                    double falloff;
                    // For sizeY 17 this affects points 14, 15 and 16 with falloff 1/3, 2/3 and 1,
                    // so the top point is exactly -10, which is air.
                    if (blockY > sizeY - 4) {
                        falloff = (blockY - (sizeY - 4)) / 3.0F;
                        finalValue = finalValue * (1.0D - falloff) + -10.0D * falloff;
                    }

                    if (blockY < bottomLimit) {
                        falloff = (bottomLimit - blockY) / 4.0D;
                        if (falloff < 0.0D) {
                            falloff = 0.0D;
                        }

                        if (falloff > 1.0D) {
                            falloff = 1.0D;
                        }

                        finalValue = finalValue * (1.0D - falloff) + -10.0D * falloff;
                    }

                    // Writes in x, then z, then y order, matching the index formula used by
                    // sample.
                    buffer[densityIndex] = finalValue;
                    ++densityIndex;
                }
            }
        }

        return buffer;
    }

    @Override
    public boolean chunkExists(int x, int z) {
        return true;
    }

    @Override
    public void populate(ChunkGenerator provider, int chunkX, int chunkZ)
    {
        // Set for the whole populate pass and cleared at the end.
        BlockSand.populating = true;
        int blockX = chunkX * 16;
        int blockZ = chunkZ * 16;        
        
        generateHellTimePortal(world, blockX, blockZ, rand);
        
        for (int i = 0; i < 8; ++i)
        {
            // The +8 offset centres features on the chunk corner, so they can spread into
            // neighbouring chunks.
            int featureX = blockX + this.rand.nextInt(16) + 8;
            int featureY = this.rand.nextInt(120) + 4;
            int featureZ = blockZ + this.rand.nextInt(16) + 8;
            (new HellLavaGenerator(Block.blockLavaMoving.blockId)).generate(this.world, this.rand, featureX, featureY, featureZ);
        }

        // nextInt(nextInt(10) + 1) + 1 gives 1 to 10 fire patches, weighted towards small counts.
        int count = this.rand.nextInt(this.rand.nextInt(10) + 1) + 1;
        int i;
        int featureX;
        int featureY;

        for (i = 0; i < count; ++i)
        {
            featureX = blockX + this.rand.nextInt(16) + 8;
            featureY = this.rand.nextInt(120) + 4;
            int featureZ = blockZ + this.rand.nextInt(16) + 8;
            (new FireGenerator()).generate(this.world, this.rand, featureX, featureY, featureZ);
        }

        // The same weighting without the +1 gives 0 to 9 glowstone placements.
        count = this.rand.nextInt(this.rand.nextInt(10) + 1);

        for (i = 0; i < count; ++i)
        {
            featureX = blockX + this.rand.nextInt(16) + 8;
            featureY = this.rand.nextInt(120) + 4;
            int featureZ = blockZ + this.rand.nextInt(16) + 8;
            (new GlowstoneGenerator()).generate(this.world, this.rand, featureX, featureY, featureZ);
        }

        for (i = 0; i < 10; ++i)
        {
            featureX = blockX + this.rand.nextInt(16) + 8;
            // The cluster placements may pick any height from 0 to 127.
            featureY = this.rand.nextInt(128);
            int featureZ = blockZ + this.rand.nextInt(16) + 8;
            (new GlowstoneClusterGenerator()).generate(this.world, this.rand, featureX, featureY, featureZ);
        }

        // nextInt(1) is always 0, so both mushroom placements run on every call; the draw still
        // advances rand.
        if (this.rand.nextInt(1) == 0)
        {
            i = blockX + this.rand.nextInt(16) + 8;
            featureX = this.rand.nextInt(128);
            featureY = blockZ + this.rand.nextInt(16) + 8;
            (new PlantFeature(Block.blockBrownMushroom.blockId)).generate(this.world, this.rand, i, featureX, featureY);
        }

        if (this.rand.nextInt(1) == 0)
        {
            i = blockX + this.rand.nextInt(16) + 8;
            featureX = this.rand.nextInt(128);
            featureY = blockZ + this.rand.nextInt(16) + 8;
            (new PlantFeature(Block.blockRedMushroom.blockId)).generate(this.world, this.rand, i, featureX, featureY);
        }

        // Both blocks below run only when the world info enables them.
        if (this.world.getWorldInfo().doModFeatures())
        {
            for (i = 0; i < 6; ++i)
            {
                featureX = blockX + this.rand.nextInt(16) + 8;
                // Gold ore positions stay below y 70.
                featureY = this.rand.nextInt(70);
                int featureZ = blockZ + this.rand.nextInt(16) + 8;
                (new OreFeature(Block.oreHellGold.blockId, 4, Block.blockNetherrack.blockId)).generate(this.world, this.rand, featureX, featureY, featureZ);
            }
        }

        if (this.world.getWorldInfo().doModFeatures())
        {
            for (i = 0; i < 8; ++i) 
            {
            	int x = blockX + this.rand.nextInt(16) + 8;
            	int y = this.rand.nextInt(128);
            	int z = blockZ + this.rand.nextInt(16) + 8;
            	new SpikestoneDungeon().generate(world, rand, x, y, z);
            }

            // A lava pool is placed one time in five.
            if (this.rand.nextInt(5) == 0) 
            {
            	int x = blockX + this.rand.nextInt(16) + 8;
            	int y = this.rand.nextInt(120);
            	int z = blockZ + this.rand.nextInt(16) + 8;
                (new PoolGenerator(Block.blockLavaStill.blockId, Block.blockNetherrack.blockId)).generate(this.world, this.rand, x, y, z);
            }
        }       
        
        BlockSand.populating = false;
    }     
    

    @Override
    public boolean saveChunks(boolean saveAll, ProgressUpdate progress) {
        // Reports success; these chunks are regenerated from the seed rather than stored here.
        return true;
    }

    @Override
    public boolean unloadQueuedChunks() {
        return false;
    }

    @Override
    public boolean canSave() {
        return true;
    }

    @Override
    public String makeString() {
        return "HellRandomLevelSource";
    }
}
