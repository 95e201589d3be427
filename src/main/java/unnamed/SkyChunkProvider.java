/*
 * Generates the chunks of a world made of floating stone islands, then decorates them.
 * generateChunk seeds the shared Random from the chunk coordinates and has the biome source fill
 * this chunk's biome and climate arrays. It then turns a coarse density field from
 * initializeNoiseField into stone or air with generateTerrain, caps the exposed stone with biome
 * surface blocks in replaceBlocksForBiome, carves caves and builds the skylight map. populate
 * reseeds the same Random from the world seed and places liquids, ores, trees, plants and other
 * features directly into the world. Loading or providing a chunk always generates it anew.
 */
package unnamed;

import java.util.Random;

import net.minecraft.avit.gen.ChunkProviderBeta;

/**
 * worldObj comes from ChunkProviderBeta, and the methods below read the dimension height, the
 * index shifts and the biome source through it.
 */
public class SkyChunkProvider extends ChunkProviderBeta implements ChunkGenerator {
   /** RNG. */
   private Random rand;
   /**
    * initializeNoiseField blends these two 16-octave fields, and selectorNoise decides the mix at
    * each sample point.
    */
   private NoiseGeneratorOctaves lowerNoise;
   private NoiseGeneratorOctaves upperNoise;
   private NoiseGeneratorOctaves selectorNoise;
   /**
    * Feeds sandNoise and gravelNoise in replaceBlocksForBiome, while stoneNoiseGen feeds
    * stoneNoise, which sets the surface depth of each column.
    */
   private NoiseGeneratorOctaves sandGravelNoise;
   private NoiseGeneratorOctaves stoneNoiseGen;
   /**
    * Two-dimensional fields that initializeNoiseField samples once per column of the density grid.
    */
   public NoiseGeneratorOctaves scaleNoise;
   public NoiseGeneratorOctaves depthNoise;

   /** Noise that varies the number of trees per chunk */
   public NoiseGeneratorOctaves treeDensityNoise;
   /**
    * Reused density buffer of 3 x 33 x 3 = 297 samples, allocated by initializeNoiseField on the
    * first call and overwritten for every later chunk.
    */
   private double[] noiseField;

   /** Holds Sand generation noise */
   private double[] sandNoise = new double[256];

   /** Holds Gravel generation noise */
   private double[] gravelNoise = new double[256];

   /** Holds stone generation noise */
   private double[] stoneNoise = new double[256];
   /**
    * Run by generateChunk after the surface pass, so caves cut through the top and filler blocks
    * as well as the stone.
    */
   private MapGenBase caves = new MapGenCaves();

   /** The biomes that are used to generate the chunk */
   private Biome[] biomesForGeneration;
   /**
    * Output buffers handed back to the noise generators on each call so they can be refilled
    * rather than allocated again.
    */
   double[] selectorField;
   double[] lowerField;
   double[] upperField;
   double[] scaleField;
   double[] depthField;
   int[][] biomeGrid = new int[32][32];

   /**
    * Every generator is handed the same Random, seeded with the world seed, in this fixed order.
    */
   public SkyChunkProvider(WorldServer2 world, long seed) {
      this.worldObj = world;
      rand = new Random(seed);
      lowerNoise = new NoiseGeneratorOctaves(rand, 16);
      upperNoise = new NoiseGeneratorOctaves(rand, 16);
      selectorNoise = new NoiseGeneratorOctaves(rand, 8);
      sandGravelNoise = new NoiseGeneratorOctaves(rand, 4);
      stoneNoiseGen = new NoiseGeneratorOctaves(rand, 4);
      scaleNoise = new NoiseGeneratorOctaves(rand, 10);
      depthNoise = new NoiseGeneratorOctaves(rand, 16);
      treeDensityNoise = new NoiseGeneratorOctaves(rand, 8);
   }

