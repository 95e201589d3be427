// Stand-in for the host game's pumpkin patch: pumpkins facing random ways on grass.
package unnamed;

import java.util.Random;

public class PumpkinFeature extends Feature
{
    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
    {
        for (int n = 0; n < 64; n++)
        {
            int i = x + random.nextInt(8) - random.nextInt(8);
            int j = y + random.nextInt(4) - random.nextInt(4);
            int k = z + random.nextInt(8) - random.nextInt(8);
            if (world.isAirBlock(i, j, k) && world.getBlockId(i, j - 1, k) == Block.blockGrass.blockId)
            {
                world.setBlockAndMetadata(i, j, k, Block.blockPumpkin.blockId, random.nextInt(4));
            }
        }
        return true;
    }
}
