// Stand-in for the host game's ore vein: a string of small random blobs of one block replacing stone
// (or a given target block).
package unnamed;

import java.util.Random;

public class OreFeature extends Feature
{
    private final int blockId;
    private final int size;
    private final int targetId;

    public OreFeature(int blockId, int size)
    {
        this(blockId, size, Block.blockStone.blockId);
    }

    public OreFeature(int blockId, int size, int targetId)
    {
        this.blockId = blockId;
        this.size = size;
        this.targetId = targetId;
    }

    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
    {
        // The game draws this angle with nextFloat and takes sin and cos from its float table, so
        // one seed gives other veins in this stub.
        double angle = random.nextDouble() * Math.PI;
        double half = this.size / 8.0D;
        double x1 = x + 8 + Math.sin(angle) * half;
        double x2 = x + 8 - Math.sin(angle) * half;
        double z1 = z + 8 + Math.cos(angle) * half;
        double z2 = z + 8 - Math.cos(angle) * half;
        double y1 = y + random.nextInt(3) - 2;
        double y2 = y + random.nextInt(3) - 2;
        for (int n = 0; n <= this.size; n++)
        {
            double t = (double)n / this.size;
            double cx = x1 + (x2 - x1) * t;
            double cy = y1 + (y2 - y1) * t;
            double cz = z1 + (z2 - z1) * t;
            double r = (Math.sin(t * Math.PI) + 1.0D) * (random.nextDouble() * this.size / 16.0D) / 2.0D + 0.5D;
            for (int i = MathHelper.floor(cx - r); i <= MathHelper.floor(cx + r); i++)
            {
                for (int j = MathHelper.floor(cy - r); j <= MathHelper.floor(cy + r); j++)
                {
                    for (int k = MathHelper.floor(cz - r); k <= MathHelper.floor(cz + r); k++)
                    {
                        double dx = (i + 0.5D - cx) / r;
                        double dy = (j + 0.5D - cy) / r;
                        double dz = (k + 0.5D - cz) / r;
                        if (dx * dx + dy * dy + dz * dz < 1.0D && world.getBlockId(i, j, k) == this.targetId)
                        {
                            world.setBlock(i, j, k, this.blockId);
                        }
                    }
                }
            }
        }
        return true;
    }
}
