// Stand-in for the host game's liquid lake feature: a blob of the given liquid sunk into the ground,
// open above its liquid line.
package unnamed;

import java.util.Random;

public class OreGenerator extends Feature
{
    private final int liquidId;

    public OreGenerator(int liquidId)
    {
        this.liquidId = liquidId;
    }

    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
    {
        x -= 8;
        z -= 8;
        while (y > 5 && world.isAirBlock(x, y, z))
        {
            y--;
        }
        y -= 4;
        if (y <= 1)
        {
            return false;
        }
        boolean[] hollow = new boolean[16 * 16 * 8];
        int blobs = random.nextInt(4) + 4;
        for (int b = 0; b < blobs; b++)
        {
            double sx = random.nextDouble() * 6.0D + 3.0D;
            double sy = random.nextDouble() * 4.0D + 2.0D;
            double sz = random.nextDouble() * 6.0D + 3.0D;
            double cx = random.nextDouble() * (16.0D - sx - 2.0D) + 1.0D + sx / 2.0D;
            double cy = random.nextDouble() * (8.0D - sy - 4.0D) + 2.0D + sy / 2.0D;
            double cz = random.nextDouble() * (16.0D - sz - 2.0D) + 1.0D + sz / 2.0D;
            for (int i = 1; i < 15; i++)
            {
                for (int k = 1; k < 15; k++)
                {
                    for (int j = 1; j < 7; j++)
                    {
                        double dx = (i - cx) / (sx / 2.0D);
                        double dy = (j - cy) / (sy / 2.0D);
                        double dz = (k - cz) / (sz / 2.0D);
                        if (dx * dx + dy * dy + dz * dz < 1.0D)
                        {
                            hollow[(i * 16 + k) * 8 + j] = true;
                        }
                    }
                }
            }
        }
        for (int i = 0; i < 16; i++)
        {
            for (int k = 0; k < 16; k++)
            {
                for (int j = 0; j < 8; j++)
                {
                    if (hollow[(i * 16 + k) * 8 + j] || !isEdge(hollow, i, j, k))
                    {
                        continue;
                    }
                    Material m = world.getBlockMaterial(x + i, y + j, z + k);
                    if (j >= 4 && m.isLiquid())
                    {
                        return false;
                    }
                    if (j < 4 && !m.isSolid() && world.getBlockId(x + i, y + j, z + k) != this.liquidId)
                    {
                        return false;
                    }
                }
            }
        }
        for (int i = 0; i < 16; i++)
        {
            for (int k = 0; k < 16; k++)
            {
                for (int j = 0; j < 8; j++)
                {
                    if (hollow[(i * 16 + k) * 8 + j])
                    {
                        world.setBlock(x + i, y + j, z + k, j >= 4 ? 0 : this.liquidId);
                    }
                }
            }
        }
        // This stub returns as soon as the lake is carved, while the game's lake then turns
        // exposed dirt around its rim to grass and, for lava, edges the lake with stone.
        return true;
    }

    private static boolean isEdge(boolean[] hollow, int i, int j, int k)
    {
        return i < 15 && hollow[((i + 1) * 16 + k) * 8 + j] || i > 0 && hollow[((i - 1) * 16 + k) * 8 + j]
            || k < 15 && hollow[(i * 16 + k + 1) * 8 + j] || k > 0 && hollow[(i * 16 + k - 1) * 8 + j]
            || j < 7 && hollow[(i * 16 + k) * 8 + j + 1] || j > 0 && hollow[(i * 16 + k) * 8 + j - 1];
    }
}
