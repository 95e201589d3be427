// Stand-in for the host game's block with a tile entity: it creates the tile entity when added and
// removes it when removed. It provides no power (canProvidePower stays false).
package unnamed;

public abstract class BlockContainer extends Block
{
    protected BlockContainer(int id, Material material)
    {
        super(id, material);
    }

    protected BlockContainer(int id, int texture, Material material)
    {
        super(id, texture, material);
    }

    @Override
    public void onBlockAdded(WorldServer2 world, int x, int y, int z)
    {
        super.onBlockAdded(world, x, y, z);
        world.setTileEntity(x, y, z, this.createTileEntity());
    }

    @Override
    public void onBlockRemoved(WorldServer2 world, int x, int y, int z)
    {
        super.onBlockRemoved(world, x, y, z);
        world.removeTileEntity(x, y, z);
    }

    protected abstract TileEntity createTileEntity();
}
