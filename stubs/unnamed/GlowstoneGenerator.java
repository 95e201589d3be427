// Stand-in for the host game's glowstone cluster: glowstone hanging from a netherrack ceiling, grown
// downwards block by block.
package unnamed;

import java.util.Random;

public class GlowstoneGenerator extends Feature
{
    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
    {
        return grow(world, random, x, y, z, 8, 12, 1500);
    }

    /** Starts under netherrack; each try adds glowstone to air touching exactly one glowstone block. */
    static boolean grow(WorldServer2 world, Random random, int x, int y, int z, int spread, int depth, int tries)
    {
        if (!world.isAirBlock(x, y, z) || world.getBlockId(x, y + 1, z) != Block.blockNetherrack.blockId)
        {
            return false;
        }
        int glow = Block.blockGlowstone.blockId;
        world.setBlock(x, y, z, glow);
        for (int n = 0; n < tries; n++)
        {
            int i = x + random.nextInt(spread) - random.nextInt(spread);
            int j = y - random.nextInt(depth);
            int k = z + random.nextInt(spread) - random.nextInt(spread);
            if (!world.isAirBlock(i, j, k))
            {
                continue;
            }
            int touching = 0;
            int[][] sides = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};
            for (int[] offset : sides)
            {
                if (world.getBlockId(i + offset[0], j + offset[1], k + offset[2]) == glow)
                {
                    touching++;
                }
            }
            if (touching == 1)
            {
                world.setBlock(i, j, k, glow);
            }
        }
        return true;
    }
}
