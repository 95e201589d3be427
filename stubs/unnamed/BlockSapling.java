// Stand-in for the host game's sapling: in light it ages on random ticks and then grows a tree.
package unnamed;

import java.util.Random;

public class BlockSapling extends BlockFlower2
{
    protected BlockSapling(int id, int texture)
    {
        super(id, texture);
        float size = 0.4F;
        this.setBlockBounds(0.5F - size, 0.0F, 0.5F - size, 0.5F + size, size * 2.0F, 0.5F + size);
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        super.updateTick(world, x, y, z, random);
        if (world.isRemote || world.getBlockId(x, y, z) != this.blockId || world.getLightValue(x, y + 1, z) < 9 || random.nextInt(7) != 0)
        {
            return;
        }
        int meta = world.getBlockMetadata(x, y, z);
        if ((meta & 8) == 0)
        {
            world.setBlockAndMetadata(x, y, z, this.blockId, meta | 8);
            return;
        }
        world.setBlockAndMetadata(x, y, z, 0, 0);
        // Any sapling kind grows this one tree here; the host game picks the tree by the sapling
        // kind.
        if (!new BigTreeGenerator().generate(world, random, x, y, z))
        {
            world.setBlockAndMetadata(x, y, z, this.blockId, meta);
        }
    }

    @Override
    protected int damageDropped(int meta, int fortune)
    {
        return meta & 3;
    }
}
