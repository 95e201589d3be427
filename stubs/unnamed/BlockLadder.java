// Stand-in for the host game's ladder: a thin panel on a wall (meta 2-5 = the side it faces).
package unnamed;

public class BlockLadder extends BlockNonSolid
{
    protected BlockLadder(int id, int texture)
    {
        super(id, texture, Material.circuits);
    }

    @Override
    public AxisAlignedBB getBoundingBox(WorldServer2 world, int x, int y, int z)
    {
        int meta = world.getBlockMetadata(x, y, z);
        float thickness = 0.125F;
        if (meta == 2)
        {
            return AxisAlignedBB.getBoundingBox(x, y, z + 1 - thickness, x + 1, y + 1, z + 1);
        }
        if (meta == 3)
        {
            return AxisAlignedBB.getBoundingBox(x, y, z, x + 1, y + 1, z + thickness);
        }
        if (meta == 4)
        {
            return AxisAlignedBB.getBoundingBox(x + 1 - thickness, y, z, x + 1, y + 1, z + 1);
        }
        return AxisAlignedBB.getBoundingBox(x, y, z, x + thickness, y + 1, z + 1);
    }

    @Override
    public boolean canPlaceBlockAt(WorldServer2 world, int x, int y, int z)
    {
        return world.isBlockNormalCube(x - 1, y, z) || world.isBlockNormalCube(x + 1, y, z) || world.isBlockNormalCube(x, y, z - 1) || world.isBlockNormalCube(x, y, z + 1);
    }

    @Override
    public void onBlockAdded(WorldServer2 world, int x, int y, int z)
    {
        int meta = world.getBlockMetadata(x, y, z);
        if (meta < 2 || meta > 5)
        {
            meta = world.isBlockNormalCube(x, y, z + 1) ? 2 : (world.isBlockNormalCube(x, y, z - 1) ? 3 : (world.isBlockNormalCube(x + 1, y, z) ? 4 : 5));
            world.setBlockWithNotify(x, y, z, this.blockId, meta);
        }
    }

    @Override
    public boolean canBlockStay(WorldServer2 world, int x, int y, int z)
    {
        int meta = world.getBlockMetadata(x, y, z);
        return meta == 2 ? world.isBlockNormalCube(x, y, z + 1) : (meta == 3 ? world.isBlockNormalCube(x, y, z - 1)
                : (meta == 4 ? world.isBlockNormalCube(x + 1, y, z) : world.isBlockNormalCube(x - 1, y, z)));
    }

    @Override
    public int getRenderType()
    {
        return 8;
    }
}
