/*
 * Floating-island Indev variant: dimension 1 makes IndevProvider pick the sky biome, floating
 * generation and height shift 7, while this class adds low clouds, a pale blue sky, grass-only
 * spawns and tinted fog.
 */
package unnamed;

public class IndevFloatingProvider extends IndevProvider {

    public IndevFloatingProvider() {
        dimension = 1;
    }

    @Override
    public void setWorld(WorldServer2 worldIn) {
        super.setWorld(worldIn);
    }

    @Override
    public float getCloudHeight() {
        return -10F;
    }

    @Override
    public boolean isValidSpawnPoint(int x, int z) {
        return world.getSurfaceBlockId(x, z) == Block.grassAlpha.blockId;
    }

    @Override
    public int getSkyColor(int x, int z) {
        return 0xC6DEFF;
    }

    @Override
    public Vec3 getFogColor(float angle, float partialTicks) {
        float brightness = MathHelper.cos(angle * (float) Math.PI * 2.0F) * 2.0F + 0.5F;
        if (brightness < 0f) {
            brightness = 0f;
        }
        if (brightness > 1f) {
            brightness = 1f;
        }
        // Fog follows the clamped day curve, so brightness 0.5 gives (0.396, 0.444, 0.51); the
        // blue term can reach 1.02.
        return Vec3.createVector(0.792 * brightness, 0.888 * brightness, 1.02 * brightness);
    }
}
