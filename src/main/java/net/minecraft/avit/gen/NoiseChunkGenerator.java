/*
 * Builds infinite terrain chunk by chunk. fillDensity mixes five noise fields into a density for
 * each corner of a 5 x 5 grid of cell columns covering one chunk, with a formula chosen by shape.
 * fillChunk interpolates those corners over 4 x 8 x 4 blocks into stone, liquid or air.
 * coverSurface then rewrites the top of each stone run as top, filler, beach or bedrock blocks,
 * and the cave carver runs last. The noise and density arrays are fields reused by every call, so
 * calls must not overlap.
 */
package net.minecraft.avit.gen;

import java.util.Random;

import unnamed.BigTreeGenerator;
import unnamed.Biome;
import unnamed.Block;
import unnamed.DungeonFeature4;
import unnamed.Feature;
import unnamed.LiquidFeature;
import unnamed.MapGenBase;
import unnamed.MapGenCaves;
import unnamed.NoiseGeneratorOctaves;
import unnamed.OreGenerator;
import unnamed.PlantFeature;
import unnamed.PumpkinFeature;
import unnamed.ReedFeature;
import unnamed.WorldServer2;

/**
 * Infinite terrain from noise on a grid of 4 x 8 x 4 block cells: positive density is stone, air
 * below the sea fills with the liquid, the first stone under air gets the top block and a few
 * filler blocks, then caves are carved. The versions set the fields below in their constructors
 * and add their own features in populateEra.
 */
public abstract class NoiseChunkGenerator extends ChunkProviderGeneratorBase
{
    /**
     * These values select the density formula, the sea level and the surface rules.
     */
    protected static final int OVERWORLD = 0;
    protected static final int SKY = 1;
    protected static final int HELL = 2;

    protected int shape = OVERWORLD;
    /** False: one height per column (2-D terrain, no overhangs). */
    protected boolean density3D = true;
    /** Scales how far the ground rises and falls around the sea level. */
    protected double hillHeight = 1.0D;
    protected int stoneId = Block.blockStone.blockId;
    protected int topId = Block.grassAlpha.blockId;
    protected int fillerId = Block.blockDirt.blockId;
    protected int liquidId = Block.blockWaterStill.blockId;
    /** Non-zero: sand and gravel patches in the band around the sea level. */
    protected int beachSandId;
    /**
     * Outside HELL a gravel beach has no top block, so its top becomes liquid under the sea and
     * air above it.
     */
    protected int beachGravelId;
    /** Top and filler from the biome of each column (grass becomes topId unless betaBlocks). */
    protected boolean useBiomes;
    /**
     * Keeps the biome's grass and lets runs of sand end in sandstone.
     */
    protected boolean betaBlocks;
    /**
     * Null skips cave carving.
     */
    protected MapGenBase caves;

    /** Standard population; -1 or 0 switches a part off. */
    protected int oreLevel = -1;
    /**
     * Trees tried per chunk; when this is above zero, one chunk in ten gets one more.
     */
    protected int treeCount;
    protected int leavesId = Block.leavesAlpha.blockId;
    protected boolean lakes;
    protected boolean dungeons;
    protected boolean flowers;
    protected boolean springs;

    /**
     * These are drawn in this order from one Random seeded with the world seed, so reordering them
     * changes every world.
     */
    private NoiseGeneratorOctaves lowNoise;
    private NoiseGeneratorOctaves highNoise;
    private NoiseGeneratorOctaves selectNoise;
    private NoiseGeneratorOctaves baseNoise;
    private NoiseGeneratorOctaves roughNoise;
    private NoiseGeneratorOctaves surfaceNoise;
    private double[] density;
    private double[] low;
    private double[] high;
    private double[] select;
    private double[] base;
    private double[] rough;
    private double[] sandPlane;
    private double[] gravelPlane;

    protected NoiseChunkGenerator(WorldServer2 world, long seed)
    {
        this.worldObj = world;
        Random random = new Random(seed);
        this.lowNoise = new NoiseGeneratorOctaves(random, 16);
        this.highNoise = new NoiseGeneratorOctaves(random, 16);
        this.selectNoise = new NoiseGeneratorOctaves(random, 8);
        this.baseNoise = new NoiseGeneratorOctaves(random, 16);
        this.roughNoise = new NoiseGeneratorOctaves(random, 10);
        this.surfaceNoise = new NoiseGeneratorOctaves(random, 4);
    }

