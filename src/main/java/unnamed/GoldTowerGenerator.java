/*
 * Writes a fixed gold-block shape upright in the x-y plane at z = k, without checking what it
 * replaces: two pillars four apart, joined and capped at the top, with side arms and a few blocks
 * at z = k - 1.
 */
package unnamed;

import java.util.Random;

public class GoldTowerGenerator extends Feature {

    public GoldTowerGenerator() {
    }

    @Override
    public boolean generate(WorldServer2 world, Random random, int i, int j, int k) {
        // Only the single block directly under the origin is tested.
        if (!world.getBlockMaterial(i, j - 1, k).blocksMovement()) {
            return false;
        }
        // A footing block sits one step toward z - 1 at the base of each pillar.
        world.setBlock((i), (j), (k - 1), Block.blockGoldClassic.blockId);
        world.setBlock((i + 3), (j), (k - 1), Block.blockGoldClassic.blockId);

        for (int dy = 0; dy < 10; dy++) {
            world.setBlock((i), (j + dy), (k), Block.blockGoldClassic.blockId);
            world.setBlock((i + 3), (j + dy), (k), Block.blockGoldClassic.blockId);
        }
        // Columns i + 1 and i + 2 are filled from j + 5 to j + 11, two rows above the pillar tops
        // at j + 9.
        for (int dy = 5; dy < 10; dy++) {
            world.setBlock((i + 1), (j + dy), (k), Block.blockGoldClassic.blockId);
            world.setBlock((i + 2), (j + dy), (k), Block.blockGoldClassic.blockId);

        }
        world.setBlock((i + 1), (j + 10), (k), Block.blockGoldClassic.blockId);
        world.setBlock((i + 2), (j + 10), (k), Block.blockGoldClassic.blockId);

        world.setBlock((i + 1), (j + 11), (k), Block.blockGoldClassic.blockId);
        world.setBlock((i + 2), (j + 11), (k), Block.blockGoldClassic.blockId);

        world.setBlock((i + 4), (j + 9), (k), Block.blockGoldClassic.blockId);
        world.setBlock((i + 5), (j + 9), (k), Block.blockGoldClassic.blockId);

        world.setBlock((i - 1), (j + 9), (k), Block.blockGoldClassic.blockId);
        world.setBlock((i - 2), (j + 9), (k), Block.blockGoldClassic.blockId);

        world.setBlock((i + 2), (j + 5), (k - 1), Block.blockGoldClassic.blockId);

        world.setBlock((i + 2), (j + 4), (k - 1), Block.blockGoldClassic.blockId);

        return true;
    }
}
