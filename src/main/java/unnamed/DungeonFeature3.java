package unnamed;

import java.util.Random;

/**
 * Builds a tower centered on (x, z) with its base at y: a stone base, mirrored walls and pillars,
 * glass windows and roof, three inner floors, and spawners and chests on random levels.
 */
public class DungeonFeature3 extends Feature {
    @Override
    public boolean generate(WorldServer2 worldServer, Random random, int x, int y, int z) {
        // The origin block must be grass or sand.
        if (worldServer.getBlockId(x, y, z) != Block.blockGrass.blockId && worldServer.getBlockId(x, y, z) != Block.blockSand.blockId) {
            return false;
        }
        // The 16x16 square at offsets -8..7 on layer y may hold only grass, sand or air, so it
        // reaches one block further on the negative side.
        for (int i = -8; i < 8; i++) {
            for (int i2 = -8; i2 < 8; i2++) {
                if (worldServer.getBlockId(x + i, y, z + i2) != Block.blockGrass.blockId && worldServer.getBlockId(x + i, y, z + i2) != Block.blockSand.blockId && worldServer.getBlockId(x + i, y, z + i2) != 0) {
                    return false;
                }
            }
        }
        // Layer y+4 over the same square must be all air, or nothing is built.
        for (int i = -8; i < 8; i++) {
            for (int i2 = -8; i2 < 8; i2++) {
                if (worldServer.getBlockId(x + i, y + 4, z + i2) != 0) {
                    return false;
                }
            }
        }
        // Only layers y+1..y+3 are cleared, and everything above y+4 is built over without a
        // check.
        for (int i = -8; i < 8; i++) {
            for (int i2 = -8; i2 < 8; i2++) {
                for (int i3 = 1; i3 < 4; i3++) {
                    worldServer.setBlock(x + i, y + i3, z + i2, 0);
                }
            }
        }
        // This is the 13x13 stone base at offsets -6..6.
        for (int i = -6; i <= 6; i++) {
            for (int i2 = -6; i2 <= 6; i2++) {
                worldServer.setBlock(x + i, y, z + i2, Block.blockStone.blockId);
            }
        }
        // i and i2 take only -1 and +1, so each statement below is placed once per quadrant. A
        // term multiplied by 0 falls on an axis and is set twice with the same block.
        for (int i = -1; i <= 1; i += 2) { 
            for (int i2 = -1; i2 <= 1; i2 += 2) { 
                worldServer.setBlock(x + (7 * i), y, z + (1 * i2), Block.blockStone.blockId);
                worldServer.setBlock(x + (7 * i), y, z + (0 * i2), Block.blockStone.blockId);
                worldServer.setBlock(x + (0 * i), y, z + (7 * i2), Block.blockStone.blockId);
                worldServer.setBlock(x + (1 * i), y, z + (7 * i2), Block.blockStone.blockId);

                // These stones sit at y+22, one layer above the third floor laid at y+21.
                worldServer.setBlock(x + (5 * i), y + 22, z + (1 * i2), Block.blockStone.blockId);
                worldServer.setBlock(x + (5 * i), y + 22, z + (0 * i2), Block.blockStone.blockId);
                worldServer.setBlock(x + (0 * i), y + 22, z + (5 * i2), Block.blockStone.blockId);
                worldServer.setBlock(x + (1 * i), y + 22, z + (5 * i2), Block.blockStone.blockId);
                
                //floor
                worldServer.setBlockMetadata(x + (8 * i), y, z + (1 * i2), Block.cobblestone.blockId, 1);
                worldServer.setBlockMetadata(x + (8 * i), y, z + (2 * i2), Block.cobblestone.blockId, 1);
                worldServer.setBlockMetadata(x + (8 * i), y, z + (3 * i2), Block.cobblestone.blockId, 1);
                
                worldServer.setBlockMetadata(x + (7 * i), y, z + (3 * i2), Block.cobblestone.blockId, 1);
                worldServer.setBlockMetadata(x + (7 * i), y, z + (4 * i2), Block.cobblestone.blockId, 1);
                worldServer.setBlockMetadata(x + (7 * i), y, z + (5 * i2), Block.cobblestone.blockId, 1);
                
                worldServer.setBlockMetadata(x + (6 * i), y, z + (5 * i2), Block.cobblestone.blockId, 1);
                worldServer.setBlockMetadata(x + (6 * i), y, z + (6 * i2), Block.cobblestone.blockId, 1);
                worldServer.setBlockMetadata(x + (5 * i), y, z + (6 * i2), Block.cobblestone.blockId, 1);
                
                worldServer.setBlockMetadata(x + (5 * i), y, z + (7 * i2), Block.cobblestone.blockId, 1);
                worldServer.setBlockMetadata(x + (4 * i), y, z + (7 * i2), Block.cobblestone.blockId, 1);
                worldServer.setBlockMetadata(x + (3 * i), y, z + (7 * i2), Block.cobblestone.blockId, 1);
                
                worldServer.setBlockMetadata(x + (3 * i), y, z + (8 * i2), Block.cobblestone.blockId, 1);
                worldServer.setBlockMetadata(x + (2 * i), y, z + (8 * i2), Block.cobblestone.blockId, 1);
                worldServer.setBlockMetadata(x + (1 * i), y, z + (8 * i2), Block.cobblestone.blockId, 1);
                
                worldServer.setBlockMetadata(x + (1 * i), y, z + (8 * i2), Block.cobblestone.blockId, 1);
                worldServer.setBlockMetadata(x + (0 * i), y, z + (8 * i2), Block.cobblestone.blockId, 1);
                
                worldServer.setBlockMetadata(x + (8 * i), y, z + (0 * i2), Block.cobblestone.blockId, 1);
                
                //pillars
                for (int i3 = 1; i3 <= 19; i3++) {
                    worldServer.setBlock(x + (6 * i), y + i3, z + (3 * i2), Block.blockObsidian.blockId);
                    worldServer.setBlock(x + (6 * i), y + i3, z + (4 * i2), Block.blockStone.blockId);
                    
                    worldServer.setBlock(x + (5 * i), y + i3, z + (5 * i2), Block.blockObsidian.blockId);
                    
                    worldServer.setBlock(x + (4 * i), y + i3, z + (6 * i2), Block.blockStone.blockId);
                    worldServer.setBlock(x + (3 * i), y + i3, z + (6 * i2), Block.blockObsidian.blockId);
                    
                    worldServer.setBlock(x + (5 * i), y + i3, z + (3 * i2), Block.blockStone.blockId);
                    worldServer.setBlock(x + (5 * i), y + i3, z + (4 * i2), Block.blockStone.blockId);
                    worldServer.setBlock(x + (4 * i), y + i3, z + (5 * i2), Block.blockStone.blockId);
                    worldServer.setBlock(x + (3 * i), y + i3, z + (5 * i2), Block.blockStone.blockId);
                }

                // The outer windows run from y+1 to y+9 at offset 7 and are framed by obsidian at
                // offset 2.
                for (int i3 = 1; i3 <= 9; i3++) {
                    worldServer.setBlock(x + (7 * i), y + i3, z + (2 * i2), Block.blockObsidian.blockId);
                    worldServer.setBlock(x + (7 * i), y + i3, z + (1 * i2), Block.blockGlass.blockId);
                    worldServer.setBlock(x + (7 * i), y + i3, z + (0 * i2), Block.blockGlass.blockId);
                    worldServer.setBlock(x + (0 * i), y + i3, z + (7 * i2), Block.blockGlass.blockId);
                    worldServer.setBlock(x + (1 * i), y + i3, z + (7 * i2), Block.blockGlass.blockId);
                    worldServer.setBlock(x + (2 * i), y + i3, z + (7 * i2), Block.blockObsidian.blockId);
                    
                    worldServer.setBlock(x + (6 * i), y + i3, z + (2 * i2), Block.blockStone.blockId);
                    worldServer.setBlock(x + (2 * i), y + i3, z + (6 * i2), Block.blockStone.blockId);
                }

                // At y+10 the walls step in from offset 7 to offset 6, and the upper windows from
                // 206 run from y+11 to y+19 on that inner line.
                worldServer.setBlock(x + (6 * i), y + 10, z + (2 * i2), Block.blockObsidian.blockId);
                worldServer.setBlock(x + (6 * i), y + 10, z + (1 * i2), Block.blockObsidian.blockId);
                worldServer.setBlock(x + (6 * i), y + 10, z + (0 * i2), Block.blockObsidian.blockId);
                worldServer.setBlock(x + (0 * i), y + 10, z + (6 * i2), Block.blockObsidian.blockId);
                worldServer.setBlock(x + (1 * i), y + 10, z + (6 * i2), Block.blockObsidian.blockId);
                worldServer.setBlock(x + (2 * i), y + 10, z + (6 * i2), Block.blockObsidian.blockId);

                worldServer.setBlock(x + (5 * i), y + 10, z + (2 * i2), Block.blockStone.blockId);
                worldServer.setBlock(x + (2 * i), y + 10, z + (5 * i2), Block.blockStone.blockId);
                
                for (int i3 = 11; i3 <= 19; i3++) {
                    worldServer.setBlock(x + (6 * i), y + i3, z + (2 * i2), Block.blockObsidian.blockId);
                    worldServer.setBlock(x + (6 * i), y + i3, z + (1 * i2), Block.blockGlass.blockId);
                    worldServer.setBlock(x + (6 * i), y + i3, z + (0 * i2), Block.blockGlass.blockId);
                    worldServer.setBlock(x + (0 * i), y + i3, z + (6 * i2), Block.blockGlass.blockId);
                    worldServer.setBlock(x + (1 * i), y + i3, z + (6 * i2), Block.blockGlass.blockId);
                    worldServer.setBlock(x + (2 * i), y + i3, z + (6 * i2), Block.blockObsidian.blockId);
                    
                    worldServer.setBlock(x + (5 * i), y + i3, z + (2 * i2), Block.blockStone.blockId);
                    worldServer.setBlock(x + (2 * i), y + i3, z + (5 * i2), Block.blockStone.blockId);
                }

                for (int i3 = 20; i3 <= 25; i3++) {
                    worldServer.setBlock(x + (5 * i), y + i3, z + (2 * i2), Block.blockStone.blockId);
                    worldServer.setBlock(x + (5 * i), y + i3, z + (3 * i2), Block.blockStone.blockId);
                    worldServer.setBlock(x + (4 * i), y + i3, z + (4 * i2), Block.blockObsidian.blockId);
                    worldServer.setBlock(x + (3 * i), y + i3, z + (5 * i2), Block.blockStone.blockId);
                    worldServer.setBlock(x + (2 * i), y + i3, z + (5 * i2), Block.blockStone.blockId);
                }

                // generatePillar fills upward from its start, so height 3 from y+24 covers
                // y+24..y+26 and height 5 from y+23 covers y+23..y+27.
                generatePillar(worldServer, random, x + (5 * i), y + 24, z + (2 * i2), 3, Block.blockGlass.blockId);
                generatePillar(worldServer, random, x + (5 * i), y + 23, z + (1 * i2), 5, Block.blockGlass.blockId);
                generatePillar(worldServer, random, x + (5 * i), y + 23, z + (0 * i2), 5, Block.blockGlass.blockId);
                generatePillar(worldServer, random, x + (0 * i), y + 23, z + (5 * i2), 5, Block.blockGlass.blockId);
                generatePillar(worldServer, random, x + (1 * i), y + 23, z + (5 * i2), 5, Block.blockGlass.blockId);
                generatePillar(worldServer, random, x + (2 * i), y + 24, z + (5 * i2), 3, Block.blockGlass.blockId);
                
                // The glass from here to 261 steps inward as it rises and closes the roof toward
                // the single center block set at y+30 after the loop.
                worldServer.setBlock(x + (4 * i), y + 28, z + (0 * i2), Block.blockGlass.blockId);
                worldServer.setBlock(x + (0 * i), y + 28, z + (4 * i2), Block.blockGlass.blockId);

                worldServer.setBlock(x + (3 * i), y + 29, z + (0 * i2), Block.blockGlass.blockId);
                worldServer.setBlock(x + (0 * i), y + 29, z + (3 * i2), Block.blockGlass.blockId);

                worldServer.setBlock(x + (2 * i), y + 30, z + (0 * i2), Block.blockGlass.blockId);
                worldServer.setBlock(x + (0 * i), y + 30, z + (2 * i2), Block.blockGlass.blockId);
                worldServer.setBlock(x + (1 * i), y + 30, z + (0 * i2), Block.blockGlass.blockId);
                worldServer.setBlock(x + (0 * i), y + 30, z + (1 * i2), Block.blockGlass.blockId);

                worldServer.setBlock(x + (4 * i), y + 26, z + (3 * i2), Block.blockGlass.blockId);
                worldServer.setBlock(x + (3 * i), y + 26, z + (4 * i2), Block.blockGlass.blockId);

                worldServer.setBlock(x + (4 * i), y + 27, z + (2 * i2), Block.blockGlass.blockId);
                worldServer.setBlock(x + (3 * i), y + 27, z + (3 * i2), Block.blockGlass.blockId);
                worldServer.setBlock(x + (2 * i), y + 27, z + (4 * i2), Block.blockGlass.blockId);

                worldServer.setBlock(x + (4 * i), y + 28, z + (1 * i2), Block.blockGlass.blockId);
                worldServer.setBlock(x + (3 * i), y + 28, z + (2 * i2), Block.blockGlass.blockId);
                worldServer.setBlock(x + (2 * i), y + 28, z + (3 * i2), Block.blockGlass.blockId);
                worldServer.setBlock(x + (1 * i), y + 28, z + (4 * i2), Block.blockGlass.blockId);

                worldServer.setBlock(x + (3 * i), y + 29, z + (1 * i2), Block.blockGlass.blockId);
                worldServer.setBlock(x + (2 * i), y + 29, z + (2 * i2), Block.blockGlass.blockId);
                worldServer.setBlock(x + (1 * i), y + 29, z + (3 * i2), Block.blockGlass.blockId);
                worldServer.setBlock(x + (2 * i), y + 29, z + (1 * i2), Block.blockGlass.blockId);
                worldServer.setBlock(x + (1 * i), y + 29, z + (2 * i2), Block.blockGlass.blockId);
                worldServer.setBlock(x + (1 * i), y + 30, z + (1 * i2), Block.blockGlass.blockId);

                generatePillar(worldServer, random, x + (6 * i), y + 20, z + (2 * i2), 2, Block.blockObsidian.blockId);
                generatePillar(worldServer, random, x + (6 * i), y + 21, z + (1 * i2), 2, Block.blockObsidian.blockId);
                worldServer.setBlock(x + (6 * i), y + 22, z + (0 * i2), Block.blockObsidian.blockId);
                worldServer.setBlock(x + (0 * i), y + 22, z + (6 * i2), Block.blockObsidian.blockId);
                generatePillar(worldServer, random, x + (1 * i), y + 21, z + (6 * i2), 2, Block.blockObsidian.blockId);
                generatePillar(worldServer, random, x + (2 * i), y + 20, z + (6 * i2), 2, Block.blockObsidian.blockId);

                worldServer.setBlock(x + (6 * i), y + 20, z + (1 * i2), Block.blockGlass.blockId);
                worldServer.setBlock(x + (1 * i), y + 20, z + (6 * i2), Block.blockGlass.blockId);

                generatePillar(worldServer, random, x + (6 * i), y + 20, z + (0 * i2), 2, Block.blockGlass.blockId);
                generatePillar(worldServer, random, x + (0 * i), y + 20, z + (6 * i2), 2, Block.blockGlass.blockId);

                worldServer.setBlock(x + (4 * i), y + 19, z + (4 * i2), Block.blockStone.blockId);
                worldServer.setBlock(x + (3 * i), y + 20, z + (4 * i2), Block.blockStone.blockId);
                worldServer.setBlock(x + (4 * i), y + 20, z + (3 * i2), Block.blockStone.blockId);
                // The doorways at (±7, 0) and (0, ±7) on y+1 and y+2 are cut after the window loop
                // at 184. If they were cut earlier, the glass would fill them again.
                worldServer.setBlock(x + (7 * i), y + 1, z + 0, 0);
                worldServer.setBlock(x, y + 1, z + (7 * i2), 0);
                worldServer.setBlock(x + (7 * i), y + 2, z + 0, 0);
                worldServer.setBlock(x, y + 2, z + (7 * i2), 0);
            }
        }

        worldServer.setBlock(x, y + 30, z, Block.blockGlass.blockId);

        // Floors are laid after all walls and pillars because generateLine fills only between
        // solid blocks already on that layer.
        generateFloor(worldServer, random, x, y + 12, z);
        generateFloor(worldServer, random, x, y + 16, z);
        generateFloor(worldServer, random, x, y + 21, z);

        // The contents come last, since a chest needs a solid block below it and the floors must
        // already exist.
        generateDungeon(worldServer, random, x, y, z);
        
        return true;
    }

