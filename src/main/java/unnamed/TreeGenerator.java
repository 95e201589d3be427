/*
 * Grows a tree with a log trunk and a layered leaf crown at (x, y, z). It first checks that the
 * space is clear and that the block below is grass or dirt, then places the leaves from the top
 * down, and then the trunk. It returns whether the tree was placed.
 */
package unnamed;

import java.util.Random;

public class TreeGenerator extends Feature {
	
	@Override
	public boolean generate(WorldServer2 world, Random random, int x, int y, int z) {
		// Trunk height is 7 to 11. All but the top 3 or 4 blocks are bare, and the leaf radius is 1 up
		// to the crown height + 1; for example, height 9 with a bare height of 6 gives a radius of
		// 1 to 4.
		int treeHeight = random.nextInt(5) + 7;
		int bareHeight = treeHeight - random.nextInt(2) - 3;
		int maxLeafRadius = 1 + random.nextInt(treeHeight - bareHeight + 1);
		boolean canGrow = true;
		
		// The whole tree plus one block above it must fit between y = 1 and the dimension height.
		if(y >= 1 && y + treeHeight + 1 <= world.dimension.height) {
			// The bare part is checked along the trunk's own column only, and the crown over its
			// full square. Any block other than id 0 or leaves blocks the tree, as does any
			// position outside the height range.
			for(int checkY = y; checkY <= y + 1 + treeHeight && canGrow; ++checkY) {
				int radius;
				if(checkY - y < bareHeight) {
					radius = 0;
				} else {
					radius = maxLeafRadius;
				}
				
				for(int checkX = x - radius; checkX <= x + radius && canGrow; ++checkX) {
					for(int checkZ = z - radius; checkZ <= z + radius && canGrow; ++checkZ) {
						if(checkY >= 0 && checkY < world.dimension.height) {
							int blockId = world.getBlockId(checkX, checkY, checkZ);
							if(blockId != 0 && blockId != Block.blockLeaves.blockId) {
								canGrow = false;
							}
						} else {
							canGrow = false;
						}
					}
				}
			}
			
			if(!canGrow) {
				return false;
			} else {
				int groundId = world.getBlockId(x, y - 1, z);
				// This height bound is one block tighter than the first check. The ground block is
				// turned into dirt before anything is placed.
				if((groundId == Block.blockGrass.blockId || groundId == Block.blockDirt.blockId) && y < world.dimension.height - treeHeight - 1) {
					world.setBlock(x, y - 1, z, Block.blockDirt.blockId);
					int leafRadius = 0;
					
					// The radius grows by one per layer from 0 at the top, holds at the maximum,
					// and drops by one for the lowest layer. With height 9, bare 6 and a maximum
					// of 3, the layers from the top are 0,1,2,3,3,3,3,3,3,2.
					for(int leafY = y + treeHeight; leafY >= y + bareHeight; --leafY) {
						for(int leafX = x - leafRadius; leafX <= x + leafRadius; ++leafX) {
							int offsetX = leafX - x;
							
							for(int leafZ = z - leafRadius; leafZ <= z + leafRadius; ++leafZ) {
								int offsetZ = leafZ - z;
								// Square corners are left empty except at radius 0, and leaves
								// never replace opaque blocks.
								if((Math.abs(offsetX) != leafRadius || Math.abs(offsetZ) != leafRadius || leafRadius <= 0) && !Block.opaqueFlags[world.getBlockId(leafX, leafY, leafZ)]) {
									world.setBlockAndMetadata(leafX, leafY, leafZ, Block.blockLeaves.blockId, 1);
								}
							}
						}
						
						if(leafRadius >= 1 && leafY == y + bareHeight + 1) {
							--leafRadius;
						} else if(leafRadius < maxLeafRadius) {
							++leafRadius;
						}
					}
					
					// The trunk reaches y + treeHeight - 2, leaving the top two leaf layers above
					// it, and replaces only air (id 0) or leaves.
					for(int trunkY = 0; trunkY < treeHeight - 1; ++trunkY) {
						int trunkBlockId = world.getBlockId(x, y + trunkY, z);
						if(trunkBlockId == 0 || trunkBlockId == Block.blockLeaves.blockId) {
							world.setBlockAndMetadata(x, y + trunkY, z, Block.blockLog.blockId, 1);
						}
					}
					
					return true;
				} else {
					return false;
				}
			}
		} else {
			return false;
		}
	}
}
