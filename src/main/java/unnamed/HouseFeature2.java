package unnamed;

import java.util.Random;

/**
 * Builds a fixed-size wooden house with a front stair, side lofts, a central bridge, a hanging
 * fixture and four loot chests. It is anchored at the origin and extends toward +x and +z.
 */
public class HouseFeature2 extends Feature {

	@Override
	public boolean generate(WorldServer2 world, Random random, int x, int y, int z) {
		// The whole structure sits on the height sampled at the origin column only.
		int surfaceY = world.getChunkHeightValue(x, z);
		// Footprint is x..x+35 by z..z+17, walls surfaceY..+9. Many offsets below are literal
		// (x+8, z+14, the 20-block beam), so changing these sizes does not move those parts.
		int housewidth = 36;
		int houselength = 18;
		int househeight = 10;

		// Tests the ground two below the origin height over x-12..x+11 and z-6..z+5. This runs
		// before any write, so returning false leaves the world unchanged.
		for(int i = -housewidth / 3; i < housewidth / 3; i++) {
			for(int j = -houselength / 3; j < houselength / 3; j++) {
				if(!world.getBlockMaterial(i + x,surfaceY - 2,j + z).isSolid()) {
					return false;
				}
			}
		}

		int torchid = Block.blockTorch.blockId;

		if(world.getWorldDimension() < Dimension2.INDEV1231.id){
			torchid = Block.torchWoodIndev.blockId;
		}

		// Pass k=0 fills the whole box with wood, then pass k=1 carves the interior, inset one
		// block, to air. Swapping the passes would leave the box solid.
		for(int k = 0; k < 2; k++) {
			for(int l = 0 + k; l < housewidth - k; l++) {
				for(int i2 = 0 + k; i2 < houselength - k; i2++) {
					for(int j2 = 0; j2 < househeight; j2++) {
						int block = k == 0 ? Block.blockWood.blockId : 0;

						// The web test reads the block one step toward -z, which this pass has
						// already written when i2 > 1. Because && short-circuits, nextInt(15) is
						// drawn only when the first two tests pass. So the number of draws depends
						// on world state and shifts every later random result, chest loot
						// included.
						if(k == 1 && world.getBlockMaterial(x + l, surfaceY + j2, z + i2 - 1).isReplaceable() && random.nextInt(15) == 0) {
							block = Block.blockWeb.blockId;
						}

						world.setBlock(x + l, surfaceY + j2, z + i2, block);
					}
				}
			}
		}

		// Fills only non-solid blocks, down to nine below the surface. Existing solid ground
		// stays.
		for(int l = 0; l < housewidth; l++) {
			for(int j1 = 0; j1 < houselength; j1++) {
				for(int j2 = 1; j2 < househeight; j2++) {
					if(!world.getBlockMaterial(x + l, surfaceY - j2, z + j1).isSolid()) {
						world.setBlock(x + l, surfaceY - j2, z + j1, Block.cobbleBricks.blockId);
					}
				}
			}
		}

		// Corner posts sit just outside the footprint, at x-1, x+36, z-1 and z+18.
		for(int i1 = 0; i1 < househeight; i1++) {
			world.setBlock(x - 1,surfaceY + i1,z - 1,Block.blockLog.blockId);
			world.setBlock(x + housewidth,surfaceY + i1,z - 1,Block.blockLog.blockId);
			world.setBlock(x - 1,surfaceY + i1,z + houselength,Block.blockLog.blockId);
			world.setBlock(x + housewidth,surfaceY + i1,z + houselength,Block.blockLog.blockId);
		}

		for(int j1 = 0; j1 < housewidth; j1++) {
			world.setBlock(x + j1,surfaceY,z - 1,Block.blockLog.blockId);
			world.setBlock(x + j1,surfaceY,z + houselength,Block.blockLog.blockId);
		}

		for(int k1 = 0; k1 < houselength; k1++) {
			world.setBlock(x + housewidth,surfaceY,z + k1,Block.blockLog.blockId);
			world.setBlock(x - 1,surfaceY,z + k1,Block.blockLog.blockId);
		}

		int roofbase = househeight;
		int off = 0;
		int roofdir = 0;

		// Gable roof over x-1..x+36 and z-2..z+19. off changes after each odd roofx: Java's -1 % 2
		// is -1, so roofx 0 does not count. It rises for nine steps, then falls. Columns 0-1 sit
		// at +0, columns 18-19 (world x+17..x+18) peak at +9, and columns 36-37 are back at +0.
		for(int roofx = 0; roofx < housewidth + 2; roofx++) {
			for(int roofz = -2; roofz < houselength + 2; roofz++) {
				world.setBlock(x + roofx - 1, surfaceY + roofbase + off, z + roofz, Block.blockLog.blockId);
			}

			if((roofx - 1) % 2 == 0){
				if(roofdir > 8){
					off --;
				}else{
					off ++;
				}
				roofdir++;
			}
		}

		int off2 = 0;

		// Fills the front (z) and back (z+17) gables. Row n (off2 = 2n) spans x+2n+1..x+34-2n at
		// surfaceY+10+n, one below the roof in those columns. The last row, n=8, is x+17..x+18.
		for(int roofz = 0; roofz < 9; roofz++) {
			for(int roofx = off2 + 1; roofx < housewidth - off2- 1; roofx++) {
				world.setBlock(x + roofx, surfaceY + househeight + off2/2, z + houselength - 1, Block.blockWood.blockId);
				world.setBlock(x + roofx, surfaceY + househeight + off2/2, z, Block.blockWood.blockId);
			}
			off2+=2;
		}

		// Runs after the foundation fill, so the layer under the floor is always logs.
		for(int k1 = 0; k1 < housewidth; k1++) {
			for(int l1 = 0; l1 < houselength; l1++) {
				world.setBlock(x + k1, surfaceY - 1, z + l1, Block.blockLog.blockId);
			}
		}

		// Windows go in the front wall only. The upper row at surfaceY+11 puts glass at +10..+12,
		// inside the front gable.
		placeWindows(world, x - 1 + 6, surfaceY + 3, z, false);
		placeWindows(world, x - 1 + 12, surfaceY + 3, z, false);
		placeWindows(world, x - 1 + housewidth - 6, surfaceY + 3, z, false);
		placeWindows(world, x - 1 + housewidth - 12, surfaceY + 3, z, false);
		placeWindows(world, x - 1 + 8, surfaceY + 11, z, true);
		placeWindows(world, x - 1 + 14, surfaceY + 11, z, true);
		placeWindows(world, x - 1 + housewidth - 8, surfaceY + 11, z, true);
		placeWindows(world, x - 1 + housewidth - 14, surfaceY + 11, z, true);

		// Clears a door 4 wide (x+16..x+19) and 4 high through the wall and the outer beam, then
		// adds a stepped arch outside. The last two calls widen the gap in the beam to x+15..x+20.
		for(int stairlength = 0; stairlength < 4; stairlength++) {
			for(int m = 0; m < 4; m++) {
				world.setBlock(x - 2 + housewidth / 2 + stairlength, surfaceY + m, z, 0);
				world.setBlock(x - 2 + housewidth / 2 + stairlength, surfaceY + m, z - 1, 0);
			}
		}
		world.setBlock(x - 2 + housewidth / 2, surfaceY + 3, z, Block.blockWood.blockId);
		world.setBlock(x - 2 + housewidth / 2 + 3, surfaceY + 3, z, Block.blockWood.blockId);
		world.setBlock(x - 2 + housewidth / 2 - 1, surfaceY + 3, z - 1, Block.blockLog.blockId);
		world.setBlock(x - 2 + housewidth / 2 + 4, surfaceY + 3, z - 1, Block.blockLog.blockId);
		world.setBlock(x - 2 + housewidth / 2, surfaceY + 4, z - 1, Block.blockLog.blockId);
		world.setBlock(x - 2 + housewidth / 2 + 3, surfaceY + 4, z - 1, Block.blockLog.blockId);
		world.setBlock(x - 2 + housewidth / 2 + 1, surfaceY + 5, z - 1, Block.blockLog.blockId);
		world.setBlock(x - 2 + housewidth / 2 + 2, surfaceY + 5, z - 1, Block.blockLog.blockId);
		world.setBlock(x - 2 + housewidth / 2 - 1, surfaceY, z - 1, 0);
		world.setBlock(x - 2 + housewidth / 2 + 4, surfaceY, z - 1, 0);

		// The inner stair widens by one block each side per step. Step 0 is x+16..x+19 at z+10;
		// step 3 is x+13..x+22 at +3, z+13.
		for(int k2 = 0; k2 < 4; k2++) {
			for(int i3 = -k2; i3 < 4 + k2; i3++) {
				world.setBlock(x + housewidth / 2 - 2 + i3, surfaceY + k2, z + 10 + k2, Block.blockWood.blockId);
			}
		}

		// Landing at +3 over x+12..x+23, z+14..z+17. The outer two columns each side rise to +4
		// and +5 to meet the side stairs.
		for(int fence = 0; fence < 4; fence++) {
			for(int p = -4; p < 8; p++) {
				int k3 = 0;

				if(p < -2 || p > 5) {
					k3++;
				}
				if(p < -3 || p > 6) {
					k3++;
				}
				world.setBlock(x + housewidth / 2 - 2 + p,surfaceY + 3 + k3,z + 14 + fence,Block.blockWood.blockId);
			}

		}

		// Side stairs climb from +5 to +8 over x+24..x+27 and x+11..x+8. They end beside the loft
		// floors at x+28 and x+7, which lie at +8.
		for(int anotherfence = 0; anotherfence < 2; anotherfence++) {
			for(int fence2 = 0; fence2 < 4; fence2++) {
				world.setBlock(x + housewidth / 2 + 6 + fence2, surfaceY + fence2 + 5, z + 15 + anotherfence, Block.blockWood.blockId);
				world.setBlock(x + housewidth / 2 - 7 - fence2, surfaceY + fence2 + 5, z + 15 + anotherfence, Block.blockWood.blockId);
			}

		}

		// Posts sit just outside each step's edge: x+14/x+21 at z+11, x+13/x+22 at z+12, x+12/x+23
		// at z+13.
		for(int log = 0; log < 5; log++) {
			world.setBlock(x + housewidth / 2 - 4, surfaceY + log, z + 10 + 1, Block.blockLog.blockId);
			world.setBlock(x + housewidth / 2 + 3, surfaceY + log, z + 10 + 1, Block.blockLog.blockId);
			world.setBlock(x + housewidth / 2 - 4, surfaceY + log, z + 10 + 2, Block.blockWood.blockId);
			world.setBlock(x + housewidth / 2 + 3, surfaceY + log, z + 10 + 2, Block.blockWood.blockId);
		}

		for(int logs = 0; logs < 6; logs++) {
			world.setBlock(x + housewidth / 2 - 5, surfaceY + logs, z + 10 + 2, Block.blockLog.blockId);
			world.setBlock(x + housewidth / 2 + 4, surfaceY + logs, z + 10 + 2, Block.blockLog.blockId);
			world.setBlock(x + housewidth / 2 - 6, surfaceY + logs, z + 10 + 3, Block.blockLog.blockId);
			world.setBlock(x + housewidth / 2 + 5, surfaceY + logs, z + 10 + 3, Block.blockLog.blockId);
			world.setBlock(x + housewidth / 2 - 5, surfaceY + logs, z + 10 + 3, Block.blockWood.blockId);
			world.setBlock(x + housewidth / 2 + 4, surfaceY + logs, z + 10 + 3, Block.blockWood.blockId);
			world.setBlock(x + housewidth / 2 - 6, surfaceY + logs, z + 10 + 4, Block.blockWood.blockId);
			world.setBlock(x + housewidth / 2 + 5, surfaceY + logs, z + 10 + 4, Block.blockWood.blockId);
		}

		world.setBlock(x + housewidth / 2 - 4, surfaceY + 4, z + 10, torchid);
		world.setBlock(x + housewidth / 2 + 3, surfaceY + 4, z + 10, torchid);
		world.setBlock(x + housewidth / 2 - 6, surfaceY + 5, z + 12, torchid);
		world.setBlock(x + housewidth / 2 + 5, surfaceY + 5, z + 12, torchid);
		world.setBlock(x + housewidth / 2 - 4, surfaceY, z + 10, Block.blockLog.blockId);
		world.setBlock(x + housewidth / 2 + 3, surfaceY, z + 10, Block.blockLog.blockId);
		world.setBlock(x + housewidth / 2 - 3, surfaceY + 1, z + 10, Block.blockWood.blockId);
		world.setBlock(x + housewidth / 2 + 2, surfaceY + 1, z + 10, Block.blockWood.blockId);
		world.setBlock(x + housewidth / 2 - 3, surfaceY, z + 9, Block.blockWood.blockId);
		world.setBlock(x + housewidth / 2 + 2, surfaceY, z + 9, Block.blockWood.blockId);
		world.setBlock(x + housewidth / 2 - 3, surfaceY + 2, z + 11, Block.blockWood.blockId);
		world.setBlock(x + housewidth / 2 + 2, surfaceY + 2, z + 11, Block.blockWood.blockId);
		world.setBlock(x + housewidth / 2 - 3, surfaceY + 3, z + 11, Block.blockWood.blockId);
		world.setBlock(x + housewidth / 2 + 2, surfaceY + 3, z + 11, Block.blockWood.blockId);

		for(int i41 = 1; i41 < houselength - 1; i41++) {
			for(int pp = 0; pp < 8; pp++) {
				world.setBlock(x + pp, surfaceY + househeight - 2, z + i41, Block.blockWood.blockId);
				world.setBlock(x + housewidth - pp - 1, surfaceY + househeight - 2, z + i41, Block.blockWood.blockId);
			}

		}

		for(int i4 = 1; i4 < housewidth - 1; i4++) {
			world.setBlock(x + i4, surfaceY + househeight - 2, z + 1, Block.blockWood.blockId);
			world.setBlock(x + i4, surfaceY + househeight - 2, z + 2, Block.blockWood.blockId);
		}

		// Pillars reach +10, so the torches at +11 further down sit on their tops.
		for(int log5 = 0; log5 < 11; log5++) {
			world.setBlock(x + 8, surfaceY + log5, z + 3, Block.blockLog.blockId);
			world.setBlock(x + housewidth - 9, surfaceY + log5, z + 3, Block.blockLog.blockId);
			world.setBlock(x + 8, surfaceY + log5, z + 14, Block.blockLog.blockId);
			world.setBlock(x + housewidth - 9, surfaceY + log5, z + 14, Block.blockLog.blockId);
		}

		for(int l5 = 0; l5 <= househeight; l5++) {
			world.setBlock(x + 1, surfaceY + l5, z + 1, Block.blockLog.blockId);
			world.setBlock(x + housewidth - 2, surfaceY + l5, z + 1, Block.blockLog.blockId);
			world.setBlock(x + 1, surfaceY + l5, z + houselength - 2, Block.blockLog.blockId);
			world.setBlock(x + housewidth - 2, surfaceY + l5, z + houselength - 2, Block.blockLog.blockId);
		}

		world.setBlock(x + 8, surfaceY + 11, z + 3, torchid);
		world.setBlock(x + housewidth - 9, surfaceY + 11, z + 3, torchid);
		world.setBlock(x + 8, surfaceY + 11, z + 14, torchid);
		world.setBlock(x + housewidth - 9, surfaceY + 11, z + 14, torchid);

		// Beams at +9 join the pillar tops, along z and across the front from x+8 to x+27.
		for(int l = 3; l < 14; l++) {
			world.setBlock(x + 8, surfaceY + 9, z + l, Block.blockLog.blockId);
			world.setBlock(x + housewidth - 9, surfaceY + 9, z + l, Block.blockLog.blockId);
		}

		for(int row2 = 0; row2 < 20; row2 ++) {
			world.setBlock(x + 8 + row2, surfaceY + 9, z + 3, Block.blockLog.blockId);
		}

		// Central bridge at x+17..x+18, z+3..z+11. Clearing +9 runs after the front beam and cuts
		// it for headroom; moving it earlier would leave the bridge blocked.
		for(int i5 = 0; i5 <= 8; i5++) {
			world.setBlock(x + housewidth / 2 - 1, surfaceY + househeight - 2, z + 3 + i5, Block.blockWood.blockId);
			world.setBlock(x + housewidth / 2, surfaceY + househeight - 2, z + 3 + i5, Block.blockWood.blockId);
			world.setBlock(x + housewidth / 2 - 1, surfaceY + househeight - 1, z + 3 + i5, 0);
			world.setBlock(x + housewidth / 2, surfaceY + househeight - 1, z + 3 + i5, 0);
		}

		for(int j5 = 0; j5 < 4; j5 ++) {
			world.setBlock(x + housewidth / 2 - 1 - 1, surfaceY + househeight - 2, z + 3 + 4 + j5, Block.blockWood.blockId);
			world.setBlock(x + housewidth / 2 + 1, surfaceY + househeight - 2, z + 3 + 4 + j5, Block.blockWood.blockId);
		}

		for(int i6 = 0; i6 < 2; i6++) {
			world.setBlock(x + housewidth / 2 - 1 - 2, surfaceY + househeight - 2, z + 3 + 5 + i6, Block.blockWood.blockId);
			world.setBlock(x + housewidth / 2 + 2, surfaceY + househeight - 2, z + 3 + 5 + i6, Block.blockWood.blockId);
			world.setBlock(x + housewidth / 2 - 1 - 2, surfaceY + househeight - 1, z + 3 + 5 + i6, Block.blockLog.blockId);
			world.setBlock(x + housewidth / 2 + 2, surfaceY + househeight - 1, z + 3 + 5 + i6, Block.blockLog.blockId);
		}

		world.setBlock(x + housewidth / 2 - 1 - 1, surfaceY + househeight - 1, z + 3 + 4 + 0, Block.blockLog.blockId);
		world.setBlock(x + housewidth / 2 + 1, surfaceY + househeight - 1, z + 3 + 4 + 0, Block.blockLog.blockId);
		world.setBlock(x + housewidth / 2 - 1 - 1, surfaceY + househeight - 1, z + 3 + 4 + 3, Block.blockLog.blockId);
		world.setBlock(x + housewidth / 2 + 1, surfaceY + househeight - 1, z + 3 + 4 + 3, Block.blockLog.blockId);
		world.setBlock(x + housewidth / 2 - 1, surfaceY + househeight - 1, z + 3 + 4 + 4, Block.blockLog.blockId);
		world.setBlock(x + housewidth / 2, surfaceY + househeight - 1, z + 3 + 4 + 4, Block.blockLog.blockId);

		// Hanging column at x+17..x+18, z+8..z+9, heights +15..+18, just under the roof peak at
		// +19.
		for(int k6 = 0; k6 < 4; k6++) {
			world.setBlock(x + housewidth / 2 - 1, surfaceY + househeight + 8 - k6, z + houselength / 2, Block.blockLog.blockId);
			world.setBlock(x + housewidth / 2, surfaceY + househeight + 8 - k6, z + houselength / 2, Block.blockLog.blockId);
			world.setBlock(x + housewidth / 2 - 1, surfaceY + househeight + 8 - k6, z + houselength / 2 - 1, Block.blockLog.blockId);
			world.setBlock(x + housewidth / 2, surfaceY + househeight + 8 - k6, z + houselength / 2 - 1, Block.blockLog.blockId);
		}

		// Four two-block arms at +15, each ending in a torch.
		world.setBlock(x + housewidth / 2 - 2, surfaceY + househeight + 8 - 3, z + houselength / 2, Block.blockWood.blockId);
		world.setBlock(x + housewidth / 2 - 3, surfaceY + househeight + 8 - 3, z + houselength / 2, Block.blockWood.blockId);
		world.setBlock(x + housewidth / 2 - 4, surfaceY + househeight + 8 - 3, z + houselength / 2, torchid);
		world.setBlock(x + housewidth / 2 + 1, surfaceY + househeight + 8 - 3, z + houselength / 2, Block.blockWood.blockId);
		world.setBlock(x + housewidth / 2 + 2, surfaceY + househeight + 8 - 3, z + houselength / 2, Block.blockWood.blockId);
		world.setBlock(x + housewidth / 2 + 3, surfaceY + househeight + 8 - 3, z + houselength / 2, torchid);
		world.setBlock(x + housewidth / 2, surfaceY + househeight + 8 - 3, z + houselength / 2 - 2, Block.blockWood.blockId);
		world.setBlock(x + housewidth / 2, surfaceY + househeight + 8 - 3, z + houselength / 2 - 3, Block.blockWood.blockId);
		world.setBlock(x + housewidth / 2, surfaceY + househeight + 8 - 3, z + houselength / 2 - 4, torchid);
		world.setBlock(x + housewidth / 2, surfaceY + househeight + 8 - 3, z + houselength / 2 + 1, Block.blockWood.blockId);
		world.setBlock(x + housewidth / 2, surfaceY + househeight + 8 - 3, z + houselength / 2 + 2, Block.blockWood.blockId);
		world.setBlock(x + housewidth / 2, surfaceY + househeight + 8 - 3, z + houselength / 2 + 3, torchid);

		for(int i7 = 0; i7 < 8; i7++) {
			for(int l100 = 0; l100 < 4; l100++) {
				world.setBlock(x + 5, surfaceY + househeight - 1 + l100, z + i7 + 9, Block.blockBookshelf.blockId);
			}
		}

		int shelves = 0;

		// shelves goes up only at i8 = 1 and 3 (-1 % 2 is -1), so the shelf heights from x+5 down
		// to x+1 are 4, 3, 3, 2, 2.
		for(int i8 = 0; i8 < 5; i8++) {
			if((i8 - 1) % 2 == 0){
				shelves++;
			}

			for(int bakaX = 0; bakaX < 4 - shelves; bakaX++) {
				world.setBlock(x - i8 + 5, surfaceY + househeight - 1 + bakaX, z + 8, Block.blockBookshelf.blockId);
			}

		}

		// Two-high opening at z+14 through the shelf wall into the chest room.
		world.setBlock(x + 4, surfaceY + househeight - 1 + 1, z + 12, torchid);
		world.setBlock(x + 5, surfaceY + househeight - 1 + 0, z + 14, 0);
		world.setBlock(x + 5, surfaceY + househeight - 1 + 1, z + 14, 0);

		placeChest(world, random, x + 3, surfaceY + househeight - 1, z + 9);

		for(int i9 = 0; i9 < 7; i9++) {
			for(int j9 = 0; j9 < 4; j9++) {
				world.setBlock(x + 5, surfaceY + househeight - 1 + j9, z + i9 + 1, Block.blockLog.blockId);
			}

		}

		placeChest(world, random, x + 3, surfaceY + househeight - 1, z + 1);
    	world.setBlock(x + 4, surfaceY + househeight - 1 + 1, z + 3, torchid);
		world.setBlock(x + 5, surfaceY + househeight - 1 + 0, z + 5, 0);
    	world.setBlock(x + 5, surfaceY + househeight - 1 + 1, z + 5, 0);

        // The right-hand front room mirrors the left one at x+30 (x+35-5), using cobblestone with
        // metadata 1 instead of logs.
        for(int i9 = 0; i9 < 7; i9++) {
	        for(int j9 = 0; j9 < 4; j9++) {
	                world.setBlockMetadata(x + housewidth - 6, surfaceY + househeight - 1 + j9, z + i9 + 1, Block.cobblestone.blockId,1);
	        }
        }

		placeChest(world, random, x + housewidth - 4, surfaceY + househeight - 1, z + 1);
		world.setBlock(x + housewidth - 5, surfaceY + househeight - 1 + 1, z + 3, torchid);
		world.setBlock(x + housewidth - 6, surfaceY + househeight - 1 + 0, z + 5, 0);
		world.setBlock(x + housewidth - 6, surfaceY + househeight - 1 + 1, z + 5, 0);

		for(int i101 = 0; i101 < 8; i101++) {
			for(int i102 = 0; i102 < 4; i102++) {
				world.setBlock(x + housewidth - 6, surfaceY + househeight - 1 + i102, z + i101 + 9, Block.blockBookshelf.blockId);
			}

		}

		int shelves2 = 0;
		for(int bakaX2 = 0; bakaX2 < 5; bakaX2++) {
			if((bakaX2 - 1) % 2 == 0){
				shelves2++;
			}

			for(int i121 = 0; i121 < 4 - shelves2; i121++) {
				world.setBlock(x + bakaX2 + housewidth - 6, surfaceY + househeight - 1 + i121, z + 8, Block.blockBookshelf.blockId);
			}

		}

		placeChest(world, random, x + housewidth - 4, surfaceY + househeight - 1, z + 9);
		world.setBlock(x + housewidth - 5, surfaceY + househeight - 1 + 1, z + 12, torchid);
		world.setBlock(x + housewidth - 6, surfaceY + househeight - 1 + 0, z + 14, 0);
		world.setBlock(x + housewidth - 6, surfaceY + househeight - 1 + 1, z + 14, 0);
		return true;
	}

