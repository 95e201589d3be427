package unnamed;

import net.minecraft.avit.gen.ChunkProviderHellAlpha;

/**
 * Nether provider for the alpha-era worlds: one fixed biome, dimension -1, and a chunk generator
 * picked by providerDimension.
 */
public class AlphaHellProvider extends WorldProvider
{
    /**
     * Creates the single-biome source for this world provider and sets the hell flags.
     */
    public void createBiomeSource()
    {
        biomeSource = new FixedBiomeSource(Biome.hellAlpha, 1.0, 0.0);
        hasFog = true;
        hasNoSky = true;
        isHell = true;
        // The dimension and hell flags are set here, so they only apply once createBiomeSource has
        // run.
        dimension = -1;
    }

    /**
     * Returns the fog color
     */
    public Vec3 getFogColor(float celestialAngle, float partialTicks)
    {
        return Vec3.createVector(0.2F, 0.03F, 0.03F);
    }

    /**
     * Fills the brightness table for each of the 16 light levels
     */
    protected void generateLightBrightnessTable()
    {
        float minBrightness = 0.1F;

        // With minBrightness = 0.1, level 0 gives darkness = 1 and an entry of 0.1, and level 15
        // gives darkness = 0 and 1.0. The table climbs from a 0.1 floor to full brightness.
        for (int i = 0; i <= 15; ++i)
        {
            float darkness = 1.0F - (float)i / (float)(15);
            lightBrightnessTable[i] = (1.0F - darkness) / (darkness * 3.0F + 1.0F) * (1.0F - minBrightness) + minBrightness;
        }
    }

    /**
     * Returns a new chunk provider which generates chunks for this world
     */
    public ChunkGenerator createChunkProvider()
    {
    	// The ranges are half-open on Dimension2 ids. [A101, A1011) uses mode 0, with the flag on
    	// from A106. [A1011, A112) uses mode 1. Every other id, including ids below A101, uses
    	// mode 2.
    	if (providerDimension >= Dimension2.A101.id && providerDimension < Dimension2.A1011.id) {
    		 return new ChunkProviderHellAlpha(world, world.getSeed(), 0, providerDimension >= Dimension2.A106.id);
    	} else if (providerDimension >= Dimension2.A1011.id && providerDimension < Dimension2.A112.id) {
    		 return new ChunkProviderHellAlpha(world, world.getSeed(), 1, true);
    	}
    	else {
    		return new ChunkProviderHellAlpha(world, world.getSeed(), 2, true);
    	}
    }

    /**
     * Returns true if the top block at the given X,Z coordinate is netherrack.
     */
    public boolean isValidSpawnPoint(int x, int z)
    {
        int blockId = world.getSurfaceBlockId(x, z);
        return blockId == Block.blockNetherrack.blockId;
    }

    public void findInitialSpawnLocation() {
    	int x = 0;
        // The byte cast keeps only the low 8 bits, so a waterLevel above 127 would come out
        // negative. Y is replaced from the floor height after the search.
        byte spawnY = (byte) waterLevel;
        int z;
        // Random walk from (0, 0). Each step moves x and z by the difference of two draws in [0,
        // spawnRange), so by at most spawnRange - 1. There is no step limit, and nextInt needs
        // spawnRange > 0.
        for (z = 0; !isValidSpawnPoint(x, z); z += world.random.nextInt(spawnRange) - world.random.nextInt(spawnRange)) {
        	x += world.random.nextInt(spawnRange) - world.random.nextInt(spawnRange);
        }
        
        world.getWorldInfo().setSpawnPosition(x, spawnY, z);
        world.getWorldInfo().setSpawnY(getSpawnHeight(x, z));
        if (world.getWorldInfo().getSpawnY() <= waterLevel) { //fix if spawn is below water level
            world.getWorldInfo().setSpawnY(waterLevel);
        }
    }
    
    public void setSpawnLocation() {
        int x = world.getWorldInfo().getSpawnX();
        int z = world.getWorldInfo().getSpawnZ();
        // Walks in steps of at most 7 until the column has a surface block and the block just below the
        // spawn height (the floor) is solid. There is no step limit.
        for (;world.getSurfaceBlockId(x, z) == 0 || !world.getBlockMaterial(x, getSpawnHeight(x, z) - 1, z).isSolid(); z += world.random.nextInt(8) - world.random.nextInt(8)) {
        	x += world.random.nextInt(8) - world.random.nextInt(8);
        }
        world.getWorldInfo().setSpawnY(getSpawnHeight(x, z));
        if (world.getWorldInfo().getSpawnY() <= waterLevel) { //fix if spawn is below water level
            world.getWorldInfo().setSpawnY(waterLevel);
        }
        world.getWorldInfo().setSpawnX(x);
        world.getWorldInfo().setSpawnZ(z);
    }

    public float getSunAngle(long worldTime, float partialTicks)
    {
        return 0.5F;
    }

    public boolean hasSkyLight()
    {
        return false;
    }

    public boolean doRenderClouds()
    {
        return false;
    }
}
