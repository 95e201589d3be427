package net.minecraft.avit;

import unnamed.BlockFlowingFluid;
import unnamed.Material;

/**
 * Infdev flowing water or lava. It flows as the host's flowing fluid does, under its own id; its
 * still form is the next id.
 */
public class BlockFlowingInfdev extends BlockFlowingFluid
{
    public BlockFlowingInfdev(int id, Material material)
    {
        super(id, material);
    }
}
