// Stand-in for the host game's moving piston part: invisible, no drops, no collision.
package unnamed;

import java.util.Random;

public class BlockPistonExtension extends Block
{
    protected BlockPistonExtension(int id)
    {
        super(id, Material.rock);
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
        return -1;
    }

    @Override
    public AxisAlignedBB getBoundingBox(WorldServer2 world, int x, int y, int z)
    {
        return null;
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
