package unnamed;

import java.util.Random;

public class PlatformFeature extends Feature {

	@Override
	public boolean generate(WorldServer2 world, Random random, int x, int y,
			int z) {
		// Needs sand under the origin.
		if(world.getBlockId(x, y-1, z) != Block.blockSand.blockId) return false;

		// Every cell of the 3x3 area needs sand below before any sand is placed.
		for(int dx = 0; dx < 3; dx++) {
			for(int dz = 0; dz < 3; dz++) {
				if(world.getBlockId(x+dx, y-1, z+dz) != Block.blockSand.blockId) return false;
			}
		}

		for(int dx = 0; dx < 3; dx++) {
			for(int dz = 0; dz < 3; dz++) {
				world.setBlockAndUpdate(x+dx, y, z+dz, Block.blockSand.blockId);
			}
		}
		world.setBlockAndUpdate(x+1, y+1, z+1, Block.blockSand.blockId);
		
		return true;
	}

}
