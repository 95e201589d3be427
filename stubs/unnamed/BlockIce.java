// Stand-in for the host game's ice: slippery and see-through; broken over something solid or
// liquid it leaves water, and it melts in bright block light.
package unnamed;

import java.util.Random;

public class BlockIce extends Block
{
    protected BlockIce(int id, int texture)
    {
        super(id, texture, Material.ice);
        this.slipperiness = 0.98F;
        this.setRandomTicking(true);
    }

    @Override
    public void onBlockDestroyedByPlayer(WorldServer2 world, int x, int y, int z, int meta)
    {
        Material below = world.getBlockMaterial(x, y - 1, z);
        if (below.blocksMovement() || below.isLiquid())
        {
            world.setBlockAndUpdate(x, y, z, Block.blockWaterMoving.blockId);
        }
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        if (world.getSavedLightValue(BlockMaterial.BLOCK, x, y, z) > 11 - Block.lightOpacity[this.blockId])
        {
            this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z));
            world.setBlockAndUpdate(x, y, z, Block.blockWaterStill.blockId);
        }
    }

    @Override
    public int quantityDropped(Random random, int fortune)
    {
        return 0;
    }

    @Override
    public int getRenderBlockPass()
    {
        return 1;
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }
}
