/*
 * Mushroom block that, on random ticks in later dimensions, may copy itself into a nearby air cell
 * where light and the supporting block let it stay.
 */
package unnamed;

import java.util.Random;

public class BlockMushroom extends BlockFlower2 {

    protected BlockMushroom(int id, int texture) {
        super(id, texture);
        // With size 0.2 the box spans 0.3 to 0.7 on x and z and 0 to 0.4 in height.
        float size = 0.2F;
        setBlockBounds(0.5F - size, 0.0F, 0.5F - size, 0.5F + size, size * 2.0F, 0.5F + size);
        setRandomTicking(true);
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random) {
        if (world.getWorldDimension() < Dimension2.BETA166.id) {
            // Don't spread in older versions
            return;
        }

        // One chance in 100 per tick; the y offset nextInt(2) minus nextInt(2) gives -1, 0 or +1
        // with odds 1/4, 1/2, 1/4, while the x and z offsets are uniform over -1..1.
        if (random.nextInt(100) == 0) {
            int targetX = x + random.nextInt(3) - 1;

            int targetY = y + random.nextInt(2) - random.nextInt(2);
            int targetZ = z + random.nextInt(3) - 1;

            if (world.isAirBlock(targetX, targetY, targetZ) && canBlockStay(world, targetX, targetY, targetZ)) {
                int x3 = x + (random.nextInt(3) - 1);
                int z3 = z + (random.nextInt(3) - 1);

                if (world.isAirBlock(targetX, targetY, targetZ) && this.canBlockStay(world, targetX, targetY, targetZ)) {
                    world.setBlockAndUpdate(targetX, targetY, targetZ, blockId);
                }
            }
        }
    }

    @Override
    protected boolean canGrowOn(int blockId) {
        // Growth needs an opaque block below, looked up by block id.
        return Block.opaqueFlags[blockId];
    }

    @Override
    public boolean canBlockStay(WorldServer2 world, int x, int y, int z) {
        // A target is valid only when y is in range, light is below 13, and the block below is
        // opaque.
        return y >= 0 && y < world.dimension.height ? world.getRawLightValue(x, y, z) < 13 && this.canGrowOn(world.getBlockId(x, y - 1, z)) : false;
    }

}
