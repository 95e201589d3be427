// Stand-in for the host game's cobweb: no collision box (Entity2 slows entities inside it), drops string.
package unnamed;

import java.util.Random;

public class BlockWeb extends BlockNonSolid
{
    protected BlockWeb(int id, int texture)
    {
        super(id, texture, Material.circuits);
    }

    @Override
    public int getRenderType()
    {
        return 1;
    }

    @Override
    public int idDropped(int meta, Random random, int fortune)
    {
        return Items.silk.itemId;
    }
}
