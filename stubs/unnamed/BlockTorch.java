// Stand-in for the host game's torch: attached to the floor (meta 5) or to a wall (1-4, pointing
// away from it); it drops off when its support goes.
package unnamed;

public class BlockTorch extends BlockNonSolid
{
    protected BlockTorch(int id, int texture)
    {
        super(id, texture, Material.circuits);
    }

    @Override
    public boolean canPlaceBlockAt(WorldServer2 world, int x, int y, int z)
    {
        return this.getAttachment(world, x, y, z) != 0;
    }

    /** The first supported facing: 5 on the floor, else 1..4 for a wall at -x, +x, -z, +z; 0 if none. */
    protected int getAttachment(WorldServer2 world, int x, int y, int z)
    {
        return world.isBlockNormalCube(x, y - 1, z) ? 5 : (world.isBlockNormalCube(x - 1, y, z) ? 1 : (world.isBlockNormalCube(x + 1, y, z) ? 2
                : (world.isBlockNormalCube(x, y, z - 1) ? 3 : (world.isBlockNormalCube(x, y, z + 1) ? 4 : 0))));
    }

    @Override
    public boolean canBlockStay(WorldServer2 world, int x, int y, int z)
    {
        int meta = world.getBlockMetadata(x, y, z);
        return meta == 1 ? world.isBlockNormalCube(x - 1, y, z) : (meta == 2 ? world.isBlockNormalCube(x + 1, y, z)
                : (meta == 3 ? world.isBlockNormalCube(x, y, z - 1) : (meta == 4 ? world.isBlockNormalCube(x, y, z + 1) : world.isBlockNormalCube(x, y - 1, z))));
    }

    @Override
    public void onBlockAdded(WorldServer2 world, int x, int y, int z)
    {
        int meta = world.getBlockMetadata(x, y, z);
        if (meta == 0 || !this.canBlockStay(world, x, y, z))
        {
            int attachment = this.getAttachment(world, x, y, z);
            if (attachment == 0)
            {
                this.dropBlockAsItem(world, x, y, z, 0);
                world.setBlockAndUpdate(x, y, z, 0);
            }
            else
            {
                world.setBlockWithNotify(x, y, z, this.blockId, attachment);
            }
        }
    }

    @Override
    public int getRenderType()
    {
        return 2;
    }
}
