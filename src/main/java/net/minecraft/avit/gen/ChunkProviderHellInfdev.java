package net.minecraft.avit.gen;

import unnamed.Biome;
import unnamed.Block;
import unnamed.SpikeFeature;
import unnamed.WorldServer2;

/**
 * The infdev hell: closed caverns of stone (netherrack with the flag) floored with dirt over a
 * lava sea; the modification grows spikes and webs in them.
 */
public class ChunkProviderHellInfdev extends NoiseChunkGenerator
{
    public ChunkProviderHellInfdev(WorldServer2 world, long seed, boolean netherrack)
    {
        super(world, seed);
        this.shape = HELL;
        this.stoneId = netherrack ? Block.blockNetherrack.blockId : Block.blockStone.blockId;
        this.topId = Block.blockDirt.blockId;
        this.liquidId = Block.blockLavaStill.blockId;
        this.caves = caves(false);
        this.oreLevel = 0;
    }

    @Override
    protected void populateEra(int x0, int z0, Biome biome)
    {
        if (this.modFeatures())
        {
            this.scatter(new SpikeFeature(), x0, z0, 1, this.worldObj.dimension.height);
        }
    }
}
