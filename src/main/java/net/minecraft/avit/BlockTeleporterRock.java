package net.minecraft.avit;

import unnamed.Block;
import unnamed.Material;

/**
 * The rock that frames a teleporter.
 */
public class BlockTeleporterRock extends Block
{
    public BlockTeleporterRock(int id, int texture, Material material)
    {
        super(id, texture, material);
    }
}
