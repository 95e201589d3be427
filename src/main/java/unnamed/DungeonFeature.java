package unnamed;

import java.util.Random;

public class DungeonFeature extends Feature
{
    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z) 
    {
    	// World height must be at least 4, because dungeonSize is used as a divisor in the scan
    	// below. A height of 128 gives 32.
    	int dungeonSize = world.dimension.height / 4;
		
		int flag = 0;
		//Lowers the structure for every open block found around it
		for(int yb = -8; yb < dungeonSize + 8; yb++)
		{
			// This parses as ((yb % dungeonSize) / 2 == 0 && A) || B, so B is tested on every
			// layer. The first test holds for remainders -1 to 1. Each layer lowers flag by 0 to
			// 2.
			if(yb % dungeonSize / 2 == 0 && !world.getBlockMaterial(x + dungeonSize, y - yb, z).blocksMovement()
				|| !world.getBlockMaterial(x, y - yb, z - dungeonSize).blocksMovement())
				flag--;
			if(yb % dungeonSize / 2 == 0 && !world.getBlockMaterial(x, y - yb, z + dungeonSize).blocksMovement()
				|| !world.getBlockMaterial(x - dungeonSize, y - yb, z).blocksMovement())
				flag--;
		}
		
		// This is checked only after the scan, and nothing has been placed yet.
		if (y < world.dimension.waterLevel)
		{
			return false;
		}
		
		for(int d = 0; d < 1; d++)
        for(int ya = dungeonSize - d; ya > 0 + d; ya--)
        {
            int yTemp = dungeonSize - ya;
            
            for(int yb = -ya + 1 + d; yb < ya - d; yb++)
            {
                for(int yc = -ya + 1 + d; yc < ya - d; yc++)
                {
                	if(d > 0 || !world.getBlockMaterial(x + yb, y + yTemp + flag, z + yc).blocksMovement())
						world.setBlock(x + yb, y + yTemp + flag, z + yc, d > 0 ? 0 : Block.brickClassic.blockId);
                }
            }
        }
		
		int room = 32;
		int flag2 = 8;
		// Pass 0 places an 18x10x6 brick box and pass 1 clears its 16x8x4 inside, leaving
		// one-block walls.
		for(int d = 0; d < 2; d++)
		for(int ya = -1 + d; ya < room - 15 - d; ya++)
        {   
            for(int yb = -1 + d; yb < 9 - d; yb++)
            {
                for(int yc = -1 + d; yc < 4 + 1 - d; yc++)
				{
					world.setBlock(x + ya - 4, y + flag + dungeonSize + -room + yc + flag2, z + yb - 4, d > 0 ? 0 : Block.cobbleBricks.blockId);
				}
            }
        }
		
		int chestAmount = 1 + random.nextInt(4);
    	
		for(int i = 0; i < chestAmount; i++)
		{
			int ra = x + random.nextInt(12);
			// This is the interior floor layer or the layer one above it.
			int rb = y + flag + dungeonSize + -room + flag2 + random.nextInt(2);
			// The room's inside runs from z - 4 to z + 3.
			int rc = z - 4 + random.nextInt(8);
			
			if(!world.getBlockMaterial(ra, rb - 1, rc).blocksMovement())
				world.setBlock(ra, rb - 1, rc, Block.blockWood.blockId);
			
			world.setBlock(ra, rb, rc, Block.blockChest.blockId);
        	
			// The cast assumes setBlock left a chest tile entity here.
			ChestTileEntity entityChest = (ChestTileEntity)world.getTileEntity(ra, rb, rc);

			// Eight draws go into random slots, and a repeated slot is overwritten.
			for(int slotLoot = 0; slotLoot < 8; slotLoot++)
			{
				ItemStack itemstack = lootChest(world, random);
	
				if (itemstack != null)
				{
					entityChest.setInventorySlotContents(random.nextInt(entityChest.getSizeInventory()), itemstack);
				}
			}
		}
		int tries = 16;
		for(int i = 0; i < tries; i++)
		{
			int ra = x + random.nextInt(18);
			// Torches go on the second interior layer, only into an empty cell with a solid side
			// neighbour.
			int rb = y + flag + dungeonSize + -room + 1 + flag2;
			int rc = z + random.nextInt(18);
			
			if(!world.getBlockMaterial(ra, rb, rc).blocksMovement())
			if(
				world.getBlockMaterial(ra + 1, rb, rc).blocksMovement()
				|| world.getBlockMaterial(ra - 1, rb, rc).blocksMovement()
				|| world.getBlockMaterial(ra, rb, rc + 1).blocksMovement()
				|| world.getBlockMaterial(ra, rb, rc - 1).blocksMovement()
			)
				world.setBlock(ra, rb, rc, Block.blockTorch.blockId);
		}

        return true;
    }
    
    private ItemStack lootChest(WorldServer2 world, Random random)
    {
    	// Each case has a 1 in 12 chance, and nextInt(12) never reaches default. Case 6 gives a
    	// golden apple once in about 1200 calls.
    	switch(random.nextInt(12))
		{
			default:
				return null;
			case 0:
				return new ItemStack(Items.ingotIron, 4);
			case 1:
				return new ItemStack(Items.axeGold);
			case 2:
				return new ItemStack(Items.arrow, 4);
			case 3:
				return new ItemStack(Items.bone, 3 + random.nextInt(3));
			case 4:
				return new ItemStack(Items.book, 1 + random.nextInt(6));
			case 5:
				return new ItemStack(Items.pickaxeGold);
			case 6:

                if(random.nextInt(100) == 0)
                    return new ItemStack(Items.appleGold);
				return null;
			case 7:
				return new ItemStack(Items.bowl);
			case 8:
				return new ItemStack(Items.bootsChain);
			case 9:
				return new ItemStack(Items.helmetChain);
			case 10:
				return new ItemStack(Items.legsChain);
			case 11:
				return new ItemStack(Items.plateChain);
		}
    }
}
