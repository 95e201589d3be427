/*
 * Sets up infinite noise terrain with caves, sand and gravel beaches, ore level 0, four trees a
 * chunk, flowers, dungeon features and lakes, plus the inherited era features.
 */
package net.minecraft.avit.gen;

import unnamed.Block;
import unnamed.WorldServer2;

/**
 * Infdev 0617-2 to 0624: gravel beaches and lakes join the sand.
 */
public class ChunkProviderGenerateInfdev617B extends InfdevChunkGenerator
{
    public ChunkProviderGenerateInfdev617B(WorldServer2 world, long seed)
    {
        super(world, seed);
        this.caves = caves(true);
        this.beachSandId = Block.blockSand.blockId;
        this.beachGravelId = Block.blockGravel.blockId;
        this.oreLevel = 0;
        this.treeCount = 4;
        this.flowers = true;
        this.dungeons = true;
        this.lakes = true;
    }
}