	/**
	 * The chest block must be set before its tile entity is fetched and cast. Each of the eight
	 * draws picks its slot independently, so two can pick the same slot. Null draws are skipped,
	 * so a chest can stay empty. getSize() must be positive, since Random.nextInt rejects a bound
	 * of zero or less.
	 */
	private void placeChest(WorldServer2 world, Random random, int x, int y, int z) {
		world.setBlockAndUpdate(x, y, z, Block.blockChest.blockId);
		ChestTileEntity chest = (ChestTileEntity) world.getTileEntity(x, y, z);
		for (int i = 0; i < 8; i++) {
			ItemStack itemstack = pickCheckLootItem(world, random);

			if (itemstack != null) {
				chest.setInventorySlotContents(random.nextInt(chest.getSizeInventory()), itemstack);
			}
		}
	}

	/**
	 * All 14 cases are equally likely, and default is never reached. Case 1 gives rareItem 1 time
	 * in 100, so 1 in 1400 per draw, and null otherwise. Cases 2, 3 and 13 pass a third argument
	 * in 41..64, 12..43 and 26..41.
	 */
	private ItemStack pickCheckLootItem(WorldServer2 world, Random random) {
		switch (random.nextInt(14)) {
		case 0:
			return new ItemStack(Items.bread);
		case 1:
			if(random.nextInt(100) == 0){
				return new ItemStack(Items.rareItem);
			}
			return null;
		case 2:
			return new ItemStack(Items.arrow,1,64 - random.nextInt(24));
		case 3:
			return new ItemStack(Items.bone,1,43 - random.nextInt(32));
		case 4:
			return new ItemStack(Items.signItem,1 + random.nextInt(4));
		case 5:
			return new ItemStack(Items.stoneStairsItem,1 + random.nextInt(5));
		case 6:
			return new ItemStack(Block.blockWood, 4 + random.nextInt(13));
		case 7:
			return new ItemStack(Items.paper, 2 + random.nextInt(5));
		case 8:
			return new ItemStack(Items.coin, 2 + random.nextInt(5));
		case 9:
			return new ItemStack(Items.feather, 1 + random.nextInt(16));
		case 10:
			return new ItemStack(Items.quiver);
		case 11:
			return new ItemStack(Block.blockLog, 4 + random.nextInt(8));
		case 12:
			return new ItemStack(Items.stick, 3 + random.nextInt(8));
		case 13:
			return new ItemStack(Items.flint,1, 41 - random.nextInt(16));
		default:
			break;
		}

		return null;
	}

