// Stand-in for the host game's portal block: see-through, no collision, no drops; it goes when its
// obsidian frame is broken.
package unnamed;

import java.util.Random;

public class BlockPortal extends BlockNonSolid
{
    protected BlockPortal(int id, int texture)
    {
        super(id, texture, Material.glass);
    }

    @Override
    public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        int below = world.getBlockId(x, y - 1, z);
        int above = world.getBlockId(x, y + 1, z);
        boolean framed = (below == this.blockId || below == Block.blockObsidian.blockId) && (above == this.blockId || above == Block.blockObsidian.blockId);
        if (!framed)
        {
            world.setBlockAndUpdate(x, y, z, 0);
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
}
