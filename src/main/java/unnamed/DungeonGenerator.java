package unnamed;

import java.util.Random;

public class DungeonGenerator extends Feature {

    /*
     * Builds an island from a set of trigonometric functions, then a cobblestone tower above it with three mob spawners,
     * and a trapped chest resting on a double stone slab near the top.
     */
    @Override
    public boolean generate(WorldServer2 world, Random random, int i, int j, int k) {
        int width = 24;
        int height = 24;

        // The island and tower reach up to j + 47, so 48 blocks of room below dimension.height
        // are required.
        if (j > world.dimension.height - (height * 2)) {
            return false;
        }

        // Only the +x, +z quadrant is tested, although placement mirrors into all four. Any solid
        // block there aborts.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                for (int z = 0; z < width; z++) {
                    if (world.getBlockMaterial(i + x, j + y, k + z).isSolid()) {
                        return false;
                    }
                }

            }

        }

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                for (int z = 0; z < width; z++) {
                    // Later assignments win: grass on the top layer, then stone up to layer 18 or
                    // 19, then id 0 below the distance curve.
                    int id = Block.blockDirt.blockId;
                    // distance grows away from (i, k), so outer columns are hollowed higher and
                    // the island tapers downward. At x = z = 0 only layer 0 is cleared; at x = z =
                    // 10 distance is about 15.0, which clears layers 0 through 15.
                    double distance = Math.sqrt(x * x + z * z) + Math.cos(x * z);
                    double diagonalWave = Math.cos(x * 0.5D - z * 0.5D);
                    double randomWave = Math.cos(((x / 2) * (z / 2) * random.nextDouble()) / 4D + random.nextDouble() / 4D);
                    double antiDiagonalWave = Math.cos(z * 0.5D + x * 0.5D);
                    if (y == height - 1) {
                        id = Block.grassAlpha.blockId;
                    }
                    if (y <= height - 6 + random.nextInt(2)) {
                        id = Block.blockStone.blockId;
                    }
                    if (y < distance - random.nextInt(1)) {
                        id = 0;
                    }
                    // Each cell is mirrored into the four quadrants around (i, k). Flooring a
                    // cosine gives -1 or 0, and 1 only at exactly 1, which shifts each copy by
                    // about a block vertically.
                    world.setBlock(i + x, (j + y) - MathHelper.floor(antiDiagonalWave) + MathHelper.floor(randomWave), k + z, id);
                    world.setBlock(i - x, j + y + MathHelper.floor(diagonalWave) + MathHelper.floor(randomWave), k + z, id);
                    world.setBlock(i + x, (j + y) - MathHelper.floor(-antiDiagonalWave) + MathHelper.floor(randomWave), k - z, id);
                    world.setBlock(i - x, j + y + MathHelper.floor(-diagonalWave) + MathHelper.floor(randomWave), k - z, id);
                }
            }
        }
        int x = width / 2;
        int y = 24;
        // Pass z = 0 lays a disc of radius 12 on every level. Pass z = 1 then writes id 0 wherever
        // r² ≤ 119, except on levels 4, 9, 14 and 18, which hollows the tower between those
        // floors.
        for (int z = 0; z < 2; z++) {
            for (int level = 0; level < y; level++) {
                for (int offsetX = -x + z; offsetX <= x - z; offsetX++) {
                    for (int offsetZ = -x + z; offsetZ <= x - z; offsetZ++) {
                        int id = Block.cobblestone.blockId;
                        if (random.nextInt(4) == 0) {
                            id = Block.blockMossyCobblestone.blockId;
                        }
                        // The chance of a gap is 1 in (1 + 24 - level): 1 in 25 at the base and 1
                        // in 2 at level 23, so the walls crumble toward the top.
                        if (random.nextInt(1 + Math.abs(y - level)) == 0) {
                            id = 0;
                        }
                        if (z == 1 && level != 4 && level != 9 && level != 14 && level != 18) {
                            id = 0;
                        }
                        if ((offsetX * offsetX + offsetZ * offsetZ) + (z * z) + (z * z) <= (x - z) * (x - z)) {
                            // The tower base is j + 24, on top of the island layer. Plain
                            // cobblestone gets metadata 1, everything else 0.
                            world.setBlockMetadata(i + offsetX, height + j + level, k + offsetZ, id, id == Block.cobblestone.blockId ? 1 : 0);
                        }
                    }
                }

            }

        }

        // <spawner code>
        world.setBlockAndUpdate(i + x / 4, j + height + 6, k + x / 4, Block.mobSpawnerIndev.blockId);
        // Spawners sit at (i + 3, k + 3) on tower levels 6, 10 and 15. The entity id is set only
        // if a tile entity exists there.
        MobSpawnerTileEntity tileentitymobspawner = (MobSpawnerTileEntity) world.getTileEntity(i + x / 4, j + height + 6, k + x / 4);
        if (tileentitymobspawner != null) {
            tileentitymobspawner.setEntityName(pickMobSpawner(random));
        }

        world.setBlockAndUpdate(i + x / 4, j + height + 10, k + x / 4, Block.mobSpawnerIndev.blockId);
        tileentitymobspawner = (MobSpawnerTileEntity) world.getTileEntity(i + x / 4, j + height + 10, k + x / 4);
        if (tileentitymobspawner != null) {
            tileentitymobspawner.setEntityName(pickMobSpawner(random));
        }

        world.setBlockAndUpdate(i + x / 4, j + height + 15, k + x / 4, Block.mobSpawnerIndev.blockId);
        tileentitymobspawner = (MobSpawnerTileEntity) world.getTileEntity(i + x / 4, j + height + 15, k + x / 4);
        if (tileentitymobspawner != null) {
            tileentitymobspawner.setEntityName(pickMobSpawner(random));
        }
        // The chest on level 20 is placed before the slab beneath it on level 19.
        world.setBlockAndUpdate(i + x / 4, j + height + 20, k + x / 4, Block.chestTrap.blockId);
        world.setBlockAndUpdate(i + x / 4, j + height + 19, k + x / 4, Block.blockDoubleSlabStone.blockId);

        return true;
    }

    /**
     * Skeleton and Spider each have 1 chance in 4 and Zombie 1 in 2. The empty name is never
     * returned because nextInt(4) yields 0 to 3.
     */
    private String pickMobSpawner(Random random) {
        int i = random.nextInt(4);
        return i == 0 ? "Skeleton"
                : (i == 1 ? "Zombie" : (i == 2 ? "Zombie" : (i == 3 ? "Spider" : "")));
    }
}
