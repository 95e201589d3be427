// Stand-in for the host game's fence: a post whose collision box is one and a half blocks high.
package unnamed;

public class BlockFence extends Block
{
    protected BlockFence(int id, int texture)
    {
        super(id, texture, Material.wood);
    }

    @Override
    public AxisAlignedBB getBoundingBox(WorldServer2 world, int x, int y, int z)
    {
        return AxisAlignedBB.getBoundingBox(x, y, z, x + 1, y + 1.5F, z + 1);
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
        return 11;
    }
}
