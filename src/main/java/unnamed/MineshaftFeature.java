/*
 * Builds a chain of 3 to 6 hollow cobblestone rooms, each 7 by 7 and 6 high, laid in rows on a
 * grid. Every wall gets a doorway, each room gets up to two loot chests nearby, and every other
 * room gets a mob spawner. generate first requires the ground at the start to be mostly solid. It
 * then handles each room in turn: walls and clearing, doorways, chests, then spawner. All draws
 * share one Random, so changing any draw shifts every later room.
 */
package unnamed;

import java.util.Random;

public class MineshaftFeature extends Feature {

	@Override
	public boolean generate(WorldServer2 world, Random random,
			int x, int y, int z) {

		int size = 7;
		int height = 6;
		int segments = 3+random.nextInt(4);
		
		int solidCount = 0;
		// Counts movement-blocking cells in a 9 by 9 by 8 box of 648 cells around the start.
		for(int ix = -1; ix < size+1; ix++) {
			for(int iz = -1; iz < size+1; iz++) {
				for(int iy = -1; iy < height+1; iy++) {
					if(world.getBlockMaterial(x+ix, y+iy, z+iz).blocksMovement()) solidCount++;
				}
			}
		}
		
		// At least (49+36)*4 = 340 of those 648 cells must block movement, a little over half.
		if(solidCount<(size*size + height*height)*4) return false;
		
		int block;
		int xO = 0; int zO = 0;
		
		for(int segment = 0; segment < segments; segment++) {
			xO+=size;
			// A new row starts when segment % (segments/2) is 1. With 3 segments, segments/2 is 1,
			// so all rooms sit on one row at xO 7, 14 and 21. With 4, the (xO, zO) offsets run
			// (7,0), (0,7), (7,7), (0,14).
			if(segment%(segments/2)-1==0) {
				zO+=size;
				xO = 0;
			}
			for(int pass = 0; pass < 2; pass++) {
				for(int ix = pass; ix < size-pass; ix++) {
					for(int iz = pass; iz < size-pass; iz++) {
						for(int iy = pass; iy < height; iy++) {
							if(pass==0) {
								// Mossy when nextInt(7) <= iy, a chance of (iy+1)/7: 1/7 on the
								// floor, 6/7 at iy 5. The roll is drawn even for air cells, which
								// are then skipped.
								block = random.nextInt(height+1)-iy<=0 ? Block.blockMossyCobblestone.blockId : Block.cobblestone.blockId;
								boolean plainCobble = block==Block.cobblestone.blockId;
								if(!world.isAirBlock(x+ix+xO, y+iy, z+iz+zO)) {
									world.setBlockAndMetadata(x+ix+xO, y+iy, z+iz+zO, block, plainCobble?1:0);
								}
							} else {
								// Pass 1 clears ix, iz and iy 1 to 5, leaving the floor and a
								// one-block wall ring; no roof layer is placed.
								world.setBlock(x+ix+xO, y+iy, z+iz+zO, 0);
							}
						}
					}
				}
			}
			
			//connections
			for(int tx = size/4; tx < size-size/4; tx++) {
				// tx runs from 1 to 5, so each wall gets an opening 5 wide and 5 high above the
				// floor, leaving only corner columns. Rooms 7 apart on the grid connect through
				// these openings.
				for(int iy = 1; iy < height; iy++) {
					if(!world.isAirBlock(x+xO, y+iy, z+tx+zO)) {
						world.setBlock(x+xO, y+iy, z+tx+zO, 0);
					}
					if(!world.isAirBlock(x+xO+size-1, y+iy, z+tx+zO)) {
						world.setBlock(x+xO+size-1, y+iy, z+tx+zO, 0);
					}
				}
			}
			for(int tz = size/4; tz < size-size/4; tz++) {
				for(int iy = 1; iy < height; iy++) {
					if(!world.isAirBlock(x+xO+tz, y+iy, z+zO)) {
						world.setBlock(x+xO+tz, y+iy, z+zO, 0);
					}
					if(!world.isAirBlock(x+xO+tz, y+iy, z+zO+size-1)) {
						world.setBlock(x+xO+tz, y+iy, z+zO+size-1, 0);
					}
				}
			}
			
			int bX = x+xO;
			int bZ = z+zO;
			int bY = y+1;
			//chests
			for(int round = 0; round < 2; round++) {
				for(int attempt = 0; attempt < 3; attempt++) {
					// Candidates fall within 7 cells of the room's corner (bX, bZ), not its
					// centre. nextInt(15) - 7 gives -7 to 7, so a chest may land outside the room.
					int chestX = bX + random.nextInt(size*2+1)-size;
					int chestZ = bZ + random.nextInt(size*2+1)-size;
					
					if(!world.isAirBlock(chestX, bY, chestZ)) continue;
					int solidNeighbours = 0;
					if(world.getBlockMaterial(chestX-1, bY, chestZ).blocksMovement()) solidNeighbours++;
					if(world.getBlockMaterial(chestX+1, bY, chestZ).blocksMovement()) solidNeighbours++;
					if(world.getBlockMaterial(chestX, bY, chestZ-1).blocksMovement()) solidNeighbours++;
					if(world.getBlockMaterial(chestX, bY, chestZ+1).blocksMovement()) solidNeighbours++;
					// a chest only goes where exactly one side touches a wall
					if(solidNeighbours!=1) continue;
					
					world.setBlockAndUpdate(chestX, bY, chestZ, Block.blockChest.blockId);
					ChestTileEntity entitychest = (ChestTileEntity) world.getTileEntity(chestX, bY, chestZ);
					
					for(int i = 0; i < 8; i++) {
						ItemStack theLoot = pickCheckLootItem(world, random);
						if(theLoot != null && entitychest != null) {
							entitychest.setInventorySlotContents(random.nextInt(entitychest.getSizeInventory()), theLoot);
						}
					}

					// At most one chest per round, so each room gets zero to two chests.
					break;
				}
			}
			
			//DungeonSpawner
			if(segment%2 == 0) {
				// Rooms 0, 2 and 4 get a spawner at their centre, (bX+3, y+1, bZ+3).
				world.setBlockAndUpdate(bX+size/2, bY, bZ+size/2, Block.blockMobSpawner.blockId);
				MobSpawnerTileEntity entitymobspawner = (MobSpawnerTileEntity) world.getTileEntity(bX+size/2, bY, bZ+size/2);
				if(entitymobspawner != null) entitymobspawner.setEntityName(pickMobSpawner(random));
			}
		}
		return true;
	}