    /**
     * Runs three passes. Each pass picks a level, sometimes places chests near the center, then
     * sets a mob spawner at the center of that level.
     */
    private void generateDungeon(WorldServer2 worldServer, Random random, int x, int y, int z) {
        for (int i = 0; i < 3; i++) {
            int i2 = 0;
            // The offsets 0, 12, 16 and 21 match the base layer and the three layers filled by
            // generateFloor.
            switch (random.nextInt(4)) {
                case 0: i2 =  0; break; // ground
                case 1: i2 = 12; break; // 1st floor
                case 2: i2 = 16; break; // 2nd floor
                case 3: i2 = 21; break; // 3rd floor
            }
            
            // One is added so the contents stand on top of the chosen layer instead of replacing
            // it.
            i2++;
            
            // Chests are tried in 1 of every 5 passes.
            if (random.nextInt(5) == 0) {
                // Each radius is 2..4.
                int xRadius = random.nextInt(3) + 2;
                int zRadius = random.nextInt(3) + 2;
                
                // There are two rounds of up to three tries each. The break ends only the current
                // round, so one pass places at most two chests.
                for (int i3 = 0; i3 < 2; i3++) {
                    for (int i4 = 0; i4 < 3; i4++) {
                        // nextInt(2r + 1) - r gives an offset in -r..r. With r = 3 that is
                        // nextInt(7), 0..6, shifted to -3..3.
                        int randomX = (x + random.nextInt(xRadius * 2 + 1)) - xRadius;
                        int randomZ = (z + random.nextInt(zRadius * 2 + 1)) - zRadius;
                        
                        // A chest needs air at the spot and a solid block directly below it.
                        if (worldServer.isAirBlock(randomX, y + i2, randomZ) && worldServer.getBlockMaterial(randomX, (y + i2) - 1, randomZ).isSolid()) {
                            worldServer.setBlockAndUpdate(randomX, y + i2, randomZ, Block.blockChest.blockId);
                            ChestTileEntity chassis = (ChestTileEntity)worldServer.getTileEntity(randomX, y + i2, randomZ);

                            // There are eight draws into random slots. Null draws are skipped, and
                            // a repeated slot is overwritten.
                            for (int i5 = 0; i5 < 8; i5++) {
                                ItemStack stack = pickCheckLootItem(random);
                                if (stack != null) {
                                    chassis.setInventorySlotContents(random.nextInt(chassis.getSizeInventory()), stack);
                                }
                            }
                            
                            break;
                        }
                    }
                }
            }
            
            // The spawner is set at the center whether or not chests were placed and replaces
            // whatever is there. If a level is chosen twice, its spawner is set again.
            worldServer.setBlockAndUpdate(x, y + i2, z, Block.blockMobSpawner.blockId);
            ((MobSpawnerTileEntity)worldServer.getTileEntity(x, y + i2, z)).setEntityName(pickMobSpawner(random));
        }
    }
    
