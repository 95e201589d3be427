// Stand-in for the host game's wheat crop: grows on farmland through stages 0-7 on random ticks;
// it drops seeds, and wheat once ripe.
package unnamed;

import java.util.Random;

public class BlockCrops extends BlockFlower2
{
    protected BlockCrops(int id, int texture)
    {
        super(id, texture);
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.25F, 1.0F);
    }

    @Override
    protected boolean canGrowOn(int blockId)
    {
        return blockId == Block.blockFarmland.blockId;
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        super.updateTick(world, x, y, z, random);
        if (world.getBlockId(x, y, z) == this.blockId && world.getLightValue(x, y + 1, z) >= 9)
        {
            int stage = world.getBlockMetadata(x, y, z);
            // The host game takes this chance from a growth rate that weighs the surrounding
            // farmland, its moisture and neighbouring crops; this stub looks only at the block
            // below, one in 10 when its meta is above 0, else one in 20.
            if (stage < 7 && random.nextInt(world.getBlockMetadata(x, y - 1, z) > 0 ? 10 : 20) == 0)
            {
                world.setBlockWithNotify(x, y, z, this.blockId, stage + 1);
            }
        }
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta)
    {
        return this.textureIndex + (meta < 0 ? 7 : meta);
    }

    @Override
    public void dropBlockAsItemWithChance(WorldServer2 world, int x, int y, int z, int meta, float chance)
    {
        super.dropBlockAsItemWithChance(world, x, y, z, meta, chance);
        if (!world.isRemote)
        {
            for (int i = 0; i < 3; ++i)
            {
                if (world.random.nextInt(15) <= meta)
                {
                    this.spawnAsEntity(world, x, y, z, new ItemStack(Items.seeds));
                }
            }
        }
    }

    @Override
    public int idDropped(int meta, Random random, int fortune)
    {
        return meta == 7 ? Items.wheat.itemId : -1;
    }

    @Override
    public int getRenderType()
    {
        return 6;
    }
}