	private ItemStack pickCheckLootItem(WorldServer2 world, Random rand) {
		ItemStack loot = null;
		int pickFrom = 10;
		// Dimension ids below A1014 give 8 kinds, or 9 when at least A101. Other ids give 10, or
		// 11 when at least BETA13, which makes roll 10 reachable.
		if(world.getWorldInfo().getDimension() < Dimension2.A1014.id) {
			pickFrom = 5+3;
			if(world.getWorldInfo().getDimension() < Dimension2.A101.id) {
				pickFrom = 5+3;
			} else {
				pickFrom = 5+4;
			}
		} else {
			pickFrom = 5+5;
			if(world.getWorldInfo().getDimension() >= Dimension2.BETA13.id) {
				pickFrom = 5 + 6;
			}
		}

		int roll = rand.nextInt(pickFrom);
		
		// Rolls 1, 3, 7, 8 and 9 need a second roll and yield null when it fails. Roll 1 passes 1
		// in 10, then gives a ruby 49 times in 50 and a key otherwise.
		loot = 							 roll == 0 ? new ItemStack(Items.bone)
								: roll == 1 && rand.nextInt(10) == 0 ? rand.nextInt(50) != 0 ? new ItemStack(Items.ruby) : new ItemStack(Items.key)
								: roll == 2 ? new ItemStack(Items.stick)
								: roll == 3 && rand.nextInt(10) == 0 ? new ItemStack(Items.swordStone)
								: roll == 4 ? new ItemStack(Items.ingotIron, rand.nextInt(4)+1)
								: roll == 5 ? new ItemStack(Items.ingotGold, rand.nextInt(4)+1)
								: roll == 6 ? new ItemStack(Items.bootsSteel)
								: roll == 7 && rand.nextInt(100) == 0 ? new ItemStack(Items.appleGold)
								: roll == 8 && rand.nextInt(2) == 0 ? new ItemStack(Items.redstone, rand.nextInt(4)+1)
								: roll == 9 && rand.nextInt(10) == 0 ? new ItemStack(Items.itemsList[Items.record13.itemId+2+rand.nextInt(10)])
								: roll == 10 ? new ItemStack(Items.dyePowder, 1, 3) : loot;
		
		return loot; 
	}

	private String pickMobSpawner(Random rand) {
		// Each of the four names has an equal chance.
		int roll = rand.nextInt(4);
		return roll == 0 ? "Skeleton" : roll == 1 ? "Zombie" : roll == 2 ? "Creeper" : roll == 3 ? "Spider" : "";
	}

}
