// Stand-in for the host game's sugar cane: stands on cane, or on grass, dirt or sand next to water;
// grows up to three high and drops the reed item.
package unnamed;

import java.util.Random;

public class BlockReed extends BlockNonSolid
{
    protected BlockReed(int id, int texture)
    {
        super(id, texture, Material.circuits);
        float size = 0.375F;
        this.setBlockBounds(0.5F - size, 0.0F, 0.5F - size, 0.5F + size, 1.0F, 0.5F + size);
        this.setRandomTicking(true);
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        BlockCactus.growTall(world, x, y, z, this.blockId, true);
    }

    @Override
    public boolean canPlaceBlockAt(WorldServer2 world, int x, int y, int z)
    {
        int below = world.getBlockId(x, y - 1, z);
        if (below == this.blockId)
        {
            return true;
        }
        if (below != Block.blockGrass.blockId && below != Block.blockDirt.blockId && below != Block.blockSand.blockId)
        {
            return false;
        }
        return world.getBlockMaterial(x - 1, y - 1, z) == Material.water || world.getBlockMaterial(x + 1, y - 1, z) == Material.water
                || world.getBlockMaterial(x, y - 1, z - 1) == Material.water || world.getBlockMaterial(x, y - 1, z + 1) == Material.water;
    }

    @Override
    public boolean canBlockStay(WorldServer2 world, int x, int y, int z)
    {
        return this.canPlaceBlockAt(world, x, y, z);
    }

    @Override
    public int idDropped(int meta, Random random, int fortune)
    {
        return Items.reed.itemId;
    }

    @Override
    public int getRenderType()
    {
        return 1;
    }
}
