/*
 * Builds a buried, stepped brick pyramid with a hollow cobble-brick room inside, then fills the
 * room with loot chests and wall torches. generate first probes columns around the origin to sink
 * the structure by yOffset. Every later step places blocks relative to that offset plus
 * dungeonSize, and lootChest supplies each chest draw. It returns false only when y is below the
 * water level, which is checked before any block is written.
 */
package unnamed;

import java.util.Random;

public class DungeonFeature extends Feature
{
    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z) 
    {
    	// A dimension height of 128 gives 32, which sets both the pyramid's radius and how high
    	// the room sits.
    	int dungeonSize = world.dimension.height / 4;
		
		int yOffset = 0;
		//Lowers the structure for every open block found around it
		for(int dy = -8; dy < dungeonSize + 8; dy++)
		{
			// This parses as ((dy % dungeonSize) / 2 == 0 && A) || B, so B is tested on every
			// layer. The first test holds for remainders -1 to 1. Each layer lowers yOffset by 0 to
			// 2.
			if(dy % dungeonSize / 2 == 0 && !world.getBlockMaterial(x + dungeonSize, y - dy, z).blocksMovement()
				|| !world.getBlockMaterial(x, y - dy, z - dungeonSize).blocksMovement())
				yOffset--;
			if(dy % dungeonSize / 2 == 0 && !world.getBlockMaterial(x, y - dy, z + dungeonSize).blocksMovement()
				|| !world.getBlockMaterial(x - dungeonSize, y - dy, z).blocksMovement())
				yOffset--;
		}
		
		if (y < world.dimension.waterLevel)
		{
			return false;
		}
		
		// Only pass 0 runs, so the pass-dependent branches below never apply. Each radius is one
		// layer: radius dungeonSize is the base at dy 0, and the layers shrink by one per step up
		// to a single block.
		for(int pass = 0; pass < 1; pass++)
        for(int radius = dungeonSize - pass; radius > 0 + pass; radius--)
        {
            int dy = dungeonSize - radius;
            
            // Layer width is 2*radius-1, for example 63 blocks at radius 32.
            for(int dx = -radius + 1 + pass; dx < radius - pass; dx++)
            {
                for(int dz = -radius + 1 + pass; dz < radius - pass; dz++)
                {
                	// Only cells that do not block movement get brick, so existing solid terrain
                	// is kept.
                	if(pass > 0 || !world.getBlockMaterial(x + dx, y + dy + yOffset, z + dz).blocksMovement())
						world.setBlock(x + dx, y + dy + yOffset, z + dz, pass > 0 ? 0 : Block.brickClassic.blockId);
                }
            }
        }
		
		// Together with flag2, this puts the room's lowest interior layer at
		// y+yOffset+dungeonSize-24, which is y+yOffset+8 when dungeonSize is 32.
		int room = 32;
		int flag2 = 8;
		// Pass 0 fills an 18x10x6 block of cobble bricks and pass 1 clears its 16x8x4 inside,
		// leaving a one-block shell whose interior x spans x-4 to x+11.
		for(int pass = 0; pass < 2; pass++)
		for(int dx = -1 + pass; dx < room - 15 - pass; dx++)
        {   
            for(int dz = -1 + pass; dz < 9 - pass; dz++)
            {
                for(int dy = -1 + pass; dy < 4 + 1 - pass; dy++)
				{
					world.setBlock(x + dx - 4, y + yOffset + dungeonSize + -room + dy + flag2, z + dz - 4, pass > 0 ? 0 : Block.cobbleBricks.blockId);
				}
            }
        }
		
		int chestAmount = 1 + random.nextInt(4);
    	
		for(int i = 0; i < chestAmount; i++)
		{
			int chestX = x + random.nextInt(12);
			int chestY = y + yOffset + dungeonSize + -room + flag2 + random.nextInt(2);
			// The room's inside runs from z - 4 to z + 3.
			int chestZ = z - 4 + random.nextInt(8);
			
			if(!world.getBlockMaterial(chestX, chestY - 1, chestZ).blocksMovement())
				world.setBlock(chestX, chestY - 1, chestZ, Block.blockWood.blockId);
			
			world.setBlock(chestX, chestY, chestZ, Block.blockChest.blockId);
        	
			ChestTileEntity entityChest = (ChestTileEntity)world.getTileEntity(chestX, chestY, chestZ);

			// The eight draws go into random slots, so later items can overwrite earlier ones and
			// a chest may end up with fewer than eight.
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
			int torchX = x + random.nextInt(18);
			int torchY = y + yOffset + dungeonSize + -room + 1 + flag2;
			int torchZ = z + random.nextInt(18);
			
			if(!world.getBlockMaterial(torchX, torchY, torchZ).blocksMovement())
			if(
				world.getBlockMaterial(torchX + 1, torchY, torchZ).blocksMovement()
				|| world.getBlockMaterial(torchX - 1, torchY, torchZ).blocksMovement()
				|| world.getBlockMaterial(torchX, torchY, torchZ + 1).blocksMovement()
				|| world.getBlockMaterial(torchX, torchY, torchZ - 1).blocksMovement()
			)
				world.setBlock(torchX, torchY, torchZ, Block.blockTorch.blockId);
		}

        return true;
    }
    
    private ItemStack lootChest(WorldServer2 world, Random random)
    {
    	// nextInt(12) yields 0 to 11, so the default case is unreachable and a null comes from
    	// case 6 unless its 1 in 100 roll hits.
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
