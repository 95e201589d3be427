/*
 * Infdev nether variant: dimension -1, a fixed hell biome with fog and no sky, the Infdev hell
 * generator, skylight and sky brightness fixed at 7, dirt-only spawns and a dark sky and fog. The
 * spawn search walks randomly until it finds dirt, then lifts the height to at least the water
 * level.
 */
package unnamed;

import net.minecraft.avit.gen.ChunkProviderHellInfdev;

public class InfdevHellProvider extends InfdevProvider {

    public InfdevHellProvider() {
        dimension = -1;
    }

    @Override
    public void createBiomeSource() {
        // The parent runs first so its water level, spawn tile and loading texts remain, then the
        // biome source, the flags and the dimension are replaced.
        super.createBiomeSource();
        biomeSource = new FixedBiomeSource(Biome.hellInfdev, 1.0D, 0.0D);
        hasFog = true;
        hasNoSky = true;
        isHell = true;
        dimension = -1;
    }

    @Override
    public void setWorld(WorldServer2 worldIn) {
        super.setWorld(worldIn);
        world.skylightSubtracted = skyBrightness = 7;
        world.cloudColor = 0x210800L;
    }

    @Override
    public ChunkGenerator createChunkProvider() {
        return new ChunkProviderHellInfdev(world, world.getSeed(), false);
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
    public void findInitialSpawnLocation() {
        int x = 0;
        // A placeholder height truncated to byte. It is replaced below by the floor height.
        byte spawnY = (byte) waterLevel;
        int z = 0;
        // Random walk from the origin: each step adds the difference of two draws below spawnRange
        // to x and z, repeating until the surface block is dirt.
        while (!isValidSpawnPoint(x, z)) {
            x += world.random.nextInt(spawnRange) - world.random.nextInt(spawnRange);
            z += world.random.nextInt(spawnRange) - world.random.nextInt(spawnRange);
        }
        // x and z are stored with the placeholder height, which is then replaced by the column's
        // spawn height and raised to waterLevel when at or below it.
        world.getWorldInfo().setSpawnPosition(x, spawnY, z);
        world.getWorldInfo().setSpawnY(getSpawnHeight(x, z));
        if (world.getWorldInfo().getSpawnY() <= waterLevel) {
            world.getWorldInfo().setSpawnY(waterLevel);
        }
    }

    @Override
    public void setSpawnLocation() {
        int x = world.getWorldInfo().getSpawnX();
        int z = world.getWorldInfo().getSpawnZ();
        // Walks in steps of up to ±7 until the column has a surface block and a solid block under its
        // spawn height (the floor).
        while (world.getSurfaceBlockId(x, z) == 0 || !world.getBlockMaterial(x, getSpawnHeight(x, z) - 1, z).isSolid()) {
            x += world.random.nextInt(8) - world.random.nextInt(8);
            z += world.random.nextInt(8) - world.random.nextInt(8);
        }
        // The same floor rule applies: a spawn height at or below waterLevel is lifted to
        // waterLevel. x and z are written after Y, all taken from the walked column.
        world.getWorldInfo().setSpawnY(getSpawnHeight(x, z));
        if (world.getWorldInfo().getSpawnY() <= waterLevel) {
            world.getWorldInfo().setSpawnY(waterLevel);
        }
        world.getWorldInfo().setSpawnX(x);
        world.getWorldInfo().setSpawnZ(z);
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
        float brightness = MathHelper.cos(angle * (float) Math.PI * 2.0F) * 2.0F + 0.5F;
        if (brightness < 0f) {
            brightness = 0f;
        }
        if (brightness > 1f) {
            float maxBrightness = 1f;
        }
        return Vec3.createVector(0.064, 0.016, 0);
    }
}
