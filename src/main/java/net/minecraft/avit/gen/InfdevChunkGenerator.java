package net.minecraft.avit.gen;

import unnamed.Biome;
import unnamed.LakeFeature;
import unnamed.MossyRuin;
import unnamed.WorldServer2;

/**
 * The infdev versions: alpha grass and leaves; the modification adds dry hollows edged with alpha
 * grass and, in the earliest versions, mossy ruins.
 */
public abstract class InfdevChunkGenerator extends NoiseChunkGenerator
{
    protected boolean ruins;

    protected InfdevChunkGenerator(WorldServer2 world, long seed)
    {
        super(world, seed);
    }

    @Override
    protected void populateEra(int x0, int z0, Biome biome)
    {
        if (this.modFeatures())
        {
            if (this.ruins)
            {
                this.onSurface(new MossyRuin(), x0, z0, 8);
            }
            this.onSurface(new LakeFeature(true), x0, z0, 4);
        }
    }
}
