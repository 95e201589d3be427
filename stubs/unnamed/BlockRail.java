// Stand-in for the host game's rail (plain or powered): a flat, non-colliding piece that needs a
// solid block below.
package unnamed;

public class BlockRail extends BlockNonSolid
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
        return this.canBlockStay(world, x, y, z);
    }

    @Override
    public boolean canBlockStay(WorldServer2 world, int x, int y, int z)
    {
        return world.isBlockNormalCube(x, y - 1, z);
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta)
    {
        return this.powered && (meta & 8) == 0 ? this.textureIndex - 16 : this.textureIndex;
    }

    @Override
    public int getRenderType()
    {
        return 9;
    }
}
