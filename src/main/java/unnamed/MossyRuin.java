/*
 * Rewrites a 7×5×7 box as a mossy-walled room with a two-high opening in its z-3 face, only where
 * at least 8 of its cells are solid; otherwise it returns false with nothing written.
 */
package unnamed;

import java.util.Random;

public class MossyRuin extends Feature
{
    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
    {
        int mossyId = Block.blockMossyCobblestone.blockId;
        int solidCount = 0;

        // Scans a 7×5×7 box centred on x, y, z, then writes it if it holds 8 solid cells or more.
        for(int blockX = x - 3; blockX <= x + 3; ++blockX)
        {
            for(int blockY = y - 2; blockY <= y + 2; ++blockY)
            {
                for(int blockZ = z - 3; blockZ <= z + 3; ++blockZ)
                {
                    if(world.getBlockMaterial(blockX, blockY, blockZ).blocksMovement())
                    {
                        ++solidCount;
                    }
                }
            }
        }

        if(solidCount < 8)
        {
            return false;
        }

        for(int blockX = x - 3; blockX <= x + 3; ++blockX)
        {
            for(int blockY = y - 2; blockY <= y + 2; ++blockY)
            {
                for(int blockZ = z - 3; blockZ <= z + 3; ++blockZ)
                {
                    int blockId = 0;

                    if(blockY < y - 1)
                    {
                        blockId = Block.blockObsidian.blockId;
                    }

                    // Every cell on the outer faces, the bottom row included, takes the mossy
                    // block, which overrides the obsidian chosen above.
                    if(blockX == x - 3 || blockZ == z - 3 || blockX == x + 3 || blockZ == z + 3 || blockY == y - 2 || blockY == y + 2)
                    {
                        blockId = mossyId;
                    }

                    if(blockZ == z - 3 && blockX == x && blockY >= y - 1 && blockY <= y)
                    {
                        blockId = 0;
                    }

                    // Each cell is written with chance 1/(1 + y+2-blockY): always on the top row
                    // and 1 in 5 on the bottom, so lower rows keep more of the existing blocks.
                    if(random.nextInt(1 + (y + 2 - blockY)) == 0)
                    {
                        world.setBlockAndUpdate(blockX, blockY, blockZ, blockId);
                    }
                }
            }
        }

        return true;
    }
}
