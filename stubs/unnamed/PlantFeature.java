// Stand-in for the host game's flower and mushroom patch: the plant on free spots with ground below
// where the block can stay.
package unnamed;

import java.util.Random;

public class PlantFeature extends Feature
{
    private final int plantId;

    public PlantFeature(int plantId)
    {
        this.plantId = plantId;
    }

    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
    {
        for (int n = 0; n < 64; n++)
        {
            int i = x + random.nextInt(8) - random.nextInt(8);
            int j = y + random.nextInt(4) - random.nextInt(4);
            int k = z + random.nextInt(8) - random.nextInt(8);
            if (world.isAirBlock(i, j, k) && world.getBlockMaterial(i, j - 1, k).blocksMovement() && Block.blockList[this.plantId].canBlockStay(world, i, j, k))
            {
                world.setBlock(i, j, k, this.plantId);
            }
        }
        return true;
    }
}