    private String pickMobSpawner(Random random) {
        // Each of the three names has a chance of 1 in 3.
        int randomNum = random.nextInt(3);
        return randomNum == 0 ? "Skeleton" : 
            randomNum == 1 ? "Zombie" :  
                randomNum == 2 ? "Spider" : "";
    }

    /**
     * Fills a layer by scanning 13 rows at z offsets -6..6, then opens a 3x3 hole at the center.
     */
    private void generateFloor(WorldServer2 worldServer, Random random, int x, int y, int z) {
        for (int i = -6; i <= 6; i++) {
            generateLine(worldServer, random, x, y, z + i);
        }
        
        // The hole is cut after the rows so the fill cannot close it.
        worldServer.setBlock(x, y, z, 0);
        
        worldServer.setBlock(x + 1, y, z + 1, 0);
        worldServer.setBlock(x + 1, y, z - 1, 0);
        worldServer.setBlock(x - 1, y, z + 1, 0);
        worldServer.setBlock(x - 1, y, z - 1, 0);
        
        worldServer.setBlock(x + 1, y, z, 0);
        worldServer.setBlock(x - 1, y, z, 0);
        worldServer.setBlock(x, y, z + 1, 0);
        worldServer.setBlock(x, y, z - 1, 0);
        
    }

    // Skips the first run of solid blocks, then fills the following air with stone up to the next solid block.
    private void generateLine(WorldServer2 worldServer, Random random, int x, int y, int z) {
        // isStone records that a solid run has been seen, and first turns true once the scan
        // leaves that run. Air before any solid block is skipped. Example: with solid blocks at -6
        // and +6 only, the fill covers -5..+5.
        boolean first = false;
        boolean isStone = false;
        
        for (int i = -6; i <= 6; i++) {
            if (!first) {
               if (worldServer.getBlockId(x + i, y, z) != 0) {
                  isStone = true;
                  continue;
               } else {
                  if (!isStone) {
                      continue;
                  }
                  
                  isStone = false;
                  first = true;
          
                  // If the first gap after the solid run starts past the center (i > 0), the row
                  // is left unfilled.
                  if (i > 0) {
                      return;
                  }
               }
            }

            // Filling stops at the next solid block, or at offset +6 if none is met.
            if (worldServer.getBlockId(x + i, y, z) != 0) {
                return;
            }

            worldServer.setBlock(x + i, y, z, Block.blockStone.blockId);
        }
    }

