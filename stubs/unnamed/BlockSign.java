// Stand-in for the host game's sign (standing or on a wall): it holds a tile entity of the given
// class, has no collision and drops the sign item.
package unnamed;

import java.util.Random;

public class BlockSign extends BlockContainer
{
    private final Class<?> signEntityClass;
    private final boolean standing;

    protected BlockSign(int id, Class<?> signEntityClass, boolean standing)
    {
        super(id, 4, Material.wood);
        this.signEntityClass = signEntityClass;
        this.standing = standing;
        // Standing and wall signs share these fixed bounds in this stub, whereas the host game
        // narrows a wall sign to a thin plate against its wall, chosen by metadata.
        this.setBlockBounds(0.25F, 0.0F, 0.25F, 0.75F, 1.0F, 0.75F);
    }

    @Override
    protected TileEntity createTileEntity()
    {
        try
        {
            return (TileEntity)this.signEntityClass.newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        int meta = world.getBlockMetadata(x, y, z);
        boolean supported = this.standing ? world.getBlockMaterial(x, y - 1, z).isSolid()
                : (meta == 2 ? world.getBlockMaterial(x, y, z + 1).isSolid() : (meta == 3 ? world.getBlockMaterial(x, y, z - 1).isSolid()
                : (meta == 4 ? world.getBlockMaterial(x + 1, y, z).isSolid() : world.getBlockMaterial(x - 1, y, z).isSolid())));
        if (!supported)
        {
            this.dropBlockAsItem(world, x, y, z, meta);
            world.setBlockAndUpdate(x, y, z, 0);
        }
    }

    @Override
    public int idDropped(int meta, Random random, int fortune)
    {
        return Items.sign.itemId;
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
        return -1;
    }
}
