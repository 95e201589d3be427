/*
 * Builds a stepped stone pile over liquid, sand or grass, then carves two stacked rooms into it,
 * plus a tunnel and a descending cleared row. It then places a mob spawner and a loot chest for
 * each room. generate runs these steps in a fixed order: fill, carve, then place spawners and
 * chests, so each carving step cuts into blocks the fill just laid. The two pick methods draw from
 * the same Random as the build.
 */
package unnamed;

import java.util.Random;

public class DungeonFeature2 extends Feature {

	int normal = Block.cobblestone.blockId;
	int extra = Block.blockMossyCobblestone.blockId;
	
	public DungeonFeature2(int normal, int extra) {
		this.normal = normal;
		this.extra = extra;
		
	}
	
	@Override
	public boolean generate(WorldServer2 world, Random random, int cX, int cY, int cZ) {
		// Nineteen of twenty calls end here with true and change nothing; only a roll of 0 builds.
		if(random.nextInt(20) != 0) return true;
		// Any other block below rejects the spot with false, unlike the skipped roll above, which
		// reports success.
		if(!world.getBlockMaterial(cX, cY - 1, cZ).isLiquid() && !(world.getBlockId(cX, cY - 1, cZ) == Block.blockSand.blockId) && !(world.getBlockId(cX, cY - 1, cZ) == Block.blockGrass.blockId) && !(world.getBlockId(cX, cY - 1, cZ) == Block.grassAlpha.blockId)) return false;

		// The square widens by one each layer going down (radius-2 down to -radius). At pY 24 it is
		// empty and at pY 23 it is one cell. Only non-solid cells are filled.
		short radius = 0;
		// radius equals 24 - pY in every layer, so at the bottom layer, pY -31, the square spans
		// pX -55 to 53, which is 109 cells.
		for(short pY = 24; pY > -32; pY--) {
			for(short pX = (short) -radius; pX < radius-1; pX++) {
				for(short pZ = (short) -radius; pZ < radius-1; pZ++) {
					if (!world.isBlockSolid(cX + pX, cY + pY, cZ + pZ))
					{
						int blockId = this.normal;
						boolean gravity = false;
						// Gravity is decided from this.normal before the rerolls below, so a cell
						// that becomes extra keeps it; it goes in as 1 or 0 in the last argument.
						if(blockId == Block.cobblestone.blockId && world.getWorldDimension() < Dimension2.OVERWORLD.id) gravity = true;
						// Two independent rolls can each switch the cell to extra, so a cell gets
						// extra with chance 1 - 3/4*6/7 = 5/14.
						if(random.nextInt(4) == 0) blockId = extra;
						if(random.nextInt(7) == 0) blockId = extra;
						world.setBlockWithNotify(cX + pX, cY + pY, cZ + pZ, blockId, gravity ? 1 : 0);
					}
					// Clears the centre column at y+3 and y+4 after each cell of those layers, so
					// the centre stays open even when the fill reaches it.
					if(pY == 4 || pY == 3) world.setBlockAndUpdate(cX, cY + pY, cZ, 0);
					
				}
			}
			radius++;
		}
		// Upper room: 9 by 9 cells from y+9 to y+12.
		for(int pY = 12; pY > 8; pY--) {
			for(int pX = -4; pX < 5; pX++) {
				for(int pZ = -4; pZ < 5; pZ++) {
					world.setBlockAndUpdate(cX + pX, cY + pY, cZ + pZ, 0);
				}
			}
		}
		// Same shape 7 lower, at y+2 to y+5, but pZ stops at 3, so this room is 8 cells deep in z.
		for(int pY = 12; pY > 8; pY--) {
			for(int pX = -4; pX < 5; pX++) {
				for(int pZ = -4; pZ < 4; pZ++) {
					world.setBlockAndUpdate(cX + pX, cY + pY-7, cZ + pZ, 0);
				}
			}
		}
		// Two-high tunnel at y+10 and y+11, running 16 cells in +x from the centre through the
		// upper room.
		for(int pass = 0; pass < 2; pass++) {
			for(int pX = 0; pX < 16; pX++) {
				world.setBlockAndUpdate(cX + pX, cY + 10+pass, cZ, 0);
			}
		}
		
		short sct = -1;
		for(int pY = 8; pY > 1; pY--) {
			// sct rises by one per layer, so each step down the cleared row along z+4 loses a cell
			// at its +x end. At pY 8 it spans x+4 to x-4; at pY 2 it spans only x-2 to x-4.
			for(int pX = 4 - sct; pX > -4; pX--) {
				world.setBlockAndUpdate(cX + pX -1, cY + pY, cZ+4, 0);
				
			}
			sct++;
		}
		
		// Any exception here, such as a tile entity of another type, silently ends the remaining
		// placements, and generate still returns true.
		try {
			world.setBlockAndUpdate(cX, cY + 8, cZ, Block.blockMobSpawner.blockId);
			((MobSpawnerTileEntity)world.getTileEntity(cX, cY + 8, cZ)).setEntityName(pickMobSpawner(random));
			world.setBlockAndUpdate(cX, cY + 8 -7, cZ, Block.blockMobSpawner.blockId);
			((MobSpawnerTileEntity)world.getTileEntity(cX, cY + 8 -7, cZ)).setEntityName(pickMobSpawner(random));
			
			world.setBlockAndUpdate(cX -4, cY + 9, cZ, Block.blockChest.blockId);
			ChestTileEntity chest = (ChestTileEntity) world.getTileEntity(cX-4, cY +9, cZ);
			// Slots are picked at random, so a later draw can overwrite an earlier one, and null
			// draws add nothing.
			for (int i = 0; i < 8; i++)
			{
				ItemStack theLoot = pickCheckLootItem(random);
				if (theLoot != null) chest.setInventorySlotContents(random.nextInt(chest.getSizeInventory()), theLoot);
			}
			world.setBlockAndUpdate(cX, cY + 9 -7, cZ-4, Block.blockChest.blockId);
			ChestTileEntity chest2 = (ChestTileEntity) world.getTileEntity(cX, cY + 9 -7, cZ-4);
			for (int i = 0; i < 8; i++)
			{
				ItemStack theLoot = pickCheckLootItem(random);
				if (theLoot != null) chest2.setInventorySlotContents(random.nextInt(chest2.getSizeInventory()), theLoot);
			}
		} catch (Exception e) {
			
		}
		
		
		// Advances the Random once more; the value is discarded.
		random.nextInt();
		return true;
	}

