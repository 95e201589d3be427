package unnamed;

import java.util.Random;

/**
 * Builds a hollow tower, a raised room and a corridor, fills the ground under the room, and places
 * one loot chest.
 */
public class TowerRuinFeature extends Feature {

	@Override
	public boolean generate(WorldServer2 world, Random random, int x, int y,
			int z) {
		boolean r = true;
		// A 4x4 footprint under the origin must be solid, or nothing is placed.
		for(int ix = 0; ix < 4; ix++) {
			for(int iz = 0; iz < 4; iz++) {
				if(!world.getBlockMaterial(x+ix, y-1, z+iz).isSolid()) return false;
			}
		}
		
		int height = 20;
		byte b = (byte) Block.planksRDA.blockId;
		int wx = x;
		int wz = z;
		int wy = y;
		//building
		for(int l = 0; l < height; l++) {
			for(int w = 0; w <= 6; w++) {
				// On the top layer, even positions are left open. Every fourth layer (l = 0, 4,
				// ...) gets an opening at the wall's middle.
				int in_w = l == height-1 && w%2 == 0 ? 1 : 0;
				int in_l = l >= 0 && l%4 == 0 && w == 3 ? 1 : 0;
				world.setBlock(wx, wy+l, wz+w, in_w==0 && in_l==0 ? b : 0);
				world.setBlock(wx+9, wy+l, wz+w, in_w==0 && in_l==0 ? b : 0);
				
			}
			for(int w = 2; w <= 7; w++) {
				int in_w = l == height-1 && w%2 == 0 ? 1 : 0;
				int in_l = l >= 0 && l%4 == 0 && w == 5 ? 1 : 0;
				world.setBlock(wx+w, wy+l, wz-2, in_w==0 && in_l==0 ? b : 0);
				world.setBlock(wx+w, wy+l, wz+8, in_w==0 && in_l==0 ? b : 0);
				
			}
			
			world.setBlock(wx+8, wy+l, wz-1, b);
			world.setBlock(wx+1, wy+l, wz-1, b);
			world.setBlock(wx+8, wy+l, wz+7, b);
			world.setBlock(wx+1, wy+l, wz+7, b);
		}
		for(int iz = 3; iz < 14; iz++) {
			for(int ix = 0; ix < 5; ix++) {
				// Builds a cobblestone floor at y+18 spanning x+3..x+7 and z+9..z+19.
				world.setBlock(wx+ix+3, wy+height-2, wz+iz+6, Block.cobblestoneRD.blockId);
			}
		}
		int width = 5;
		int dx = wx+3;
		int dz = wz+24;
		int dy = wy+19;
		// The first pass builds the full shell. The second pass clears everything one block inside
		// it.
		for(int xy = 0; xy < 2; xy++) {
			for(int l = 0; l <= height; l++) {
				for(int w = xy; w < width-xy; w++) {
					for(int t = xy; t < width-xy; t++) {
						int in_w = l >= 0 && l < height-3 && l%3 == 0 && (w == 2 || t == 2) ? 1 : 0;
						int in_l = l == height && (w%2 == 1 || t%2 == 1) ? 1 : 0;
						world.setBlock(dx+w, dy+l, dz+t-width, xy==1 || in_w==1 || in_l==1 ? 0 : b);
					}
				}
			}
		}
		
		world.setBlock(dx+2, dy, dz-5, 0);
		world.setBlock(dx+2, dy+1, dz-5, 0);
		world.setBlock(dx+2, dy+2, dz-5, 0);
		
		// Fills only non-solid cells up to 32 below the room. Within a row, once the random depth
		// is passed, the cells stay stone.
		for(int l = -32; l < 0; l++) {
			int d = Block.blockDirt.blockId;
			for(int w = 0; w < width*5; w++) {
				
				if(l < -3-random.nextInt(6)) {
					d = Block.blockStone.blockId;
				}
					
				for(int t = 0; t < width; t++) {
					if(!world.getBlockMaterial(dx+w, dy+l, dz+t-width).isSolid()) world.setBlock(dx+w, dy+l, dz+t-width, d);
				}
			}
		}

		
		for(int xy = 0; xy < 2; xy++) {
			for(int l = 0; l < 6-xy; l++) {
				for(int w = width-xy; w < -xy+width*5; w++) {
					for(int t = xy; t < width-xy; t++) {
						int in_w = l == 2 && w%2 ==1 && (t == 0 || t == width-1) ? 1 : 0;
						world.setBlock(dx+w, dy+l, dz+t-width, xy==1 || in_w==1 ? 0 : b);
					}
				}
			}
		}
		
		// The chest lands at x+26, z+21, which lies inside the corridor hollowed below.
		int x_o = x+26;
		dy = y + 19;
		int z_o = z+21;
		world.setBlockAndUpdate(x_o, dy, z_o, Block.blockChest.blockId);
		ChestTileEntity tt = (ChestTileEntity) world.getTileEntity(x_o, dy, z_o);
		
		// Eight draws go into random slots, so a later draw can overwrite an earlier one.
		for(int i = 0; i < 8; i++) {
			ItemStack theLoot = getLootFromChest(random);
			if(theLoot != null) {
				tt.setInventorySlotContents(random.nextInt(tt.getSizeInventory()), theLoot);
			}
		}
		
		return r;
	}
	

	private ItemStack getLootFromChest(Random rand) {
		ItemStack t = null;
		// Results 7 to 10 return null, so about 4 in 11 draws add nothing.
		switch(rand.nextInt(11)) {
			
			case(0):
				t = new ItemStack(Block.cobblestoneRD, 1+rand.nextInt(32));
				break; 
			case(1):
				t = new ItemStack(Block.blockDirt, 1+rand.nextInt(32));
				break; 
			case(2):
				t = new ItemStack(Items.pickaxeStone);
				break; 
			case(3):
				t = new ItemStack(Items.coal, 1+rand.nextInt(12));
				break; 
			case(4):
				t = new ItemStack(Block.blockSapling, 1+rand.nextInt(3));
				break; 
			case(5):
				t = new ItemStack(Items.ingotIron, 1+rand.nextInt(8));
				break; 
			case(6):
				t = new ItemStack(Block.blockWood, 1+rand.nextInt(32));
				break;
		} 
		return t;
	}

}
