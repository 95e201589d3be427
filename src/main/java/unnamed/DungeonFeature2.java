package unnamed;

import java.util.Random;

public class DungeonFeature2 extends Feature {

	int normal = Block.cobblestone.blockID;
	int extra = Block.cobblestoneMossy.blockID;
	
	public DungeonFeature2(int normal, int extra) {
		this.normal = normal;
		this.extra = extra;
		
	}
	
	@Override
	public boolean generate(WorldServer2 world, Random random, int cX, int cY, int cZ) {
		// 19 of 20 calls return true and place nothing.
		if(random.nextInt(20) != 0) return true;
		// Continues only over liquid, sand or either grass.
		if(!world.getBlockMaterial(cX, cY - 1, cZ).isLiquid() && !(world.getBlockId(cX, cY - 1, cZ) == Block.sand.blockID) && !(world.getBlockId(cX, cY - 1, cZ) == Block.grass.blockID) && !(world.getBlockId(cX, cY - 1, cZ) == Block.grassAlpha.blockID)) return false;

		// The square widens by one each layer going down (rarge-2 down to -rarge). At pY 24 it is
		// empty and at pY 23 it is one cell. Only non-solid cells are filled.
		short rarge = 0;
		for(short pY = 24; pY > -32; pY--) {
			for(short pX = (short) -rarge; pX < rarge-1; pX++) {
				for(short pZ = (short) -rarge; pZ < rarge-1; pZ++) {
					if (!world.isBlockSolid(cX + pX, cY + pY, cZ + pZ))
					{
						int normal = this.normal;
						boolean gravity = false;
						// Cobblestone gets metadata 1 only in dimensions with ids below the
						// overworld's.
						if(normal == Block.cobblestone.blockID && world.getWorldDimension() < Dimension2.OVERWORLD.id) gravity = true;
						// Two rolls give the extra block with a chance of 1-(3/4)(6/7) = 10/28.
						if(random.nextInt(4) == 0) normal = extra;
						if(random.nextInt(7) == 0) normal = extra;
						world.setBlockAndMetadataWithNotify(cX + pX, cY + pY, cZ + pZ, normal, gravity ? 1 : 0);
					}
					if(pY == 4 || pY == 3) world.setBlockWithNotify(cX, cY + pY, cZ, 0);
					
				}
			}
			rarge++;
		}
		for(int pY = 12; pY > 8; pY--) {
			for(int pX = -4; pX < 5; pX++) {
				for(int pZ = -4; pZ < 5; pZ++) {
					world.setBlockWithNotify(cX + pX, cY + pY, cZ + pZ, 0);
				}
			}
		}
		// Clears a second room 7 lower, spanning z -4..3 instead of -4..4.
		for(int pY = 12; pY > 8; pY--) {
			for(int pX = -4; pX < 5; pX++) {
				for(int pZ = -4; pZ < 4; pZ++) {
					world.setBlockWithNotify(cX + pX, cY + pY-7, cZ + pZ, 0);
				}
			}
		}
		for(int pass = 0; pass < 2; pass++) {
			for(int pX = 0; pX < 16; pX++) {
				world.setBlockWithNotify(cX + pX, cY + 10+pass, cZ, 0);
			}
		}
		
		// Each layer down, the stair row along cZ+4 ends one block shorter at the +x side, linking
		// the two rooms.
		short sct = -1;
		for(int pY = 8; pY > 1; pY--) {
			for(int pX = 4 - sct; pX > -4; pX--) {
				world.setBlockWithNotify(cX + pX -1, cY + pY, cZ+4, 0);
				
			}
			sct++;
		}
		
		// Any exception here silently skips the rest of the spawners and chests.
		try {
			world.setBlockWithNotify(cX, cY + 8, cZ, Block.mobSpawner.blockID);
			((TileEntityMobSpawner)world.getBlockTileEntity(cX, cY + 8, cZ)).setMobID(pickMobSpawner(random));
			world.setBlockWithNotify(cX, cY + 8 -7, cZ, Block.mobSpawner.blockID);
			((TileEntityMobSpawner)world.getBlockTileEntity(cX, cY + 8 -7, cZ)).setMobID(pickMobSpawner(random));
			
			world.setBlockWithNotify(cX -4, cY + 9, cZ, Block.chest.blockID);
			TileEntityChest tt = (TileEntityChest) world.getBlockTileEntity(cX-4, cY +9, cZ);
			for (int i = 0; i < 8; i++)
			{
				ItemStack theLoot = pickCheckLootItem(random);
				if (theLoot != null) tt.setInventorySlotContents(random.nextInt(tt.getSizeInventory()), theLoot);
			}
			world.setBlockWithNotify(cX, cY + 9 -7, cZ-4, Block.chest.blockID);
			TileEntityChest tt2 = (TileEntityChest) world.getBlockTileEntity(cX, cY + 9 -7, cZ-4);
			for (int i = 0; i < 8; i++)
			{
				ItemStack theLoot = pickCheckLootItem(random);
				if (theLoot != null) tt2.setInventorySlotContents(random.nextInt(tt2.getSizeInventory()), theLoot);
			}
		} catch (Exception e) {
			
		}
		
		
		// Advances the shared random by one draw, which shifts everything generated later from the
		// same seed.
		random.nextInt();
		return true;
	}

	private ItemStack pickCheckLootItem(Random rand) {
		ItemStack t = null;
		
		int rX = rand.nextInt(11);
		
		t = 							 rX == 0 ? new ItemStack(Item.helmetGold)
								: rX == 1 ? new ItemStack(Item.ingotIron, rand.nextInt(6)+1)
								: rX == 2 ? new ItemStack(Item.bucketLava)
								: rX == 3 && rand.nextInt(50) == 0 ? new ItemStack(Item.diamond, rand.nextInt(4)+1)
								: rX == 4 ? new ItemStack(Item.ingotGold, rand.nextInt(4)+1)
								: rX == 5 ? new ItemStack(Item.coal, rand.nextInt(4)+1)
								: rX == 6 ? new ItemStack(Item.bucketEmpty)
								: rX == 7 && rand.nextInt(100) == 0 ? new ItemStack(Item.appleGold)
								: rX == 8 && rand.nextInt(2) == 0 ? new ItemStack(Item.redstone, rand.nextInt(4)+1)
								: rX == 9 && rand.nextInt(10) == 0 ? new ItemStack(Item.itemsList[Item.record13.itemID + rand.nextInt(12)])
								: rX == 10 ? new ItemStack(Item.dyePowder, 1, 3) : t;
		return t;
	}

	private String pickMobSpawner(Random rand) {
		int pickFromI = rand.nextInt(4);
		// Zombie is picked for 2 of the 4 results.
		return pickFromI == 0 ? "Skeleton" : pickFromI == 1 ? "Zombie" : pickFromI == 2 ? "Zombie" : pickFromI == 3 ? "Spider" : "";
	}

}
