package net.minecraft.avit;

import unnamed.Block;
import unnamed.Material;

/**
 * Glowing coral that grows in columns under water; the metadata 0-2 is the variant, whose
 * textures follow one another, and it is kept when the block drops.
 */
public class BlockCoral extends Block
{
    public BlockCoral(int id, Material material)
    {
        super(id, material);
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta)
    {
        return this.textureIndex + meta % 3;
    }

    @Override
    protected int damageDropped(int meta, int version)
    {
        return meta % 3;
    }
}
