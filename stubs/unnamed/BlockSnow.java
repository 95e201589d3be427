// Stand-in for the host game's snow layer: a thin cover on a solid block; it melts in bright block
// light and drops a snowball.
package unnamed;

import java.util.Random;

public class BlockSnow extends BlockNonSolid
{
    protected BlockSnow(int id, int texture)
    {
        super(id, texture, Material.circuits);
        // The layer stays one eighth high whatever the metadata, whereas the host game raises it
        // with the layer count kept in the metadata.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
        this.setRandomTicking(true);
    }

    @Override
    public boolean canPlaceBlockAt(WorldServer2 world, int x, int y, int z)
    {
        int below = world.getBlockId(x, y - 1, z);
        return below != 0 && Block.blockList[below].isOpaque() && world.getBlockMaterial(x, y - 1, z).blocksMovement();
    }

    @Override
    public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        if (!this.canPlaceBlockAt(world, x, y, z))
        {
            world.setBlockAndUpdate(x, y, z, 0);
        }
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        if (world.getSavedLightValue(BlockMaterial.BLOCK, x, y, z) > 11)
        {
            this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z));
            world.setBlockAndUpdate(x, y, z, 0);
        }
    }

    @Override
    public int idDropped(int meta, Random random, int fortune)
    {
        return Items.snowball.itemId;
    }
}
