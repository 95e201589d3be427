/*
 * Hollows a random rectangular spikestone room inside solid ground, then adds up to two chests and
 * two mob spawners. The box has half-widths 4..7 and inner height 2..6. It needs solid floor and
 * ceiling layers and 1 to 10 two-high air openings in the ring at floor level; otherwise generate
 * returns false before any write. The carve pass empties the interior and re-skins the walls and
 * floor, and then the chest and spawner steps work inside the carved space.
 */
package unnamed;

import java.util.Random;

public class SpikestoneDungeon extends Feature{
	@Override
	public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
    {
		// The inner height is 2..6; the floor layer checked is y-1 and the ceiling layer
		// y+height+1.
		byte height = (byte)(2 + random.nextInt(5));
		
        int radiusX = random.nextInt(4) + 4;              
        int radiusZ = random.nextInt(4) + 4;
        
        int openings = 0;
        
        // The scan includes a one-cell wall ring on x and z. Any non-solid cell in the floor or
        // ceiling layer rejects the site at once.
        for(int blockX = x - radiusX - 1; blockX <= x + radiusX + 1; ++blockX)
            for(int blockY = y - 1; blockY <= y + height + 1; ++blockY)
                for(int blockZ = z - radiusZ - 1; blockZ <= z + radiusZ + 1; ++blockZ)
                {
                    Material material = world.getBlockMaterial(blockX, blockY, blockZ);

                    if(blockY == y - 1 && !material.isSolid())
                    {
                        return false;
                    }

                    if(blockY == y + height + 1 && !material.isSolid())
                    {
                        return false;
                    }

                    // An opening is a ring cell at level y that is air along with the cell above
                    // it.
                    if((blockX == x - radiusX - 1 || blockX == x + radiusX + 1 || blockZ == z - radiusZ - 1 || blockZ == z + radiusZ + 1) && blockY == y && world.isAirBlock(blockX, blockY, blockZ) && world.isAirBlock(blockX, blockY + 1, blockZ))
                    {
                        ++openings;
                    }
                }

            // Zero openings or more than 10 make the method return false.
            if(openings >= 1 && openings <= 10)
            {
            	// Walks top-down from y+height to y-1, so the ceiling layer is never written.
            	for(int blockX = x - radiusX - 1; blockX <= x + radiusX + 1; ++blockX)
                	for(int blockY = y + height; blockY >= y - 1; --blockY)
                      for(int blockZ = z - radiusZ - 1; blockZ <= z + radiusZ + 1; ++blockZ)                         
                      {
                          if(blockX != x - radiusX - 1 && blockY != y - 1 && blockZ != z - radiusZ - 1 && blockX != x + radiusX + 1 && blockY != y + height + 1 && blockZ != z + radiusZ + 1)
                          {
                              world.setBlockAndUpdate(blockX, blockY, blockZ, 0);
                          }
                          else
                          {
                              // A ring or floor cell with a non-solid cell under it is emptied;
                              // non-solid ring cells with solid support are left as they are.
                              if(blockY >= 0 && !world.getBlockMaterial(blockX, blockY - 1, blockZ).isSolid())
                              {
                                  world.setBlockAndUpdate(blockX, blockY, blockZ, 0);
                              }
                              else if(world.getBlockMaterial(blockX, blockY, blockZ).isSolid())
                              {
                            	  // Floor cells become mossy smooth spikestone 3 times in 4, and a
                            	  // fifth of those are emptied again. Walls from y+1 up become
                            	  // spike stone 1 in 5. Every other solid cell, walls at level y
                            	  // included, becomes smooth spikestone.
                            	  if(blockY == y - 1 && random.nextInt(4) != 0)
                            	  {
                            		  world.setBlockAndUpdate(blockX, blockY, blockZ, Block.smoothSpikestoneMossy.blockId);
                            		  
                            		  if(random.nextInt(5) == 0)                            		  
                            			  world.setBlockAndUpdate(blockX, blockY, blockZ, 0);
                            	  }
                            	  else if(blockY >= y + 1 && random.nextInt(5) == 0)
                            		  world.setBlockAndUpdate(blockX, blockY, blockZ, Block.spikeStone.blockId);
                            	  else
                            		  world.setBlockAndUpdate(blockX, blockY, blockZ, Block.smoothSpikestone.blockId);
                              }                                               
                          }
                      }
            }
        	else
        		return false;
             
    		// Two rounds of up to three tries each; a placement breaks out of its round only, so
    		// at most two chests are placed.
    		for(int round = 0; round < 2; ++round)
            {
                for(int attempt = 0; attempt < 3; ++attempt)
                {
                    // Candidates lie within x±radiusX and z±radiusZ at floor level, inside the
                    // carved interior.
                    int chestX = x + random.nextInt(radiusX * 2 + 1) - radiusX;
                    int chestZ = z + random.nextInt(radiusZ * 2 + 1) - radiusZ;
                    int solidNeighbours = 0;

                    if(world.isAirBlock(chestX, y, chestZ))
                    {
                    	if(world.getBlockMaterial(chestX - 1, y, chestZ).isSolid())
                        {
                        	++solidNeighbours;
                        }

                        if(world.getBlockMaterial(chestX + 1, y, chestZ).isSolid())
                        {
                        	++solidNeighbours;
                        }

                        if(world.getBlockMaterial(chestX, y, chestZ - 1).isSolid())
                        {
                        	++solidNeighbours;
                        }

                        if(world.getBlockMaterial(chestX, y, chestZ + 1).isSolid())
                        {
                        	++solidNeighbours;
                        }

                        // place a chest only against exactly one wall
                        if(solidNeighbours == 1)
                        {
                            // An exception while placing or filling is rethrown, caught at once
                            // and printed, and the loop goes on to the next try.
                            try
                            {
                            	world.setBlockAndUpdate(chestX, y, chestZ, Block.blockChest.blockId);
                            	ChestTileEntity chest = (ChestTileEntity) world.getTileEntity(chestX, y, chestZ);

                            	for(int slot = 0; slot < 8; ++slot)
                            	{
                            		ItemStack loot = this.pickCheckLootItem(random);

                            		if(loot != null)
                            			chest.setInventorySlotContents(random.nextInt(chest.getSizeInventory()), loot);
                            	}
                            	break;
                            }
                            catch (Exception e)
                            {
                                try
                                {
                                    throw e;
                                }
                                catch (Exception e1)
                                {
                                    e1.printStackTrace();
                                }
                            }                                                                        
                        }
                    }
                }
            }

            for(int spawnerIndex = 1; spawnerIndex < 3; ++spawnerIndex)
            {
                // spawnerIndex multiplies the random part, so offsets are always positive and both
                // spawners fall in the +x, +z quarter. Example, radiusX 7: radiusX/2 is 3, so the
                // first x offset is 3..5 and the second is 3, 5 or 7.
                int offsetX = 3 + random.nextInt(radiusX / 2) * spawnerIndex;
                int offsetZ = 3 + random.nextInt(radiusZ / 2) * spawnerIndex;
                world.setBlockAndUpdate(x + offsetX, y, z + offsetZ, Block.blockMobSpawner.blockId);
                MobSpawnerTileEntity spawner = (MobSpawnerTileEntity)world.getTileEntity(x + offsetX, y, z + offsetZ);
                spawner.setEntityName(this.pickMobSpawner(random));
                
                if(spawner.getEntityName().equals("Pig"))
                	spawner.setEntityName("Zombie");
            }

            return true;                
    }
    
