package net.minecraft.avit;

/**
 * The cave game's leaves; like those of 0.0.14a they never decay.
 */
public class BlockLeavesCaveGame extends BlockLeaves14a
{
    public BlockLeavesCaveGame(int id, int texture)
    {
        super(id, texture);
    }
}
