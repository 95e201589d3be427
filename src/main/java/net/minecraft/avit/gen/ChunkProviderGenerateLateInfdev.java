/*
 * Sets up infinite noise terrain with every standard population step on: caves, sand and gravel
 * beaches, ores with redstone, four trees a chunk, flowers, reeds, pumpkins, dungeon features,
 * lakes and springs.
 */
package net.minecraft.avit.gen;

import unnamed.Block;
import unnamed.WorldServer2;

/**
 * Infdev from 0625: the alpha-like world with redstone, springs, reeds and pumpkins.
 */
public class ChunkProviderGenerateLateInfdev extends InfdevChunkGenerator
{
    public ChunkProviderGenerateLateInfdev(WorldServer2 world, long seed)
    {
        super(world, seed);
        this.caves = caves(true);
        this.beachSandId = Block.blockSand.blockId;
        this.beachGravelId = Block.blockGravel.blockId;
        this.oreLevel = 1;
        this.treeCount = 4;
        this.flowers = true;
        this.dungeons = true;
        this.lakes = true;
        this.springs = true;
    }
}
