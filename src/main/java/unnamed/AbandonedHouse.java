/*
 * Builds a small two-storey house with a crop garden, water rows, a loot chest and a path, or
 * returns false without writing anything. generate checks that an 8×8×8 space above the base is
 * open and that the cell below the base is solid. It then lowers the base one block and writes the
 * shell, roof, upper floor, stairs, pillars, garden, foundation, water, windows, furniture and
 * doorways in that order, so each step overwrites earlier ones where they overlap.
 * pickCheckLootItem fills the chest from the same Random.
 */
package unnamed;

import java.util.Random;

public class AbandonedHouse extends Feature{

	@Override
	public boolean generate(WorldServer2 world, Random random, int baseX, int baseY, int baseZ){
		// 0: intact house with torches and bookshelves, 1: partly ruined walls and roof
		int style = random.nextInt(2);

		// wooden or brick walls
		int wallId = Block.blockWood.blockId;
		// stone or wool base
		int floorId = Block.blockWool.blockId;
		// wooden pillars or stone pillars
		int pillarId = Block.blockLog.blockId;
		// Always cobblestone, unlike wallId, floorId and pillarId, which switch to the brick set 1 time in 4.
		int foundationId = Block.cobblestone.blockId;
		int mossyId = Block.blockMossyCobblestone.blockId;
		
		// One call in four replaces walls, floor and pillar/roof blocks with the brick, stone and
		// double-slab set.
		if(random.nextInt(4) == 0){
			wallId = Block.brickClassic.blockId;
			floorId = Block.blockStone.blockId;
			pillarId = Block.blockDoubleSlabStone.blockId;
		}

		// True while foundationId is cobblestone. The stairs and foundation then get data value 1.
		boolean fortified = (foundationId == Block.cobblestone.blockId ? 1 : 0) != 0;

		// Any movement-blocking cell from baseY+1 upward in this volume rejects the site before
		// anything is written.
		for(int x = 0;x < 8; x++) {
			for(int y = 0;y < 8; y++) {
				for(int z = 0;z < 8; z++) {
					if(world.getBlockMaterial(baseX + x, baseY + 1 + y, baseZ + z).blocksMovement()) {
						return false;
					}
				}
			}
		}

		// A non-solid cell under the base skips to the final return false. Lowering baseY puts the
		// house floor one block down, on the ground row itself.
		if(world.getBlockMaterial(baseX, baseY - 1, baseZ).blocksMovement()) {
			baseY--;
			// Layer 0 fills the 8×8×8 block with walls (floorId for the floor row), then layer 1
			// clears the interior inset by one. In style 1, each outer block is placed only half
			// the time, but clearing always happens.
			for(int layer = 0; layer < 2; layer++) {
				for(int x = layer; x < 8 - layer; x++) {
					// y starts at layer but runs to 8 on both passes, so the clearing pass also
					// empties the top row; the roof at baseY+8 closes it.
					for(int y = layer; y < 8; y++) {
						for(int z = layer; z < 8 - layer; z++) {
							int id = wallId;
							if(y == 0)
								id = floorId;
							
							if(layer > 0)
								id = 0;
							
							// In style 0 the short-circuit skips the random draw, so the number of
							// nextInt calls made here depends on the style.
							if(layer > 0 || style == 0 || style == 1 && random.nextInt(2) == 0)
								world.setBlock(baseX + x, baseY + y, baseZ + z, id);
						}
					}
				}
			}

			// add roof
			for(int x = 0;x < 8; x++) {
				for(int z = 0;z < 8; z++) {
					if(style == 0 || style == 1 && random.nextInt(2) == 0) {
						world.setBlock(baseX + x, baseY + 8, baseZ + z, pillarId);
					}
				}
			}
			// The stone upper floor covers only the interior, x and z 1..6, at height 4.
			for(int x = 1; x < 7; x++){
				for(int z = 1; z < 7; z++){
					world.setBlock(baseX + x, baseY + 4, baseZ + z, Block.blockStone.blockId);
				}
			}
			
			// stairs up to the upper floor
			world.setBlock(baseX + 1, baseY + 4, baseZ + 1, 0);
			// Each step clears one upper-floor cell and puts a block one higher and one further
			// along z: heights 1, 2 and 3 at z 1, 2 and 3, leaving an opening above the stairs.
			world.setBlockAndMetadata(baseX + 1, baseY + 1, baseZ + 1, foundationId, (fortified ? 1 : 0));

			world.setBlock(baseX + 1, baseY + 4, baseZ + 2, 0);
			world.setBlockAndMetadata(baseX + 1, baseY + 2, baseZ + 2, foundationId, (fortified ? 1 : 0));

			world.setBlock(baseX + 1, baseY + 4, baseZ + 3, 0);
			world.setBlockAndMetadata(baseX + 1, baseY + 3, baseZ + 3, foundationId, (fortified ? 1 : 0));
		
			// add pillars
			for(int y = 1; y < 8; y++){
				// Corner columns at y 1..7 replace the wall blocks there; y 0 is left to the floor
				// and foundation.
				world.setBlock(baseX + 0, baseY + y, baseZ + 0, pillarId);
				world.setBlock(baseX + 7, baseY + y, baseZ + 0, pillarId);
				world.setBlock(baseX + 0, baseY + y, baseZ + 7, pillarId);
				world.setBlock(baseX + 7, baseY + y, baseZ + 7, pillarId);
			}

			// add garden
			int depth = 1;
			// Counts open cells in the column just east of the house at z+4, from baseY+1 down to
			// baseY-15 (17 cells), so depth is 1..18. Example: 3 open cells give depth 4, which
			// yields farmland at baseY and dirt at baseY-1 through baseY-4.
			for(int dy = 0; dy <= 16; dy++){
				if(!world.getBlockMaterial(baseX + 8, baseY - dy + 1, baseZ + 4).blocksMovement()){
					depth++;
				}
			}
			// The 7×7 garden spans x+8..x+14 and z 0..6, and crop data is 1..4.
			for(int layer = 0; layer < depth + 1; layer++){
				for(int dx = 0; dx < 7; dx++){
					for(int dz = 0; dz < 7; dz++){
						if(layer == 0){
							world.setBlock(baseX + 8 + dx, baseY, baseZ + dz, Block.blockFarmland.blockId);
							world.setBlockAndMetadata(baseX + 8 + dx, baseY + 1, baseZ + dz, Block.blockCrops.blockId, 1 + random.nextInt(4));
						}else{
							world.setBlock(baseX + 8 + dx, baseY - layer, baseZ + dz, Block.blockDirt.blockId);
						}
					}
				}
			}

			// cobblestone foundation under the house
			for(int layer = 0; layer < depth + 1; layer++){
				// The same depth sets the foundation's thickness. Its layer 0 is the house's floor
				// row at baseY, so these blocks replace the floorId row written by the shell.
				for(int dx = 0; dx < 8; dx++){
					for(int dz = 0; dz < 8; dz++){
						// One block in ten is mossy with data 0; the rest take foundationId with the
						// fortified data.
						boolean mossy = random.nextInt(10) == 0;
						world.setBlockAndMetadata(baseX + dx, baseY - layer, baseZ + dz, (mossy ? mossyId : foundationId), (mossy ? 0 : (fortified ? 1 : 0)));
					}
				}
			}


			// add water
			for(int i = 0; i < 5; i++){
				// Two rows at z 1 and z 4, x+9..x+13, replace garden farmland with water.
				world.setBlock(baseX + 9 + i, baseY, baseZ + 1, Block.blockWaterStill.blockId);
				world.setBlock(baseX + 9 + i, baseY, baseZ + 4, Block.blockWaterStill.blockId);
			}

			// add windows
			for(int i = 0; i < 4; i++){
				world.setBlock(baseX + 2 + i, baseY + 2, baseZ + 0, Block.blockGlass.blockId);
				world.setBlock(baseX + 2 + i, baseY + 2, baseZ + 7, Block.blockGlass.blockId);
			}

			if(style == 0){

				// add torches
				world.setBlock(baseX + 1, baseY + 2, baseZ + 1, Block.blockTorch.blockId);
				world.setBlock(baseX + 1, baseY + 2, baseZ + 5, Block.blockTorch.blockId);
				world.setBlock(baseX + 6, baseY + 2, baseZ + 5, Block.blockTorch.blockId);

				world.setBlock(baseX + 1, baseY + 6, baseZ + 1, Block.blockTorch.blockId);
				world.setBlock(baseX + 1, baseY + 6, baseZ + 5, Block.blockTorch.blockId);

				world.setBlock(baseX + 4, baseY + 6, baseZ + 6, Block.blockTorch.blockId);
				world.setBlock(baseX + 4, baseY + 6, baseZ + 1, Block.blockTorch.blockId);
				
				// add bookshelves
				for(int i = 1; i < 7; i++){

					// Bookshelves line the x+6 wall of the upper storey, two high.
					world.setBlock(baseX + 6, baseY + 5, baseZ + i, Block.blockBookshelf.blockId);
					world.setBlock(baseX + 6, baseY + 6, baseZ + i, Block.blockBookshelf.blockId);
				}
			}
			
			// add doorways
			int stepDown = 0;
			// Two-high openings go through the x+7 wall at z+2 and the z+7 wall at x+2. They are
			// cut after the pillars and windows, so nothing refills them.
			world.setBlock(baseX + 7, baseY + 2, baseZ + 2, 0);
			world.setBlock(baseX + 7, baseY + 1, baseZ + 2, 0);
			world.setBlock(baseX + 2, baseY + 2, baseZ + 7, 0);
			world.setBlock(baseX + 2, baseY + 1, baseZ + 7, 0);
			if(world.getBlockMaterial(baseX + 2, baseY - 1, baseZ + 7).blocksMovement() || world.getBlockMaterial(baseX + 2, baseY - 1, baseZ + 7).isLiquid()){
				// The path runs 8 cells outward along +z from the z+7 door. At steps 4 and 8 it
				// drops a level when the cell at the current level is open; for example, if step
				// 4's cell at baseY is open, steps 4..8 are laid at baseY-1. A mossy block is
				// placed only where the cell above is open.
				for(int step = 1; step < 9; step++){
					if(step % 4 == 0 && !world.getBlockMaterial(baseX + 2, baseY - stepDown, baseZ + 7 + step).blocksMovement()){
						stepDown++;
					}
					if(!world.getBlockMaterial(baseX + 2, baseY - stepDown + 1, baseZ + 7 + step).blocksMovement()){
						world.setBlock(baseX + 2, baseY - stepDown, baseZ + 7 + step, mossyId);
					}
				}
			}

			// add workbench, furnace and chests
			world.setBlock(baseX + 6, baseY + 1, baseZ + 3, Block.blockCraftingTable.blockId);

			world.setBlock(baseX + 6, baseY + 1, baseZ + 6, Block.stoneOvenIdleAlpha.blockId);

			world.setBlock(baseX + 6, baseY + 1, baseZ + 4, Block.blockChest.blockId);

			// Only the loot chest uses setBlockAndUpdate, and its tile entity is fetched right
			// after.
			world.setBlockAndUpdate(baseX + 6, baseY + 1, baseZ + 5, Block.blockChest.blockId);
			// fill chest with loot
			ChestTileEntity chest = (ChestTileEntity) world.getTileEntity(baseX + 6, baseY + 1, baseZ + 5);

			// Each of eight draws lands in a random slot, so a later item can replace an earlier
			// one and the chest holds at most eight stacks.
			for(int slot = 0; slot < 8; ++slot)
			{
				ItemStack loot = this.pickCheckLootItem(world, random);

				if(loot != null)
					chest.setInventorySlotContents(random.nextInt(chest.getSizeInventory()), loot);
			}

			return true;
		}

		return false;
	}

	private ItemStack pickCheckLootItem(WorldServer2 world, Random random)
    {
        // Choices 0..8 are uniform; 7 and 8 pass a second draw first (clock 1 in 50, paper 1 in 2)
        // and return null when it fails. Stack counts of 1..4 come from 1 + nextInt(4).
        int choice = random.nextInt(9);
        return choice == 0 ? new ItemStack(Items.wheat) : (choice == 1 ? new ItemStack(Items.ingotIron, 1 + random.nextInt(4)) : (choice == 2 ? new ItemStack(Items.stick) : (choice == 3 ? new ItemStack(Items.bowl, 1 + random.nextInt(4)) : (choice == 4 ? new ItemStack(Items.silk, 1 + random.nextInt(4)) : (choice == 5 ? new ItemStack(Items.lapis, 1 + random.nextInt(4)) : (choice == 6 ? new ItemStack(Items.compass) : (choice == 7 && random.nextInt(50) == 0 ? new ItemStack(Items.clock) : (choice == 8 && random.nextInt(2) == 0 ? new ItemStack(Items.paper, 1 + random.nextInt(4)) : null))))))));
    }

}