    /**
     * Places height blocks from y up to y + height - 1. A height of 0 or less places nothing.
     */
    private void generatePillar(WorldServer2 worldServer, Random random, int x, int y, int z, int height, int type) {
        for (int i = 0; i < height; i++) {
            worldServer.setBlock(x, y + i, z, type);
        }
    }

    private ItemStack pickCheckLootItem(Random random) {
        // Each of the 11 outcomes has a chance of 1 in 11. Outcomes 7..10 also need a second draw
        // to pass (1 in 100, 1 in 2, 1 in 10, 1 in 5), so about 29% of calls return null: (0.99 +
        // 0.5 + 0.9 + 0.8) / 11. Because of the && short-circuit, the extra draw is taken only for
        // the matched outcome.
        int randomNum = random.nextInt(11);
        // Counts from nextInt(5) + 1 run 1..5 and counts from nextInt(4) + 1 run 1..4. Outcome 9
        // takes the item at dungeonPairedLoot's id or at the next id in itemsList.
        return randomNum == 0 ? new ItemStack(Items.dungeonBulkLoot, random.nextInt(5) + 1) : 
               randomNum == 1 ? new ItemStack(Items.dungeonSupplyLoot, random.nextInt(4) + 1) : 
               randomNum == 2 ? new ItemStack(Items.dungeonStoreLoot, random.nextInt(4) + 1) : 
               randomNum == 3 ? new ItemStack(Items.dungeonCacheLoot, random.nextInt(4) + 1) : 
               randomNum == 4 ? new ItemStack(Items.dungeonHoardLoot, random.nextInt(4) + 1) : 
               randomNum == 5 ? new ItemStack(Items.dungeonStashLoot, random.nextInt(4) + 1) : 
               randomNum == 6 ? new ItemStack(Items.dungeonSingleLoot) : 
               randomNum == 7 && random.nextInt(100) == 0 ? new ItemStack(Items.dungeonRareLoot) : 
               randomNum == 8 && random.nextInt(2) == 0 ? new ItemStack(Items.dungeonChanceLoot, random.nextInt(4) + 1) : 
               randomNum == 9 && random.nextInt(10) == 0 ? new ItemStack(Items.itemsList[Items.dungeonPairedLoot.itemId + random.nextInt(2)]) : 
               randomNum == 10 && random.nextInt(5) == 0 ? new ItemStack(Items.clock) : null;
    }
}
