// Stand-in for the host game's farmland: slightly lower than a full block, moist (meta > 0) near
// water, back to dirt when dry and bare or when covered; drops dirt.
package unnamed;

import java.util.Random;

/**
 * Unlike the host game, nothing here turns farmland back to dirt when an entity walks or lands on
 * it.
 */
public class BlockFarmland extends Block
{
    protected BlockFarmland(int id)
    {
        super(id, 87, Material.earth);
        this.setRandomTicking(true);
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.9375F, 1.0F);
    }

    @Override
    public AxisAlignedBB getBoundingBox(WorldServer2 world, int x, int y, int z)
    {
        return AxisAlignedBB.getBoundingBox(x, y, z, x + 1, y + 1, z + 1);
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta)
    {
        return side == 1 && meta > 0 ? this.textureIndex - 1 : (side == 1 ? this.textureIndex : 2);
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        if (random.nextInt(5) != 0)
        {
            return;
        }
        boolean wet = false;
        for (int dx = -4; dx <= 4 && !wet; ++dx)
        {
            for (int dy = 0; dy <= 1 && !wet; ++dy)
            {
                for (int dz = -4; dz <= 4 && !wet; ++dz)
                {
                    wet = world.getBlockMaterial(x + dx, y + dy, z + dz) == Material.water;
                }
            }
        }
        int meta = world.getBlockMetadata(x, y, z);
        if (wet)
        {
            world.setBlockWithNotify(x, y, z, this.blockId, 7);
        }
        else if (meta > 0)
        {
            world.setBlockWithNotify(x, y, z, this.blockId, meta - 1);
        }
        else if (world.getBlockId(x, y + 1, z) != Block.blockCrops.blockId)
        {
            world.setBlockAndUpdate(x, y, z, Block.blockDirt.blockId);
        }
    }

    @Override
    public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        if (world.getBlockMaterial(x, y + 1, z).isSolid())
        {
            world.setBlockAndUpdate(x, y, z, Block.blockDirt.blockId);
        }
    }

    @Override
    public int idDropped(int meta, Random random, int fortune)
    {
        return Block.blockDirt.blockId;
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
