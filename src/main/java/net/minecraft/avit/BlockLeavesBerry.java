package net.minecraft.avit;

/**
 * Berry leaves; they decay like alpha leaves, under their own id.
 */
public class BlockLeavesBerry extends BlockLeavesAlpha
{
    public BlockLeavesBerry(int id, int texture)
    {
        super(id, texture);
    }
}
