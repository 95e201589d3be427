package net.minecraft.avit.gen;

import unnamed.Block;
import unnamed.WorldServer2;

/**
 * Infdev 0611 to 0617: sand beaches appear; cubic water (0615) fills the seas with the infdev
 * water block.
 */
public class ChunkProviderGenerateInfdev611 extends InfdevChunkGenerator
{
    public ChunkProviderGenerateInfdev611(WorldServer2 world, long seed, boolean cubicWater)
    {
        super(world, seed);
        this.caves = caves(true);
        this.beachSandId = Block.blockSand.blockId;
        this.oreLevel = 0;
        this.treeCount = 4;
        this.flowers = true;
        this.dungeons = true;
        if (cubicWater)
        {
            this.liquidId = Block.waterStillInfdev.blockId;
        }
    }
}
