// Stand-in for the host game's grass: dies under cover and spreads to lit dirt on random ticks;
// drops dirt.
package unnamed;

import java.util.Random;

public class BlockGrass extends Block
{
    protected BlockGrass(int id)
    {
        super(id, 3, Material.grass);
        this.setRandomTicking(true);
    }

    @Override
    public int getTextureIndex(int side)
    {
        return side == 1 ? 0 : (side == 0 ? 2 : 3);
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        if (world.isRemote)
        {
            return;
        }
        if (world.getLightValue(x, y + 1, z) < 4 && Block.lightOpacity[world.getBlockId(x, y + 1, z)] > 2)
        {
            if (this.diesUnderCover(random))
            {
                world.setBlockAndUpdate(x, y, z, Block.blockDirt.blockId);
            }
        }
        else if (world.getLightValue(x, y + 1, z) >= 9)
        {
            int tx = x + random.nextInt(3) - 1;
            int ty = y + random.nextInt(5) - 3;
            int tz = z + random.nextInt(3) - 1;
            if (world.getBlockId(tx, ty, tz) == Block.blockDirt.blockId && world.getLightValue(tx, ty + 1, tz) >= 4
                    && Block.lightOpacity[world.getBlockId(tx, ty + 1, tz)] <= 2)
            {
                world.setBlockAndUpdate(tx, ty, tz, this.blockId);
            }
        }
    }

    /** Whether this tick turns covered grass to dirt. */
    protected boolean diesUnderCover(Random random)
    {
        return random.nextInt(4) == 0;
    }

    @Override
    public int idDropped(int meta, Random random, int fortune)
    {
        return Block.blockDirt.blockId;
    }
}
