/*
 * Grows a tall tree with stepped leaf rings on grass or dirt below (x, y, z). It returns false,
 * changing no blocks, when the space or ground is unsuitable. The space check covers a bare trunk
 * column and wider squares above it. On success it turns the ground to dirt, places leaf layers
 * from the top down, then fills the trunk with logs where the column holds air or leaves.
 */
package unnamed;

import java.util.Random;

public class TreeGenerator2 extends Feature
{
	@Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
    {
        // Height is 6 to 9, the bare trunk 1 or 2 blocks, and the leaf radius cap 2 or 3.
        int treeHeight = random.nextInt(4) + 6;
        int trunkSize = 1 + random.nextInt(2);	
        int leavesHeight = treeHeight - trunkSize;
        int leavesSize = 2 + random.nextInt(2);
        boolean canPlace = true;
        
        if(y < 1 || y + treeHeight + 1 > world.dimension.height)
        {
            return false;
        }
        
        // Checks y to y + treeHeight + 1. Bare trunk rows check one cell; rows above check a
        // square of half-width leavesSize. Anything but air or leaves, or a cell outside the world
        // height, fails.
        for(int blockY = y; blockY <= y + 1 + treeHeight && canPlace; blockY++)
        {
            int distance = 1;
            if(blockY - y < trunkSize)
            {
                distance = 0;
            }
            else
            {
                distance = leavesSize;
            }
            
            for(int blockX = x - distance; blockX <= x + distance && canPlace; blockX++)
            {
                for(int blockZ = z - distance; blockZ <= z + distance && canPlace; blockZ++)
                {
                    if(blockY >= 0 && blockY < world.dimension.height)
                    {
                        int blockId = world.getBlockId(blockX, blockY, blockZ);
                        if(blockId != 0 && blockId != Block.blockLeaves.blockId)
                        {
                            canPlace = false;
                        }
                    }
                    else
                    {
                        canPlace = false;
                    }
                }
            }
        }
        
        if(!canPlace)
        {
            return false;
        }
        
        int id = world.getBlockId(x, y - 1, z);
        
        if((id != Block.blockGrass.blockId && id != Block.blockDirt.blockId) || y >= world.dimension.height - treeHeight - 1)
        {
            return false;
        }
        
        world.setBlock(x, y - 1, z, Block.blockDirt.blockId);
        int radius = random.nextInt(2);
        int maxRadius = 1;
        int currentMinRadius = 0;
        
        // The radius grows by one per layer until it reaches maxRadius. It then drops to
        // currentMinRadius (0 the first time, 1 after) while maxRadius grows up to leavesSize.
        // Starting at 0 with leavesSize 3, the radii run 0, 1, 0, 1, 2, 1, 2, 3.
        for(int layer = 0; layer <= leavesHeight; layer++)
        {
            int layerY = y + treeHeight - layer;
            
            for(int blockX = x - radius; blockX <= x + radius; blockX++)
            {
                int dx = blockX - x;
                
                for(int blockZ = z - radius; blockZ <= z + radius; blockZ++)
                {
                    int dz = blockZ - z;
                    // Corners of each ring with radius above 0 are skipped, and opaque blocks are
                    // never replaced.
                    if((Math.abs(dx) != radius || Math.abs(dz) != radius || radius <= 0) && !Block.opaqueFlags[world.getBlockId(blockX, layerY, blockZ)])
                    {
                    	world.setBlockAndMetadata(blockX, layerY, blockZ, Block.blockLeaves.blockId, 1);
                    }
                }
            }
            
            if(radius >= maxRadius)
            {
                radius = currentMinRadius;
                currentMinRadius = 1;
                maxRadius++;
                if(maxRadius > leavesSize)
                {
                    maxRadius = leavesSize;
                }
            }
            else
            {
                radius++;
            }
        }
        
        // The log column stops 0 to 2 blocks short of treeHeight.
        int trunkGap = random.nextInt(3);
        for(int dy = 0; dy < treeHeight - trunkGap; dy++)
        {
            int blockId = world.getBlockId(x, y + dy, z);
            if(blockId == 0 || blockId == Block.blockLeaves.blockId)
            {
                world.setBlockAndMetadata(x, y + dy, z, Block.blockLog.blockId, 1);
            }
        }
        
        return true;
    }
}
