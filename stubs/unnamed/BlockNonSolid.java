// Stand-in base for the host game's blocks that are not drawn as full cubes and, unless they say
// otherwise, have no collision box (torches, rails, plants, fire, fluids, ...); such a block drops
// once canBlockStay is false.
package unnamed;

public class BlockNonSolid extends Block
{
    protected BlockNonSolid(int id, int texture, Material material)
    {
        super(id, texture, material);
    }

    @Override
    public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        this.dropIfUnsupported(world, x, y, z);
    }

    protected final void dropIfUnsupported(WorldServer2 world, int x, int y, int z)
    {
        if (!this.canBlockStay(world, x, y, z))
        {
            this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z));
            world.setBlockAndUpdate(x, y, z, 0);
        }
    }

    @Override
    public AxisAlignedBB getBoundingBox(WorldServer2 world, int x, int y, int z)
    {
        return null;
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
}
