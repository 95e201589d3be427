// Stand-in for the host game's dead bush patch: the block on sand near the ground under the position.
package unnamed;

import java.util.Random;

public class MushroomFeature extends Feature
{
    private final int blockId;

    public MushroomFeature(int blockId)
    {
        this.blockId = blockId;
    }

    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
    {
        while (y > 0 && (world.isAirBlock(x, y, z) || world.getBlockMaterial(x, y, z) == Material.leaves))
        {
            y--;
        }
        for (int n = 0; n < 4; n++)
        {
            int i = x + random.nextInt(8) - random.nextInt(8);
            int j = y + random.nextInt(4) - random.nextInt(4);
            int k = z + random.nextInt(8) - random.nextInt(8);
            // Tests only for sand below, where the host game's generator asks the block's own stay
            // rule.
            if (world.isAirBlock(i, j, k) && world.getBlockId(i, j - 1, k) == Block.blockSand.blockId)
            {
                world.setBlock(i, j, k, this.blockId);
            }
        }
        return true;
    }
}
