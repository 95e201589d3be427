package net.minecraft.avit;

/**
 * The leaves of the sky dimension's trees; they decay like alpha leaves, under their own id.
 */
public class BlockLeavesSky extends BlockLeavesAlpha
{
    public BlockLeavesSky(int id, int texture)
    {
        super(id, texture);
    }
}
