package net.minecraft.avit;

import java.util.Random;

import unnamed.Block;
import unnamed.Material;

/**
 * A cap block of a huge mushroom. Kind 0 is brown, 1 red; the red texture follows the brown
 * one. Breaking a cap gives 0 to 2 small mushrooms of its kind.
 */
public class BlockMushroomCap extends Block
{
    private final int kind;

    public BlockMushroomCap(int id, Material material, int texture, int kind)
    {
        super(id, texture, material);
        this.kind = kind;
    }

    @Override
    public int getTextureIndex(int side)
    {
        return this.textureIndex + this.kind;
    }

    @Override
    public int quantityDropped(Random random, int version)
    {
        return Math.max(0, random.nextInt(10) - 7);
    }

    @Override
    public int idDropped(int meta, Random random, int version)
    {
        return this.kind == 0 ? Block.blockBrownMushroom.blockId : Block.blockRedMushroom.blockId;
    }
}