    /**
     * Builds the cave carver with the alpha mode switched on or off.
     */
    protected static MapGenCaves caves(boolean alphaGrass)
    {
        MapGenCaves caves = new MapGenCaves();
        caves.setAlphaMode(alphaGrass);
        return caves;
    }

    protected int seaLevel()
    {
        // The hell sea sits at half the water level, so a waterLevel of 64 gives a lava sea at 32.
        return this.shape == HELL ? this.worldObj.dimension.waterLevel / 2 : this.worldObj.dimension.waterLevel;
    }

    @Override
    protected void fillChunk(int chunkX, int chunkZ, byte[] blocks)
    {
        // Cells are 8 blocks high; a height of 128 gives 16 cells and 17 corner rows, because each
        // cell also needs its upper corner.
        int cellsY = this.worldObj.dimension.height / 8;
        // A chunk is 4 cells wide, so its corner grid starts at chunk coordinate times 4 and spans
        // 5 corners per axis.
        this.fillDensity(chunkX * 4, chunkZ * 4, cellsY + 1);
        int sea = this.seaLevel();
        // The sky shape leaves air below the sea instead of liquid.
        int liquid = this.shape == SKY ? 0 : this.liquidId;
        for (int cx = 0; cx < 4; ++cx)
        {
            for (int cz = 0; cz < 4; ++cz)
            {
                for (int cy = 0; cy < cellsY; ++cy)
                {
                    for (int y = 0; y < 8; ++y)
                    {
                        for (int x = 0; x < 4; ++x)
                        {
                            for (int z = 0; z < 4; ++z)
                            {
                                // Trilinear interpolation inside the cell; the fractions are x /
                                // 4, y / 8 and z / 4.
                                double d = this.sample(cx, cy, cz, cellsY + 1, x / 4.0D, y / 8.0D, z / 4.0D);
                                int blockY = cy * 8 + y;
                                // Positive density is solid; anything else is liquid below the sea
                                // and air above it.
                                int id = d > 0.0D ? this.stoneId : (blockY < sea ? liquid : 0);
                                blocks[this.index(cx * 4 + x, blockY, cz * 4 + z)] = (byte)id;
                            }
                        }
                    }
                }
            }
        }
        // Covering runs before the caves, so caves cut through the finished surface.
        this.coverSurface(chunkX, chunkZ, blocks, sea);
        if (this.caves != null)
        {
            this.caves.generate(this, this.worldObj, chunkX, chunkZ, blocks);
        }
    }

    private double sample(int cx, int cy, int cz, int sizeY, double fx, double fy, double fz)
    {
        // Corners are stored as (x * 5 + z) * sizeY + y; with cx 1, cz 2, cy 3 and sizeY 17 the
        // lower corner is at (5 + 2) * 17 + 3 = 122.
        double d00 = this.lerp(fy, this.density[(cx * 5 + cz) * sizeY + cy], this.density[(cx * 5 + cz) * sizeY + cy + 1]);
        double d01 = this.lerp(fy, this.density[(cx * 5 + cz + 1) * sizeY + cy], this.density[(cx * 5 + cz + 1) * sizeY + cy + 1]);
        double d10 = this.lerp(fy, this.density[((cx + 1) * 5 + cz) * sizeY + cy], this.density[((cx + 1) * 5 + cz) * sizeY + cy + 1]);
        double d11 = this.lerp(fy, this.density[((cx + 1) * 5 + cz + 1) * sizeY + cy], this.density[((cx + 1) * 5 + cz + 1) * sizeY + cy + 1]);
        // The value is blended along z first, then along x.
        return this.lerp(fx, this.lerp(fz, d00, d01), this.lerp(fz, d10, d11));
    }

    private double lerp(double t, double a, double b)
    {
        return a + (b - a) * t;
    }

