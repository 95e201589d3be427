package net.minecraft.avit;

import java.util.Random;

import unnamed.Block;
import unnamed.BlockGrass;
import unnamed.WorldServer2;

/**
 * Alpha grass, the surface of the indev, infdev and alpha terrains. On a random tick it dies
 * back to dirt when the light above is below 4 and the block above stops light; otherwise, with
 * light 9 or more above, it spreads to a random dirt block within one block sideways, three below
 * and one above, whose block above lets light through and has light 4 or more. It drops dirt.
 * A kind of grass, so trees root and animals spawn on it.
 */
public class BlockGrassAlpha extends BlockGrass
{
    public BlockGrassAlpha(int id)
    {
        super(id);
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
            world.setBlockAndUpdate(x, y, z, Block.blockDirt.blockId);
        }
        else if (world.getLightValue(x, y + 1, z) >= 9)
        {
            int tx = x + random.nextInt(3) - 1;
            int ty = y + random.nextInt(5) - 3;
            int tz = z + random.nextInt(3) - 1;
            if (world.getBlockId(tx, ty, tz) == Block.blockDirt.blockId && world.getLightValue(tx, ty + 1, tz) >= 4 && Block.lightOpacity[world.getBlockId(tx, ty + 1, tz)] <= 2)
            {
                world.setBlockAndUpdate(tx, ty, tz, this.blockId);
            }
        }
    }

    @Override
    public int idDropped(int meta, Random random, int version)
    {
        return Block.blockDirt.blockId;
    }
}
