/*
 * Builds a tall stone, obsidian and glass tower with a stepped glass roof on a flat patch of grass
 * or sand, then puts mob spawners and sometimes loot chests inside it. generate first checks the
 * site and returns false before writing any block if the check fails. Once the site passes, it
 * clears space, lays the ground floor and builds all four quadrants by mirroring one set of
 * offsets. It then lays three upper floors with generateFloor, which fills each row through
 * generateLine, and last calls generateDungeon, which uses pickMobSpawner and pickCheckLootItem.
 */
package unnamed;

import java.util.Random;

public class DungeonFeature3 extends Feature {
    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z) {
        // The anchor block itself must be grass or sand, so air at the anchor is rejected here
        // even though the wider scan below accepts id 0.
        if (world.getBlockId(x, y, z) != Block.blockGrass.blockId && world.getBlockId(x, y, z) != Block.blockSand.blockId) {
            return false;
        }
        // Scans the 16 by 16 footprint from offset -8 to +7 on the anchor layer; every block must
        // be grass, sand or id 0, and any other block cancels the tower. Column +8, which the
        // cobblestone edge later uses, lies outside this range.
        for (int dx = -8; dx < 8; dx++) {
            for (int dz = -8; dz < 8; dz++) {
                if (world.getBlockId(x + dx, y, z + dz) != Block.blockGrass.blockId && world.getBlockId(x + dx, y, z + dz) != Block.blockSand.blockId && world.getBlockId(x + dx, y, z + dz) != 0) {
                    return false;
                }
            }
        }
        // The layer four above must be id 0 over the same footprint; like the first scan, this
        // returns false before any block has been changed.
        for (int dx = -8; dx < 8; dx++) {
            for (int dz = -8; dz < 8; dz++) {
                if (world.getBlockId(x + dx, y + 4, z + dz) != 0) {
                    return false;
                }
            }
        }
        // Blocks are written only after both checks pass. Layers y+1 to y+3 of the whole footprint
        // are set to id 0 first, so the lower walls are built into empty space.
        for (int dx = -8; dx < 8; dx++) {
            for (int dz = -8; dz < 8; dz++) {
                for (int dy = 1; dy < 4; dy++) {
                    world.setBlock(x + dx, y + dy, z + dz, 0);
                }
            }
        }
        // Lays a 13 by 13 stone floor from -6 to +6 on the anchor layer, replacing the grass or
        // sand there; the quadrant loop extends it outward.
        for (int dx = -6; dx <= 6; dx++) {
            for (int dz = -6; dz <= 6; dz++) {
                world.setBlock(x + dx, y, z + dz, Block.blockStone.blockId);
            }
        }
        // signX and signZ take only -1 and +1, so each statement below is placed once per quadrant. A
        // term multiplied by 0 falls on an axis and is set twice with the same block.
        for (int signX = -1; signX <= 1; signX += 2) { 
            for (int signZ = -1; signZ <= 1; signZ += 2) { 
                // Stone at distance 7 on and beside each axis extends the floor under the
                // doorways, one block past the square laid above.
                world.setBlock(x + (7 * signX), y, z + (1 * signZ), Block.blockStone.blockId);
                world.setBlock(x + (7 * signX), y, z + (0 * signZ), Block.blockStone.blockId);
                world.setBlock(x + (0 * signX), y, z + (7 * signZ), Block.blockStone.blockId);
                world.setBlock(x + (1 * signX), y, z + (7 * signZ), Block.blockStone.blockId);

                // The same shape one step inward at y+22 lies one layer above the top floor, which
                // generateFloor lays at y+21.
                world.setBlock(x + (5 * signX), y + 22, z + (1 * signZ), Block.blockStone.blockId);
                world.setBlock(x + (5 * signX), y + 22, z + (0 * signZ), Block.blockStone.blockId);
                world.setBlock(x + (0 * signX), y + 22, z + (5 * signZ), Block.blockStone.blockId);
                world.setBlock(x + (1 * signX), y + 22, z + (5 * signZ), Block.blockStone.blockId);
                
                //floor
                world.setBlockAndMetadata(x + (8 * signX), y, z + (1 * signZ), Block.cobblestone.blockId, 1);
                world.setBlockAndMetadata(x + (8 * signX), y, z + (2 * signZ), Block.cobblestone.blockId, 1);
                world.setBlockAndMetadata(x + (8 * signX), y, z + (3 * signZ), Block.cobblestone.blockId, 1);
                
                world.setBlockAndMetadata(x + (7 * signX), y, z + (3 * signZ), Block.cobblestone.blockId, 1);
                world.setBlockAndMetadata(x + (7 * signX), y, z + (4 * signZ), Block.cobblestone.blockId, 1);
                world.setBlockAndMetadata(x + (7 * signX), y, z + (5 * signZ), Block.cobblestone.blockId, 1);
                
                world.setBlockAndMetadata(x + (6 * signX), y, z + (5 * signZ), Block.cobblestone.blockId, 1);
                world.setBlockAndMetadata(x + (6 * signX), y, z + (6 * signZ), Block.cobblestone.blockId, 1);
                world.setBlockAndMetadata(x + (5 * signX), y, z + (6 * signZ), Block.cobblestone.blockId, 1);
                
                world.setBlockAndMetadata(x + (5 * signX), y, z + (7 * signZ), Block.cobblestone.blockId, 1);
                world.setBlockAndMetadata(x + (4 * signX), y, z + (7 * signZ), Block.cobblestone.blockId, 1);
                world.setBlockAndMetadata(x + (3 * signX), y, z + (7 * signZ), Block.cobblestone.blockId, 1);
                
                world.setBlockAndMetadata(x + (3 * signX), y, z + (8 * signZ), Block.cobblestone.blockId, 1);
                world.setBlockAndMetadata(x + (2 * signX), y, z + (8 * signZ), Block.cobblestone.blockId, 1);
                world.setBlockAndMetadata(x + (1 * signX), y, z + (8 * signZ), Block.cobblestone.blockId, 1);
                
                world.setBlockAndMetadata(x + (1 * signX), y, z + (8 * signZ), Block.cobblestone.blockId, 1);
                world.setBlockAndMetadata(x + (0 * signX), y, z + (8 * signZ), Block.cobblestone.blockId, 1);
                
                // With the rows above, this traces a stepped cobblestone edge, all with metadata
                // 1, outside the stone floor in each quadrant. It runs from the axis at distance 8
                // in to the diagonal at (6, 6), which mirrors the shape across that diagonal.
                world.setBlockAndMetadata(x + (8 * signX), y, z + (0 * signZ), Block.cobblestone.blockId, 1);
                
                //pillars
                for (int dy = 1; dy <= 19; dy++) {
                    // Each column runs from y+1 to y+19 and fills the corner between the lower
                    // walls at distance 7 and the upper walls at distance 6. Obsidian sits on the
                    // outer face, with stone behind it.
                    world.setBlock(x + (6 * signX), y + dy, z + (3 * signZ), Block.blockObsidian.blockId);
                    world.setBlock(x + (6 * signX), y + dy, z + (4 * signZ), Block.blockStone.blockId);
                    
                    world.setBlock(x + (5 * signX), y + dy, z + (5 * signZ), Block.blockObsidian.blockId);
                    
                    world.setBlock(x + (4 * signX), y + dy, z + (6 * signZ), Block.blockStone.blockId);
                    world.setBlock(x + (3 * signX), y + dy, z + (6 * signZ), Block.blockObsidian.blockId);
                    
                    world.setBlock(x + (5 * signX), y + dy, z + (3 * signZ), Block.blockStone.blockId);
                    world.setBlock(x + (5 * signX), y + dy, z + (4 * signZ), Block.blockStone.blockId);
                    world.setBlock(x + (4 * signX), y + dy, z + (5 * signZ), Block.blockStone.blockId);
                    world.setBlock(x + (3 * signX), y + dy, z + (5 * signZ), Block.blockStone.blockId);
                }

                for (int dy = 1; dy <= 9; dy++) {
                    // Lower walls from y+1 to y+9: glass at offsets -1, 0 and +1 across the two
                    // signs forms a three-block window on each face at distance 7, with obsidian
                    // at offset 2 as its frame and stone at distance 6 behind that frame.
                    world.setBlock(x + (7 * signX), y + dy, z + (2 * signZ), Block.blockObsidian.blockId);
                    world.setBlock(x + (7 * signX), y + dy, z + (1 * signZ), Block.blockGlass.blockId);
                    world.setBlock(x + (7 * signX), y + dy, z + (0 * signZ), Block.blockGlass.blockId);
                    world.setBlock(x + (0 * signX), y + dy, z + (7 * signZ), Block.blockGlass.blockId);
                    world.setBlock(x + (1 * signX), y + dy, z + (7 * signZ), Block.blockGlass.blockId);
                    world.setBlock(x + (2 * signX), y + dy, z + (7 * signZ), Block.blockObsidian.blockId);
                    
                    world.setBlock(x + (6 * signX), y + dy, z + (2 * signZ), Block.blockStone.blockId);
                    world.setBlock(x + (2 * signX), y + dy, z + (6 * signZ), Block.blockStone.blockId);
                }

                // At y+10 the walls step in from offset 7 to offset 6, and the upper windows
                // run from y+11 to y+19 on that inner line.
                world.setBlock(x + (6 * signX), y + 10, z + (2 * signZ), Block.blockObsidian.blockId);
                world.setBlock(x + (6 * signX), y + 10, z + (1 * signZ), Block.blockObsidian.blockId);
                world.setBlock(x + (6 * signX), y + 10, z + (0 * signZ), Block.blockObsidian.blockId);
                world.setBlock(x + (0 * signX), y + 10, z + (6 * signZ), Block.blockObsidian.blockId);
                world.setBlock(x + (1 * signX), y + 10, z + (6 * signZ), Block.blockObsidian.blockId);
                world.setBlock(x + (2 * signX), y + 10, z + (6 * signZ), Block.blockObsidian.blockId);

                // This stone backs the obsidian ledge at the same spot the stone at (6, 2) does
                // below and the stone at (5, 2) does in the upper loop.
                world.setBlock(x + (5 * signX), y + 10, z + (2 * signZ), Block.blockStone.blockId);
                world.setBlock(x + (2 * signX), y + 10, z + (5 * signZ), Block.blockStone.blockId);
                
                for (int dy = 11; dy <= 19; dy++) {
                    world.setBlock(x + (6 * signX), y + dy, z + (2 * signZ), Block.blockObsidian.blockId);
                    world.setBlock(x + (6 * signX), y + dy, z + (1 * signZ), Block.blockGlass.blockId);
                    world.setBlock(x + (6 * signX), y + dy, z + (0 * signZ), Block.blockGlass.blockId);
                    world.setBlock(x + (0 * signX), y + dy, z + (6 * signZ), Block.blockGlass.blockId);
                    world.setBlock(x + (1 * signX), y + dy, z + (6 * signZ), Block.blockGlass.blockId);
                    world.setBlock(x + (2 * signX), y + dy, z + (6 * signZ), Block.blockObsidian.blockId);
                    
                    world.setBlock(x + (5 * signX), y + dy, z + (2 * signZ), Block.blockStone.blockId);
                    world.setBlock(x + (2 * signX), y + dy, z + (5 * signZ), Block.blockStone.blockId);
                }

                // From y+20 to y+25 the walls move in again to distance 5, with obsidian on the
                // diagonal at (4, 4). They enclose the topmost storey above the floor at y+21.
                for (int dy = 20; dy <= 25; dy++) {
                    world.setBlock(x + (5 * signX), y + dy, z + (2 * signZ), Block.blockStone.blockId);
                    world.setBlock(x + (5 * signX), y + dy, z + (3 * signZ), Block.blockStone.blockId);
                    world.setBlock(x + (4 * signX), y + dy, z + (4 * signZ), Block.blockObsidian.blockId);
                    world.setBlock(x + (3 * signX), y + dy, z + (5 * signZ), Block.blockStone.blockId);
                    world.setBlock(x + (2 * signX), y + dy, z + (5 * signZ), Block.blockStone.blockId);
                }

                // These glass columns come after the loop above. The one at (5, 2) starts at y+24
                // with height 3, so it replaces the top two stone blocks of that column, y+24 and
                // y+25, and adds glass at y+26. Moved before the loop, it would be overwritten by
                // that stone.
                generatePillar(world, random, x + (5 * signX), y + 24, z + (2 * signZ), 3, Block.blockGlass.blockId);
                // At offsets 0 and 1, height 5 from y+23 gives glass on y+23 to y+27, directly
                // above the stone set at y+22.
                generatePillar(world, random, x + (5 * signX), y + 23, z + (1 * signZ), 5, Block.blockGlass.blockId);
                generatePillar(world, random, x + (5 * signX), y + 23, z + (0 * signZ), 5, Block.blockGlass.blockId);
                generatePillar(world, random, x + (0 * signX), y + 23, z + (5 * signZ), 5, Block.blockGlass.blockId);
                generatePillar(world, random, x + (1 * signX), y + 23, z + (5 * signZ), 5, Block.blockGlass.blockId);
                generatePillar(world, random, x + (2 * signX), y + 24, z + (5 * signZ), 3, Block.blockGlass.blockId);
                
                // The glass from here on steps inward as it rises and closes the roof toward
                // the single center block set at y+30 after the loop.
                world.setBlock(x + (4 * signX), y + 28, z + (0 * signZ), Block.blockGlass.blockId);
                world.setBlock(x + (0 * signX), y + 28, z + (4 * signZ), Block.blockGlass.blockId);

                world.setBlock(x + (3 * signX), y + 29, z + (0 * signZ), Block.blockGlass.blockId);
                world.setBlock(x + (0 * signX), y + 29, z + (3 * signZ), Block.blockGlass.blockId);

                world.setBlock(x + (2 * signX), y + 30, z + (0 * signZ), Block.blockGlass.blockId);
                world.setBlock(x + (0 * signX), y + 30, z + (2 * signZ), Block.blockGlass.blockId);
                world.setBlock(x + (1 * signX), y + 30, z + (0 * signZ), Block.blockGlass.blockId);
                world.setBlock(x + (0 * signX), y + 30, z + (1 * signZ), Block.blockGlass.blockId);

                // From y+26 to y+30 each layer sets glass on a diagonal line one step nearer the
                // center: (4, 3) and (3, 4) at y+26, then (4, 2), (3, 3) and (2, 4) at y+27, and
                // so on down to (1, 1) at y+30. This joins the side glass to the axis glass above.
                world.setBlock(x + (4 * signX), y + 26, z + (3 * signZ), Block.blockGlass.blockId);
                world.setBlock(x + (3 * signX), y + 26, z + (4 * signZ), Block.blockGlass.blockId);

                world.setBlock(x + (4 * signX), y + 27, z + (2 * signZ), Block.blockGlass.blockId);
                world.setBlock(x + (3 * signX), y + 27, z + (3 * signZ), Block.blockGlass.blockId);
                world.setBlock(x + (2 * signX), y + 27, z + (4 * signZ), Block.blockGlass.blockId);

                world.setBlock(x + (4 * signX), y + 28, z + (1 * signZ), Block.blockGlass.blockId);
                world.setBlock(x + (3 * signX), y + 28, z + (2 * signZ), Block.blockGlass.blockId);
                world.setBlock(x + (2 * signX), y + 28, z + (3 * signZ), Block.blockGlass.blockId);
                world.setBlock(x + (1 * signX), y + 28, z + (4 * signZ), Block.blockGlass.blockId);

                world.setBlock(x + (3 * signX), y + 29, z + (1 * signZ), Block.blockGlass.blockId);
                world.setBlock(x + (2 * signX), y + 29, z + (2 * signZ), Block.blockGlass.blockId);
                world.setBlock(x + (1 * signX), y + 29, z + (3 * signZ), Block.blockGlass.blockId);
                world.setBlock(x + (2 * signX), y + 29, z + (1 * signZ), Block.blockGlass.blockId);
                world.setBlock(x + (1 * signX), y + 29, z + (2 * signZ), Block.blockGlass.blockId);
                world.setBlock(x + (1 * signX), y + 30, z + (1 * signZ), Block.blockGlass.blockId);

                // Obsidian caps step the upper window frame toward the axis. Height 2 at (6, 2)
                // covers y+20 and y+21, height 2 at (6, 1) covers y+21 and y+22, and single blocks
                // sit on the axis at y+22.
                generatePillar(world, random, x + (6 * signX), y + 20, z + (2 * signZ), 2, Block.blockObsidian.blockId);
                generatePillar(world, random, x + (6 * signX), y + 21, z + (1 * signZ), 2, Block.blockObsidian.blockId);
                world.setBlock(x + (6 * signX), y + 22, z + (0 * signZ), Block.blockObsidian.blockId);
                world.setBlock(x + (0 * signX), y + 22, z + (6 * signZ), Block.blockObsidian.blockId);
                generatePillar(world, random, x + (1 * signX), y + 21, z + (6 * signZ), 2, Block.blockObsidian.blockId);
                generatePillar(world, random, x + (2 * signX), y + 20, z + (6 * signZ), 2, Block.blockObsidian.blockId);

                // The glass below those caps extends the upper window into an arch: (6, 1) gains
                // y+20, and (6, 0) gains y+20 and y+21 from the call below.
                world.setBlock(x + (6 * signX), y + 20, z + (1 * signZ), Block.blockGlass.blockId);
                world.setBlock(x + (1 * signX), y + 20, z + (6 * signZ), Block.blockGlass.blockId);

                generatePillar(world, random, x + (6 * signX), y + 20, z + (0 * signZ), 2, Block.blockGlass.blockId);
                generatePillar(world, random, x + (0 * signX), y + 20, z + (6 * signZ), 2, Block.blockGlass.blockId);

                // This stone sits under and beside the obsidian diagonal column that the y+20 loop
                // starts at (4, 4).
                world.setBlock(x + (4 * signX), y + 19, z + (4 * signZ), Block.blockStone.blockId);
                world.setBlock(x + (3 * signX), y + 20, z + (4 * signZ), Block.blockStone.blockId);
                world.setBlock(x + (4 * signX), y + 20, z + (3 * signZ), Block.blockStone.blockId);
                // The doorways at (±7, 0) and (0, ±7) on y+1 and y+2 are cut after the window loop
                // above. If they were cut earlier, the glass would fill them again.
                world.setBlock(x + (7 * signX), y + 1, z + 0, 0);
                world.setBlock(x, y + 1, z + (7 * signZ), 0);
                world.setBlock(x + (7 * signX), y + 2, z + 0, 0);
                world.setBlock(x, y + 2, z + (7 * signZ), 0);
            }
        }

        // The peak block on the center column is set once here. Every roof statement in the
        // quadrant loop has a nonzero offset on at least one axis, so none of them reaches (0, 0).
        world.setBlock(x, y + 30, z, Block.blockGlass.blockId);

        // generateLine starts filling only after it passes a solid block, so these floors rely on
        // the wall blocks already standing on each layer. Heights 12, 16 and 21 match the storeys
        // generateDungeon picks from.
        generateFloor(world, random, x, y + 12, z);
        generateFloor(world, random, x, y + 16, z);
        generateFloor(world, random, x, y + 21, z);

        // Spawners and chests go in last so the floors under them exist. generateDungeon also
        // needs solid material under each chest spot.
        generateDungeon(world, random, x, y, z);
        
        return true;
    }

    /**
     * Runs three rounds. Each round puts a spawner on the center column of one storey and, with
     * chance 1 in 5, first tries to place chests near it.
     */
    private void generateDungeon(WorldServer2 world, Random random, int x, int y, int z) {
        for (int i = 0; i < 3; i++) {
            int dy = 0;
            // Each storey has chance 1 in 4 and the rounds are independent, so two or three rounds
            // may pick the same storey and set the spawner at the same spot again.
            switch (random.nextInt(4)) {
                case 0: dy =  0; break; // ground
                case 1: dy = 12; break; // 1st floor
                case 2: dy = 16; break; // 2nd floor
                case 3: dy = 21; break; // 3rd floor
            }
            
            // The block goes one above the chosen floor layer: the ground storey uses y+1, and the
            // floors at 12, 16 and 21 use y+13, y+17 and y+22.
            dy++;
            
            if (random.nextInt(5) == 0) {
                // Each radius is 2 to 4, chosen separately for x and z.
                int xRadius = random.nextInt(3) + 2;
                int zRadius = random.nextInt(3) + 2;
                
                // The break below leaves only the attempt loop, so each of the two rounds can
                // place its own chest. That gives zero, one or two chests per round of the outer
                // loop, and a round whose three draws all fail places nothing.
                for (int round = 0; round < 2; round++) {
                    for (int attempt = 0; attempt < 3; attempt++) {
                        // nextInt(2r + 1) minus r gives an offset from -r to +r. With xRadius 3,
                        // nextInt(7) yields 0 to 6 and the offset is -3 to +3.
                        int randomX = (x + random.nextInt(xRadius * 2 + 1)) - xRadius;
                        int randomZ = (z + random.nextInt(zRadius * 2 + 1)) - zRadius;
                        
                        // A spot is used only if it is air and the block below has solid material,
                        // so a draw over an opening or inside a wall is skipped.
                        if (world.isAirBlock(randomX, y + dy, randomZ) && world.getBlockMaterial(randomX, (y + dy) - 1, randomZ).isSolid()) {
                            world.setBlockAndUpdate(randomX, y + dy, randomZ, Block.blockChest.blockId);
                            // The tile entity is read from the position just set, so the chest
                            // block has to be placed first.
                            ChestTileEntity chest = (ChestTileEntity)world.getTileEntity(randomX, y + dy, randomZ);

                            // Eight draws, and any of them may be null. Slot indices are drawn
                            // independently over the chest's size, so two draws can target the
                            // same slot.
                            for (int draw = 0; draw < 8; draw++) {
                                ItemStack stack = pickCheckLootItem(random);
                                if (stack != null) {
                                    chest.setInventorySlotContents(random.nextInt(chest.getSizeInventory()), stack);
                                }
                            }
                            
                            break;
                        }
                    }
                }
            }
            
            // The spawner is placed whether or not a chest was, and its mob name comes from
            // pickMobSpawner.
            world.setBlockAndUpdate(x, y + dy, z, Block.blockMobSpawner.blockId);
            ((MobSpawnerTileEntity)world.getTileEntity(x, y + dy, z)).setEntityName(pickMobSpawner(random));
        }
    }
    
    /**
     * nextInt(3) makes each of the three mob names equally likely, 1 in 3.
     */
    private String pickMobSpawner(Random random) {
        int randomNum = random.nextInt(3);
        return randomNum == 0 ? "Skeleton" : 
            randomNum == 1 ? "Zombie" :  
                randomNum == 2 ? "Spider" : "";
    }

    /**
     * Lays one floor layer at height y. generateLine fills every row from z-6 to z+6 along x, and
     * then the 3 by 3 block around the center is cleared to air, leaving an opening above the
     * center column. The clearing must come after the rows, because generateLine fills air and
     * would close the opening again.
     */
    private void generateFloor(WorldServer2 world, Random random, int x, int y, int z) {
        for (int i = -6; i <= 6; i++) {
            generateLine(world, random, x, y, z + i);
        }
        
        world.setBlock(x, y, z, 0);
        
        world.setBlock(x + 1, y, z + 1, 0);
        world.setBlock(x + 1, y, z - 1, 0);
        world.setBlock(x - 1, y, z + 1, 0);
        world.setBlock(x - 1, y, z - 1, 0);
        
        world.setBlock(x + 1, y, z, 0);
        world.setBlock(x - 1, y, z, 0);
        world.setBlock(x, y, z + 1, 0);
        world.setBlock(x, y, z - 1, 0);
        
    }

    // Skips the first run of solid blocks, then fills the following air with stone up to the next solid block.
    private void generateLine(WorldServer2 world, Random random, int x, int y, int z) {
        // seenSolid records that a solid run has been seen, and filling turns true once the scan
        // leaves that run. Air before any solid block is skipped. Example: with solid blocks at -6
        // and +6 only, the fill covers -5..+5.
        boolean filling = false;
        boolean seenSolid = false;
        
        for (int i = -6; i <= 6; i++) {
            if (!filling) {
               if (world.getBlockId(x + i, y, z) != 0) {
                  seenSolid = true;
                  continue;
               } else {
                  if (!seenSolid) {
                      continue;
                  }
                  
                  seenSolid = false;
                  filling = true;
          
                  // Filling can begin only at i of 0 or less; if the first solid run ends right of
                  // the center, the row is left unchanged. Example: with solid blocks from -6 to 0
                  // and air at +1, the scan returns here and sets nothing.
                  if (i > 0) {
                      return;
                  }
               }
            }

            // Once filling, the first non-air block ends the row, and if none is met the stone
            // runs through +6. The air block that started the fill passes this test and is filled
            // on the same pass.
            if (world.getBlockId(x + i, y, z) != 0) {
                return;
            }

            world.setBlock(x + i, y, z, Block.blockStone.blockId);
        }
    }

    /**
     * Sets blocks from y up to y+height-1 at one x and z; for example, height 3 at y+24 covers
     * y+24 to y+26, and a height of 0 or less sets nothing.
     */
    private void generatePillar(WorldServer2 world, Random random, int x, int y, int z, int height, int blockId) {
        for (int i = 0; i < height; i++) {
            world.setBlock(x, y + i, z, blockId);
        }
    }

    private ItemStack pickCheckLootItem(Random random) {
        // Values 0 to 10 are equally likely. Values 0 to 6 always give an item: 0 gives a count of
        // 1 to 5, 1 to 5 give 1 to 4, and 6 gives a single item.
        int randomNum = random.nextInt(11);
        // Values 7 to 10 make a second roll, and because of && that roll runs only for its own
        // value; a failed roll falls through to the final null. Value 9 picks one of two
        // consecutive item ids starting at dungeonPairedLoot's id. Example: the rare item comes
        // with chance 1/11 × 1/100, that is 1 in 1100 per draw.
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