    /**
     * 5 x sizeY x 5 density values for the cell corners from gx, gz (in cells), index (x * 5 +
     * z) * sizeY + y.
     */
    private void fillDensity(int gx, int gz, int sizeY)
    {
        double scale = 684.412D;
        this.low = this.lowNoise.generateNoise(this.low, gx, 0, gz, 5, sizeY, 5, scale, scale, scale);
        this.high = this.highNoise.generateNoise(this.high, gx, 0, gz, 5, sizeY, 5, scale, scale, scale);
        // The select field samples at a scale 80 times smaller horizontally and 160 times smaller
        // vertically than the low and high fields.
        this.select = this.selectNoise.generateNoise(this.select, gx, 0, gz, 5, sizeY, 5, scale / 80.0D, scale / 160.0D, scale / 80.0D);
        this.base = this.baseNoise.generateNoise2D(this.base, gx, gz, 5, 5, 200.0D, 200.0D, 0.5D);
        this.rough = this.roughNoise.generateNoise2D(this.rough, gx, gz, 5, 5, 1.121D, 1.121D, 0.5D);
        // The array is only reallocated when the height changes.
        if (this.density == null || this.density.length != 25 * sizeY)
        {
            this.density = new double[25 * sizeY];
        }
        // The sea level in cell rows, for example 64 / 8 = 8.
        double seaCell = this.seaLevel() / 8.0D;
        for (int column = 0; column < 25; ++column)
        {
            // The base noise is divided by 8000, clamped to -1..1 and scaled: a base of 4000 with
            // hillHeight 1.3 gives an offset of 0.65.
            double offset = Math.max(-1.0D, Math.min(1.0D, this.base[column] / 8000.0D)) * this.hillHeight;
            // A rough value of 0 with hillHeight 1 gives 0.5 + 0.5 = 1; larger amplitudes make the
            // density fall off more slowly with height.
            double amplitude = 0.5D + Math.max(0.0D, Math.min(1.0D, (this.rough[column] + 256.0D) / 512.0D)) * this.hillHeight;
            // The ground centre in cells: with seaCell 8 and offset 0.5 it lies at 9.5.
            double centre = seaCell + 0.5D + offset * 2.0D;
            for (int y = 0; y < sizeY; ++y)
            {
                int i = column * sizeY + y;
                double d;
                if (this.shape == SKY)
                {
                    // A parabola around the middle of the column keeps islands mid-air: with
                    // amplitude 1 and sizeY 17, y 8 gives dy -4 and subtracts 0.5 + 6.
                    double dy = (y - sizeY / 2.0D) * 8.0D / amplitude;
                    d = this.select[i] / 4.0D - dy * dy / 32.0D - 6.0D;
                    // The top and bottom rows fade towards -30, so islands never touch the floor
                    // or the ceiling.
                    d = this.fade(d, y, sizeY, -30.0D);
                }
                else if (this.shape == HELL)
                {
                    // Three full cosine periods over the column lower and raise the density in
                    // alternating bands, giving stacked caverns.
                    double walls = Math.cos(y * Math.PI * 6.0D / sizeY) * 2.0D;
                    // The shell grows below row 3 and above sizeY - 4; squared and times 10 it
                    // forces a solid floor and roof, adding 90 at y 0.
                    double shell = Math.max(0.0D, 3.0D - y) + Math.max(0.0D, y - (sizeY - 4.0D));
                    d = this.select[i] / 8.0D - walls + shell * shell * 10.0D;
                }
                else
                {
                    // Below the centre the falloff counts four times, so the ground fills downward
                    // quickly while rising slopes stay gentle.
                    double falloff = (y - centre) * 8.0D / amplitude;
                    // In 2-D mode every height reads the sea-level row of its column, so the noise
                    // term is the same all the way up and only the falloff varies.
                    d = this.blend(this.density3D ? i : column * sizeY + (int)seaCell) - (falloff < 0.0D ? falloff * 4.0D : falloff);
                    // The top rows fade towards -10, so the world's ceiling stays air.
                    d = this.fade(d, y, sizeY, -10.0D);
                }
                this.density[i] = d;
            }
        }
    }

    private double blend(int i)
    {
        // A select value of -10 picks only the low field and +10 only the high field; values in
        // between mix them, and values outside are clamped.
        double t = Math.max(0.0D, Math.min(1.0D, (this.select[i] / 10.0D + 1.0D) / 2.0D));
        return this.lerp(t, this.low[i] / 512.0D, this.high[i] / 512.0D);
    }

