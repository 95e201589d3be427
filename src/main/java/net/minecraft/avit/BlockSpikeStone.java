package net.minecraft.avit;

import unnamed.Block;
import unnamed.Material;

/**
 * Spikestone and its smooth and mossy forms, the stone of spike fields and spikestone dungeons.
 */
public class BlockSpikeStone extends Block
{
    public BlockSpikeStone(int id, int texture)
    {
        super(id, texture, Material.rock);
    }
}