   public void generateTerrain(int chunkX, int chunkZ, byte[] blocks, Biome[] biomes, double[] temperatures) {
      // The chunk is split into 2 x 2 cells of 8 x 8 blocks horizontally and 32 cells of 4 blocks
      // vertically, so the density grid needs 3 x 33 x 3 corner samples.
      byte cellsPerChunk = 2;
      int sizeX = cellsPerChunk + 1;
      byte sizeY = 33;
      int sizeZ = cellsPerChunk + 1;
      // The grid origin is chunkX * 2 in cell units. For example, chunk 3 samples x cells 6 to 8
      // and chunk 4 samples 8 to 10, so neighbouring chunks share their edge samples and the
      // terrain meets without seams.
      noiseField = initializeNoiseField(noiseField, chunkX * cellsPerChunk, 0, chunkZ * cellsPerChunk, sizeX, sizeY, sizeZ);

      // Interpolate the coarse density field into single blocks; positive density becomes stone
      for(int cellX = 0; cellX < cellsPerChunk; ++cellX) {
         for(int cellZ = 0; cellZ < cellsPerChunk; ++cellZ) {
            for(int cellY = 0; cellY < 32; ++cellY) {
               // Each cell is 4 blocks tall, so a quarter of the vertical difference is added per
               // block layer.
               double yStep = 0.25D;
               // Samples are stored as ((cellX * sizeZ + cellZ) * sizeY + cellY), the same order
               // in which initializeNoiseField writes them.
               double density00 = noiseField[((cellX + 0) * sizeZ + cellZ + 0) * sizeY + cellY + 0];
               double density01 = noiseField[((cellX + 0) * sizeZ + cellZ + 1) * sizeY + cellY + 0];
               double density10 = noiseField[((cellX + 1) * sizeZ + cellZ + 0) * sizeY + cellY + 0];
               double density11 = noiseField[((cellX + 1) * sizeZ + cellZ + 1) * sizeY + cellY + 0];
               double deltaY00 = (noiseField[((cellX + 0) * sizeZ + cellZ + 0) * sizeY + cellY + 1] - density00) * yStep;
               double deltaY01 = (noiseField[((cellX + 0) * sizeZ + cellZ + 1) * sizeY + cellY + 1] - density01) * yStep;
               double deltaY10 = (noiseField[((cellX + 1) * sizeZ + cellZ + 0) * sizeY + cellY + 1] - density10) * yStep;
               double deltaY11 = (noiseField[((cellX + 1) * sizeZ + cellZ + 1) * sizeY + cellY + 1] - density11) * yStep;

               for(int subY = 0; subY < 4; ++subY) {
                  double xStep = 0.125D;
                  double densityX0 = density00;
                  double densityX1 = density01;
                  // Each cell is 8 blocks wide, so an eighth of the difference between the two
                  // corner columns is added per block step.
                  double deltaX0 = (density10 - density00) * xStep;
                  double deltaX1 = (density11 - density01) * xStep;

                  for(int subX = 0; subX < 8; ++subX) {
                     // Addition binds tighter than the shifts and the shifts bind tighter than the
                     // ors, so the horizontal offsets are shifted by the dimension's shifts and
                     // the block height is ored in last.
                     int index = subX + cellX * 8 << worldObj.dimension.xShift | 0 + cellZ * 8 << worldObj.dimension.zShift | cellY * 4 + subY;
                     // Each step of the inner loop moves the index by one column of
                     // dimension.height blocks. In the (z * 16 + x) * height + y layout read by
                     // replaceBlocksForBiome, that is one block along x.
                     short stride = (short)worldObj.dimension.height;
                     double zStep = 0.125D;
                     double density = densityX0;
                     double densityStep = (densityX1 - densityX0) * zStep;

                     for(int subZ = 0; subZ < 8; ++subZ) {
                        int blockId = 0;
                        // Only positive density becomes stone, and everything else is written as
                        // block id 0.
                        if(density > 0.0D) {
                           blockId = Block.blockStone.blockId;
                        }

                        blocks[index] = (byte)blockId;
                        index += stride;
                        density += densityStep;
                     }

                     densityX0 += deltaX0;
                     densityX1 += deltaX1;
                  }

                  // Moves all four corner densities up one block layer before the next layer is
                  // interpolated.
                  density00 += deltaY00;
                  density01 += deltaY01;
                  density10 += deltaY10;
                  density11 += deltaY11;
               }
            }
         }
      }

   }

