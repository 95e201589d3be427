/*
 * Sky-island Infdev variant: it applies height shift 7 after the parent setup and uses a fixed sky
 * biome with the INF420 generator in sky mode. The sun angle is fixed at 0, clouds sit at 8, and
 * any surface that blocks movement counts as a spawn point.
 */
package unnamed;

import net.minecraft.avit.gen.ChunkProviderGenerateInfdev420;

public class InfdevSkyProvider extends InfdevProvider {
    @Override
    public void setWorld(WorldServer2 worldIn) {
        super.setWorld(worldIn);
        updateHeightShift(7);
    }
    @Override
    public void createBiomeSource() {
        super.createBiomeSource();
        biomeSource = new FixedBiomeSource(Biome.skyInfdev, 1.0D, 0.0D);
    }
    @Override
    public ChunkGenerator createChunkProvider() {
        return new ChunkProviderGenerateInfdev420(world, world.getSeed(), true);
    }
    @Override
    public boolean doRenderFogHorizon() {
        return true;
    }
    @Override
    public boolean doRenderUnderFogHorizon() {
        return false;
    }
    @Override
    public float getSunAngle(long time, float partialTicks) {
        return 0.0F;
    }
    @Override
    public float[] calcSunriseColors(float angle, float partialTicks) {
        return null;
    }
    @Override
    public Vec3 getFogColor(float angle, float partialTicks) {
        int color = 0x8080A0;
        float brightness = MathHelper.cos(angle * (float)Math.PI * 2.0F) * 2.0F + 0.5F;
        if (brightness < 0f) {
            brightness = 0f;
        }
        if (brightness > 1f) {
            brightness = 1f;
        }
        // Base color 0x8080A0 gives channels 128/255 ≈ 0.502 and 160/255 ≈ 0.627; red and green
        // scale by brightness * 0.94 + 0.06, blue by brightness * 0.91 + 0.09, so at brightness 0
        // the fog is about (0.030, 0.030, 0.056).
        return Vec3.createVector((color >> 16 & 0xFF) / 255f * (brightness * 0.94f + 0.06f), (color >> 8 & 0xFF) / 255f * (brightness * 0.94f + 0.06f), (color & 0xFF) / 255f * (brightness * 0.91f + 0.09f));
    }
    @Override
    public int getSkyColor(int x, int z) {
        return 0xC6DEFF;
    }
    @Override
    public boolean isSurfaceWorld() {
        return false;
    }
    @Override
    public float getCloudHeight() {
        return 8F;
    }
    @Override
    public boolean isValidSpawnPoint(int x, int z) {
    	int blockId = this.world.getSurfaceBlockId(x, z);
        // Id 0 is rejected before the lookup, so blockList is indexed only for a present block.
        return blockId == 0 ? false : Block.blockList[blockId].material.blocksMovement();
    }
}
