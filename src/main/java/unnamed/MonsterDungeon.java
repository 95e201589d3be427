/*
 * Builds a hollow sphere dungeon with mob spawners and three loot chests. generate probes downward
 * from y for liquid. With liquid found, it builds a radius-16 cobblestone sphere, but only if the
 * whole surrounding box is open. Otherwise it builds a radius-12 cobble-brick sphere whose centre
 * is first lowered while the space at its sides is open. A build pass and then a hollowing pass
 * leave a shell about three blocks thick. Spawners and chests are then placed relative to the
 * final centre and radius.
 */
package unnamed;

import java.util.Random;

public class MonsterDungeon extends Feature{
	@Override
	public boolean generate(WorldServer2 world, Random random, int x, int y, int z){

		boolean foundLiquid = false;
		boolean dry = false;

		// Probes y down to y-7; dry holds only when none of these 8 cells is liquid.
		for(int depth = 0; depth < 8; ++depth)
		{
			if(world.getBlockMaterial(x, y - depth, z).isLiquid())
			{
				foundLiquid = true;
    		}
		}

		if(!foundLiquid)
		{
			dry = true;
		}

		int wallId = Block.cobblestone.blockId;
		int accentId = Block.blockMossyCobblestone.blockId;

                if(dry)
                {
                      wallId = Block.cobbleBricks.blockId;
						accentId = Block.blockObsidian.blockId;
                }

		int radius = 16;

		if(!dry)
                {
                	// The wet box spans dx and dz -16..15 and dy -8..15. A single
                	// movement-blocking cell in it rejects the site, so this branch builds only in
                	// open space.
                	for(int dx = -radius; dx < radius; ++dx)
                        for(int dy = -radius + radius / 2; dy < radius; ++dy)
                              for(int dz = -radius; dz < radius; ++dz)
                              {
                            	  if(world.getBlockMaterial(x + dx, y + dy, z + dz).blocksMovement())
                            	  {
                            		  return false;
                            	  }
                              }
                }
                else
                {
                	// smaller dungeon, moved down while the space at its sides is open
                	radius = 12;

                	// dy runs -6..11. When both x-side probes at x±12 are open, y drops by one and
                	// dy skips ahead two; the z-side probes then do the same against the new
                	// values. Example: if both pairs are open at dy -6, y drops by 2 and the next
                	// iteration starts at dy -1.
                	for(int dy = -radius + radius / 2; dy < radius; ++dy)
                	{
                		if(!world.getBlockMaterial(x + radius, y + dy, z).blocksMovement() && !world.getBlockMaterial(x - radius, y + dy, z).blocksMovement())
                		{
                			--y;
                			dy += 2;
                		}

                		if(!world.getBlockMaterial(x, y + dy, z + radius).blocksMovement() && !world.getBlockMaterial(x, y + dy, z - radius).blocksMovement())
                		{
                			--y;
                			dy += 2;
                		}
                	}
                }

          // first pass builds the sphere shell, second pass hollows it out
          for(int pass = 0; pass < 2; ++pass)
          {
                for(int dy = -radius; dy < radius; ++dy)
                      for(int dx = -radius; dx < radius; ++dx)
                            for(int dz = -radius; dz < radius; ++dz)
                            {
                                  // pass*pass twice adds 0 on the build pass and 2 on the hollow
                                  // pass. The hollow pass also compares against radius-1, so only
                                  // cells at true distance up to radius-3 are emptied. Example,
                                  // radius 12: cells at distance 9 to 12 keep their wall block.
                                  double distance = Math.sqrt(dx * dx + dz * dz + dy * dy) + pass * pass + pass * pass;
                                  int blockId = wallId;
                                  // variant is true only for the cobblestone set, and then every
                                  // cell written, accent and air included, gets data 1.
                                  boolean variant = blockId == Block.cobblestone.blockId;

                                  // This draw is made for every cell in the cube on both passes,
                                  // whether or not the cell is written.
                                  if(random.nextInt(10) == 0)
                                  {
                                        blockId = accentId;
                                  }

                                  if(pass > 0)
                                  {
                                       blockId = 0;
                                  }

                                  if(distance <= radius - pass)
                                  {
                                        world.setBlockAndMetadata(x + dx, y + dy, z + dz, blockId, variant ? 1 : 0);
                                  	}
                            }
          }

          // The main spawner sits radius-radius/4 below the centre: y-12 for radius 16, y-9 for
          // radius 12.
          world.setBlockAndUpdate(x, y - radius + radius / 4, z, Block.mobSpawnerIndev.blockId);
          MobSpawnerTileEntity spawner = (MobSpawnerTileEntity)world.getTileEntity(x, y - radius + radius / 4, z);
          spawner.setEntityName(this.pickMobSpawner(random));

          if (!dry)
          {
                // Wet dungeons get two more spawners at x±4, at height y-16+4+4+1 = y-7.
                world.setBlockAndUpdate(x + radius / 4, y - radius + radius / 4 + radius / 4 + 1, z, Block.mobSpawnerIndev.blockId);
                MobSpawnerTileEntity secondSpawner = (MobSpawnerTileEntity)world.getTileEntity(x + radius / 4, y - radius + radius / 4 + radius / 4 + 1, z);
                secondSpawner.setEntityName(this.pickMobSpawner(random));

                world.setBlockAndUpdate(x - radius / 4, y - radius + radius / 4 + radius / 4 + 1, z, Block.mobSpawnerIndev.blockId);
                MobSpawnerTileEntity thirdSpawner = (MobSpawnerTileEntity)world.getTileEntity(x - radius / 4, y - radius + radius / 4 + radius / 4 + 1, z);
                thirdSpawner.setEntityName(this.pickMobSpawner(random));
          }
				// The side chests at (x+6, z+5) and (x-6, z-5) sit two above the centre chest:
				// y-11 for radius 16, y-8 for radius 12.
				world.setBlockAndUpdate(x + 6, y - radius + radius / 4 - 1 + 2, z + 5, Block.blockChest.blockId);
				world.setBlockAndUpdate(x - 6, y - radius + radius / 4 - 1 + 2, z - 5, Block.blockChest.blockId);
				
          // The centre chest goes directly under the main spawner.
          world.setBlockAndUpdate(x, y - radius + radius / 4 - 1, z, Block.blockChest.blockId);
          ChestTileEntity chesttileentity = (ChestTileEntity)world.getTileEntity(x, y - radius + radius / 4 - 1, z);
          ChestTileEntity chesttileentity1 = (ChestTileEntity)world.getTileEntity(x + 6, y - radius + radius / 4 - 1 + 2, z + 5);
          ChestTileEntity chesttileentity2 = (ChestTileEntity)world.getTileEntity(x - 6, y - radius + radius / 4 - 1 + 2, z - 5);

          // Each chest gets eight draws into random slots, so a repeated slot overwrites earlier
          // loot.
          for(int slot = 0; slot < 8; ++slot)
          {
                ItemStack loot = this.pickCheckLootItem(world, random);

                if(loot != null)
                {
                	chesttileentity.setInventorySlotContents(random.nextInt(chesttileentity.getSizeInventory()), loot);
                }
          }
          for(int slot = 0; slot < 8; ++slot)
          {
          	ItemStack loot = this.pickCheckLootItem(world, random);

          	if(loot != null)
          	{
          		 chesttileentity1.setInventorySlotContents(random.nextInt(chesttileentity1.getSizeInventory()), loot);
          	}
          }
          for(int slot = 0; slot < 8; ++slot)
          {
          	ItemStack loot = this.pickCheckLootItem(world, random);

          	if(loot != null)
          	{
          		 chesttileentity2.setInventorySlotContents(random.nextInt(chesttileentity2.getSizeInventory()), loot);
          	}
          }

          return true;
      }                                             