    private ItemStack pickCheckLootItem(Random random)
    {
        // Of eleven uniform choices, only 7 (diamond, 1 in 100), 8 (seeds, 1 in 2) and 9 (dye, 1
        // in 10) can return null. The dye is the itemsList entry at dyePowder's id or the next id.
        int choice = random.nextInt(11);
        return choice == 0 ? new ItemStack(Items.saddle) : (choice == 1 ? new ItemStack(Items.ingotClassicGold, 1 + random.nextInt(4)) : (choice == 2 ? new ItemStack(Items.bread) : (choice == 3 ? new ItemStack(Items.coal, 1 + random.nextInt(4)) : (choice == 4 ? new ItemStack(Items.silk, 1 + random.nextInt(4)) : (choice == 5 ? new ItemStack(Items.gunpowder, 1 + random.nextInt(4)) : (choice == 6 ? new ItemStack(Items.appleRed) : (choice == 7 && random.nextInt(100) == 0 ? new ItemStack(Items.diamond) : (choice == 8 && random.nextInt(2) == 0 ? new ItemStack(Items.seeds, 1 + random.nextInt(4)) : (choice == 9 && random.nextInt(10) == 0 ? new ItemStack(Items.itemsList[Items.dyePowder.itemId + random.nextInt(2)]) : (choice == 10 ? new ItemStack(Items.redstone) : null))))))))));
    }
	
    private String pickMobSpawner(Random random)
    {
        // Skeleton, Zombie, ZombieHell and Spider each come up a quarter of the time.
        int choice = random.nextInt(4);
        return choice == 0 ? "Skeleton" : (choice == 1 ? "Zombie" : (choice == 2 ? "ZombieHell" : (choice == 3 ? "Spider" : "")));
    }
    
}
