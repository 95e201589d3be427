// Stand-in for the host game's mob spawner block: see-through, drops nothing, holds a
// MobSpawnerTileEntity.
package unnamed;

import java.util.Random;

public class BlockMobSpawner extends BlockContainer
{
    protected BlockMobSpawner(int id, int texture)
    {
        super(id, texture, Material.rock);
    }

    @Override
    protected TileEntity createTileEntity()
    {
        return new MobSpawnerTileEntity();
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

    @Override
    public boolean isOpaque()
    {
        return false;
    }
}
