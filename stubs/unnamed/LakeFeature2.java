// Stand-in for the host game's clay feature: a small disc of clay in the sand or dirt under water.
package unnamed;

import java.util.Random;

public class LakeFeature2 extends Feature
{
    private final int size;

    public LakeFeature2(int size)
    {
        this.size = size;
    }

    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
    {
        if (world.getBlockMaterial(x, y, z) != Material.water)
        {
            return false;
        }
        int radius = random.nextInt(Math.max(1, this.size / 8)) + 2;
        for (int i = x - radius; i <= x + radius; i++)
        {
            for (int k = z - radius; k <= z + radius; k++)
            {
                if ((i - x) * (i - x) + (k - z) * (k - z) > radius * radius)
                {
                    continue;
                }
                for (int j = y - 2; j <= y + 1; j++)
                {
                    int id = world.getBlockId(i, j, k);
                    if (id == Block.blockSand.blockId || id == Block.blockDirt.blockId)
                    {
                        world.setBlock(i, j, k, Block.blockClay.blockId);
                    }
                }
            }
        }
        return true;
    }
}
