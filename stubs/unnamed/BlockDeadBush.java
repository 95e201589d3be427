// Stand-in for the host game's dead bush: grows on sand and drops nothing.
package unnamed;

import java.util.Random;

public class BlockDeadBush extends BlockFlower2
{
    protected BlockDeadBush(int id, int texture)
    {
        super(id, texture);
        float size = 0.4F;
        this.setBlockBounds(0.5F - size, 0.0F, 0.5F - size, 0.5F + size, 0.8F, 0.5F + size);
    }

    @Override
    protected boolean canGrowOn(int blockId)
    {
        return blockId == Block.blockSand.blockId;
    }

    @Override
    public int idDropped(int meta, Random random, int fortune)
    {
        return -1;
    }
}
