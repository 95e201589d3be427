/*
 * Builds a small log hut at the given corner only if the ground is solid. It fills a 5x5x3 log
 * box, hollows the inside to air, then sets four glass windows and a two-high doorway; it returns
 * false without changes when the ground check fails.
 */
package unnamed;

import java.util.Random;

public class GlassHutFeature extends Feature {
	@Override
	public boolean generate(WorldServer2 world, Random random, int x, int y, int z) {
		int layer;
		int blockId;
		int dx;
		int dz;
		for(dx = 0; dx < 5; ++dx) {
			// All 25 blocks under the 5x5 footprint must be solid.
			for(dz = 0; dz < 5; ++dz) {
				if(!world.getBlockMaterial(x + dx, y - 1, z + dz).isSolid()) {
					return false;
				}
			}
		}

		// Layer 0 fills x,z 0..4 and y 0..2 with logs; layer 1 clears x,z 1..3 and y 0..1 to air
		// (id 0), so row y+2 stays as a solid roof.
		for(layer = 0; layer <= 1; ++layer) {
			blockId = layer == 0? Block.blockLog.blockId : 0;

			for(dx = layer; dx < 5 - layer; ++dx) {
				for(dz = layer; dz < 5 - layer; ++dz) {
					for(int dy = 0; dy < 3 - layer; ++dy) {
						world.setBlock(x + dx, y + dy, z + dz, blockId);
					}
				}
			}
		}

		world.setBlock(x + 4, y + 1, z + 2, Block.glass19a.blockId);
		world.setBlock(x + 0, y + 1, z + 2, Block.glass19a.blockId);
		world.setBlock(x + 2, y + 1, z + 4, Block.glass19a.blockId);
		world.setBlock(x + 2, y + 1, z + 0, Block.glass19a.blockId);
		// Two stacked air blocks in the x=0 wall form the doorway.
		world.setBlock(x + 0, y + 0, z + 3, 0);
		world.setBlock(x + 0, y + 1, z + 3, 0);
		return true;
	}
}