    /**
     * Pulls the top three cell rows (and for islands the bottom three) towards the given value.
     */
    private double fade(double d, int y, int sizeY, double towards)
    {
        // With sizeY 17 the weight is 1/3 at y 14, 2/3 at y 15 and 1 at y 16; the sky shape also
        // weights y 0 to 2 the same way from below.
        double t = Math.max(y - (sizeY - 4), this.shape == SKY ? 3 - y : 0) / 3.0D;
        return t > 0.0D ? d * (1.0D - t) + towards * t : d;
    }

    private void coverSurface(int chunkX, int chunkZ, byte[] blocks, int sea)
    {
        double scale = 0.03125D;
        this.sandPlane = this.surfaceNoise.generateNoise(this.sandPlane, chunkX * 16, chunkZ * 16, 0.0D, 16, 16, 1, scale, scale, 1.0D);
        // Both planes are read with the index x * 16 + z; the gravel plane samples the same noise
        // at a shifted height of 109.0134.
        this.gravelPlane = this.surfaceNoise.generateNoise(this.gravelPlane, chunkX * 16, 109.0134D, chunkZ * 16, 16, 1, 16, scale, 1.0D, scale);
        int height = this.worldObj.dimension.height;
        for (int x = 0; x < 16; ++x)
        {
            for (int z = 0; z < 16; ++z)
            {
                int top = this.topId;
                int filler = this.fillerId;
                if (this.useBiomes)
                {
                    Biome biome = this.worldObj.getBiomeSource().getBiomeAt(chunkX * 16 + x, chunkZ * 16 + z);
                    top = biome.topBlock == Block.blockGrass.blockId && !this.betaBlocks ? this.topId : biome.topBlock & 255;
                    // The mask turns the signed byte ids into 0..255.
                    filler = biome.fillerBlock & 255;
                }
                // Up to 0.2 of jitter roughens the beach edges; sand needs the plane above 0,
                // while gravel needs it above 3 and so is rarer.
                boolean sand = this.beachSandId != 0 && this.sandPlane[x * 16 + z] + this.rand.nextDouble() * 0.2D > 0.0D;
                boolean gravel = this.beachGravelId != 0 && this.gravelPlane[x * 16 + z] + this.rand.nextDouble() * 0.2D > 3.0D;
                // Each column lays 3 or 4 filler blocks under its top.
                int depth = 3 + this.rand.nextInt(2);
                // -1 means the scan is in air, so the next stone met is a surface; liquid blocks
                // neither reset the run nor count it down.
                int run = -1;
                int runTop = top;
                int runFiller = filler;
                for (int y = height - 1; y >= 0; --y)
                {
                    int i = this.index(x, y, z);
                    // Since 0 <= nextInt(5) always holds, y 0 is always bedrock, while y 4 is
                    // bedrock only one time in five.
                    boolean floor = y <= this.rand.nextInt(5);
                    // Hell also gets a ragged bedrock roof: the top row always, and four more rows
                    // with falling odds.
                    if (floor || (this.shape == HELL && y >= height - 1 - this.rand.nextInt(5)))
                    {
                        // The sky shape clears these rows to air instead.
                        blocks[i] = (byte)(this.shape == SKY ? 0 : Block.blockBedrock.blockId);
                        continue;
                    }
                    int id = blocks[i] & 255;
                    if (id == 0)
                    {
                        run = -1;
                    }
                    else if (id == this.stoneId)
                    {
                        if (run == -1)
                        {
                            runTop = top;
                            runFiller = filler;
                            // The beach band runs from 4 below the sea to 1 above it.
                            if (y >= sea - 4 && y <= sea + 1)
                            {
                                if (gravel)
                                {
                                    runTop = this.shape == HELL ? this.beachGravelId : 0;
                                    runFiller = this.beachGravelId;
                                }
                                // Sand is checked after gravel, so it wins where both apply.
                                if (sand)
                                {
                                    runTop = this.beachSandId;
                                    runFiller = this.beachSandId;
                                }
                            }
                            if (runTop == 0 && y < sea && this.shape != SKY)
                            {
                                runTop = this.liquidId;
                            }
                            run = depth;
                            // Below sea - 1 the surface gets filler instead of the top block,
                            // which puts dirt, not grass, under water; the sky shape always gets
                            // the top block.
                            blocks[i] = (byte)(y >= sea - 1 || this.shape == SKY ? runTop : runFiller);
                        }
                        else if (run > 0)
                        {
                            --run;
                            blocks[i] = (byte)runFiller;
                            // In beta mode a sand run is extended by 0 to 3 blocks of sandstone.
                            if (run == 0 && this.betaBlocks && runFiller == Block.blockSand.blockId)
                            {
                                run = this.rand.nextInt(4);
                                runFiller = Block.blockSandstone.blockId;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * All features draw from rand in this order, so moving or adding a step changes every feature
     * placed after it.
     */
    @Override
    protected void populateChunk(int x0, int z0)
    {
        int height = this.worldObj.dimension.height;
        if (this.shape == HELL)
        {
            this.generateHellTimePortal(this.worldObj, x0, z0, this.rand);
        }
        else
        {
            this.generateTimePortal(this.worldObj, x0, z0, this.rand);
        }
        if (this.lakes)
        {
            // One chunk in four gets one try of the liquid feature, and one in eight a lava try in
            // the lower half.
            this.scatter(new OreGenerator(this.liquidId), x0, z0, this.rand.nextInt(4) == 0 ? 1 : 0, height);
            this.scatter(new OreGenerator(Block.blockLavaStill.blockId), x0, z0, this.rand.nextInt(8) == 0 ? 1 : 0, height / 2);
        }
        if (this.dungeons)
        {
            this.scatter(new LiquidFeature(), x0, z0, 8, height);
        }
        if (this.oreLevel >= 0)
        {
            this.populateOres(x0, z0, this.oreLevel);
        }
        // Features are shifted by 8, so they cover x0 + 8 to x0 + 23; x0 + 16 is the middle of
        // that area.
        Biome biome = this.worldObj.getBiomeSource().getBiomeAt(x0 + 16, z0 + 16);
        // With treeCount 4, one chunk in ten gets 5 tries.
        int trees = this.treeCount > 0 && this.rand.nextInt(10) == 0 ? this.treeCount + 1 : this.treeCount;
        for (int i = 0; i < trees; ++i)
        {
            // A chance of 1 makes every try pick a column and place the tree when canPlace allows
            // it.
            this.onSurface(this.treeFor(biome), x0, z0, 1);
        }
        if (this.flowers)
        {
            this.scatter(new PlantFeature(Block.blockDandelion.blockId), x0, z0, 2, height);
            this.scatter(new PlantFeature(Block.blockRose.blockId), x0, z0, this.rand.nextInt(2), height);
            this.scatter(new PlantFeature(Block.blockBrownMushroom.blockId), x0, z0, this.rand.nextInt(4) == 0 ? 1 : 0, height);
            this.scatter(new PlantFeature(Block.blockRedMushroom.blockId), x0, z0, this.rand.nextInt(8) == 0 ? 1 : 0, height);
            this.scatter(new ReedFeature(), x0, z0, 10, height);
            this.scatter(new PumpkinFeature(), x0, z0, this.rand.nextInt(32) == 0 ? 1 : 0, height);
        }
        if (this.springs)
        {
            // Water features get 50 tries below height - 8; lava features get 20 in the lowest
            // quarter.
            this.scatter(new DungeonFeature4(Block.blockWaterMoving.blockId), x0, z0, 50, height - 8);
            this.scatter(new DungeonFeature4(Block.blockLavaMoving.blockId), x0, z0, 20, height / 4);
        }
        // Era features come last, after the standard features.
        this.populateEra(x0, z0, biome);
    }

    /**
     * The tree of a column: the biome's own where the biomes are used, else the small tree of the
     * era's leaves.
     */
    protected Feature treeFor(Biome biome)
    {
        if (this.useBiomes)
        {
            Feature tree = biome.getRandomTreeGenerator(this.rand);
            // The scale is reset to 1 on each use.
            tree.setScale(1.0D, 1.0D, 1.0D);
            return tree;
        }
        // A final local lets the anonymous subclass's initializer read the top block id.
        final int soil = this.topId;
        BigTreeGenerator tree = new BigTreeGenerator()
        {
            {
                // Roots in the era's own top block too (the cave game's grass is no BlockGrass).
                this.grass = soil;
            }
        };
        // Trunks are always plain logs; the leaves come from the era.
        tree.setTiles(Block.blockLog.blockId, this.leavesId);
        return tree;
    }

    /**
     * The version's own features, after the standard ones.
     */
    protected void populateEra(int x0, int z0, Biome biome)
    {
    }
}