   public void replaceBlocksForBiome(int chunkX, int chunkZ, byte[] blocks, Biome[] biomes) {
      // A scale of 1/32 per block, doubled for the stone noise, gives slowly varying 16 x 16
      // surface fields.
      double scale = 0.03125D;
      sandNoise = sandGravelNoise.generateNoise(sandNoise, chunkX * 16, chunkZ * 16, 0.0D, 16, 16, 1, scale, scale, 1.0D);
      gravelNoise = sandGravelNoise.generateNoise(gravelNoise, chunkX * 16, 109.0134D, chunkZ * 16, 16, 1, 16, scale, 1.0D, scale);
      stoneNoise = stoneNoiseGen.generateNoise(stoneNoise, chunkX * 16, chunkZ * 16, 0.0D, 16, 16, 1, scale * 2.0D, scale * 2.0D, scale * 2.0D);

      for(int x = 0; x < 16; ++x) {
         for(int z = 0; z < 16; ++z) {
            Biome biome = biomes[x + z * 16];
            // For example, a stone noise of 6 with a random draw of 0.4 gives 6 / 3 + 3 + 0.1 =
            // 5.1, so five filler blocks lie under the top block.
            int surfaceDepth = (int)(stoneNoise[x + z * 16] / 3.0D + 3.0D + rand.nextDouble() * 0.25D);
            // A value of -1 means the scan is in air or has not yet met stone. Otherwise it counts
            // the filler blocks still to be placed below the current surface.
            int remaining = -1;
            byte topBlock = biome.topBlock;
            byte fillerBlock = biome.fillerBlock;

            for(int y = worldObj.dimension.height - 1; y >= 0; --y) {
               // Blocks are laid out as (z * 16 + x) * height + y, while biomes and stoneNoise use
               // x + z * 16.
               int index = (z * 16 + x) * worldObj.dimension.height + y;
               byte block = blocks[index];
               // Any air resets the counter, so the top of every floating island, and not just the
               // highest one in the column, gets its own top block.
               if(block == 0) {
                  remaining = -1;
               } else if(block == Block.blockStone.blockId) {
                  if(remaining == -1) {
                     // A non-positive depth turns the top block into air and the filler into
                     // stone. Both locals then keep these values for the rest of this column.
                     if(surfaceDepth <= 0) {
                        topBlock = 0;
                        fillerBlock = (byte)Block.blockStone.blockId;
                     }

                     remaining = surfaceDepth;
                     if(y >= 0) {
                        blocks[index] = topBlock;
                     } else {
                        blocks[index] = fillerBlock;
                     }
                  } else if(remaining > 0) {
                     --remaining;
                     blocks[index] = fillerBlock;
                     // When a sand filler runs out, zero to three more blocks of sandstone follow
                     // below it.
                     if(remaining == 0 && fillerBlock == Block.blockSand.blockId) {
                        remaining = rand.nextInt(4);
                        fillerBlock = (byte)Block.blockSandstone.blockId;
                     }
                  }
               }
            }
         }
      }

   }

   @Override
   public Chunk loadChunk(int chunkX, int chunkZ) {
      // No cache is kept, so loading a chunk regenerates it each time.
      return this.provideChunk(chunkX, chunkZ);
   }

   @Override
   public Chunk provideChunk(int chunkX, int chunkZ) {
      return generateChunk(chunkX, chunkZ);
   }

