/*
 * Uses nextInt(8) to choose one of four structures: 0 a tall cobblestone tower, 2 a stepped house
 * on a plank platform with a loot chest, 3 leaf columns under a log slab, and 1 or 4–7 (5 of 8
 * values) a small hut. Each branch first calls checkGround at its own radius and returns false
 * before placing anything if a probe fails; otherwise it places blocks and returns true.
 */
package unnamed;

import java.util.Random;

public class MultiStructureFeature extends Feature
{
	@Override
	public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
	{
		int structureType = random.nextInt(8);
		if(structureType == 0) {
			// tall hollow tower
			if(!checkGround(world, x, y, z, 4)) {
				return false;
			}
			// Layer 0 is a 6x6x30 cobblestone shell (metadata 1); layer 1 rewrites the inside (x,z
			// 1..4, y 1..28) as air, with log floors where dy is a multiple of 8 (dy 8, 16, 24).
			for(int layer = 0; layer < 2; ++layer) {
				for(int dx = layer; dx < 6 - layer; ++dx) {
					for(int dz = layer; dz < 6 - layer; ++dz) {
						for(int dy = layer; dy < 30 - layer; ++dy) {
							// In layer 0, rows dy 15 and 28 with dx 1..4 count as interior. Since
							// neither is a multiple of 8, they become air and leave gaps in the
							// z-facing walls.
							boolean isFloorLevel = (dy == 28 || dy == 15) && dx > 0 && dx < 5;
							boolean isLogLevel = dy % 8 == 0;
							boolean isInterior = isFloorLevel || layer == 1;
							world.setBlockAndMetadata(x + dx, y + dy, z + dz, isInterior ? (isLogLevel ? Block.blockLog.blockId : 0) : Block.cobblestone.blockId, isInterior ? 0 : 1);
						}
					}
				}
			}
		} else {
			if(structureType == 2) {
				// stepped house with a loot chest
				if(!checkGround(world, x, y, z, 16)) {
					return false;
				}
				// Layer 0 is solid and layer 1 carves the same shape, one block smaller, to air.
				// The base sits at y+2. Rows dy 0..3 span the full 13x13 in cobblestone; from dy 4
				// the rows are logs and shrink by one on each side per row: dy 5 spans 1..11, dy 6
				// 2..10, dy 7 3..9.
				for(int layer = 0; layer < 2; ++layer) {
					int inset = 0;
					for(int dy = 0; dy < 8 - layer; ++dy) {
						for(int dx = layer + inset; dx < 13 - layer - inset; ++dx) {
							for(int dz = layer + inset; dz < 13 - layer - inset; ++dz) {
								world.setBlockAndMetadata(x + dx, y + dy + 2, z + dz, layer == 1 ? 0 : dy >= 4 ? Block.blockLog.blockId : Block.cobblestone.blockId, dy >= 4 ? 0 : 1);
							}
						}
						if(dy >= 4) {
							++inset;
						}
					}
				}

				// An 18x18 plank platform at y+1 (dx, dz -3..14) sits directly under the house
				// base.
				for(int dx = -3; dx < 15; ++dx) {
					for(int dz = -3; dz < 15; ++dz) {
						world.setBlock(x + dx, y + 1, z + dz, Block.blockWood.blockId);
					}
				}

				world.setBlock(x - 3, y, z - 3, Block.blockWood.blockId);
				world.setBlock(x + 4, y, z - 3, Block.blockWood.blockId);
				world.setBlock(x - 3, y, z + 4, Block.blockWood.blockId);

				world.setBlock(x + 15, y, z + 15, Block.blockWood.blockId);
				world.setBlock(x + 15, y, z + 4, Block.blockWood.blockId);
				world.setBlock(x + 4, y, z + 15, Block.blockWood.blockId);

				world.setBlock(x + 6, y + 2, z, 0); //window
				world.setBlock(x + 6, y + 3, z, 0);

				world.setBlock(x + 5, y, z + 1, Block.blockWood.blockId);
				world.setBlock(x + 6, y, z + 1, Block.blockWood.blockId);
				world.setBlock(x + 7, y, z + 1, Block.blockWood.blockId);

				// The chest goes at x+1, y+2 and z+1..z+10, inside the hollow. It is read back
				// from that spot and cast, which relies on a ChestTileEntity being there after
				// setBlockAndUpdate.
				int chestOffset = random.nextInt(10);
				world.setBlockAndUpdate(x + 1, y + 2, z + 1 + chestOffset, Block.blockChest.blockId);
				ChestTileEntity chest = (ChestTileEntity) world.getTileEntity(x + 1, y + 2, z + 1 + chestOffset);

				// Eight draws into random slots. Null draws are skipped, and a later draw can land
				// on an earlier slot, so the chest holds at most eight stacks.
				for(int attempt = 0; attempt < 8; ++attempt) {
					ItemStack loot = this.pickCheckLootItem(random);
					if(loot != null) {
						chest.setInventorySlotContents(random.nextInt(chest.getSizeInventory()), loot);
					}
				}

				return true;
			}
			if(structureType == 3) {
				if(!checkGround(world, x, y, z, 3)) {
					return false;
				}
				for(int dx = 0; dx < 16; ++dx) {
					// The offsets come from floor(cos or sin times 20.24). For example, dx 0 gives
					// cos 0 = 1 and offsetX 20, while dz 0 gives sin 0 = 0, so the dz 0 row places
					// no leaves. Each accepted pair gets a 16-high leaf column.
					int offsetX = MathHelper.floor(MathHelper.cos(dx) * 20.24F);
					for(int dz = 0; dz < 16; ++dz) {
						int offsetZ = MathHelper.floor(MathHelper.sin(dz) * 20.24F);
						for(int dy = 0; dy < 16; ++dy) {
							if(offsetX > 0 && offsetZ > 0) {
								world.setBlock(x + dx + offsetX, y + dy, z + dz + offsetZ, Block.leaves14a.blockId);
							}
						}
					}
				}
				// The 32x32 log slab at y+16 lies just above the top leaf row, dy 15.
				for(int dx = 0; dx < 32; ++dx) {
					for(int dz = 0; dz < 32; ++dz) {
						world.setBlock(x + dx, y + 16, z + dz, Block.blockLog.blockId);
					}
				}
			} else {
				// small hut
				if(!checkGround(world, x, y, z, 4)) {
					return false;
				}
				// Layer 0 fills 7x7 from y-1 to y+3: stone floor at dy -1, gravel roof at dy 3,
				// planks between. Layer 1 clears x,z 1..5 and y 0..2 to air.
				for(int layer = 0; layer < 2; ++layer) {
					for(int dy = -1 + layer; dy < 4 - layer; ++dy) {
						for(int dx = layer; dx < 7 - layer; ++dx) {
							for(int dz = layer; dz < 7 - layer; ++dz) {
								world.setBlock(x + dx, y + dy, z + dz, layer == 1 ? 0 : dy == -1 ? Block.blockStone.blockId : dy == 3 ? Block.gravel14a.blockId : Block.blockWood.blockId);
							}
						}
					}
				}
				// Two air blocks in the z+6 wall form a door, and one at x+2 forms a window.
				world.setBlock(x + 4, y, z + 6, 0);
				world.setBlock(x + 4, y + 1, z + 6, 0);
				world.setBlock(x + 2, y + 1, z + 6, 0);
			}
		}
		return true;
	}

