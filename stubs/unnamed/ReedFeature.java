// Stand-in for the host game's reed feature: short reed stalks on ground next to water.
package unnamed;

import java.util.Random;

public class ReedFeature extends Feature
{
    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
    {
        for (int n = 0; n < 20; n++)
        {
            int i = x + random.nextInt(4) - random.nextInt(4);
            int k = z + random.nextInt(4) - random.nextInt(4);
            int below = world.getBlockId(i, y - 1, k);
            boolean soil = below == Block.blockGrass.blockId || below == Block.blockDirt.blockId || below == Block.blockSand.blockId;
            boolean water = world.getBlockMaterial(i - 1, y - 1, k) == Material.water || world.getBlockMaterial(i + 1, y - 1, k) == Material.water
                || world.getBlockMaterial(i, y - 1, k - 1) == Material.water || world.getBlockMaterial(i, y - 1, k + 1) == Material.water;
            if (world.isAirBlock(i, y, k) && soil && water)
            {
                int height = 2 + random.nextInt(random.nextInt(3) + 1);
                for (int h = 0; h < height && world.isAirBlock(i, y + h, k); h++)
                {
                    world.setBlock(i, y + h, k, Block.blockReed.blockId);
                }
            }
        }
        return true;
    }
}