   @Override
   public Chunk generateChunk(int chunkX, int chunkZ) {
      // The seed depends only on the chunk coordinates, so the random draws of the surface pass
      // are the same whenever the same chunk is generated again.
      rand.setSeed((long)chunkX * 341873128712L + (long)chunkZ * 132897987541L);
      // One byte per block, 16 x height x 16 blocks, in the layout that replaceBlocksForBiome
      // indexes.
      byte[] blocks = new byte[16 * worldObj.dimension.height * 16];
      Chunk chunk = new Chunk(worldObj, blocks, chunkX, chunkZ);
      // This must run before generateTerrain, because initializeNoiseField reads the temperature
      // and humidity arrays that the biome source holds for this chunk.
      biomesForGeneration = worldObj.getBiomeSource().fillBiomes(biomesForGeneration, chunkX * 16, chunkZ * 16, 16, 16);
      double[] temperatures = worldObj.getBiomeSource().temperatures;
      // The order matters: the surface pass only recognises stone written by the terrain pass, and
      // caves carve into the finished surface.
      generateTerrain(chunkX, chunkZ, blocks, biomesForGeneration, temperatures);
      replaceBlocksForBiome(chunkX, chunkZ, blocks, biomesForGeneration);
      caves.generate(this, worldObj, chunkX, chunkZ, blocks);
      // Built last, after every block write, so the light map reflects the final blocks.
      chunk.generateSkylightMap();
      return chunk;
   }

   /**
    * Fills the density field cell column by cell column, in the order cellX, then cellZ, then
    * cellY, and returns the buffer it was given or a new one when that buffer is null.
    */
   private double[] initializeNoiseField(double[] noise, int x, int y, int z, int sizeX, int sizeY, int sizeZ) {
      if(noise == null) {
         noise = new double[sizeX * sizeY * sizeZ];
      }

      double horizontalScale = 684.412D;
      double verticalScale = 684.412D;
      double[] temperatures = worldObj.getBiomeSource().temperatures;
      double[] humidities = worldObj.getBiomeSource().humidities;
      // The two-dimensional fields are indexed by columnIndex = cellX * sizeZ + cellZ, one value
      // per vertical column.
      scaleField = scaleNoise.generateNoise2D(scaleField, x, z, sizeX, sizeZ, 1.121D, 1.121D, 0.5D);
      depthField = depthNoise.generateNoise2D(depthField, x, z, sizeX, sizeZ, 200.0D, 200.0D, 0.5D);
      // After doubling, the horizontal scale is 1368.824. The selector therefore uses 1368.824 /
      // 80 = 17.1103 horizontally and 684.412 / 160 = 4.277575 vertically, a much finer frequency
      // than the two blend fields.
      horizontalScale *= 2.0D;
      selectorField = selectorNoise.generateNoise(selectorField, x, y, z, sizeX, sizeY, sizeZ, horizontalScale / 80.0D, verticalScale / 160.0D, horizontalScale / 80.0D);
      lowerField = lowerNoise.generateNoise(lowerField, x, y, z, sizeX, sizeY, sizeZ, horizontalScale, verticalScale, horizontalScale);
      upperField = upperNoise.generateNoise(upperField, x, y, z, sizeX, sizeY, sizeZ, horizontalScale, verticalScale, horizontalScale);
      int noiseIndex = 0;
      int columnIndex = 0;
      // Integer division gives 16 / 3 = 5, so the climate is sampled at block offsets 2, 7 and 12
      // of the chunk.
      int cellSize = 16 / sizeX;

      for(int cellX = 0; cellX < sizeX; ++cellX) {
         int sampleX = cellX * cellSize + cellSize / 2;

         for(int cellZ = 0; cellZ < sizeZ; ++cellZ) {
            int sampleZ = cellZ * cellSize + cellSize / 2;
            // Reads the 16 x 16 climate arrays with x as the major index.
            double temperature = temperatures[sampleX * 16 + sampleZ];
            // For example, a humidity times temperature of 0.5 gives 1 - 0.5^4 = 0.9375.
            double climate = 1.0D - humidities[sampleX * 16 + sampleZ] * temperature;
            climate *= climate;
            climate *= climate;
            climate = 1.0D - climate;
            double columnScale = (scaleField[columnIndex] + 256.0D) / 512.0D;
            columnScale *= climate;
            if(columnScale > 1.0D) {
               columnScale = 1.0D;
            }

            double columnDepth = depthField[columnIndex] / 8000.0D;
            if(columnDepth < 0.0D) {
               columnDepth = -columnDepth * 0.3D;
            }

            columnDepth = columnDepth * 3.0D - 2.0D;
            if(columnDepth > 1.0D) {
               columnDepth = 1.0D;
            }

            columnDepth /= 8.0D;
            columnDepth = 0.0D;
            if(columnScale < 0.0D) {
               columnScale = 0.0D;
            }

            columnScale += 0.5D;
            columnDepth = columnDepth * sizeY / 16.0D;
            // columnDepth is zero at this point, so centerY is 33 / 2 = 16.5 for every column.
            double centerY = sizeY / 2.0D + columnDepth * 4.0D;
            ++columnIndex;

            for(int cellY = 0; cellY < sizeY; ++cellY) {
               double density = 0.0D;
               double offset = (cellY - centerY) * 8.0D / columnScale;
               if(offset < 0.0D) {
                  offset *= -1.0D;
               }

               double lower = lowerField[noiseIndex] / 512.0D;
               double upper = upperField[noiseIndex] / 512.0D;
               // The raw selector maps to (s / 10 + 1) / 2. A value of 0 blends the two fields
               // halfway, while values below -10 or above 10 fall outside 0 to 1 and pick the
               // lower or upper field alone.
               double selector = (selectorField[noiseIndex] / 10.0D + 1.0D) / 2.0D;
               if(selector < 0.0D) {
                  density = lower;
               } else if(selector > 1.0D) {
                  density = upper;
               } else {
                  density = lower + (upper - lower) * selector;
               }

               // Lowering the blend by 8 leaves most of the space empty, so only strong positive
               // noise produces stone.
               density -= 8.0D;
               // Fade the density towards -30 near the top and the bottom, leaving floating islands
               byte fadeCells = 32;
               double fade;
               // Since 33 - 32 = 1, the fade begins above cellY 1 and grows as (cellY - 1) / 31.
               // At cellY 17 the weight of -30 is about 0.52, and at the top cell it is 1, which
               // closes off the top of the field.
               if(cellY > sizeY - fadeCells) {
                  fade = (cellY - (sizeY - fadeCells)) / (fadeCells - 1.0F);
                  density = density * (1.0D - fade) + -30.0D * fade;
               }

               fadeCells = 8;
               // At cellY 7 the weight is 1/7, and at cellY 0 it is 8/7, which pushes the density
               // below -30. Cells 2 to 7 are faded by both this pass and the top pass.
               if(cellY < fadeCells) {
                  fade = (fadeCells - cellY) / (fadeCells - 1.0F);
                  density = density * (1.0D - fade) + -30.0D * fade;
               }

               // noiseIndex runs through the same x, z, y order that generateTerrain uses to read
               // the field.
               noise[noiseIndex] = density;
               ++noiseIndex;
            }
         }
      }

      return noise;
   }

