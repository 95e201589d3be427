// Stand-in for the host game's stone slab (half) and double slab; the metadata is the slab kind.
package unnamed;

import java.util.Random;

public class BlockSlab extends Block
{
    private final boolean doubleSlab;

    protected BlockSlab(int id, boolean doubleSlab)
    {
        super(id, 6, Material.rock);
        this.doubleSlab = doubleSlab;
        // isOpaque runs in the base constructor before this field is set, so the flags are fixed here.
        opaqueFlags[id] = doubleSlab;
        lightOpacity[id] = doubleSlab ? 255 : 0;
        if (!doubleSlab)
        {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
        }
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta)
    {
        return meta == 0 ? (side <= 1 ? 6 : 5) : (meta == 1 ? (side == 0 ? 208 : (side == 1 ? 176 : 192)) : (meta == 2 ? 4 : (meta == 3 ? 16 : 6)));
    }

    @Override
    public boolean isOpaque()
    {
        return this.doubleSlab;
    }

    @Override
    public boolean renderAsNormalBlock()
    {
        return this.doubleSlab;
    }

    @Override
    public int idDropped(int meta, Random random, int fortune)
    {
        return Block.blockSlabStone.blockId;
    }

    @Override
    public int quantityDropped(Random random, int fortune)
    {
        return this.doubleSlab ? 2 : 1;
    }

    @Override
    protected int damageDropped(int meta, int fortune)
    {
        return meta;
    }
}
