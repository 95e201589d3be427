// Stand-in for the host game's glowstone: drops two to four glowstone dust.
package unnamed;

import java.util.Random;

public class BlockGlowstone extends Block
{
    protected BlockGlowstone(int id, int texture, Material material)
    {
        super(id, texture, material);
    }

    @Override
    public int idDropped(int meta, Random random, int fortune)
    {
        return Items.glowstoneDust.itemId;
    }

    @Override
    public int quantityDropped(Random random, int fortune)
    {
        return 2 + random.nextInt(3);
    }
}
