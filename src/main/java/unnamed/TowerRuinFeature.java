/*
 * Builds a 20-high plank tower on solid ground, with a cobblestone bridge near its top leading to
 * a tall open shaft. A plank hall runs from the shaft along +x to a loot chest, with earth filled
 * in beneath shaft and hall. generate lays these pieces in that order at fixed offsets from (x, y,
 * z); only the 4 by 4 ground check can reject the spot.
 */
package unnamed;

import java.util.Random;

public class TowerRuinFeature extends Feature {

	@Override
	public boolean generate(WorldServer2 world, Random random, int x, int y,
			int z) {
		boolean r = true;
		for(int ix = 0; ix < 4; ix++) {
			for(int iz = 0; iz < 4; iz++) {
				if(!world.getBlockMaterial(x+ix, y-1, z+iz).isSolid()) return false;
			}
		}
		
		int height = 20;
		byte plankId = (byte) Block.planksRDA.blockId;
		int wx = x;
		int wz = z;
		int wy = y;
		//building
		for(int l = 0; l < height; l++) {
			for(int w = 0; w <= 6; w++) {
				// On the top layer, even positions are left open as gaps; every fourth layer from
				// 0, the wall's middle cell is left open.
				int in_w = l == height-1 && w%2 == 0 ? 1 : 0;
				int in_l = l >= 0 && l%4 == 0 && w == 3 ? 1 : 0;
				world.setBlock(wx, wy+l, wz+w, in_w==0 && in_l==0 ? plankId : 0);
				world.setBlock(wx+9, wy+l, wz+w, in_w==0 && in_l==0 ? plankId : 0);
				
			}
			for(int w = 2; w <= 7; w++) {
				int in_w = l == height-1 && w%2 == 0 ? 1 : 0;
				int in_l = l >= 0 && l%4 == 0 && w == 5 ? 1 : 0;
				world.setBlock(wx+w, wy+l, wz-2, in_w==0 && in_l==0 ? plankId : 0);
				world.setBlock(wx+w, wy+l, wz+8, in_w==0 && in_l==0 ? plankId : 0);
				
			}
			
			// These four cells close the diagonal corners between the side walls and the end
			// walls.
			world.setBlock(wx+8, wy+l, wz-1, plankId);
			world.setBlock(wx+1, wy+l, wz-1, plankId);
			world.setBlock(wx+8, wy+l, wz+7, plankId);
			world.setBlock(wx+1, wy+l, wz+7, plankId);
		}
		// The bridge lies at y+18 from z+9 to z+19, ending on the shaft's wall line at z+19.
		for(int iz = 3; iz < 14; iz++) {
			for(int ix = 0; ix < 5; ix++) {
				world.setBlock(wx+ix+3, wy+height-2, wz+iz+6, Block.cobblestoneRD.blockId);
			}
		}
		int width = 5;
		int roomX = wx+3;
		int roomZ = wz+24;
		int roomY = wy+19;
		for(int pass = 0; pass < 2; pass++) {
			for(int l = 0; l <= height; l++) {
				for(int w = pass; w < width-pass; w++) {
					for(int t = pass; t < width-pass; t++) {
						// in_w opens cross-shaped gaps through the middle row and column at l 0,
						// 3, ..., 15. On the top layer, l 20, in_l keeps only cells where both w
						// and t are even. Pass 1 then clears the 3 by 3 interior at every level,
						// floor included.
						int in_w = l >= 0 && l < height-3 && l%3 == 0 && (w == 2 || t == 2) ? 1 : 0;
						int in_l = l == height && (w%2 == 1 || t%2 == 1) ? 1 : 0;
						world.setBlock(roomX+w, roomY+l, roomZ+t-width, pass==1 || in_w==1 || in_l==1 ? 0 : plankId);
					}
				}
			}
		}
		
		// Doorway in the shaft's z+19 wall, above where the bridge ends.
		world.setBlock(roomX+2, roomY, roomZ-5, 0);
		world.setBlock(roomX+2, roomY+1, roomZ-5, 0);
		world.setBlock(roomX+2, roomY+2, roomZ-5, 0);
		
		for(int l = -32; l < 0; l++) {
			int blockId = Block.blockDirt.blockId;
			for(int w = 0; w < width*5; w++) {
				
				// blockId resets to dirt each layer and stays stone once switched. So layers -1 to
				// -3 are always dirt, layers from -9 down are always stone, and at l -5 each step
				// switches with chance 2/6.
				if(l < -3-random.nextInt(6)) {
					blockId = Block.blockStone.blockId;
				}
					
				for(int t = 0; t < width; t++) {
					if(!world.getBlockMaterial(roomX+w, roomY+l, roomZ+t-width).isSolid()) world.setBlock(roomX+w, roomY+l, roomZ+t-width, blockId);
				}
			}
		}

		
		for(int pass = 0; pass < 2; pass++) {
			for(int l = 0; l < 6-pass; l++) {
				// The hall spans w 5 to 24 over the shaft's z range. Pass 1 starts at w 4, cutting
				// through the shaft wall to join them, and stops below l 5 so the roof stays.
				for(int w = width-pass; w < -pass+width*5; w++) {
					for(int t = pass; t < width-pass; t++) {
						// Windows on layer 2 at odd w, in both side walls.
						int in_w = l == 2 && w%2 ==1 && (t == 0 || t == width-1) ? 1 : 0;
						world.setBlock(roomX+w, roomY+l, roomZ+t-width, pass==1 || in_w==1 ? 0 : plankId);
					}
				}
			}
		}
		
		// x+26, z+21 is hall cell w 23, t 2, the middle of its far end.
		int chestX = x+26;
		roomY = y + 19;
		int chestZ = z+21;
		world.setBlockAndUpdate(chestX, roomY, chestZ, Block.blockChest.blockId);
		ChestTileEntity chest = (ChestTileEntity) world.getTileEntity(chestX, roomY, chestZ);
		
		for(int i = 0; i < 8; i++) {
			ItemStack theLoot = getLootFromChest(random);
			if(theLoot != null) {
				chest.setInventorySlotContents(random.nextInt(chest.getSizeInventory()), theLoot);
			}
		}
		
		return r;
	}
	

	private ItemStack getLootFromChest(Random rand) {
		ItemStack loot = null;
		// Rolls 7 to 10 match no case and give null, which the caller skips, so about 4 draws in
		// 11 add nothing.
		switch(rand.nextInt(11)) {
			
			case(0):
				loot = new ItemStack(Block.cobblestoneRD, 1+rand.nextInt(32));
				break; 
			case(1):
				loot = new ItemStack(Block.blockDirt, 1+rand.nextInt(32));
				break; 
			case(2):
				loot = new ItemStack(Items.pickaxeStone);
				break; 
			case(3):
				loot = new ItemStack(Items.coal, 1+rand.nextInt(12));
				break; 
			case(4):
				loot = new ItemStack(Block.blockSapling, 1+rand.nextInt(3));
				break; 
			case(5):
				loot = new ItemStack(Items.ingotIron, 1+rand.nextInt(8));
				break; 
			case(6):
				loot = new ItemStack(Block.blockWood, 1+rand.nextInt(32));
				break;
		} 
		return loot;
	}

}
