/*
 * Makes random attempts near the origin to grow one or two spike blocks up from a stone or gravel
 * block, which it turns into spikeStone, or to set a web beneath stone. The first success ends
 * generation with true.
 */
package unnamed;

import java.util.Random;

public class SpikeFeature extends Feature
{
    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z) 
    {
    	// A y of 40 gives 45 attempts, and a y of 130 or more gives none, so the method returns
    	// true.
    	for(int attempt = 0; attempt < 65 - y/2; attempt++)
    	{
    		int blockX = x + random.nextInt(4) - random.nextInt(4);
    		int blockY = y + random.nextInt(4) - random.nextInt(4);
    		int blockZ = z + random.nextInt(4) - random.nextInt(4);
            byte drop = (byte)random.nextInt(2);
            
            if(drop == 0)
            {
            	int surfaceY = blockY;
            	
    			// Descends until stone lies below or surfaceY reaches 10.
    			while(world.getBlockId(blockX, surfaceY - 1, blockZ) != Block.blockStone.blockId && surfaceY > 10)	
    				surfaceY--;
            	
    			// Gravel below can pass only at surfaceY 10, since the descent stops early only on
    			// stone.
    			if(world.getBlockId(blockX, surfaceY + 1, blockZ) != 0
    				|| world.getBlockId(blockX, surfaceY - 1, blockZ) != Block.blockStone.blockId
        				&& world.getBlockId(blockX, surfaceY - 1, blockZ) != Block.blockGravel.blockId)
            		continue;
    			
    			world.setBlock(blockX, surfaceY - 1, blockZ, Block.spikeStone.blockId);
    			
    			int spikeHeight = 1 + random.nextInt(2);
            	for(int i = 0; i < spikeHeight; i++)	
    			{	
        			world.setBlockAndUpdate(blockX, surfaceY + i, blockZ, Block.spike.blockId);
    			}
            	return true;
            }
            else
            {
            	if(blockY > 60)
						return false;
    			// Non-air below, or a y over 60, ends all attempts with false.
    			if(!(world.getBlockId(blockX, blockY - 1, blockZ) == 0))	
    				return false;
    			if(world.getBlockId(blockX, blockY + 1, blockZ) == Block.blockStone.blockId)	
    			{
    				world.setBlock(blockX, blockY, blockZ, Block.blockWeb.blockId);
    				return true;
    			}
            }
    	}
        return true;
    }

}
