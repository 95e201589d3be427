// Stand-in for the host game's cactus: stands on sand or cactus with free sides, grows up to
// three high, and hurts whatever touches it.
package unnamed;

import java.util.Random;

public class BlockCactus extends BlockNonSolid
{
    protected BlockCactus(int id, int texture)
    {
        // Uses the leaves material here, while the host game gives the cactus a material of its
        // own.
        super(id, texture, Material.leaves);
        this.setRandomTicking(true);
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        growTall(world, x, y, z, this.blockId, true);
    }

    /**
     * Every 16th random tick (counted in the metadata, written quietly unless notify) grows a column
     * under three high by one block; sugar cane grows the same way.
     */
    protected static void growTall(WorldServer2 world, int x, int y, int z, int blockId, boolean notify)
    {
        if (!world.isAirBlock(x, y + 1, z))
        {
            return;
        }
        int height = 1;
        while (world.getBlockId(x, y - height, z) == blockId)
        {
            ++height;
        }
        if (height < 3)
        {
            int age = world.getBlockMetadata(x, y, z);
            int next = age == 15 ? 0 : age + 1;
            if (age == 15)
            {
                world.setBlockAndUpdate(x, y + 1, z, blockId);
            }
            if (notify)
            {
                world.setBlockWithNotify(x, y, z, blockId, next);
            }
            else
            {
                world.setBlockMetadata(x, y, z, next);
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
        return super.canPlaceBlockAt(world, x, y, z) && this.canBlockStay(world, x, y, z);
    }

    @Override
    public boolean canBlockStay(WorldServer2 world, int x, int y, int z)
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
    public void onEntityCollidedWithBlock(WorldServer2 world, int x, int y, int z, Entity2 entity)
    {
        entity.attackEntityFrom(null, 1);
    }

    @Override
    public int getRenderType()
    {
        return 13;
    }
}
