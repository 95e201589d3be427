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
        
        // Pass 0 fills an 18x18x24 block from y-1 to y+22, with cobblestone in the bottom four
        // layers. Pass 1 clears the inside, leaving one-block walls, floor and ceiling.
        for(int d = 0; d < 2; d++)
        {
        for(int ya = d; ya < 18 - d; ya++)
        for(int yb = d; yb < 18 - d; yb++)
        for(int yc = d; yc < 24 - d; yc++)
        {
        	byte smth = (byte)Block.planksRDA.blockId;
        	
        	if(yc <= 3)
        		smth = (byte)Block.cobblestoneRD.blockId;

        	if(d != 0)
        		smth = 0;
        	
            world.setBlock(x + ya, y + yc - 1, z + yb, smth);
        }
        }
        int r = 4;
        // Lattice one layer above the ceiling: planks where ya and yb share parity, air elsewhere.
        for(int ya = 0; ya < 18; ya++)
        for(int yb = 0; yb < 18; yb++)
        {
            byte smth = (byte)Block.planksRDA.blockId;
        	
        	if((ya % 2 == 0 && yb % 2 != 0 || yb % 2 == 0 && ya % 2 != 0))
        		smth = 0;
        	
            world.setBlock(x + ya, y + r*6 - 1, z + yb, smth);
        }
        int r2 = 1;
        // Clears the lattice inside the outer ring and rewrites the ceiling below it, so only the
        // rim keeps the pattern.
        for(int ya = 1; ya < 18 - r2; ya++)
        for(int yb = 1; yb < 18 - r2; yb++)
        for(int yc = 0; yc < 2; yc++)
        {
            byte smth = (byte)Block.planksRDA.blockId;
        	
        	if(yc < r2)
        		smth = 0;
        	
            world.setBlock(x + ya, y + r*6 - 1 - yc, z + yb, smth);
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

        // Four pairs of window rows at y+13, 15, 17 and 19.
        for(int ya = 0; ya < 4; ya++)
        {
            world.setBlock(x + 4, y + 13 + ya*2, z, 0);
            world.setBlock(x + 3, y + 13 + ya*2, z, 0);

            world.setBlock(x + 7, y + 13 + ya*2, z, 0);
            world.setBlock(x + 6, y + 13 + ya*2, z, 0);

            world.setBlock(x + 9, y + 13 + ya*2, z, 0);
            world.setBlock(x + 10, y + 13 + ya*2, z, 0);

            world.setBlock(x + 12, y + 13 + ya*2, z, 0);
            world.setBlock(x + 13, y + 13 + ya*2, z, 0);
        }

        return true;
    }
}
