package unnamed;

import java.util.Random;

// Sweeps a chain of ellipsoids along a random line and fills the air inside them with cloud
public class CloudGenerator extends Feature {

    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z) {
        // Gives 0, 15, 30 or 45 steps.
        int length = 15 * random.nextInt(4);
        float angle = random.nextFloat() * 3.1415927F;
        // The endpoints lie length / 4 on either side of (x + 8, z + 8), along an angle in [0, π).
        // For length 30 each end is 7.5 blocks away.
        double startX = x + 8 + MathHelper.sin(angle) * length / 4F;
        double endX = x + 8 - MathHelper.sin(angle) * length / 4F;
        double startZ = z + 8 + MathHelper.cos(angle) * length / 4F;
        double endZ = z + 8 - MathHelper.cos(angle) * length / 4F;
        // nextInt(1) is always 0, so both ends sit at y + 1 and the chain is flat.
        double startY = y + random.nextInt(1) + 1;
        double endY = y + random.nextInt(1) + 1;

        for (int step = 0; step <= length; step++) {
            double centerX = startX + ((endX - startX) * step) / length;
            double centerY = startY + ((endY - startY) * step) / length;
            double centerZ = startZ + ((endZ - startZ) * step) / length;
            double size = (random.nextDouble() * length) / 12D;
            // The horizontal radius peaks mid-chain through sin. The vertical radius uses cos and
            // shrinks from start to end.
            double radiusXZ = (MathHelper.sin((step * 3.1415927F) / length) + 2.0F) * size + 1.0D;
            double radiusY = (MathHelper.cos((step * 3.1415927F) / length) + 2.0F) * size + 1.0D;
            // The X and Z box spans the full radius, but the test divides by radiusXZ / 2, so only
            // the inner half is filled. The Y box uses radiusY / 12, which clips each ellipsoid to
            // a thin slab. With radiusY 13 the box covers about ±1.1 blocks of a 6.5-block
            // half-height.
            int minX = MathHelper.floor(centerX - radiusXZ / 1D);
            int minY = MathHelper.floor(centerY - radiusY / 12D);
            int minZ = MathHelper.floor(centerZ - radiusXZ / 1D);
            int maxX = MathHelper.floor(centerX + radiusXZ / 1D);
            int maxY = MathHelper.floor(centerY + radiusY / 12D);
            int maxZ = MathHelper.floor(centerZ + radiusXZ / 1D);
            for (int blockX = minX; blockX <= maxX; blockX++) {
                double dx = ((blockX + 0.5D) - centerX) / (radiusXZ / 2D);
                if (dx * dx >= 1.0D) {
                    continue;
                }
                for (int blockY = minY; blockY <= maxY; blockY++) {
                    double dy = ((blockY + 0.5D) - centerY) / (radiusY / 2D);
                    if (dx * dx + dy * dy >= 1.0D) {
                        continue;
                    }
                    for (int blockZ = minZ; blockZ <= maxZ; blockZ++) {
                        double dz = ((blockZ + 0.5D) - centerZ) / (radiusXZ / 2D);
                        // Only air blocks become cloud.
                        if (dx * dx + dy * dy + dz * dz < 1.0D && world.isAirBlock(blockX, blockY, blockZ)) {
                            world.setBlock(blockX, blockY, blockZ, Block.cloud.blockId);
                        }
                    }
                }
            }

        }
        return true;
    }
}