   @Override
   public boolean chunkExists(int chunkX, int chunkZ) {
      // Always true, since any chunk can be generated on demand.
      return true;
   }

   @Override
   public void populate(ChunkGenerator generator, int chunkX, int chunkZ) {
      // The flag is raised for the whole decoration pass and lowered again at the end.
      BlockSand.populating = true;
      int blockX = chunkX * 16;
      int blockZ = chunkZ * 16;
      // The biome is taken at the far corner, blockX + 16 and blockZ + 16, inside the 16 x 16 area
      // that the offset features cover.
      Biome biome = worldObj.getBiomeSource().getBiomeAt(blockX + 16, blockZ + 16);
      rand.setSeed(worldObj.getSeed());
      // Halving, doubling and adding one makes each multiplier odd. For example, 10 becomes 11 and
      // -7 becomes -5.
      long seedX = rand.nextLong() / 2L * 2L + 1L;
      long seedZ = rand.nextLong() / 2L * 2L + 1L;
      // Multiplication and addition bind before xor, so the seed is (chunkX * seedX + chunkZ *
      // seedZ) xor the world seed. Every draw below follows from it in order, so adding, removing
      // or reordering a draw shifts every later placement in the chunk.
      rand.setSeed((long)chunkX * seedX + (long)chunkZ * seedZ ^ worldObj.getSeed());
      double scale = 0.25D;
      // A one in four chance of an OreGenerator with still water. The + 8 offsets place features
      // between blockX + 8 and blockX + 23, reaching into the neighbouring chunks.
      if(rand.nextInt(4) == 0) {
         int x = blockX + rand.nextInt(16) + 8;
         int y = rand.nextInt(worldObj.dimension.height);
         int z = blockZ + rand.nextInt(16) + 8;
         (new OreGenerator(Block.blockWaterStill.blockId)).generate(worldObj, rand, x, y, z);
      }

      if(rand.nextInt(8) == 0) {
         int x = blockX + rand.nextInt(16) + 8;
         // The nested draw biases heights downward, and heights of 64 or more are kept only one
         // time in ten.
         int y = rand.nextInt(rand.nextInt(worldObj.dimension.height - 8) + 8);
         int z = blockZ + rand.nextInt(16) + 8;
         if(y < 64 || rand.nextInt(10) == 0) {
            (new OreGenerator(Block.blockLavaStill.blockId)).generate(worldObj, rand, x, y, z);
         }
      }

      // Eight LiquidFeature attempts at random heights over the whole dimension.
      for(int i = 0; i < 8; ++i) {
         int x = blockX + rand.nextInt(16) + 8;
         int y = rand.nextInt(worldObj.dimension.height);
         int z = blockZ + rand.nextInt(16) + 8;
         (new LiquidFeature()).generate(worldObj, rand, x, y, z);
      }

      // Ten LakeFeature2 attempts, whose heights are drawn below 128 rather than from the
      // dimension height.
      for(int i = 0; i < 10; ++i) {
         int x = blockX + rand.nextInt(16);
         int y = rand.nextInt(128);
         int z = blockZ + rand.nextInt(16);
         (new LakeFeature2(32)).generate(worldObj, rand, x, y, z);
      }

      // Each OreFeature takes a block id and a size, and the loop counts set how many attempts
      // each chunk gets.
      for(int i = 0; i < 10; ++i) {
         int x = blockX + rand.nextInt(16);
         int y = rand.nextInt(worldObj.dimension.height);
         int z = blockZ + rand.nextInt(16);
         (new OreFeature(Block.blockDirt.blockId, 32)).generate(worldObj, rand, x, y, z);
      }

      for(int i = 0; i < 5; ++i) {
         int x = blockX + rand.nextInt(16);
         int y = rand.nextInt(worldObj.dimension.height);
         int z = blockZ + rand.nextInt(16);
         (new OreFeature(Block.blockGravel.blockId, 32)).generate(worldObj, rand, x, y, z);
      }

      for(int i = 0; i < 20; ++i) {
         int x = blockX + rand.nextInt(16);
         int y = rand.nextInt(worldObj.dimension.height);
         int z = blockZ + rand.nextInt(16);
         (new OreFeature(Block.blockOreCoal.blockId, 16)).generate(worldObj, rand, x, y, z);
      }

      for(int i = 0; i < 20; ++i) {
         int x = blockX + rand.nextInt(16);
         // Iron is limited to the lower half of the dimension, gold to the lower quarter and
         // redstone to the lower eighth.
         int y = rand.nextInt(worldObj.dimension.height / 2);
         int z = blockZ + rand.nextInt(16);
         (new OreFeature(Block.blockOreIron.blockId, 10)).generate(worldObj, rand, x, y, z);
      }

      for(int i = 0; i < 10; ++i) {
         int x = blockX + rand.nextInt(16);
         int y = rand.nextInt(worldObj.dimension.height / 4);
         int z = blockZ + rand.nextInt(16);
         (new OreFeature(Block.blockOreGold.blockId, 8)).generate(worldObj, rand, x, y, z);
      }

      for(int i = 0; i < 4; ++i) {
         int x = blockX + rand.nextInt(16);
         int y = rand.nextInt(worldObj.dimension.height / 8);
         int z = blockZ + rand.nextInt(16);
         (new OreFeature(Block.blockOreRedstone.blockId, 7)).generate(worldObj, rand, x, y, z);
      }

      // The ruby draws only happen when mod features are on, so switching them changes every later
      // placement. With a height of 128 the heights are 0 to 24 plus 0 to 15.
      if(worldObj.getWorldInfo().doModFeatures()) {
         for(int i = 0; i < 4; ++i) {
            int x = blockX + rand.nextInt(16);
            int y = rand.nextInt(worldObj.dimension.height / 5) + rand.nextInt(worldObj.dimension.height / 8);
            int z = blockZ + rand.nextInt(16);
            (new OreFeature(Block.oreRuby.blockId, 4)).generate(worldObj, rand, x, y, z);
         }
      }

      for(int i = 0; i < 2; ++i) {
         int x = blockX + rand.nextInt(16);
         int y = rand.nextInt(worldObj.dimension.height / 8) + rand.nextInt(worldObj.dimension.height / 8);
         int z = blockZ + rand.nextInt(16);
         (new OreFeature(Block.blockOreLapis.blockId, 6)).generate(worldObj, rand, x, y, z);
      }

      double noiseScale = 0.5D;
      // For example, a noise of 0 and a random draw of 0.5 give (0 + 2 + 4) / 3 = 2 base trees.
      int baseTreeCount = (int)((treeDensityNoise.getNoiseAt(blockX * noiseScale, blockZ * noiseScale) / 8.0D + rand.nextDouble() * 4.0D + 4.0D) / 3.0D);
      int treeCount = 0;
      if(rand.nextInt(10) == 0) {
         ++treeCount;
      }

      if(biome == Biome.forest) {
         treeCount += baseTreeCount + 5;
      }

      if(biome == Biome.plains) {
         treeCount += baseTreeCount + 5;
      }

      if(biome == Biome.swamp) {
         treeCount += baseTreeCount + 2;
      }

      if(biome == Biome.taiga) {
         treeCount += baseTreeCount + 5;
      }

      // Desert, tundra and iceDesert push the count negative, so their tree loop does not run at
      // all.
      if(biome == Biome.desert) {
         treeCount -= 20;
      }

      if(biome == Biome.tundra) {
         treeCount -= 20;
      }

      if(biome == Biome.iceDesert) {
         treeCount -= 20;
      }

      // Each tree is placed at the height returned by getChunkHeightValue, and its generator is
      // chosen by the biome.
      for(int i = 0; i < treeCount; ++i) {
         int x = blockX + rand.nextInt(16) + 8;
         int z = blockZ + rand.nextInt(16) + 8;
         Feature tree = biome.getRandomTreeGenerator(rand);
         tree.setScale(1.0D, 1.0D, 1.0D);
         tree.generate(worldObj, rand, x, worldObj.getChunkHeightValue(x, z), z);
      }

      // A one in ten chance of a BigTreeGenerator with sky leaves and a one in two chance of a
      // LootRoomFeature, both only when mod features are on.
      if(worldObj.getWorldInfo().doModFeatures()) {
         if(rand.nextInt(10) == 0) {
            int x = blockX + rand.nextInt(16) + 8;
            int z = blockZ + rand.nextInt(16) + 8;
            BigTreeGenerator skyTree = new BigTreeGenerator();
            skyTree.setTiles(Block.blockLog.blockId, Block.leavesSky.blockId);
            skyTree.setTrunkData(5);
            skyTree.generate(worldObj, rand, x, worldObj.getChunkHeightValue(x, z), z);
         }

         if(rand.nextInt(2) == 0) {
            int x = blockX + rand.nextInt(16) + 8;
            int z = blockZ + rand.nextInt(16) + 8;
            (new LootRoomFeature()).generate(worldObj, rand, x, worldObj.getChunkHeightValue(x, z), z);
         }
      }

      // The plants are tried at random heights over the whole dimension, two dandelions and, with
      // falling chances, a rose and two kinds of mushroom.
      for(int i = 0; i < 2; ++i) {
         int x = blockX + rand.nextInt(16) + 8;
         int y = rand.nextInt(worldObj.dimension.height);
         int z = blockZ + rand.nextInt(16) + 8;
         PlantFeature plant = new PlantFeature(Block.blockDandelion.blockId);
         plant.generate(worldObj, rand, x, y, z);
      }

      if(rand.nextInt(2) == 0) {
         int x = blockX + rand.nextInt(16) + 8;
         int y = rand.nextInt(worldObj.dimension.height);
         int z = blockZ + rand.nextInt(16) + 8;
         PlantFeature plant = new PlantFeature(Block.blockRose.blockId);
         plant.generate(worldObj, rand, x, y, z);
      }

      if(rand.nextInt(4) == 0) {
         int x = blockX + rand.nextInt(16) + 8;
         int y = rand.nextInt(worldObj.dimension.height);
         int z = blockZ + rand.nextInt(16) + 8;
         PlantFeature plant = new PlantFeature(Block.blockBrownMushroom.blockId);
         plant.generate(worldObj, rand, x, y, z);
      }

      if(rand.nextInt(8) == 0) {
         int x = blockX + rand.nextInt(16) + 8;
         int y = rand.nextInt(worldObj.dimension.height);
         int z = blockZ + rand.nextInt(16) + 8;
         PlantFeature plant = new PlantFeature(Block.blockRedMushroom.blockId);
         plant.generate(worldObj, rand, x, y, z);
      }

      for(int i = 0; i < 10; ++i) {
         int x = blockX + rand.nextInt(16) + 8;
         int y = rand.nextInt(worldObj.dimension.height);
         int z = blockZ + rand.nextInt(16) + 8;
         (new ReedFeature()).generate(worldObj, rand, x, y, z);
      }

      if(rand.nextInt(32) == 0) {
         int x = blockX + rand.nextInt(16) + 8;
         int y = rand.nextInt(worldObj.dimension.height);
         int z = blockZ + rand.nextInt(16) + 8;
         (new PumpkinFeature()).generate(worldObj, rand, x, y, z);
      }

      // Cacti are attempted only in the desert, ten per chunk.
      int cactusCount = 0;
      if(biome == Biome.desert) {
         cactusCount += 10;
      }

      for(int i = 0; i < cactusCount; ++i) {
         int x = blockX + rand.nextInt(16) + 8;
         int y = rand.nextInt(worldObj.dimension.height);
         int z = blockZ + rand.nextInt(16) + 8;
         (new CactusFeature(Block.blockCactus.blockId)).generate(worldObj, rand, x, y, z);
      }

      // Fifty DungeonFeature4 attempts with flowing water at heights biased low by the nested
      // draw.
      for(int i = 0; i < 50; ++i) {
         int x = blockX + rand.nextInt(16) + 8;
         int y = rand.nextInt(rand.nextInt(worldObj.dimension.height - 8) + 8);
         int z = blockZ + rand.nextInt(16) + 8;
         (new DungeonFeature4(Block.blockWaterMoving.blockId)).generate(worldObj, rand, x, y, z);
      }

      for(int i = 0; i < 20; ++i) {
         int x = blockX + rand.nextInt(16) + 8;
         // Three nested draws bias the twenty lava attempts even further towards the bottom of the
         // dimension.
         int y = rand.nextInt(rand.nextInt(rand.nextInt(worldObj.dimension.height - 16) + 8) + 8);
         int z = blockZ + rand.nextInt(16) + 8;
         (new DungeonFeature4(Block.blockLavaMoving.blockId)).generate(worldObj, rand, x, y, z);
      }

      // Lowered only after every feature above has been placed.
      BlockSand.populating = false;
   }

   @Override
   public boolean saveChunks(boolean saveAll, ProgressUpdate progress) {
      // Returns true without writing anything.
      return true;
   }

   @Override
   public boolean unloadQueuedChunks() {
      // Reports false and unloads nothing.
      return false;
   }

   @Override
   public boolean canSave() {
      return true;
   }

   @Override
   public String makeString() {
      // A fixed name used to describe this generator.
      return "SkyLevelSource";
   }
}
