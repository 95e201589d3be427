package net.minecraft.avit;

import unnamed.Block;
import unnamed.Material;

/**
 * Classic cloth: the metadata 0-14 picks one of 15 colours, whose textures follow the first one.
 */
public class BlockClothClassic extends Block
{
    public BlockClothClassic(int id, int texture)
    {
        super(id, texture, Material.wood);
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta)
    {
        return this.textureIndex + meta % 15;
    }

    @Override
    protected int damageDropped(int meta, int version)
    {
        return meta;
    }
}
