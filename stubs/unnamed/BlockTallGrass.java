// Stand-in for the host game's tall grass: a replaceable plant that sometimes drops seeds.
package unnamed;

import java.util.Random;

public class BlockTallGrass extends BlockFlower2
{
    protected BlockTallGrass(int id, int texture)
    {
        super(id, texture);
        float size = 0.4F;
        this.setBlockBounds(0.5F - size, 0.0F, 0.5F - size, 0.5F + size, 0.8F, 0.5F + size);
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta)
    {
        return meta == 1 ? this.textureIndex : (meta == 2 ? this.textureIndex + 16 + 1 : (meta == 0 ? this.textureIndex + 16 : this.textureIndex));
    }

    @Override
    public int idDropped(int meta, Random random, int fortune)
    {
        return random.nextInt(8) == 0 ? Items.seeds.itemId : -1;
    }
}
