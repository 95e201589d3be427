// Stand-in for the host game's spring feature: a liquid source in a stone wall with one open side.
package unnamed;

import java.util.Random;

public class DungeonFeature4 extends Feature
{
    private final int liquidId;

    public DungeonFeature4(int liquidId)
    {
        this.liquidId = liquidId;
    }

    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
    {
        return placeSpring(world, x, y, z, this.liquidId, Block.blockStone.blockId);
    }

    /** Places the liquid where rock is above and below, three sides are rock and one is open. */
    static boolean placeSpring(WorldServer2 world, int x, int y, int z, int liquidId, int rockId)
    {
        if (world.getBlockId(x, y + 1, z) != rockId || world.getBlockId(x, y - 1, z) != rockId)
        {
            return false;
        }
        int id = world.getBlockId(x, y, z);
        if (id != 0 && id != rockId)
        {
            return false;
        }
        int rock = 0;
        int air = 0;
        int[][] sides = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
        for (int[] offset : sides)
        {
            int sideId = world.getBlockId(x + offset[0], y, z + offset[1]);
            if (sideId == rockId)
            {
                rock++;
            }
            else if (sideId == 0)
            {
                air++;
            }
        }
        if (rock != 3 || air != 1)
        {
            return false;
        }
        world.setBlockAndUpdate(x, y, z, liquidId);
        return true;
    }
}
