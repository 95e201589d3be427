// Stand-in for the host game's piston head: the extended arm of a piston, no drops.
package unnamed;

import java.util.Random;

public class BlockPistonHead extends Block
{
    protected BlockPistonHead(int id, int texture)
    {
        super(id, texture, Material.rock);
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }

    @Override
    public boolean renderAsNormalBlock()
    {
        return false;
    }

    @Override
    public int getRenderType()
    {
        return 17;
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
