package net.minecraft.avit.gen;

import unnamed.Biome;
import unnamed.Block;
import unnamed.CactusFeature;
import unnamed.SeabedBlockFeature;
import unnamed.WorldServer2;

/**
 * Alpha terrain (up to 1.2): the biomes choose trees and sand, grass stays alpha grass unless
 * betaBlocks; redstone ore, springs, reeds and pumpkins; the modification hides jukeboxes on the
 * sea bed.
 */
public class ChunkProviderGenerateAlpha120 extends NoiseChunkGenerator
{
    public ChunkProviderGenerateAlpha120(WorldServer2 world, long seed, boolean betaBlocks)
    {
        super(world, seed);
        this.useBiomes = true;
        this.betaBlocks = betaBlocks;
        this.topId = betaBlocks ? Block.blockGrass.blockId : Block.grassAlpha.blockId;
        this.caves = caves(!betaBlocks);
        this.beachSandId = Block.blockSand.blockId;
        this.beachGravelId = Block.blockGravel.blockId;
        this.oreLevel = 1;
        this.treeCount = 3;
        this.flowers = true;
        this.dungeons = true;
        this.lakes = true;
        this.springs = true;
    }

    @Override
    protected void populateEra(int x0, int z0, Biome biome)
    {
        if (biome == Biome.desert)
        {
            this.scatter(new CactusFeature(this.betaBlocks ? Block.blockCactus.blockId : Block.cactusAlpha.blockId), x0, z0, 10, this.worldObj.dimension.height);
        }
        if (this.modFeatures())
        {
            this.scatter(new SeabedBlockFeature(), x0, z0, 1, this.worldObj.dimension.waterLevel);
        }
    }
}
