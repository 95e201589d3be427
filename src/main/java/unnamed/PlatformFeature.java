package unnamed;

import java.util.Random;

public class PlatformFeature extends Feature {

	@Override
	public boolean generate(WorldServer2 par1World, Random par2Random, int i, int j,
			int k) {
		// Needs sand under the origin.
		if(par1World.getBlockId(i, j-1, k) != Block.blockSand.blockId) return false;

		// Every cell of the 3x3 area needs sand below before any sand is placed.
		for(int ix = 0; ix < 3; ix++) {
			for(int iz = 0; iz < 3; iz++) {
				if(par1World.getBlockId(i+ix, j-1, k+iz) != Block.blockSand.blockId) return false;
			}
		}

		for(int ix = 0; ix < 3; ix++) {
			for(int iz = 0; iz < 3; iz++) {
				par1World.setBlockAndUpdate(i+ix, j, k+iz, Block.blockSand.blockId);
			}
		}
		par1World.setBlockAndUpdate(i+1, j+1, k+1, Block.blockSand.blockId);
		
		return true;
	}

}
