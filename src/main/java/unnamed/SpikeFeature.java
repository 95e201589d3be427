package unnamed;

import java.util.Random;

public class SpikeFeature extends Feature
{
    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z) 
    {
    	// The number of tries falls from 65 to none at y 130. Each try moves the position by -3 to
    	// 3 per axis.
    	for(int i3 = 0; i3 < 65 - y/2; i3++)
    	{
    		int i4 = x + random.nextInt(4) - random.nextInt(4);
    		int i5 = y + random.nextInt(4) - random.nextInt(4);
    		int i6 = z + random.nextInt(4) - random.nextInt(4);
            byte drop = (byte)random.nextInt(2);
            
            if(drop == 0)
            {
            	int i7 = i5;
            	
    			// Descend to the first cell above stone, stopping at height 10.
    			while(world.getBlockId(i4, i7 - 1, i6) != Block.blockStone.blockId && i7 > 10)	
    				i7--;
            	
    			// Needs air above and stone or gravel below, otherwise move to the next try.
    			if(world.getBlockId(i4, i7 + 1, i6) != 0
    				|| world.getBlockId(i4, i7 - 1, i6) != Block.blockStone.blockId
        				&& world.getBlockId(i4, i7 - 1, i6) != Block.blockGravel.blockId)
            		continue;
    			
    			world.setBlock(i4, i7 - 1, i6, Block.spikeStone.blockId);
    			
    			int spikeHeight = 1 + random.nextInt(2);
            	for(int i = 0; i < spikeHeight; i++)	
    			{	
        			world.setBlockAndUpdate(i4, i7 + i, i6, Block.spike.blockId);
    			}
            	// Only one spike per call.
            	return true;
            }
            else
            {
            	// In the web branch any failed check ends the whole call, not just this try.
            	if(i5 > 60)
						return false;
    			if(!(world.getBlockId(i4, i5 - 1, i6) == 0))	
    				return false;
    			if(world.getBlockId(i4, i5 + 1, i6) == Block.blockStone.blockId)	
    			{
    				world.setBlock(i4, i5, i6, Block.blockWeb.blockId);
    				return true;
    			}
            }
    	}
        // Also returns true when nothing was placed.
        return true;
    }

}
