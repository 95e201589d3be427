// Stand-in for the host game's gravel: falls like sand and sometimes drops flint.
package unnamed;

import java.util.Random;

public class BlockGravel extends BlockSand
{
    protected BlockGravel(int id, int texture)
    {
        super(id, texture);
    }

    @Override
    public int idDropped(int meta, Random random, int fortune)
    {
        return random.nextInt(10) == 0 ? Items.flint.itemId : this.blockId;
    }
}
