package unnamed;

import java.util.Random;

public class DungeonGenerator extends Feature {

    /*
     * Builds an island from a set of trigonometric functions, then a cobblestone tower above it with three mob spawners,
     * and a trapped chest resting on a double stone slab near the top.
     */
    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z) {
        int width = 24;
        int height = 24;

        // The island and tower reach up to y + 47, so 48 blocks of room below dimension.height
        // are required.
        if (y > world.dimension.height - (height * 2)) {
            return false;
        }

        // Only the +x, +z quadrant is tested, although placement mirrors into all four. Any solid
        // block there aborts.
        for (int dy = 0; dy < height; dy++) {
            for (int dx = 0; dx < width; dx++) {
                for (int dz = 0; dz < width; dz++) {
                    if (world.getBlockMaterial(x + dx, y + dy, z + dz).isSolid()) {
                        return false;
                    }
                }

            }

        }

        for (int dy = 0; dy < height; dy++) {
            for (int dx = 0; dx < width; dx++) {
                for (int dz = 0; dz < width; dz++) {
                    // Later assignments win: grass on the top layer, then stone up to layer 18 or
                    // 19, then id 0 below the distance curve.
                    int id = Block.blockDirt.blockId;
                    // distance grows away from (x, z), so outer columns are hollowed higher and
                    // the island tapers downward. At dx = dz = 0 only layer 0 is cleared; at dx = dz =
                    // 10 distance is about 15.0, which clears layers 0 through 15.
                    double distance = Math.sqrt(dx * dx + dz * dz) + Math.cos(dx * dz);
                    double diagonalWave = Math.cos(dx * 0.5D - dz * 0.5D);
                    double randomWave = Math.cos(((dx / 2) * (dz / 2) * random.nextDouble()) / 4D + random.nextDouble() / 4D);
                    double antiDiagonalWave = Math.cos(dz * 0.5D + dx * 0.5D);
                    if (dy == height - 1) {
                        id = Block.grassAlpha.blockId;
                    }
                    if (dy <= height - 6 + random.nextInt(2)) {
                        id = Block.blockStone.blockId;
                    }
                    if (dy < distance - random.nextInt(1)) {
                        id = 0;
                    }
                    // Each cell is mirrored into the four quadrants around (x, z). Flooring a
                    // cosine gives -1 or 0, and 1 only at exactly 1, which shifts each copy by
                    // about a block vertically.
                    world.setBlock(x + dx, (y + dy) - MathHelper.floor(antiDiagonalWave) + MathHelper.floor(randomWave), z + dz, id);
                    world.setBlock(x - dx, y + dy + MathHelper.floor(diagonalWave) + MathHelper.floor(randomWave), z + dz, id);
                    world.setBlock(x + dx, (y + dy) - MathHelper.floor(-antiDiagonalWave) + MathHelper.floor(randomWave), z - dz, id);
                    world.setBlock(x - dx, y + dy + MathHelper.floor(-diagonalWave) + MathHelper.floor(randomWave), z - dz, id);
                }
            }
        }
        int radius = width / 2;
        int towerHeight = 24;
        // Pass 0 lays a disc of radius 12 on every level. Pass 1 then writes id 0 wherever
        // r² ≤ 119, except on levels 4, 9, 14 and 18, which hollows the tower between those
        // floors.
        for (int pass = 0; pass < 2; pass++) {
            for (int level = 0; level < towerHeight; level++) {
                for (int offsetX = -radius + pass; offsetX <= radius - pass; offsetX++) {
                    for (int offsetZ = -radius + pass; offsetZ <= radius - pass; offsetZ++) {
                        int id = Block.cobblestone.blockId;
                        if (random.nextInt(4) == 0) {
                            id = Block.blockMossyCobblestone.blockId;
                        }
                        // The chance of a gap is 1 in (1 + 24 - level): 1 in 25 at the base and 1
                        // in 2 at level 23, so the walls crumble toward the top.
                        if (random.nextInt(1 + Math.abs(towerHeight - level)) == 0) {
                            id = 0;
                        }
                        if (pass == 1 && level != 4 && level != 9 && level != 14 && level != 18) {
                            id = 0;
                        }
                        if ((offsetX * offsetX + offsetZ * offsetZ) + (pass * pass) + (pass * pass) <= (radius - pass) * (radius - pass)) {
                            // The tower base is y + 24, on top of the island layer. Plain
                            // cobblestone gets metadata 1, everything else 0.
                            world.setBlockAndMetadata(x + offsetX, height + y + level, z + offsetZ, id, id == Block.cobblestone.blockId ? 1 : 0);
                        }
                    }
                }

            }

        }

        // <spawner code>
        world.setBlockAndUpdate(x + radius / 4, y + height + 6, z + radius / 4, Block.mobSpawnerIndev.blockId);
        // Spawners sit at (x + 3, z + 3) on tower levels 6, 10 and 15. The entity id is set only
        // if a tile entity exists there.
        MobSpawnerTileEntity tileentitymobspawner = (MobSpawnerTileEntity) world.getTileEntity(x + radius / 4, y + height + 6, z + radius / 4);
        if (tileentitymobspawner != null) {
            tileentitymobspawner.setEntityName(pickMobSpawner(random));
        }

        world.setBlockAndUpdate(x + radius / 4, y + height + 10, z + radius / 4, Block.mobSpawnerIndev.blockId);
        tileentitymobspawner = (MobSpawnerTileEntity) world.getTileEntity(x + radius / 4, y + height + 10, z + radius / 4);
        if (tileentitymobspawner != null) {
            tileentitymobspawner.setEntityName(pickMobSpawner(random));
        }

        world.setBlockAndUpdate(x + radius / 4, y + height + 15, z + radius / 4, Block.mobSpawnerIndev.blockId);
        tileentitymobspawner = (MobSpawnerTileEntity) world.getTileEntity(x + radius / 4, y + height + 15, z + radius / 4);
        if (tileentitymobspawner != null) {
            tileentitymobspawner.setEntityName(pickMobSpawner(random));
        }
        // The chest on level 20 is placed before the slab beneath it on level 19.
        world.setBlockAndUpdate(x + radius / 4, y + height + 20, z + radius / 4, Block.chestTrap.blockId);
        world.setBlockAndUpdate(x + radius / 4, y + height + 19, z + radius / 4, Block.blockDoubleSlabStone.blockId);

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
