// Stand-in for the host game's moving piston part: invisible, no drops, no collision.
package unnamed;

import java.util.Random;

public class BlockPistonExtension extends BlockNonSolid
{
    protected BlockPistonExtension(int id)
    {
        super(id, 0, Material.rock);
    }

    @Override
    public int getRenderType()
    {
        return -1;
    }

    @Override
    public int idDropped(int meta, Random random, int fortune)
    {
        return 0;
    }

    @Override
    public int quantityDropped(Random random, int fortune)
    {
        return 0;
    }
}
