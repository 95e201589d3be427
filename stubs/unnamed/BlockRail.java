// Stand-in for the host game's rail (plain or powered): a flat, non-colliding piece that needs a
// solid block below.
package unnamed;

public class BlockRail extends Block
{
    protected final boolean powered;

    protected BlockRail(int id, int texture, boolean powered)
    {
        super(id, texture, Material.circuits);
        this.powered = powered;
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
    }

    @Override
    public boolean canPlaceBlockAt(WorldServer2 world, int x, int y, int z)
    {
        return world.isBlockNormalCube(x, y - 1, z);
    }

    @Override
    public boolean canHarvestBlock(WorldServer2 world, int x, int y, int z)
    {
        return world.isBlockNormalCube(x, y - 1, z);
    }

    @Override
    public void onNeighborRemoved(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        if (!this.canHarvestBlock(world, x, y, z))
        {
            this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z));
            world.setBlockAndUpdate(x, y, z, 0);
        }
    }

    @Override
    public int getDroppedMeta(int side, int meta)
    {
        return this.powered && (meta & 8) == 0 ? this.textureIndex - 16 : this.textureIndex;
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

    @Override
    public int getRenderType()
    {
        return 9;
    }
}
