// Stand-in for the host game's cactus feature: short cactus columns on sand with free sides.
package unnamed;

import java.util.Random;

public class CactusFeature extends Feature
{
    private final int cactusId;

    public CactusFeature(int cactusId)
    {
        this.cactusId = cactusId;
    }

    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
    {
        for (int n = 0; n < 10; n++)
        {
            int i = x + random.nextInt(8) - random.nextInt(8);
            int j = y + random.nextInt(4) - random.nextInt(4);
            int k = z + random.nextInt(8) - random.nextInt(8);
            if (!world.isAirBlock(i, j, k))
            {
                continue;
            }
            int height = 1 + random.nextInt(random.nextInt(3) + 1);
            for (int h = 0; h < height; h++)
            {
                int below = world.getBlockId(i, j + h - 1, k);
                boolean sidesFree = !world.getBlockMaterial(i - 1, j + h, k).isSolid() && !world.getBlockMaterial(i + 1, j + h, k).isSolid()
                    && !world.getBlockMaterial(i, j + h, k - 1).isSolid() && !world.getBlockMaterial(i, j + h, k + 1).isSolid();
                // Each layer must be air here; the host game's cactus generator checks air only at
                // the first spot, so higher layers can replace other blocks.
                if (!world.isAirBlock(i, j + h, k) || !sidesFree || below != Block.blockSand.blockId && below != this.cactusId)
                {
                    break;
                }
                world.setBlock(i, j + h, k, this.cactusId);
            }
        }
        return true;
    }
}
