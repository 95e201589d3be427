/*
 * Grows coral from dirt blocks found in a small box above a water block at the origin, giving
 * every stack in one column the same random metadata value from 0 to 2.
 */
package unnamed;

import java.util.Random;

public class CoralGenerator extends Feature {

    public CoralGenerator() {
    }

    @Override
    public boolean generate(WorldServer2 world, Random random, int i, int j, int k) {
        if (world.getBlockMaterial(i, j, k) != Material.water) {
            return false;
        }
        // The loop bounds are rolled again on every check, so the box extents wander around 4, and
        // each coral stack overwrites the dirt block itself plus up to three blocks above it.
        for (int dx = 0; dx < 4.0F + random.nextFloat() * random.nextInt(4); dx++) {
            for (int dz = 0; dz < 4.0F + random.nextFloat() * random.nextInt(4); dz++) {
                int data = random.nextInt(3);
                for (int height = 0; height < 4.0F + random.nextFloat() * random.nextInt(3); height++) {
                    if (world.getBlockId(i + dx, j + height, k + dz) == Block.blockDirt.blockId) {
                        for (int h = 0; h < 1 + random.nextInt(4); h++) {
                            world.setBlockAndMetadata(i + dx, j + height + h, k + dz, Block.coral.blockId, data);
                        }
                    }
                }
            }
        }
        return true;
    }
}
