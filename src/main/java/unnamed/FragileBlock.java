package unnamed;

import java.util.Random;

public class FragileBlock extends Block{
	
	protected FragileBlock(int blockId, int textureIndex){
		super(blockId, textureIndex, Material.earth);
		// Random ticking is what makes updateTick run.
		setRandomTicking(true);
	}
	
	@Override
	public int idDropped(int metadata, Random random, int version){
        // Versions before A105 drop nothing; A105 and later drop four snowballs.
        return version >= Dimension2.A105.id ? Items.snowball.itemId : 0;
    }
	
	@Override
	public int quantityDropped(Random random, int version){
        return version >= Dimension2.A105.id ? 4 : 0;
    }
    
	@Override
	public void updateTick(WorldServer2 world, int x, int y, int z, Random random){
        // breaks when the light level here rises above 11
        if (world.getSavedLightValue(BlockMaterial.BLOCK, x, y, z) > 11)
        {
            // Metadata is read and the drop made while the block is still present.
            dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z));
            world.setBlockAndUpdate(x, y, z, 0);
        }
    }         
}
