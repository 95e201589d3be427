package net.minecraft.avit;

import unnamed.Block;
import unnamed.Material;

/**
 * Stone bricks; the metadata is the variant, whose textures follow one another, and it is kept
 * when the block drops.
 */
public class BlockStoneBrick extends Block
{
    public BlockStoneBrick(int id)
    {
        super(id, Material.rock);
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta)
    {
        return this.textureIndex + meta;
    }

    @Override
    protected int damageDropped(int meta, int version)
    {
        return meta;
    }
}
