package net.minecraft.avit;

import java.util.Random;

import unnamed.Block;
import unnamed.BlockFurnace;

/**
 * The alpha stone oven, idle or active: a furnace block under its own ids whose two forms both
 * drop the idle oven.
 */
public class BlockFurnaceAlpha extends BlockFurnace
{
    public BlockFurnaceAlpha(int id, boolean active)
    {
        super(id, active);
    }

    @Override
    public int idDropped(int meta, Random random, int version)
    {
        return Block.stoneOvenIdleAlpha.blockId;
    }
}
