// Stand-in for the host game's stone block: drops cobblestone.
package unnamed;

import java.util.Random;

public class BlockStone extends Block
{
    protected BlockStone(int id, int texture)
    {
        super(id, texture, Material.rock);
    }

    @Override
    public int idDropped(int meta, Random random, int fortune)
    {
        return Block.cobblestone.blockId;
    }
}
