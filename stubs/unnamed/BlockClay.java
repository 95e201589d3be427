// Stand-in for the host game's clay block: drops four clay balls.
package unnamed;

import java.util.Random;

public class BlockClay extends Block
{
    protected BlockClay(int id, int texture)
    {
        super(id, texture, Material.earth);
    }

    @Override
    public int idDropped(int meta, Random random, int fortune)
    {
        return Items.clay.itemId;
    }

    @Override
    public int quantityDropped(Random random, int fortune)
    {
        return 4;
    }
}
