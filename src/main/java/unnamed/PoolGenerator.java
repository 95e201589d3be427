package unnamed;

import java.util.Random;

/**
 * A round pool of one liquid set into the floor below the given point, its bottom and sides
 * lined with another block so the liquid cannot run out.
 */
public class PoolGenerator extends Feature
{
    private final int liquid;
    private final int surround;

    public PoolGenerator(int liquid, int surround)
    {
        this.liquid = liquid;
        this.surround = surround;
    }

    /**
     * Falls from y to the first solid block, then fills every column within a radius of 2 to 4
     * to a depth of 1 to 3 blocks. Gives false, placing nothing, when no floor is found above
     * y 4.
     */
    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
    {
        while (y > 4 && !world.getBlockMaterial(x, y, z).isSolid())
        {
            --y;
        }
        if (y <= 4)
        {
            return false;
        }

        int radius = 2 + random.nextInt(3);
        int depth = 1 + random.nextInt(3);
        for (int dx = -radius - 1; dx <= radius + 1; ++dx)
        {
            for (int dz = -radius - 1; dz <= radius + 1; ++dz)
            {
                int distSq = dx * dx + dz * dz;
                boolean inside = distSq <= radius * radius;
                boolean rim = !inside && distSq <= (radius + 1) * (radius + 1);
                for (int dy = -depth; dy <= 0; ++dy)
                {
                    if (inside)
                    {
                        world.setBlock(x + dx, y + dy, z + dz, this.liquid);
                    }
                    else if (rim && world.getBlockId(x + dx, y + dy, z + dz) != this.liquid)
                    {
                        world.setBlock(x + dx, y + dy, z + dz, this.surround);
                    }
                }
                if (inside)
                {
                    world.setBlock(x + dx, y - depth - 1, z + dz, this.surround);
                    world.setBlock(x + dx, y + 1, z + dz, 0);
                }
            }
        }
        return true;
    }
}
