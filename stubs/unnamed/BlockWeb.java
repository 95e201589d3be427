// Stand-in for the host game's cobweb: no collision box (Entity2 slows entities inside it), drops string.
package unnamed;

import java.util.Random;

public class BlockWeb extends Block
{
    protected BlockWeb(int id, int texture)
    {
        super(id, texture, Material.circuits);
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
        return 1;
    }

    @Override
    public AxisAlignedBB getBoundingBox(WorldServer2 world, int x, int y, int z)
    {
        return null;
    }

    @Override
    public int idDropped(int meta, Random random, int fortune)
    {
        return Items.silk.itemId;
    }
}