	private ItemStack pickCheckLootItem(Random rand) {
		ItemStack loot = null;
		
		// Rolls 3, 7, 8 and 9 need a second roll to pass; when it fails, no later condition
		// matches and the result is null. For example, a diamond needs roll 3 and then a 1-in-50
		// roll.
		int roll = rand.nextInt(11);
		
		loot = 							 roll == 0 ? new ItemStack(Items.helmetGold)
								: roll == 1 ? new ItemStack(Items.ingotIron, rand.nextInt(6)+1)
								: roll == 2 ? new ItemStack(Items.bucketLava)
								: roll == 3 && rand.nextInt(50) == 0 ? new ItemStack(Items.diamond, rand.nextInt(4)+1)
								: roll == 4 ? new ItemStack(Items.ingotGold, rand.nextInt(4)+1)
								: roll == 5 ? new ItemStack(Items.coal, rand.nextInt(4)+1)
								: roll == 6 ? new ItemStack(Items.bucketEmpty)
								: roll == 7 && rand.nextInt(100) == 0 ? new ItemStack(Items.appleGold)
								: roll == 8 && rand.nextInt(2) == 0 ? new ItemStack(Items.redstone, rand.nextInt(4)+1)
								: roll == 9 && rand.nextInt(10) == 0 ? new ItemStack(Items.itemsList[Items.record13.itemId + rand.nextInt(12)])
								: roll == 10 ? new ItemStack(Items.dyePowder, 1, 3) : loot;
		return loot;
	}

	private String pickMobSpawner(Random rand) {
		// Zombie covers two of the four rolls, so it comes up half the time.
		int roll = rand.nextInt(4);
		return roll == 0 ? "Skeleton" : roll == 1 ? "Zombie" : roll == 2 ? "Zombie" : roll == 3 ? "Spider" : "";
	}

}
