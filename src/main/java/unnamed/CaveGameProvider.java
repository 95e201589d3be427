/*
 * Configures a cave-game world. It uses a single classic biome, a two-step light table and a
 * ChunkProviderGenerateCaveGame generator that receives the dimension number. The overrides turn
 * off clouds, sun and moon, fog horizons, leaf decay and breaking particles, and set a fixed sky
 * color and fog density. A spawn column is accepted as soon as it has any surface block.
 */
package unnamed;

import net.minecraft.avit.gen.ChunkProviderGenerateCaveGame;

public class CaveGameProvider extends WorldProvider
{
	public CaveGameProvider() {
		// Set in the constructor, so the value is already in place before setWorld or any spawn
		// search runs.
		waterLevel = 64;
	}

	public void createBiomeSource()
    {
        biomeSource = new FixedBiomeSource(Biome.classic, 1.0, 0.0);
    }

    protected void generateLightBrightnessTable()
    {
        int min = 12;
    	// Source dimensions before CST24 raise the cutoff from 12 to 13, so one more light level
    	// falls into the dark step.
    	if (Dimension2.getSourceDimension(providerDimension) < Dimension2.CST24.id) {
    		min = 13;
    	}
    	for (int i = 0; i <= 15; ++i)
        {
            // Only two brightness values are used. With min 12, levels 0 through 11 give 0.4 and
            // levels 12 through 15 give 1.0.
            lightBrightnessTable[i] = i < min ? 0.4F : 1.0F;
        }
    }

    /**
     * Declared final, so subclasses such as the hell variant cannot change how the world is
     * attached.
     */
    public final void setWorld(WorldServer2 newWorld)
    {
        super.setWorld(newWorld);
    }

    public ChunkGenerator createChunkProvider()
    {
        // The dimension number goes to the generator, so a hell subclass that sets dimension to -1
        // reaches it through this call.
        return new ChunkProviderGenerateCaveGame(world, world.getSeed(), dimension);
    }

    public float[] calcSunriseColors(float celestialAngle, float partialTicks)
    {
        return null;
    }

    public boolean isValidSpawnPoint(int x, int z)
    {
        // Any column with a surface block counts as spawnable.
        return world.getSurfaceBlockId(x, z) != 0;
    }

    public float getCloudHeight()
    {
        return cloudLevel;
    }

    /**
     * Returned directly by getCloudHeight. Nothing in this class changes it.
     */
    private int cloudLevel = 108;

	@Override
	public int getSkyColor(int x, int z) {
		return 0x7FCCFF;
	}

	@Override
	public boolean doRenderClouds() {
		return false;
	}

	@Override
	public boolean doRenderSunAndMoon() {
		return false;
	}

	@Override
	public float getFogDensity() {
        return 0.15f;
    }

	@Override
	public boolean shouldLeavesDecay() {
		return false;
	}

	@Override
	public float getSunAngle(long worldTime, float partialTicks) {
		return 1.0f;
	}

	@Override
	public boolean doBreakingParticles() {
		return false;
	}

	@Override
	public boolean doRenderUnderFogHorizon() {
		return false;
	}

	@Override
	public boolean doRenderFogHorizon() {
		return false;
	}

	@Override
	public boolean isSurfaceWorld() {
		return false;
	}

	@Override
	public String getBuildingTerrainText() {
		return "Reading...";
	}

	@Override
	public String getSimulatingWorldText() {
		return "Simulating tiles";
	}
}
