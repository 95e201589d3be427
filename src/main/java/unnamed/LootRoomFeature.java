/*
 * Digs a small room into solid ground, with a loot chest in the floor under a glowstone and
 * cobblestone column topped by water. generate first tests an 8 by 8 by 8 block of positions and
 * returns false, changing nothing, if any of them is not solid. Only then does it clear two
 * layers, lay a cobblestone patch, rings of slabs and the center column, and fill the chest with
 * items from pickCheckLootItem.
 */
package unnamed;

import java.util.Random;

public class LootRoomFeature extends Feature {
    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z) {
        for (int dx = 0; dx < 8; dx++) {
            for (int dz = 0; dz < 8; dz++) {
                for (int dy = 0; dy < 8; dy++) {
                    // The test spans offsets 0 to 7 on x and z and layers y-1 to y+6. For example,
                    // it runs from (x, y-1, z) to (x+7, y+6, z+7), so the floor below and the
                    // layers above the room must all be solid.
                    if (!world.getBlockMaterial(x + dx, (y - 1) + dy, z + dz).isSolid()) {
                        return false;
                    }
                }
            }
        }
        for (int dx = 0; dx < 8; dx++) {
            for (int dz = 0; dz < 8; dz++) {
                // Once every column passed the check, only layers y and y+1 are cleared to air.
                world.setBlock(x + dx, y, z + dz, 0);
                world.setBlock(x + dx, y + 1, z + dz, 0);
            }
        }
        // A 5 by 5 cobblestone patch at offsets 2 to 6 replaces the floor layer under the middle
        // of the room.
        for (int dx = 0; dx < 5; dx++) {
            for (int dz = 0; dz < 5; dz++) {
                world.setBlock(x + 2 + dx, y - 1, z + dz + 2, Block.cobblestone.blockId);
            }
        }
        // Slabs placed at offset 8 fall one block outside the 8 by 8 area cleared above, so they
        // replace blocks outside the space the solid test covered.
        int slabId = Block.blockSlabStone.blockId;
        int doubleSlabId = Block.blockDoubleSlabStone.blockId;
        // The single slabs trace an outer ring around the center column at offset 4, and the
        // double slabs trace the ring just inside it.
        world.setBlock(x + 3, y, z + 8, slabId);
        world.setBlock(x + 4, y, z + 8, slabId);
        world.setBlock(x + 5, y, z + 8, slabId);
        world.setBlock(x + 6, y, z + 7, slabId);
        world.setBlock(x + 7, y, z + 6, slabId);
        world.setBlock(x + 1, y, z + 6, slabId);
        world.setBlock(x + 2, y, z + 7, slabId);
        world.setBlock(x + 0, y, z + 3, slabId);
        world.setBlock(x + 0, y, z + 4, slabId);
        world.setBlock(x + 0, y, z + 5, slabId);
        world.setBlock(x + 8, y, z + 3, slabId);
        world.setBlock(x + 8, y, z + 4, slabId);
        world.setBlock(x + 8, y, z + 5, slabId);
        world.setBlock(x + 1, y, z + 2, slabId);
        world.setBlock(x + 2, y, z + 1, slabId);
        world.setBlock(x + 3, y, z + 0, slabId);
        world.setBlock(x + 4, y, z + 0, slabId);
        world.setBlock(x + 5, y, z + 0, slabId);
        world.setBlock(x + 6, y, z + 1, slabId);
        world.setBlock(x + 7, y, z + 2, slabId);
        world.setBlock(x + 2, y, z + 2, doubleSlabId);
        world.setBlock(x + 6, y, z + 6, doubleSlabId);
        world.setBlock(x + 6, y, z + 2, doubleSlabId);
        world.setBlock(x + 2, y, z + 6, doubleSlabId);
        world.setBlock(x + 1, y, z + 3, doubleSlabId);
        world.setBlock(x + 1, y, z + 4, doubleSlabId);
        world.setBlock(x + 1, y, z + 5, doubleSlabId);
        world.setBlock(x + 7, y, z + 3, doubleSlabId);
        world.setBlock(x + 7, y, z + 4, doubleSlabId);
        world.setBlock(x + 7, y, z + 5, doubleSlabId);
        world.setBlock(x + 3, y, z + 1, doubleSlabId);
        world.setBlock(x + 4, y, z + 1, doubleSlabId);
        world.setBlock(x + 5, y, z + 1, doubleSlabId);
        world.setBlock(x + 3, y, z + 7, doubleSlabId);
        world.setBlock(x + 4, y, z + 7, doubleSlabId);
        world.setBlock(x + 5, y, z + 7, doubleSlabId);
        // The chest replaces the cobblestone at (4, 4), the center of the patch, and its tile
        // entity is read only after the block is set there.
        world.setBlockAndUpdate(x + 4, y - 1, z + 4, Block.blockChest.blockId);
        ChestTileEntity chest = (ChestTileEntity)world.getTileEntity(x + 4, y - 1, z + 4);
        // Eight draws into randomly chosen slots, so two draws may target the same slot.
        for (int slot = 0; slot < 8; slot++) {
            ItemStack stack = pickCheckLootItem(world, random);
            if (stack != null) {
                chest.setInventorySlotContents(random.nextInt(chest.getSizeInventory()), stack);
            }
        }
        // Glowstone sits directly on the chest, with cobblestone from y+1 to y+3 above it. The
        // water at y+4 lies inside the solid region tested above, not in the two cleared layers.
        world.setBlock(x + 4, y, z + 4, Block.blockGlowstone.blockId);
        world.setBlock(x + 4, y + 1, z + 4, Block.cobblestone.blockId);
        world.setBlock(x + 4, y + 2, z + 4, Block.cobblestone.blockId);
        world.setBlock(x + 4, y + 3, z + 4, Block.cobblestone.blockId);
        world.setBlockAndUpdate(x + 4, y + 4, z + 4, Block.blockWaterMoving.blockId);
        return true;
    }

    private ItemStack pickCheckLootItem(WorldServer2 world, Random random) {
        // Each of the four items is chosen with chance 1 in 4.
        switch (random.nextInt(4)) {
            case 0:
                return new ItemStack(Items.lootRoomPrize);
            case 1:
                return new ItemStack(Block.blockLog, 4, 5);
            case 2:
                return new ItemStack(Items.ruby, 2);
            case 3:
                return new ItemStack(Items.lootRoomTreasure);
        }
        return null;
    }
}