	// checks for solid ground at four points around the origin
	private boolean checkGround(WorldServer2 world, int x, int y, int z, int radius)
	{
		// Probes only the blocks one below y at ±radius along x and along z; corners and centre go
		// unchecked. With radius 16, for example, only (x±16, z) and (x, z±16) are tested.
		if(world.getBlockMaterial(x + radius, y - 1, z).isSolid() && world.getBlockMaterial(x - radius, y - 1, z).isSolid()
				&& world.getBlockMaterial(x, y - 1, z + radius).isSolid() && world.getBlockMaterial(x, y - 1, z - radius).isSolid()) {
			return true;
		}
		return false;
	}

	/**
	 * Picks one of eleven equally likely outcomes: cases 0–7 give an item and 8–10 (3 in 11) give
	 * null. Logs come in stacks of 1–32, gold of 1–8, blockWood and cobblestone of 1–16; tools
	 * come singly.
	 */
	private ItemStack pickCheckLootItem(Random random)
	{
		switch(random.nextInt(11))
		{
			case 0:
				return new ItemStack(Block.blockLog, 1 + random.nextInt(32));
			case 1:
				return new ItemStack(Items.axeWood);
			case 2:
				return new ItemStack(Items.flintAndSteel);
			case 3:
				return new ItemStack(Items.ingotClassicGold, 1 + random.nextInt(8));
			case 4:
				return new ItemStack(Items.pickaxeWood);
			case 5:
				return new ItemStack(Block.blockWood, 1 + random.nextInt(16));
			case 6:
				return new ItemStack(Block.cobblestone, 1 + random.nextInt(16));
			case 7:
				return new ItemStack(Items.shovelStone);
			default:
				return null;
		}
	}
}
