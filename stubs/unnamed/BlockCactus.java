// Stand-in for the host game's cactus: stands on sand or cactus with free sides, grows up to
// three high, and hurts whatever touches it.
package unnamed;

import java.util.Random;

public class BlockCactus extends Block
{
    protected BlockCactus(int id, int texture)
    {
        super(id, texture, Material.leaves);
        this.setRandomTicking(true);
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        if (!world.isAirBlock(x, y + 1, z))
        {
            return;
        }
        int height = 1;
        while (world.getBlockId(x, y - height, z) == this.blockId)
        {
            ++height;
        }
        if (height < 3)
        {
            int age = world.getBlockMetadata(x, y, z);
            if (age == 15)
            {
                world.setBlockAndUpdate(x, y + 1, z, this.blockId);
                world.setBlockWithNotify(x, y, z, this.blockId, 0);
            }
            else
            {
                world.setBlockWithNotify(x, y, z, this.blockId, age + 1);
            }
        }
    }

    @Override
    public AxisAlignedBB getBoundingBox(WorldServer2 world, int x, int y, int z)
    {
        float inset = 0.0625F;
        return AxisAlignedBB.getBoundingBox(x + inset, y, z + inset, x + 1 - inset, y + 1 - inset, z + 1 - inset);
    }

    @Override
    public int getTextureIndex(int side)
    {
        return side == 1 ? this.textureIndex - 1 : (side == 0 ? this.textureIndex + 1 : this.textureIndex);
    }

    @Override
    public boolean canPlaceBlockAt(WorldServer2 world, int x, int y, int z)
    {
        return super.canPlaceBlockAt(world, x, y, z) && this.canHarvestBlock(world, x, y, z);
    }

    @Override
    public boolean canHarvestBlock(WorldServer2 world, int x, int y, int z)
    {
        if (world.getBlockMaterial(x - 1, y, z).isSolid() || world.getBlockMaterial(x + 1, y, z).isSolid()
                || world.getBlockMaterial(x, y, z - 1).isSolid() || world.getBlockMaterial(x, y, z + 1).isSolid())
        {
            return false;
        }
        int below = world.getBlockId(x, y - 1, z);
        return below == this.blockId || below == Block.blockSand.blockId;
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
    public void onEntityWalkingAlt(WorldServer2 world, int x, int y, int z, Entity2 entity)
    {
        entity.attackEntityFrom(null, 1);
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
        return 13;
    }
}
