// Stand-in for the host game's ore block: coal, diamond and lapis ores drop their item, the others themselves.
package unnamed;

import java.util.Random;

public class BlockOre extends Block
{
    protected BlockOre(int id, int texture)
    {
        super(id, texture, Material.rock);
    }

    @Override
    public int idDropped(int meta, Random random, int fortune)
    {
        return this == Block.blockOreCoal ? Items.coal.itemId : (this == Block.blockOreDiamond ? Items.diamond.itemId : (this == Block.blockOreLapis ? Items.dyePowder.itemId : this.blockId));
    }

    @Override
    public int quantityDropped(Random random, int fortune)
    {
        return this == Block.blockOreLapis ? 4 + random.nextInt(5) : 1;
    }

    @Override
    protected int damageDropped(int meta, int fortune)
    {
        return this == Block.blockOreLapis ? 4 : 0;
    }
}
