/*
 * Carves an irregular tube of air along a short random line through the chunk centre, after a
 * first pass checks the neighbourhood of every cell to be carved. Both passes rebuild the same
 * chain of 17 spheres from one reseeded Random, so the check and the carve cover exactly the same
 * cells. The constructor flag picks what the check rejects and whether exposed dirt under carved
 * cells turns to grass.
 */
package unnamed;

import java.util.Random;

public class LakeFeature extends Feature {

	private boolean modVer;

	public LakeFeature(boolean modVer) {
		this.modVer = modVer;
	}

	@Override
	public boolean generate(WorldServer2 world, Random random, int x, int y, int z) {
		float angle = random.nextFloat() * 3.1415927F;
        double startX = x +8+ MathHelper.sin(angle) * 7F;
        double endX = (x + 8) - MathHelper.sin(angle) * 7F;
        double startZ = (z + 8) + MathHelper.cos(angle) * 7F;
        double endZ = (z + 8) - MathHelper.cos(angle) * 7F;
        // Each end gets its own height, from y+2 to y+9.
        double startY = y + random.nextInt(8) + 2;
        double endY = y + random.nextInt(8) + 2;
        // bSize in [2, 6) sets how much the middle spheres swell; wSize in [0, 0.6) sets how
        // ragged their edges are.
        double bSize = (random.nextDouble()*4 +2);
        double wSize = random.nextDouble() * 0.6D;
        // Both passes reseed with resetTo, so they draw identical sizes and edge rolls. Any Random
        // call added to or removed from one loop must be mirrored in the other, or the carve would
        // differ from what was checked.
        long resetTo = random.nextLong();
        random.setSeed(resetTo);
        for(int i = 0; i <= 16; i++)
        {
	        double centerX = startX + (endX - startX) * ((double)i / 16);
	        double centerY = startY + (endY - startY) * ((double)i / 16);
	        double centerZ = startZ + (endZ - startZ) * ((double)i / 16);
	        double size = random.nextDouble();
	        // The diameter is (sin(iπ/16)*bSize+1)*size+1. At the ends sin is 0, giving 1 to 2; at
	        // i 8 with bSize 5 and size 0.5 it is 4.
	        double horizontalScale = (((MathHelper.sin(((float)i / 16) * 3.1415927F) * bSize + 1) * size) + 1);
	        double verticalScale = (((MathHelper.sin(((float)i / 16) * 3.1415927F) * bSize + 1) * size) + 1);
        	//check
            for (int iX = (int)(centerX - horizontalScale / 2D); iX <= (int)(centerX + horizontalScale / 2D); iX++)
            {
                for (int iY = (int)(centerY - verticalScale / 2D); iY <= (int)(centerY + verticalScale / 2D); iY++)
                {
                    for (int iZ = (int)(centerZ - horizontalScale / 2D); iZ <= (int)(centerZ + horizontalScale / 2D); iZ++)
                    {
                        double dx = (iX + 0.5D - centerX) / (horizontalScale / 2D);
                        double dy = (iY + 0.5D - centerY) / (verticalScale / 2D);
                        double dz = (iZ + 0.5D - centerZ) / (horizontalScale / 2D);
                        // The limit lies in (1-wSize, 1], so each cell's boundary is jittered.
                        // With wSize 0.4, a cell at squared distance 0.7 is in only when the roll
                        // exceeds 0.25.
                        if (dx * dx + dy * dy + dz * dz < (random.nextDouble() * wSize) + (1D - wSize))
                        {
                        	// Each accepted cell checks a 4 by 3 by 3 block around it, from iX-2
                        	// to iX+1; one bad cell returns false before anything is changed.
                        	for(int cX = iX-2; cX <= iX + 1; cX++) {
                        		for(int cY = iY-1; cY <= iY + 1; cY++) {
                        			for(int cZ = iZ-1; cZ <= iZ + 1; cZ++) {
                        				// Without the flag only liquid rejects; with it, every
                        				// neighbour must be dirt, grassAlpha or stone, so nearby
                        				// air also rejects.
                        				if(!modVer) {
                        					if(world.getBlockMaterial(cX, cY, cZ).isLiquid()) return false;
                        				} else {
                        					if(!(world.getBlockId(cX, cY, cZ) == Block.blockDirt.blockId || 
                        							world.getBlockId(cX, cY, cZ) == Block.grassAlpha.blockId || 
                        							world.getBlockId(cX, cY, cZ) == Block.blockStone.blockId)) return false;
                        				}
                        			}
                        		}
                        	}
                        }
                    }

                }

            }

        }
        
        // Reseeding replays the check pass's draws exactly.
        random.setSeed(resetTo);
        for(int i = 0; i <= 16; i++)
        {
	        double centerX = startX + (endX - startX) * ((double)i / 16);
	        double centerY = startY + (endY - startY) * ((double)i / 16);
	        double centerZ = startZ + (endZ - startZ) * ((double)i / 16);
	        double size = random.nextDouble();
	        double horizontalScale = (((MathHelper.sin(((float)i / 16) * 3.1415927F) * bSize + 1) * size) + 1);
	        double verticalScale = (((MathHelper.sin(((float)i / 16) * 3.1415927F) * bSize + 1) * size) + 1);
        	//Generate
            for (int iX = (int)(centerX - horizontalScale / 2D); iX <= (int)(centerX + horizontalScale / 2D); iX++)
            {
                for (int iY = (int)(centerY - verticalScale / 2D); iY <= (int)(centerY + verticalScale / 2D); iY++)
                {
                    for (int iZ = (int)(centerZ - horizontalScale / 2D); iZ <= (int)(centerZ + horizontalScale / 2D); iZ++)
                    {
                        double dx = (iX + 0.5D - centerX) / (horizontalScale / 2D);
                        double dy = (iY + 0.5D - centerY) / (verticalScale / 2D);
                        double dz = (iZ + 0.5D - centerZ) / (horizontalScale / 2D);
                        if (dx * dx + dy * dy + dz * dz < (random.nextDouble() * wSize) + (1D - wSize))
                        {
                        	// Cells that are already air are left alone, though their roll was
                        	// still drawn.
                        	if(world.getBlockId(iX, iY, iZ) != 0) {
                        		world.setBlockAndUpdate(iX, iY, iZ, 0);
                        		if(modVer) {
                        			// Dirt left under a carved cell becomes grassAlpha only if it
                        			// sees the sky.
                        			if(world.getBlockId(iX, iY-1, iZ) == Block.blockDirt.blockId && world.canBlockSeeSky(iX, iY-1, iZ)) world.setBlockAndUpdate(iX, iY-1, iZ, Block.grassAlpha.blockId);
                        		}
                        	}
                        }
                    }

                }

            }

        }

		
		// Reached only when the check pass found no bad cell.
		return true;
	}

}