	/**
	 * Glass is two wide (x, x+1) and three high (y-1..y+1) in plane z, and the frame goes in plane
	 * z-1. With alongX the frame hugs the glass: posts at x-1 and x+2 over y-2..y+1, with bars at
	 * y-2 and y+2. Without it the frame stands one block off: posts at x-2 and x+3, with bars at
	 * y-3 and y+3.
	 */
	private void placeWindows(WorldServer2 world, int x, int y, int z, boolean alongX) {
		for (int height = 0; height < 3; height++) {
			for (int width = 0; width < 2; width++) {
				world.setBlock(x + width, y + height - 1, z, Block.blockGlass.blockId);
			}
		}

		if (alongX) {
			for (int height = 0; height < 4; height++) {
				world.setBlock(x - 1, y + height - 2, z - 1, Block.blockLog.blockId);
				world.setBlock(x + 2, y + height - 2, z - 1, Block.blockLog.blockId);
			}

			for (int width = -1; width < 1; width++) {
				world.setBlock(x + 1 + width, y + 3 - 1, z - 1, Block.blockLog.blockId);
				world.setBlock(x + 1 + width, y - 2, z - 1, Block.blockLog.blockId);
			}
		} else {
			for (int height = -1; height < 4; height++) {
				world.setBlock(x - 2, y + height - 1, z - 1, Block.blockLog.blockId);
				world.setBlock(x + 3, y + height - 1, z - 1, Block.blockLog.blockId);
			}

			for (int width = -2; width < 2; width++) {
				world.setBlock(x + 1 + width, y + 5 - 2, z - 1, Block.blockLog.blockId);
				world.setBlock(x + 1 + width, y - 1 - 2, z - 1, Block.blockLog.blockId);
			}
		}
	}


}
