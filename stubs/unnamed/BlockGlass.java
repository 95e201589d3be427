// Stand-in for the host game's glass: see-through and drops nothing.
package unnamed;

import java.util.Random;

public class BlockGlass extends Block
{
    protected BlockGlass(int id, int texture, Material material, boolean renderInside)
    {
        super(id, texture, material);
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }

    @Override
    public int quantityDropped(Random random, int fortune)
    {
        return 0;
    }
}
