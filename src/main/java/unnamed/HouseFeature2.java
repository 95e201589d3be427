/*
 * Builds a large two-storey timber house with its corner at (x, z) on the ground height found
 * there, then returns true, or returns false before placing any block if the footing test fails.
 * generate lays the blocks in a fixed order: shell, foundation, trim, roof, gables, floor, front
 * windows and doorway, entrance stairs, the loft floor and its supports, a hanging light, and four
 * upper rooms that each get a chest. Later writes overwrite earlier ones, so reordering steps
 * changes the result. One Random is passed to the web test and every chest fill, so all random
 * choices come from a single sequence in call order.
 */
package unnamed;

import java.util.Random;

/**
 * Has no fields, so each generate call depends only on its arguments and on the blocks already in
 * the world.
 */
public class HouseFeature2 extends Feature {

	@Override
	public boolean generate(WorldServer2 world, Random random, int x, int y, int z) {
		// The ground level is read from the single column (x, z) and used for the whole house;
		// lower ground elsewhere under the footprint is patched by the foundation loop below.
		int surfaceY = world.getChunkHeightValue(x, z);
		int housewidth = 36;
		int houselength = 18;
		int househeight = 10;

		// housewidth / 3 = 12 and houselength / 3 = 6, so dx runs -12..11 and dz -6..5. That is a
		// 24 by 12 patch centred on (x, z), two blocks below surfaceY. A single non-solid cell
		// there returns false before anything is written.
		for(int dx = -housewidth / 3; dx < housewidth / 3; dx++) {
			for(int dz = -houselength / 3; dz < houselength / 3; dz++) {
				if(!world.getBlockMaterial(dx + x,surfaceY - 2,dz + z).isSolid()) {
					return false;
				}
			}
		}

		int torchid = Block.blockTorch.blockId;

		// Worlds whose dimension id is below the INDEV1231 id get the torchWoodIndev torch; every
		// torch placed later uses torchid.
		if(world.getWorldDimension() < Dimension2.INDEV1231.id){
			torchid = Block.torchWoodIndev.blockId;
		}

		// Pass 0 fills the whole box with wood, then pass 1 carves the interior, inset one
		// block, to air. Swapping the passes would leave the box solid.
		for(int pass = 0; pass < 2; pass++) {
			for(int dx = 0 + pass; dx < housewidth - pass; dx++) {
				for(int dz = 0 + pass; dz < houselength - pass; dz++) {
					for(int dy = 0; dy < househeight; dy++) {
						int block = pass == 0 ? Block.blockWood.blockId : 0;

						// The web test reads the block one step toward -z, which this pass has
						// already written when dz > 1. Because && short-circuits, nextInt(15) is
						// drawn only when the first two tests pass. So the number of draws depends
						// on world state and shifts every later random result, chest loot
						// included.
						if(pass == 1 && world.getBlockMaterial(x + dx, surfaceY + dy, z + dz - 1).isReplaceable() && random.nextInt(15) == 0) {
							block = Block.blockWeb.blockId;
						}

						world.setBlock(x + dx, surfaceY + dy, z + dz, block);
					}
				}
			}
		}

		// Builds a foundation down to nine blocks below the surface, filling only cells that are
		// not solid. Solid ground is kept, so the house sits on the terrain plus whatever gaps
		// this fills.
		for(int dx = 0; dx < housewidth; dx++) {
			for(int dz = 0; dz < houselength; dz++) {
				for(int depth = 1; depth < househeight; depth++) {
					if(!world.getBlockMaterial(x + dx, surfaceY - depth, z + dz).isSolid()) {
						world.setBlock(x + dx, surfaceY - depth, z + dz, Block.cobbleBricks.blockId);
					}
				}
			}
		}

		// Log posts at the four corners one block outside the box, from the ground to one below
		// the roof base.
		for(int dy = 0; dy < househeight; dy++) {
			world.setBlock(x - 1,surfaceY + dy,z - 1,Block.blockLog.blockId);
			world.setBlock(x + housewidth,surfaceY + dy,z - 1,Block.blockLog.blockId);
			world.setBlock(x - 1,surfaceY + dy,z + houselength,Block.blockLog.blockId);
			world.setBlock(x + housewidth,surfaceY + dy,z + houselength,Block.blockLog.blockId);
		}

		// This and the next loop lay a ring of logs at ground level one block outside the walls.
		// The doorway step below later removes two of these blocks.
		for(int dx = 0; dx < housewidth; dx++) {
			world.setBlock(x + dx,surfaceY,z - 1,Block.blockLog.blockId);
			world.setBlock(x + dx,surfaceY,z + houselength,Block.blockLog.blockId);
		}

		for(int dz = 0; dz < houselength; dz++) {
			world.setBlock(x + housewidth,surfaceY,z + dz,Block.blockLog.blockId);
			world.setBlock(x - 1,surfaceY,z + dz,Block.blockLog.blockId);
		}

		// off is the roof's height above roofbase for the current column. roofdir counts the
		// up-steps, so the slope turns around after nine of them.
		int roofbase = househeight;
		int off = 0;
		int roofdir = 0;

		// Java's % keeps the sign, so roofx = 0 gives -1 and does not step. off goes up after
		// roofx 1, 3, ..., 17 and down after 19, 21, .... Columns 2k and 2k+1 therefore sit at off
		// k, peaking at 9 for roofx 18 and 19 (world x+17 and x+18) and falling back to 0 at 36
		// and 37. Each column is a log strip from z-2 to z+19, two blocks past the front and back
		// walls and one past the sides.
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

		// Fills both gable walls (rows z and z+17) under the roof slope. Layer k (off2 = 2k) spans
		// x+2k+1 to x+34-2k at height surfaceY+10+k. So k = 0 covers x+1..x+34 at +10, and k = 8
		// covers only x+17..x+18 at +18, one block under the peak.
		for(int roofz = 0; roofz < 9; roofz++) {
			for(int roofx = off2 + 1; roofx < housewidth - off2- 1; roofx++) {
				world.setBlock(x + roofx, surfaceY + househeight + off2/2, z + houselength - 1, Block.blockWood.blockId);
				world.setBlock(x + roofx, surfaceY + househeight + off2/2, z, Block.blockWood.blockId);
			}
			off2+=2;
		}

		// Runs after the foundation, so the whole layer just below the surface becomes log,
		// whatever the foundation loop put there.
		for(int dx = 0; dx < housewidth; dx++) {
			for(int dz = 0; dz < houselength; dz++) {
				world.setBlock(x + dx, surfaceY - 1, z + dz, Block.blockLog.blockId);
			}
		}

		// The lower four panes sit at x+5, x+11, x+29 and x+23, with glass rows at surfaceY+2..+4
		// in the front wall. The upper four sit at x+7, x+13, x+27 and x+21 at +10..+12. Every
		// frame goes on z-1, outside the wall.
		placeWindows(world, x - 1 + 6, surfaceY + 3, z, false);
		placeWindows(world, x - 1 + 12, surfaceY + 3, z, false);
		placeWindows(world, x - 1 + housewidth - 6, surfaceY + 3, z, false);
		placeWindows(world, x - 1 + housewidth - 12, surfaceY + 3, z, false);
		placeWindows(world, x - 1 + 8, surfaceY + 11, z, true);
		placeWindows(world, x - 1 + 14, surfaceY + 11, z, true);
		placeWindows(world, x - 1 + housewidth - 8, surfaceY + 11, z, true);
		placeWindows(world, x - 1 + housewidth - 14, surfaceY + 11, z, true);

		// Clears a 4 by 4 doorway, x+16..x+19 and surfaceY..+3, through the front wall and the log
		// trim in front of it.
		for(int dx = 0; dx < 4; dx++) {
			for(int dy = 0; dy < 4; dy++) {
				world.setBlock(x - 2 + housewidth / 2 + dx, surfaceY + dy, z, 0);
				world.setBlock(x - 2 + housewidth / 2 + dx, surfaceY + dy, z - 1, 0);
			}
		}
		// Refills the doorway's top corners and sets logs on z-1 at +3, +4 and +5, stepping inward
		// to form an arch. The two air blocks then remove the sill logs beside the opening.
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

		// Inside the door, each step is one higher, one block further into the house and one wider
		// on each side. Step 0 is x+16..x+19 at z+10 on the ground; step 3 is x+13..x+22 at z+13,
		// three up.
		for(int step = 0; step < 4; step++) {
			for(int dx = -step; dx < 4 + step; dx++) {
				world.setBlock(x + housewidth / 2 - 2 + dx, surfaceY + step, z + 10 + step, Block.blockWood.blockId);
			}
		}

		// Landing at z+14..z+17 over x+12..x+23 at surfaceY+3. rise lifts the two outermost
		// columns on each side: dx = -3 and 6 by one, dx = -4 and 7 by two.
		for(int dz = 0; dz < 4; dz++) {
			for(int dx = -4; dx < 8; dx++) {
				int rise = 0;

				if(dx < -2 || dx > 5) {
					rise++;
				}
				if(dx < -3 || dx > 6) {
					rise++;
				}
				world.setBlock(x + housewidth / 2 - 2 + dx,surfaceY + 3 + rise,z + 14 + dz,Block.blockWood.blockId);
			}

		}

		// Two flights leave the landing's raised edges on rows z+15 and z+16. One climbs from x+24
		// to x+27 and the other from x+11 to x+8, both at heights +5..+8, where the loft floor
		// laid below sits.
		for(int dz = 0; dz < 2; dz++) {
			for(int step = 0; step < 4; step++) {
				world.setBlock(x + housewidth / 2 + 6 + step, surfaceY + step + 5, z + 15 + dz, Block.blockWood.blockId);
				world.setBlock(x + housewidth / 2 - 7 - step, surfaceY + step + 5, z + 15 + dz, Block.blockWood.blockId);
			}

		}

		// With housewidth / 2 = 18, this loop and the next build stepped side rails, logs with
		// planks behind them, along the widening stair from x+14/x+21 out to x+12/x+23.
		for(int dy = 0; dy < 5; dy++) {
			world.setBlock(x + housewidth / 2 - 4, surfaceY + dy, z + 10 + 1, Block.blockLog.blockId);
			world.setBlock(x + housewidth / 2 + 3, surfaceY + dy, z + 10 + 1, Block.blockLog.blockId);
			world.setBlock(x + housewidth / 2 - 4, surfaceY + dy, z + 10 + 2, Block.blockWood.blockId);
			world.setBlock(x + housewidth / 2 + 3, surfaceY + dy, z + 10 + 2, Block.blockWood.blockId);
		}

		for(int dy = 0; dy < 6; dy++) {
			world.setBlock(x + housewidth / 2 - 5, surfaceY + dy, z + 10 + 2, Block.blockLog.blockId);
			world.setBlock(x + housewidth / 2 + 4, surfaceY + dy, z + 10 + 2, Block.blockLog.blockId);
			world.setBlock(x + housewidth / 2 - 6, surfaceY + dy, z + 10 + 3, Block.blockLog.blockId);
			world.setBlock(x + housewidth / 2 + 5, surfaceY + dy, z + 10 + 3, Block.blockLog.blockId);
			world.setBlock(x + housewidth / 2 - 5, surfaceY + dy, z + 10 + 3, Block.blockWood.blockId);
			world.setBlock(x + housewidth / 2 + 4, surfaceY + dy, z + 10 + 3, Block.blockWood.blockId);
			world.setBlock(x + housewidth / 2 - 6, surfaceY + dy, z + 10 + 4, Block.blockWood.blockId);
			world.setBlock(x + housewidth / 2 + 5, surfaceY + dy, z + 10 + 4, Block.blockWood.blockId);
		}

		// Each torch sits against a rail post from the loops above: x+14 and x+21 at z+10 face the
		// posts at z+11, and x+12 and x+23 at z+12 face those at z+13.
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

		// Loft floor at surfaceY+8: two end decks 8 blocks wide (x..x+7 and x+28..x+35) over
		// z+1..z+16. The next loop joins them with a two-row gallery along the front.
		for(int dz = 1; dz < houselength - 1; dz++) {
			for(int dx = 0; dx < 8; dx++) {
				world.setBlock(x + dx, surfaceY + househeight - 2, z + dz, Block.blockWood.blockId);
				world.setBlock(x + housewidth - dx - 1, surfaceY + househeight - 2, z + dz, Block.blockWood.blockId);
			}

		}

		for(int dx = 1; dx < housewidth - 1; dx++) {
			world.setBlock(x + dx, surfaceY + househeight - 2, z + 1, Block.blockWood.blockId);
			world.setBlock(x + dx, surfaceY + househeight - 2, z + 2, Block.blockWood.blockId);
		}

		// Log pillars at x+8 and x+27 on rows z+3 and z+14, from the ground to +10. The loop after
		// adds four more just inside the wall corners.
		for(int dy = 0; dy < 11; dy++) {
			world.setBlock(x + 8, surfaceY + dy, z + 3, Block.blockLog.blockId);
			world.setBlock(x + housewidth - 9, surfaceY + dy, z + 3, Block.blockLog.blockId);
			world.setBlock(x + 8, surfaceY + dy, z + 14, Block.blockLog.blockId);
			world.setBlock(x + housewidth - 9, surfaceY + dy, z + 14, Block.blockLog.blockId);
		}

		for(int dy = 0; dy <= househeight; dy++) {
			world.setBlock(x + 1, surfaceY + dy, z + 1, Block.blockLog.blockId);
			world.setBlock(x + housewidth - 2, surfaceY + dy, z + 1, Block.blockLog.blockId);
			world.setBlock(x + 1, surfaceY + dy, z + houselength - 2, Block.blockLog.blockId);
			world.setBlock(x + housewidth - 2, surfaceY + dy, z + houselength - 2, Block.blockLog.blockId);
		}

		// Torches on top of the four pillars at surfaceY+11.
		world.setBlock(x + 8, surfaceY + 11, z + 3, torchid);
		world.setBlock(x + housewidth - 9, surfaceY + 11, z + 3, torchid);
		world.setBlock(x + 8, surfaceY + 11, z + 14, torchid);
		world.setBlock(x + housewidth - 9, surfaceY + 11, z + 14, torchid);

		// Beams at +9 along the two pillar lines from z+3 to z+13. The next loop runs one along
		// z+3 from x+8 to x+27.
		for(int dz = 3; dz < 14; dz++) {
			world.setBlock(x + 8, surfaceY + 9, z + dz, Block.blockLog.blockId);
			world.setBlock(x + housewidth - 9, surfaceY + 9, z + dz, Block.blockLog.blockId);
		}

		for(int dx = 0; dx < 20; dx ++) {
			world.setBlock(x + 8 + dx, surfaceY + 9, z + 3, Block.blockLog.blockId);
		}

		// Must come after the z+3 beam: the air at +9 removes the beam over x+17..x+18, opening a
		// 2-wide walkway from the gallery to z+11.
		for(int dz = 0; dz <= 8; dz++) {
			world.setBlock(x + housewidth / 2 - 1, surfaceY + househeight - 2, z + 3 + dz, Block.blockWood.blockId);
			world.setBlock(x + housewidth / 2, surfaceY + househeight - 2, z + 3 + dz, Block.blockWood.blockId);
			world.setBlock(x + housewidth / 2 - 1, surfaceY + househeight - 1, z + 3 + dz, 0);
			world.setBlock(x + housewidth / 2, surfaceY + househeight - 1, z + 3 + dz, 0);
		}

		// This loop, the next, and the six logs after it widen the walkway's end into a platform
		// over x+15..x+20, z+7..z+10, with logs at +9 around its edge.
		for(int dz = 0; dz < 4; dz ++) {
			world.setBlock(x + housewidth / 2 - 1 - 1, surfaceY + househeight - 2, z + 3 + 4 + dz, Block.blockWood.blockId);
			world.setBlock(x + housewidth / 2 + 1, surfaceY + househeight - 2, z + 3 + 4 + dz, Block.blockWood.blockId);
		}

		for(int dz = 0; dz < 2; dz++) {
			world.setBlock(x + housewidth / 2 - 1 - 2, surfaceY + househeight - 2, z + 3 + 5 + dz, Block.blockWood.blockId);
			world.setBlock(x + housewidth / 2 + 2, surfaceY + househeight - 2, z + 3 + 5 + dz, Block.blockWood.blockId);
			world.setBlock(x + housewidth / 2 - 1 - 2, surfaceY + househeight - 1, z + 3 + 5 + dz, Block.blockLog.blockId);
			world.setBlock(x + housewidth / 2 + 2, surfaceY + househeight - 1, z + 3 + 5 + dz, Block.blockLog.blockId);
		}

		world.setBlock(x + housewidth / 2 - 1 - 1, surfaceY + househeight - 1, z + 3 + 4 + 0, Block.blockLog.blockId);
		world.setBlock(x + housewidth / 2 + 1, surfaceY + househeight - 1, z + 3 + 4 + 0, Block.blockLog.blockId);
		world.setBlock(x + housewidth / 2 - 1 - 1, surfaceY + househeight - 1, z + 3 + 4 + 3, Block.blockLog.blockId);
		world.setBlock(x + housewidth / 2 + 1, surfaceY + househeight - 1, z + 3 + 4 + 3, Block.blockLog.blockId);
		world.setBlock(x + housewidth / 2 - 1, surfaceY + househeight - 1, z + 3 + 4 + 4, Block.blockLog.blockId);
		world.setBlock(x + housewidth / 2, surfaceY + househeight - 1, z + 3 + 4 + 4, Block.blockLog.blockId);

		// A 2 by 2 log column over x+17..x+18, z+8..z+9, from +18 down to +15, hanging under the
		// roof peak at +19.
		for(int dy = 0; dy < 4; dy++) {
			world.setBlock(x + housewidth / 2 - 1, surfaceY + househeight + 8 - dy, z + houselength / 2, Block.blockLog.blockId);
			world.setBlock(x + housewidth / 2, surfaceY + househeight + 8 - dy, z + houselength / 2, Block.blockLog.blockId);
			world.setBlock(x + housewidth / 2 - 1, surfaceY + househeight + 8 - dy, z + houselength / 2 - 1, Block.blockLog.blockId);
			world.setBlock(x + housewidth / 2, surfaceY + househeight + 8 - dy, z + houselength / 2 - 1, Block.blockLog.blockId);
		}

		// At +15, arms run two planks out from the column along x (row z+9) and along z (column
		// x+18), each ending in a torch.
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

		// Bookshelf wall at x+5 over z+9..z+16, four high from the loft level at surfaceY+9. The
		// loop after it closes the room along z+8.
		for(int dz = 0; dz < 8; dz++) {
			for(int dy = 0; dy < 4; dy++) {
				world.setBlock(x + 5, surfaceY + househeight - 1 + dy, z + dz + 9, Block.blockBookshelf.blockId);
			}
		}

		int shelves = 0;

		// shelves goes up only at dx = 1 and 3 (-1 % 2 is -1), so the shelf heights from x+5 down
		// to x+1 are 4, 3, 3, 2, 2.
		for(int dx = 0; dx < 5; dx++) {
			if((dx - 1) % 2 == 0){
				shelves++;
			}

			for(int dy = 0; dy < 4 - shelves; dy++) {
				world.setBlock(x - dx + 5, surfaceY + househeight - 1 + dy, z + 8, Block.blockBookshelf.blockId);
			}

		}

		// Torch inside the room; the two air blocks cut a two-high opening in the shelf wall at
		// z+14.
		world.setBlock(x + 4, surfaceY + househeight - 1 + 1, z + 12, torchid);
		world.setBlock(x + 5, surfaceY + househeight - 1 + 0, z + 14, 0);
		world.setBlock(x + 5, surfaceY + househeight - 1 + 1, z + 14, 0);

		// The four chest fills consume Random draws in this order, so moving one changes the loot
		// in all later chests.
		placeChest(world, random, x + 3, surfaceY + househeight - 1, z + 9);

		// Front-left room: a log wall at x+5 over z+1..z+7, with a chest, a torch and a two-high
		// opening at z+5.
		for(int dz = 0; dz < 7; dz++) {
			for(int dy = 0; dy < 4; dy++) {
				world.setBlock(x + 5, surfaceY + househeight - 1 + dy, z + dz + 1, Block.blockLog.blockId);
			}

		}

		placeChest(world, random, x + 3, surfaceY + househeight - 1, z + 1);
    	world.setBlock(x + 4, surfaceY + househeight - 1 + 1, z + 3, torchid);
		world.setBlock(x + 5, surfaceY + househeight - 1 + 0, z + 5, 0);
    	world.setBlock(x + 5, surfaceY + househeight - 1 + 1, z + 5, 0);

        // Front-right room mirrors the left about the house's centre, with its wall at
        // x+housewidth-6 = x+30, here in cobblestone with metadata 1.
        for(int dz = 0; dz < 7; dz++) {
	        for(int dy = 0; dy < 4; dy++) {
	                world.setBlockAndMetadata(x + housewidth - 6, surfaceY + househeight - 1 + dy, z + dz + 1, Block.cobblestone.blockId,1);
	        }
        }

		placeChest(world, random, x + housewidth - 4, surfaceY + househeight - 1, z + 1);
		world.setBlock(x + housewidth - 5, surfaceY + househeight - 1 + 1, z + 3, torchid);
		world.setBlock(x + housewidth - 6, surfaceY + househeight - 1 + 0, z + 5, 0);
		world.setBlock(x + housewidth - 6, surfaceY + househeight - 1 + 1, z + 5, 0);

		for(int dz = 0; dz < 8; dz++) {
			for(int dy = 0; dy < 4; dy++) {
				world.setBlock(x + housewidth - 6, surfaceY + househeight - 1 + dy, z + dz + 9, Block.blockBookshelf.blockId);
			}

		}

		// Same step pattern as the left room, but it runs toward +x from x+30, so the heights from
		// x+30 to x+34 are 4, 3, 3, 2, 2.
		int shelves2 = 0;
		for(int dx = 0; dx < 5; dx++) {
			if((dx - 1) % 2 == 0){
				shelves2++;
			}

			for(int dy = 0; dy < 4 - shelves2; dy++) {
				world.setBlock(x + dx + housewidth - 6, surfaceY + househeight - 1 + dy, z + 8, Block.blockBookshelf.blockId);
			}

		}

		placeChest(world, random, x + housewidth - 4, surfaceY + househeight - 1, z + 9);
		world.setBlock(x + housewidth - 5, surfaceY + househeight - 1 + 1, z + 12, torchid);
		world.setBlock(x + housewidth - 6, surfaceY + househeight - 1 + 0, z + 14, 0);
		world.setBlock(x + housewidth - 6, surfaceY + househeight - 1 + 1, z + 14, 0);
		return true;
	}

	/**
	 * Relies on setBlockAndUpdate creating the chest's tile entity, so the lookup right after
	 * finds it. Makes eight rolls. Each non-null stack goes to a random slot in [0, size), and a
	 * later roll hitting the same slot replaces the earlier one, so a chest ends with at most
	 * eight stacks.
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
	 * One roll picks one of 14 cases with equal odds. Cases 0 and 10 draw nothing more; every
	 * other case draws once more. Case 1 yields the rare item only when nextInt(100) is 0, about 1
	 * in 1400 rolls, and otherwise null, leaving no stack. The int arguments work out to 41..64
	 * for arrows, 12..43 for bones, 1..4 signs, 1..5 stairs, 4..16 planks, 2..6 paper or coins,
	 * 1..16 feathers, 4..11 logs, 3..10 sticks and 26..41 for flint.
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
	 * Puts a 2-wide, 3-high glass pane on plane z covering y-1..y+1 and a log frame on z-1. When
	 * alongX is true the frame fits tightly: columns x-1 and x+2 over y-2..y+1, with rows at y-2
	 * and y+2. Otherwise it is wider: columns x-2 and x+3 over y-2..y+2, and rows x-1..x+2 at y-3
	 * and y+3, with the corners left open.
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
