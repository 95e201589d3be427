/*
 * Places a jukebox holding the record13 item and starts it playing, but only on stone below a
 * non-solid cell at least 9 under water level.
 */
package unnamed;

import java.util.Random;

public class SeabedBlockFeature extends Feature {

	@Override
	public boolean generate(WorldServer2 world, Random random, int x,
			int y, int z) {
		if(y < world.dimension.waterLevel-8 && !world.getBlockMaterial(x, y, z).isSolid()) {
			if(world.getBlockId(x, y-1, z) == Block.blockStone.blockId) {
				world.setBlockAndUpdate(x, y, z, Block.blockJukebox.blockId);
				ChargedTileEntity tile = new ChargedTileEntity();
				int recordId = Items.record13.itemId;
				world.setTileEntity(x, y, z, tile);
				((BlockCharged)Block.blockJukebox).insertRecord(world, x, y, z, recordId);
				world.playRecord("13", x, y, z);
				
			}
			
		}
		
		// Returns false even after placing the jukebox.
		return false;
	}

}
