/*
 * Turns the noise generator into closed netherrack caverns over a lava sea at half the water
 * level, carved by the plain cave generator. The flag enables soul sand and gravel in the band
 * around that sea. Population scatters moving-lava features in every mode, fire and glowstone from
 * mode 1, and glowstone clusters and both mushrooms from mode 2.
 */
package net.minecraft.avit.gen;

import unnamed.Biome;
import unnamed.Block;
import unnamed.CaveGenerator;
import unnamed.FireGenerator;
import unnamed.GlowstoneClusterGenerator;
import unnamed.GlowstoneGenerator;
import unnamed.HellLavaGenerator;
import unnamed.PlantFeature;
import unnamed.WorldServer2;

/**
 * The alpha nether: netherrack caverns over a lava sea. Mode 0 (1.0.1 to 1.0.10) is bare rock
 * with lava springs, soul sand and gravel only with the flag; mode 1 (to 1.1.1) adds fire and
 * glowstone; mode 2 adds hanging glowstone clusters and mushrooms.
 */
public class ChunkProviderHellAlpha extends NoiseChunkGenerator
{
    private final int mode;

    public ChunkProviderHellAlpha(WorldServer2 world, long seed, int mode, boolean surfaceBlocks)
    {
        super(world, seed);
        this.mode = mode;
        this.shape = HELL;
        this.stoneId = Block.blockNetherrack.blockId;
        this.topId = Block.blockNetherrack.blockId;
        this.fillerId = Block.blockNetherrack.blockId;
        this.liquidId = Block.blockLavaStill.blockId;
        this.caves = new CaveGenerator();
        if (surfaceBlocks)
        {
            this.beachSandId = Block.blockSoulSand.blockId;
            this.beachGravelId = Block.blockGravel.blockId;
        }
    }

    @Override
    protected void populateEra(int x0, int z0, Biome biome)
    {
        int height = this.worldObj.dimension.height;
        // Eight tries, kept at least 8 blocks below the roof.
        this.scatter(new HellLavaGenerator(Block.blockLavaMoving.blockId), x0, z0, 8, height - 8);
        if (this.mode >= 1)
        {
            // The nested draw skews the count low: the inner bound runs from 1 to 10, so fire gets
            // 1 to 10 tries, with small counts most often.
            this.scatter(new FireGenerator(), x0, z0, this.rand.nextInt(this.rand.nextInt(10) + 1) + 1, height - 8);
            // The same draw without the + 1 gives 0 to 9 tries.
            this.scatter(new GlowstoneGenerator(), x0, z0, this.rand.nextInt(this.rand.nextInt(10) + 1), height - 8);
        }
        if (this.mode >= 2)
        {
            this.scatter(new GlowstoneClusterGenerator(), x0, z0, 10, height);
            this.scatter(new PlantFeature(Block.blockBrownMushroom.blockId), x0, z0, 1, height);
            this.scatter(new PlantFeature(Block.blockRedMushroom.blockId), x0, z0, 1, height);
        }
    }
}
