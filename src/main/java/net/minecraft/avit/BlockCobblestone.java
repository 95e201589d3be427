package net.minecraft.avit;

import unnamed.Block;
import unnamed.Material;

/**
 * Cobblestone. Metadata 1 is the old-version look, texture 81 (the texture the alpha cobblestone
 * stairs use); metadata 0 is the current one. The variant is kept when it drops.
 */
public class BlockCobblestone extends Block
{
    private static final int OLD_TEXTURE = 81;

    public BlockCobblestone(int id, int texture, Material material)
    {
        super(id, texture, material);
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta)
    {
        return meta == 1 ? OLD_TEXTURE : this.textureIndex;
    }

    @Override
    protected int damageDropped(int meta, int version)
    {
        return meta == 1 ? 1 : 0;
    }
}
