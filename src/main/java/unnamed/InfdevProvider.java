/*
 * Configures Infdev-era worlds from the raw provider dimension: createBiomeSource sets the water
 * level to 64 and stores the spawn tile, sky color, water fog, cubic water and loading texts once,
 * and the getters below return those fields. createChunkProvider maps each dimension to one
 * generator, and fog, sun and leaf decay vary by the same thresholds. createBiomeSource must run
 * before the getters, which otherwise see Java field defaults.
 */
package unnamed;

import net.minecraft.avit.gen.ChunkProviderGenerateInfdev227;
import net.minecraft.avit.gen.ChunkProviderGenerateInfdev325;
import net.minecraft.avit.gen.ChunkProviderGenerateInfdev327;
import net.minecraft.avit.gen.ChunkProviderGenerateInfdev420;
import net.minecraft.avit.gen.ChunkProviderGenerateInfdev608;
import net.minecraft.avit.gen.ChunkProviderGenerateInfdev611;
import net.minecraft.avit.gen.ChunkProviderGenerateInfdev617B;
import net.minecraft.avit.gen.ChunkProviderGenerateLateInfdev;

public class InfdevProvider extends WorldProvider {

    private int spawnTile;
    private int skyColor;
    private boolean doRenderSun = true;
    private boolean waterFog;
    private boolean cubicWater;
    private String msgTerrain;
    private String msgSimulating;

    @Override
    public void createBiomeSource() {
        waterLevel = 64;
        biomeSource = new FixedBiomeSource(Biome.indevLate, 1.0D, 0.0D);
        // Grass before INF611, sand from then on.
        spawnTile = Block.grassAlpha.blockId;
        if (providerDimension >= Dimension2.INF611.id) {
            spawnTile = Block.blockSand.blockId;
        }
        // Light blue by default and a deeper blue from INF618; INF227 and earlier get pure blue
        // 0xFF, checked last so it wins.
        skyColor = 0x99CCFF;
        if (providerDimension >= Dimension2.INF618.id) {
            skyColor = 0x88BBFF;
        }
        if (providerDimension <= Dimension2.INF227.id) {
            skyColor = 0xFF;
            doRenderSun = true;
        }
        // Water fog is on from INF618; cubic water only for exactly INF615, and it is handed to
        // the INF611 generator.
        waterFog = providerDimension >= Dimension2.INF618.id;
        cubicWater = providerDimension == Dimension2.INF615.id;
        // Sources before INF415 show "Loading chunks" for both loading phases.
        msgTerrain = providerDimension < Dimension2.INF415.id ? "Loading chunks" : "Preparing chunks";
        msgSimulating = providerDimension < Dimension2.INF415.id ? "Loading chunks" : "Preparing lights";
    }

    @Override
    public ChunkGenerator createChunkProvider() {
        // Exact matches come first; INF327 and INF415 share one generator, told apart by its 0 or
        // 1 argument.
        if (providerDimension == Dimension2.INF227.id) {
            return new ChunkProviderGenerateInfdev227(world, world.getSeed());
        }
        if (providerDimension == Dimension2.INF325.id) {
            return new ChunkProviderGenerateInfdev325(world, world.getSeed());
        }
        if (providerDimension == Dimension2.INF327.id) {
        	return new ChunkProviderGenerateInfdev327(world, world.getSeed(), 0);
        }
        if (providerDimension == Dimension2.INF415.id) {
        	return new ChunkProviderGenerateInfdev327(world, world.getSeed(), 1);
        }
        if (providerDimension == Dimension2.INF420.id) {
        	return new ChunkProviderGenerateInfdev420(world, world.getSeed(), false);
        }
        if (providerDimension == Dimension2.INF608.id) {
            return new ChunkProviderGenerateInfdev608(world, world.getSeed());
        }
        // Half-open ranges follow: INF611 up to but not including INF6172, then up to INF625, then
        // everything from INF625. A dimension matching none of these falls through to
        // BetaChunkGenerator.
        if (providerDimension >= Dimension2.INF611.id && providerDimension < Dimension2.INF6172.id) {
        	return new ChunkProviderGenerateInfdev611(world, world.getSeed(), cubicWater);
        }
        if (providerDimension >= Dimension2.INF6172.id && providerDimension < Dimension2.INF625.id) {
        	return new ChunkProviderGenerateInfdev617B(world, world.getSeed());
        }
        if (providerDimension >= Dimension2.INF625.id) {
        	return new ChunkProviderGenerateLateInfdev(world, world.getSeed());
        }
        return new BetaChunkGenerator(world, world.getSeed());
    }

    @Override
    public boolean isValidSpawnPoint(int x, int z) {
        return world.getSurfaceBlockId(x, z) == spawnTile;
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
        // Brightness follows the same clamped cosine curve as the Indev providers; INF227 and
        // earlier get plain grey fog, later ones a blue tint, (0.704, 0.832, 1.02) at full
        // brightness.
        if (providerDimension <= Dimension2.INF227.id) {
            return Vec3.createVector(brightness, brightness, brightness);
        } else {
            return Vec3.createVector(0.704 * brightness, 0.8320000000000001 * brightness, 1.020 * brightness);
        }
    }

    @Override
    public int getSkyColor(int x, int z) {
        return skyColor;
    }

    @Override
    public float[] calcSunriseColors(float angle, float partialTicks) {
        return null;
    }

    @Override
    public boolean doRenderUnderFogHorizon() {
        return waterFog;
    }

    @Override
    public boolean isSurfaceWorld() {
        return waterFog;
    }

    @Override
    public boolean doUpdateWeather() {
        return false;
    }

    @Override
    public boolean shouldLeavesDecay() {
    	// INF325 is compared through the source dimension, while the INF615 bound uses the raw
    	// provider dimension.
    	return Dimension2.getSourceDimension(providerDimension) == Dimension2.INF325.id || providerDimension >= Dimension2.INF615.id;
    }

    @Override
    public boolean doRenderSunAndMoon() {
        return doRenderSun;
    }

    @Override
    public float getSunAngle(long time, float partialTicks) {
        // INF227 and earlier keep the sun angle fixed at 1.0.
        if (providerDimension <= Dimension2.INF227.id) {
            return 1.0F;
        }
        return super.getSunAngle(time, partialTicks);
    }

    @Override
    public String getBuildingTerrainText() {
        return msgTerrain;
    }

    @Override
    public String getSimulatingWorldText() {
        return msgSimulating;
    }
}
