package net.minecraft.avit;

import unnamed.Material;
import unnamed.SpreadingBlock;

/**
 * Infdev still water or lava. Like the host's still fluid, a neighbour change turns it into its
 * flowing form, the id just before its own.
 */
public class BlockStationaryInfdev extends SpreadingBlock
{
    public BlockStationaryInfdev(int id, Material material)
    {
        super(id, material);
    }
}
