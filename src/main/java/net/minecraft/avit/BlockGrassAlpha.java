package net.minecraft.avit;

import java.util.Random;

import unnamed.BlockGrass;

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
    protected boolean diesUnderCover(Random random)
    {
        return true;
    }
}
