// Stand-in for the host game's nether fire patch: fire on netherrack around the position.
package unnamed;

import java.util.Random;

public class FireGenerator extends Feature
{
    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
    {
        for (int n = 0; n < 64; n++)
        {
            int i = x + random.nextInt(8) - random.nextInt(8);
            int j = y + random.nextInt(4) - random.nextInt(4);
            int k = z + random.nextInt(8) - random.nextInt(8);
            if (world.isAirBlock(i, j, k) && world.getBlockId(i, j - 1, k) == Block.blockNetherrack.blockId)
            {
                world.setBlock(i, j, k, Block.blockFire.blockId);
            }
        }
        return true;
    }
}
