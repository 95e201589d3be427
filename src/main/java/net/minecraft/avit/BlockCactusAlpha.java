package net.minecraft.avit;

import java.util.Random;

import unnamed.BlockCactus;
import unnamed.WorldServer2;

/**
 * The alpha cactus. It grows up to three blocks tall on random ticks, stands only on sand or
 * cactus with no solid block beside it, and hurts whatever touches it. The top texture is the
 * one before the side texture and the bottom the one after.
 */
public class BlockCactusAlpha extends BlockCactus
{
    public BlockCactusAlpha(int id, int texture)
    {
        super(id, texture);
    }

    /** The metadata counts random ticks quietly; the 16th grows the cactus by one block. */
    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        growTall(world, x, y, z, this.blockId, false);
    }

    @Override
    public int getRenderType()
    {
        return 0;
    }
}
