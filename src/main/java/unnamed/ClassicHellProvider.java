/*
 * Turns the classic provider into a hell dimension with a fixed hell biome, dark red fog and no
 * sky light. The light table rises smoothly toward full brightness. A spawn column must have an
 * opaque surface block that is not bedrock. Clouds stay switched on, but they are placed at height
 * -100.
 */
package unnamed;

public class ClassicHellProvider extends ClassicProvider
{
	@Override
	public void createBiomeSource()
    {
		 biomeSource = new FixedBiomeSource(Biome.hellClassic, 1.0, 0.0);
        hasFog = true;
        hasNoSky = true;
        isHell = true;
        dimension = -1;
        // Writes to the world, so the world must already be attached before this method is called.
        world.cloudColor = 0L;
    }

	@Override
	public Vec3 getFogColor(float celestialAngle, float partialTicks)
    {
        return Vec3.createVector(0.20000000298023224D, 0.029999999329447746D, 0.029999999329447746D);
    }

	@Override
	protected void generateLightBrightnessTable()
    {
        float minBrightness = 0.1f;

        for (int i = 0; i <= 15; ++i)
        {
            float darkness = 1.0F - (float)i / (float)(15);
            // Level 12 gives darkness 0.2, so 0.8 / 1.6 = 0.5. Scaled by 0.9 and raised by 0.1,
            // that yields 0.55. Level 0 stays at the 0.1 floor.
            lightBrightnessTable[i] = (1.0F - darkness) / (darkness * 3.0F + 1.0F) * (1.0F - minBrightness) + minBrightness;
        }
    }

	@Override
	public boolean isValidSpawnPoint(int x, int z)
    {
        int blockId = world.getSurfaceBlockId(x, z);
        // Air (id 0) and bedrock are both rejected. Any other block is accepted only if its entry
        // in opaqueFlags is true.
        return blockId != Block.blockBedrock.blockId ? (blockId == 0 ? false : Block.opaqueFlags[blockId]) : false;
    }

	@Override
	public float getSunAngle(long worldTime, float partialTicks)
    {
        return 0.5F;
    }

	@Override
	public boolean hasSkyLight()
    {
        return false;
    }

	@Override
	public boolean doRenderClouds()
    {
        return true;
    }

	@Override
	public float getCloudHeight()
    {
        return -100.0F;
    }
}
