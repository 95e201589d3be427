/*
 * Dark Indev variant: it marks itself dimension -1, fixes skylight and sky brightness at 7 once
 * the world is attached, hides sun and moon, keeps a dark sky and fog color, and accepts only dirt
 * as a spawn surface.
 */
package unnamed;

public class IndevDarkProvider extends IndevProvider {

	public IndevDarkProvider() { dimension = -1; }

	@Override
	public void setWorld(WorldServer2 worldIn) {
		super.setWorld(worldIn);
		// Set after super.setWorld so these values replace what the parent left; the sun angle
		// then reads 7 * 0.1 = 0.7.
		world.skylightSubtracted = skyBrightness = 7;
		world.cloudColor = 0x210800L;
	}

	@Override
	public float getSunAngle(long time, float partialTicks) {
		return skyBrightness * 0.1F;
	}

	@Override
	public boolean isValidSpawnPoint(int x, int z) {
		return world.getSurfaceBlockId(x, z) == Block.blockDirt.blockId;
	}

	@Override
	public boolean doRenderSunAndMoon() {
		return false;
	}

	@Override
	public int getSkyColor(int x, int z) {
		return 0x100400;
	}

	@Override
	public Vec3 getFogColor(float angle, float partialTicks) {
		float brightness = MathHelper.cos(angle * (float)Math.PI * 2.0F) * 2.0F + 0.5F;
		if (brightness < 0f) {
			brightness = 0f;
		}
		if (brightness > 1f) {
			float maxBrightness = 1f;
		}
		return Vec3.createVector(0.064, 0.016, 0);
	}
}
