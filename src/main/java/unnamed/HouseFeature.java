/*
 * Builds an 18x18 tower 24 blocks tall, with a cobblestone base and plank walls, on a site whose
 * diagonal below is opaque, then cuts a crenellated rim, a door and windows into its z face.
 * Construction is a fill pass followed by a hollowing pass, and the later steps overwrite that
 * shell, so their order matters. It returns false only when the site check fails, before anything
 * is built.
 */
package unnamed;

import java.util.Random;

public class HouseFeature extends Feature
{
    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
    {
    	//checks that the diagonal of blocks below is solid and opaque
    	for(int i = 0; i < 6; i++)
    	if(!(world.getBlockId(x + i, y - 1, z + i) != 0 && Block.opaqueFlags[world.getBlockId(x + i, y - 1, z + i)]))
		    return false;

    	byte hwoodid = (byte)Block.planksRDB.blockId;
        
        // Pass 0 fills y-1 to y+22, with the lowest four layers in cobblestone. Pass 1 clears dx
        // and dz 1 to 16 from y to y+21, leaving the walls, a floor at y-1 and a roof at y+22.
        for(int pass = 0; pass < 2; pass++)
        {
        for(int dx = pass; dx < 18 - pass; dx++)
        for(int dz = pass; dz < 18 - pass; dz++)
        for(int dy = pass; dy < 24 - pass; dy++)
        {
        	byte blockId = (byte)Block.planksRDA.blockId;
        	
        	if(dy <= 3)
        		blockId = (byte)Block.cobblestoneRD.blockId;

        	if(pass != 0)
        		blockId = 0;
        	
            world.setBlock(x + dx, y + dy - 1, z + dz, blockId);
        }
        }
        int r = 4;
        // Lattice one layer above the ceiling: planks where dx and dz share parity, air elsewhere.
        for(int dx = 0; dx < 18; dx++)
        for(int dz = 0; dz < 18; dz++)
        {
            byte blockId = (byte)Block.planksRDA.blockId;
        	
        	if((dx % 2 == 0 && dz % 2 != 0 || dz % 2 == 0 && dx % 2 != 0))
        		blockId = 0;
        	
            world.setBlock(x + dx, y + r*6 - 1, z + dz, blockId);
        }
        int r2 = 1;
        // Clears the inner 16x16 of the lattice at y+23 and rewrites planks at y+22, so only the
        // lattice's outer ring remains, as alternating blocks.
        for(int dx = 1; dx < 18 - r2; dx++)
        for(int dz = 1; dz < 18 - r2; dz++)
        for(int dy = 0; dy < 2; dy++)
        {
            byte blockId = (byte)Block.planksRDA.blockId;
        	
        	if(dy < r2)
        		blockId = 0;
        	
            world.setBlock(x + dx, y + r*6 - 1 - dy, z + dz, blockId);
        }
        //Door
        world.setBlock(x + 8 + 0, y + 0 + 1, z, 0);
        world.setBlock(x + 8 + 1, y + 0 + 1, z, 0);
        world.setBlock(x + 8 + 0, y + 1 + 1, z, 0);
        world.setBlock(x + 8 + 1, y + 1 + 1, z, 0);

        //windows
        world.setBlock(x + 7, y +5, z, 0);
        world.setBlock(x + 10, y +5, z, 0);
        world.setBlock(x + 7 - 4, y +11, z, 0);
        world.setBlock(x + 7 - 3, y +11, z, 0);
        world.setBlock(x + 7, y +11, z, 0);
        world.setBlock(x + 10, y +11, z, 0);
        world.setBlock(x + 10 + 3, y +11, z, 0);

        // Four rows of paired windows, at y+13, y+15, y+17 and y+19.
        for(int row = 0; row < 4; row++)
        {
            world.setBlock(x + 4, y + 13 + row*2, z, 0);
            world.setBlock(x + 3, y + 13 + row*2, z, 0);

            world.setBlock(x + 7, y + 13 + row*2, z, 0);
            world.setBlock(x + 6, y + 13 + row*2, z, 0);

            world.setBlock(x + 9, y + 13 + row*2, z, 0);
            world.setBlock(x + 10, y + 13 + row*2, z, 0);

            world.setBlock(x + 12, y + 13 + row*2, z, 0);
            world.setBlock(x + 13, y + 13 + row*2, z, 0);
        }

        return true;
    }
}
