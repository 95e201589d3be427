// Stand-in for the host game's tall grass patch: the block with its metadata on grass or dirt near the
// ground under the position.
package unnamed;

import java.util.Random;

public class TallGrassFeature extends Feature
{
    private final int blockId;
    private final int metadata;

    public TallGrassFeature(int blockId, int metadata)
    {
        this.blockId = blockId;
        this.metadata = metadata;
    }

    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
    {
        while (y > 0 && (world.isAirBlock(x, y, z) || world.getBlockMaterial(x, y, z) == Material.leaves))
        {
            y--;
        }
        for (int n = 0; n < 128; n++)
        {
            int i = x + random.nextInt(8) - random.nextInt(8);
            int j = y + random.nextInt(4) - random.nextInt(4);
            int k = z + random.nextInt(8) - random.nextInt(8);
            int below = world.getBlockId(i, j - 1, k);
            if (world.isAirBlock(i, j, k) && (below == Block.blockGrass.blockId || below == Block.blockDirt.blockId))
            {
                world.setBlockAndMetadata(i, j, k, this.blockId, this.metadata);
            }
        }
        return true;
    }
}
