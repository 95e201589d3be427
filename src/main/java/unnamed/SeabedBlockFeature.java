package unnamed;

import java.util.Random;

public class SeabedBlockFeature extends Feature {

	@Override
	public boolean generate(WorldServer2 par1World, Random par2Random, int ix,
			int iy, int iz) {
		// Needs a non-solid cell at least 9 below water level, standing on stone.
		if(iy < par1World.dimension.waterLevel-8 && !par1World.getBlockMaterial(ix, iy, iz).isSolid()) {
			if(par1World.getBlockId(ix, iy-1, iz) == Block.blockStone.blockId) {
				par1World.setBlockAndUpdate(ix, iy, iz, Block.blockJukebox.blockId);
				ChargedTileEntity tile = new ChargedTileEntity();
				int metadata = Items.record13.itemId;
				par1World.setTileEntity(ix, iy, iz, tile);
				((BlockCharged)Block.blockJukebox).setPower(par1World, ix, iy, iz, metadata);
				par1World.spawnParticle("13", ix, iy, iz);
				
			}
			
		}
		
		// The result is always false, even after a jukebox is placed.
		return false;
	}

}
