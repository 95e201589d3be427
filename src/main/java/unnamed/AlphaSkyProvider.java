package unnamed;

import net.minecraft.avit.gen.ChunkProviderSkyAlpha;

/**
 * Sky dimension provider with a fixed biome and no sun movement.
 */
public class AlphaSkyProvider extends WorldProvider
{
    /**
     * Attaches the world and shifts the height by 8
     */
    public void setWorld(WorldServer2 newWorld)
    {
        super.setWorld(newWorld);
        // Runs after super.setWorld so the world is attached before the height shift.
        updateHeightShift(8);
    }

    /**
     * Creates the single-biome source for this world provider.
     */
    public void createBiomeSource()
    {
        super.createBiomeSource();
        // Replaces whatever biome source super.createBiomeSource set.
        biomeSource = new FixedBiomeSource(Biome.skyAlpha, 1.0, 0.0);
    }

    /**
     * Returns a new chunk provider which generates chunks for this world
     */
    public ChunkGenerator createChunkProvider()
    {
          return new ChunkProviderSkyAlpha(world, world.getSeed());
    }

    public boolean doRenderFogHorizon()
    {
        return true;
    }

    public boolean doRenderUnderFogHorizon()
    {
        return false;
    }

    /**
     * Calculates the angle of sun and moon in the sky relative to a specified time (usually worldTime)
     */
    public float getSunAngle(long worldTime, float partialTicks)
    {
        return 0.0F;
    }

    /**
     * Returns array with sunrise/sunset colors
     */
    public float[] calcSunriseColors(float celestialAngle, float partialTicks)
    {
        return null;
    }

    /**
     * Returns the fog color, darkened by the time of day
     */
    public Vec3 getFogColor(float celestialAngle, float partialTicks)
    {
    	int fogColor = 0x8080A0;
    	// Example: angle 0 gives 2.5, clamped to 1. Angle 0.5 gives -1.5, clamped to 0. Only the
    	// range near noon is fully bright.
    	float brightness = MathHelper.cos(celestialAngle * (float)Math.PI * 2.0F) * 2.0F + 0.5F;

        if (brightness < 0.0F)
        {
            brightness = 0.0F;
        }

        if (brightness > 1.0F)
        {
            brightness = 1.0F;
        }

        // Unpacks 0x8080A0 to about 0.502, 0.502 and 0.627.
        float red = (fogColor >> 16 & 255) / 255.0F;
        float green = (fogColor >> 8 & 255) / 255.0F;
        float blue = (fogColor & 255) / 255.0F;
        // Even at brightness 0, red and green keep 6 percent and blue keeps 9 percent.
        red *= brightness * 0.94F + 0.06F;
        green *= brightness * 0.94F + 0.06F;
        blue *= brightness * 0.91F + 0.09F;
        return Vec3.createVector(red, green, blue);
    }

    public int getSkyColor(int x, int z)
    {
       return 0xC6DEFF;
    }

    public boolean isSurfaceWorld()
    {
        return false;
    }

    public float getCloudHeight()
    {
        return 8.0F;
    }

    /**
     * Returns true if the top block at the given X,Z coordinate has a material that blocks movement.
     */
    public boolean isValidSpawnPoint(int x, int z)
    {
        int blockId = this.world.getSurfaceBlockId(x, z);
        // Zero counts as no block and is tested first, so byId[0] is never read.
        return blockId == 0 ? false : Block.blockList[blockId].material.blocksMovement();
    }
}