    private String pickMobSpawner(Random random)
    {
          // Zombie answers both 1 and 2, so it comes up half the time, and Skeleton and Spider a
          // quarter each.
          int choice = random.nextInt(4);
          return choice == 0 ? "Skeleton" : (choice == 1 ? "Zombie" : (choice == 2 ? "Zombie" : (choice == 3 ? "Spider" : "")));
    }
    
    private ItemStack pickCheckLootItem(WorldServer2 world, Random random)
    {
        // Of nineteen uniform choices, 0, 1 and 3..6 always yield an item. The rest first pass a
        // second draw (saddle 1 in 20, bread 1 in 100, quiver 1 in 10, others 1 in 2) and return
        // null when it fails. Stack sizes are 1 plus a bounded draw, e.g. gunpowder 1..16 and
        // cobblestone 1..32; cloth takes data 0..14.
        int choice = random.nextInt(19);
        return choice == 0 ? new ItemStack(Block.blockSponge, 1 + random.nextInt(8)) : (choice == 1 ? new ItemStack(Items.ingotIron, 1 + random.nextInt(4)) : (choice == 2 && random.nextInt(20) == 0 ? new ItemStack(Items.saddle) : (choice == 3 ? new ItemStack(Items.gunpowder, 1 + random.nextInt(16)) : (choice == 4 ? new ItemStack(Items.silk, 1 + random.nextInt(4)) : (choice == 5 ? new ItemStack(Items.arrow, 1 + random.nextInt(4)) : (choice == 6 ? new ItemStack(Items.cake) : (choice == 7 && random.nextInt(100) == 0 ? new ItemStack(Items.bread, 1 + random.nextInt(4)) : (choice == 8 && random.nextInt(2) == 0 ? new ItemStack(Items.paper, 1 + random.nextInt(4)) : (choice == 9 && random.nextInt(2) == 0 ? new ItemStack(Items.record13, 1 + random.nextInt(4)) : (choice == 10 && random.nextInt(2) == 0 ? new ItemStack(Items.helmetSteel) : (choice == 11 && random.nextInt(2) == 0 ? new ItemStack(Items.plateSteel) : (choice == 12 && random.nextInt(2) == 0 ? new ItemStack(Items.legsSteel) : (choice == 13 && random.nextInt(2) == 0 ? new ItemStack(Items.bootsSteel) : (choice == 14 && random.nextInt(10) == 0 ? new ItemStack(Items.quiver) : (choice == 15 && random.nextInt(2) == 0 ? new ItemStack(Block.cobblestone, 1 + random.nextInt(32)) : (choice == 16 && random.nextInt(2) == 0 ? new ItemStack(Block.clothClassic, 1 + random.nextInt(4), random.nextInt(15)) : (choice == 17 && random.nextInt(2) == 0 ? new ItemStack(Items.emerald) : (choice == 18 && random.nextInt(2) == 0 ? new ItemStack(Items.ingotGold) : null))))))))))))))))));
    }
}
