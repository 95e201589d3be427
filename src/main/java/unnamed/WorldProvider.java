/*
 * Base behaviour of a world dimension: sky, fog and sunrise colours, sun angle, light levels,
 * vertical size, spawn search and choice of chunk generator. createProvider picks a subclass from
 * a numeric id. setWorld then binds the world, reads its size and version id, sets the height from
 * the stored shift, and builds the biome source and light table. Most other methods read world or
 * those fields. Many flags switch behaviour by comparing providerDimension with Dimension2 ids.
 */
package unnamed;

import net.minecraft.avit.gen.ChunkProviderGenerateAlpha120;
import net.minecraft.avit.gen.ChunkProviderGenerateBeta13;

public abstract class WorldProvider
{
    public WorldServer2 world;
    public BiomeSource biomeSource;
    public boolean hasFog;
    public boolean hasNoSky;
    public boolean isHell;
    public float lightBrightnessTable[];
    public int dimension;
    
    /**
     * calcSunriseColors reuses this array, so each call overwrites the array an earlier call
     * returned.
     */
    private float skyColorBuffer[];
    protected int providerDimension;
    
    public int heightShifter;
    public int height;
    public int xShift;
    public int zShift;
    public int waterLevel;
    
    public boolean generateEmptyChunks;
    public int skyBrightness;
    
    public int width;
    public int depth;
    
    /**
     * Spread of each random step in the spawn search. setWorld drops it to 4 when the world is 64
     * wide or deep or less.
     */
    protected int spawnRange = 64;
    
    private boolean fullSelectionBoxes;

    public WorldProvider()
    {
        hasFog = false;
        hasNoSky = false;
        isHell = false;
        lightBrightnessTable = new float[16];
        dimension = 0;
        skyColorBuffer = new float[4];
        generateEmptyChunks = false;
        skyBrightness = 1;
    }

    /**
     * The world must be set before updateHeightShift reads its info. The water level of 64 for
     * later ids is applied afterwards, replacing the height / 2 set there.
     */
    public void setWorld(WorldServer2 world)
    {
        this.world = world;
        width = world.getWorldInfo().getWidth();
        depth = world.getWorldInfo().getDepth();
        
        if(width <= 64 || depth <= 64)
        {
        	spawnRange = 4;
        }
        
        providerDimension = world.getWorldInfo().getDimension();
        updateHeightShift(7);
        
        if(providerDimension > Dimension2.INDEV223.id + 2)
        {
        	waterLevel = 64;
        }
        
        fullSelectionBoxes = providerDimension <= Dimension2.INDEV107.id + 2;
        createBiomeSource();
        generateLightBrightnessTable();
    }

    /**
     * Level 0 gives exactly 0.05 and level 15 gives 1.0, with a curve that stays low through the
     * middle levels.
     */
    protected void generateLightBrightnessTable()
    {
        float minBrightness = 0.05F;
        for(int i = 0; i <= 15; i++)
        {
            float darkness = 1.0F - i / 15F;
            lightBrightnessTable[i] = (1.0F - darkness) / (darkness * 3F + 1.0F) * (1.0F - minBrightness) + minBrightness;
        }
    }

    protected void createBiomeSource()
    {
        biomeSource = new BiomeSource(world);
    }

    /**
     * Ids below BETA12 get the Alpha 1.2 generator and ids below BETA166 the Beta 1.3 one. All
     * later ids get BetaChunkGenerator.
     */
    public ChunkGenerator createChunkProvider()
    {
    	if(providerDimension < Dimension2.BETA12.id)
    	{
    		return new ChunkProviderGenerateAlpha120(world, world.getSeed(), false);
    	} else if(providerDimension < Dimension2.BETA166.id){
    		return new ChunkProviderGenerateBeta13(world, world.getSeed(), true);
    	}
    	return new BetaChunkGenerator(world, world.getSeed());
    }

    /**
     * In this base class only sand at the surface makes a valid spawn column.
     */
    public boolean isValidSpawnPoint(int x, int z)
    {
        int blockId = world.getSurfaceBlockId(x, z);
        return blockId == Block.blockSand.blockId;
    }

    /**
     * Fraction of the day, eased with a cosine. Example: worldTime 6000 gives 6000 / 24000 - 0.25
     * = 0, and the easing keeps 0.
     */
    public float getSunAngle(long worldTime, float partialTicks)
    {
        float angle = ((int)(worldTime % 24000L) + partialTicks) / 24000F - 0.25F;
        if(angle < 0.0F)
        {
            angle++;
        }
        if(angle > 1.0F)
        {
            angle--;
        }
        float baseAngle = angle;
        angle = 1.0F - (float)((Math.cos(angle * Math.PI) + 1.0D) / 2D);
        angle = baseAngle + (angle - baseAngle) / 3F;
        return angle;
    }

    /**
     * Returns the shared tint only while the sun's cosine is within 0.4 of zero, and null
     * otherwise. fraction runs 0 to 1 across that band, and alpha peaks at 1 at its middle.
     */
    public float[] calcSunriseColors(float celestialAngle, float partialTicks)
    {
        float band = 0.4F;
        float sunHeight = MathHelper.cos(celestialAngle * 3.1415927F * 2.0F) - 0.0F;
        float horizon = -0F;
        if(sunHeight >= horizon - band && sunHeight <= horizon + band)
        {
            float fraction = (sunHeight - horizon) / band * 0.5F + 0.5F;
            float alpha = 1.0F - (1.0F - MathHelper.sin(fraction * 3.1415927F)) * 0.99F;
            alpha *= alpha;
            skyColorBuffer[0] = fraction * 0.3F + 0.7F;
            skyColorBuffer[1] = fraction * fraction * 0.7F + 0.2F;
            skyColorBuffer[2] = fraction * fraction * 0.0F + 0.2F;
            skyColorBuffer[3] = alpha;
            return skyColorBuffer;
        } else
        {
            return null;
        }
    }

    /**
     * Even at brightness 0 the fog keeps 6% of its red and green and 9% of its blue.
     */
    public Vec3 getFogColor(float celestialAngle, float partialTicks)
    {
        float brightness = MathHelper.cos(celestialAngle * 3.1415927F * 2.0F) * 2.0F + 0.5F;
        if(brightness < 0.0F)
        {
            brightness = 0.0F;
        }
        if(brightness > 1.0F)
        {
            brightness = 1.0F;
        }
        float red = 0.7529412F;
        float green = 0.84705883F;
        float blue = 1.0F;
        red *= brightness * 0.94F + 0.06F;
        green *= brightness * 0.94F + 0.06F;
        blue *= brightness * 0.91F + 0.09F;
        return Vec3.createVector(red, green, blue);
    }

    public boolean hasSkyLight()
    {
        return true;
    }

    /**
     * dimensionId % 3 picks the dimension: 0 overworld, 1 hell, 2 sky or a variant. The version
     * ranges pick the provider family, and unmatched ids fall back to the last block. The result is
     * null only for negative dimensionId, where Java's remainder is negative.
     */
    public static WorldProvider createProvider(int dimensionId)
    {
    	if(dimensionId >= Dimension2.CAVEGAME.id) {
	    	if(dimensionId >= Dimension2.R10.id && dimensionId <= Dimension2.R10.id + 2)
		    {
		    	if(dimensionId % 3 == 1){
		    		return new HellProvider();
		    	} else if(dimensionId % 3 == 2){
		    		return new SkyProvider();
		    	}
		    	return new ReleaseProvider();
		    } else if(dimensionId >= Dimension2.BETA18JULY.id && dimensionId < Dimension2.BETA18AUGUST.id) {
		    	if(dimensionId % 3 == 1){
		    		return new HellProvider();
		    	} else if(dimensionId % 3 == 2){
		    		return new SkyProvider();
		    	}
		    	return new Beta18JulyProvider();
		    } else if(dimensionId >= Dimension2.CAVEGAME.id && dimensionId < Dimension2.RD0515.id) {
		    	if(dimensionId % 3 == 1){
		    		return new CaveGameHellProvider();
		    	}
		    	return new CaveGameProvider();
		    } else if(dimensionId >= Dimension2.RD0515.id && dimensionId < Dimension2.INDEV1223.id) {
		    	if(dimensionId % 3 == 1){
		    		return new ClassicHellProvider();
		    	} else if(dimensionId % 3 == 2){
		    		return new ClassicProviderVariant();
		    	}
		    	return new ClassicProvider();
		    } else if(dimensionId >= Dimension2.INDEV1223.id && dimensionId < Dimension2.INF227.id) {
		    	if(dimensionId % 3 == 1){
		    		return new IndevDarkProvider();
		    	} else if(dimensionId % 3 == 2){
		    		return new IndevFloatingProvider();
		    	}
		    	return new IndevProvider();
		    } else if(dimensionId >= Dimension2.INF227.id && dimensionId < Dimension2.A101.id) {
		    	if(dimensionId % 3 == 1){
		    		return new InfdevHellProvider();
		    	} else if(dimensionId % 3 == 2){
		    		return new InfdevSkyProvider();
		    	}
		    	return new InfdevProvider();
		    } else if(dimensionId >= Dimension2.A101.id && dimensionId < Dimension2.A120.id) {
		    	if(dimensionId % 3 == 1){
		    		return new AlphaHellProvider();
		    	} else if(dimensionId % 3 == 2){
		    		return new AlphaSkyProvider();
		    	}
		    	return new AlphaProvider();
		    } else if(dimensionId >= Dimension2.A120.id && dimensionId < Dimension2.BETA13.id) {
		    	if(dimensionId % 3 == 1){
		    		return new HellProvider();
		    	} else if(dimensionId % 3 == 2){
		    		return new SkyProvider();
		    	}
		    	return new Alpha120Provider();
		    }
    	}
    	if(dimensionId % 3 == 0) {
            return new OverworldProvider();
    	} else if(dimensionId % 3 == 1){
    		return new HellProvider();
    	} else if(dimensionId % 3 == 2){
    		return new SkyProvider();
    	}
    	return null;
    }

    public float getCloudHeight()
    {
        return 108F;
    }

    public boolean isSurfaceWorld()
    {
        return true;
    }

    /**
     * A stored override other than -1 or 0 wins. Otherwise the biome at (x, z) turns the local
     * temperature into a colour.
     */
    public int getSkyColor(int x, int z)
    {
        if(world.getWorldInfo().getSkyOverrideColor() != -1 && world.getWorldInfo().getSkyOverrideColor() != 0)
        {
            return (int)world.getWorldInfo().getSkyOverrideColor();
        } else
        {
            float temperature = (float)biomeSource.getTemperatureAt(x, z);
            return biomeSource.getBiomeAt(x, z).getSkyColorByTemp(temperature);
        }
    }

	public boolean doRenderClouds()
	{
		return true;
	}

	public boolean doRenderSunAndMoon()
	{
		return true;
	}

	public void createSpawnStructure()
	{
	}

	public boolean doRenderFogHorizon() {
		return true;
	}

	public boolean doUpdateWeather() {
		// Weather runs only in remainder-0 dimensions from BETA15 on.
		return (providerDimension % 3 == 0 && providerDimension >= Dimension2.BETA15.id);
	}

	public float getFogDensity() {
		return 0.25F;
	}

	public boolean shouldLeavesDecay() {
		return true;
	}

	public boolean doRenderUnderFogHorizon() {
		return true;
	}
	
	/**
	 * Random walk from the origin until a column passes isValidSpawnPoint. Each step moves x and z
	 * by the difference of two draws in [0, spawnRange), up to spawnRange - 1 either way. The
	 * spawn y is then raised to the water level when at or below it.
	 */
	public void findInitialSpawnLocation() {
        int x = 0;
        byte spawnY = (byte)waterLevel;
        int z = 0;
       
        do
        {
        	if(isValidSpawnPoint(x, z))
            {
                break;
            }
            x += world.random.nextInt(spawnRange) - world.random.nextInt(spawnRange);
            z += world.random.nextInt(spawnRange) - world.random.nextInt(spawnRange);
        }
        while(true);
       
        world.getWorldInfo().setSpawnPosition(x, spawnY, z);
        world.getWorldInfo().setSpawnY(getSpawnHeight(x, z));
        
        if(world.getWorldInfo().getSpawnY() <= waterLevel)
        {
        	world.getWorldInfo().setSpawnY(waterLevel);
        }
	}
	
	/**
	 * The spawn y of a column: the first air above its top block; in hell, whose top block is the
	 * roof, the air above the floor that getSurfaceBlockId finds from the water level up, or 0 (air
	 * below, so not solid ground) where that scan reaches the roof's top.
	 */
	protected int getSpawnHeight(int x, int z) {
		if (!isHell) {
			return world.getChunkHeightValue(x, z);
		}
		int y = waterLevel;
		while (!world.isAirBlock(x, y + 1, z)) y++;
		return y + 1 < height ? y + 1 : 0;
	}

	/**
	 * Walks from the stored spawn in steps of up to 7 blocks each way until the column qualifies.
	 * It then stores the new y, raised to the water level when at or below it, followed by the new
	 * x and z.
	 */
	public void setSpawnLocation() {
        int x = world.getWorldInfo().getSpawnX();
        int z = world.getWorldInfo().getSpawnZ();
        do
        {
        	// Needs a surface block and a solid block beneath the spawn height.
        	if((world.getSurfaceBlockId(x, z) != 0) && ((world.getBlockMaterial(x, getSpawnHeight(x, z) - 1, z).isSolid())))
            {
                break;
            }
            x += world.random.nextInt(8) - world.random.nextInt(8);
            z += world.random.nextInt(8) - world.random.nextInt(8);
        }
        while(true);
       
        world.getWorldInfo().setSpawnY(getSpawnHeight(x, z));
        
        if(world.getWorldInfo().getSpawnY() <= waterLevel)
        {
        	world.getWorldInfo().setSpawnY(waterLevel);
        }
        
        world.getWorldInfo().setSpawnX(x);
        world.getWorldInfo().setSpawnZ(z);
	}
	
	/**
	 * A shift stored in the world info wins unless it is -1 or 0. The recursion runs at most once.
	 * For example, 7 gives height 128, xShift 11, zShift 7 and water 64.
	 */
	public void updateHeightShift(int heightShifter) {
		this.heightShifter = heightShifter;
		if(world.getWorldInfo() != null && world.getWorldInfo().getHeightShift() != this.heightShifter && world.getWorldInfo().getHeightShift() != -1 && world.getWorldInfo().getHeightShift() != 0)
        {
        	this.heightShifter = world.getWorldInfo().getHeightShift();
        	updateHeightShift(world.getWorldInfo().getHeightShift());
        }
		height = 1 << this.heightShifter;
		xShift = this.heightShifter + 4;
		zShift = this.heightShifter;
		waterLevel = height / 2;
		System.out.println("New level size: " + this.heightShifter + ", " + height + ", " + xShift + ", " + zShift + ", " + waterLevel);
	}
	
    /**
     * Light levels the sky loses: 0 in full day up to 11 at night, times skyBrightness. Rain and
     * thunder each cut the remaining brightness by up to 5/16. Example: full day in full rain
     * gives 11 * (1 - 11/16) ≈ 3.4, truncated to 3.
     */
    public int calculateSkylightSubtracted(float partialTicks)
    {
        float f2 = 1.0F - (MathHelper.cos(world.getCelestialAngle(partialTicks) * 3.1415927F * 2.0F) * 2.0F + 0.5F);
        if(f2 < 0.0F)
        {
            f2 = 0.0F;
        }
        if(f2 > 1.0F)
        {
            f2 = 1.0F;
        }
        f2 = 1.0F - f2;
        f2 = (float)(f2 * (1.0D - (world.getRainStrength(partialTicks) * 5F) / 16D));
        f2 = (float)(f2 * (1.0D - (world.getThunderStrength(partialTicks) * 5F) / 16D));
        return (int)(11F * (1.0F - f2)) * skyBrightness;
    }

	public boolean canPassBorder() {
		return providerDimension >= Dimension2.INDEV106.id;
	}

	public boolean doBreakingParticles() {
		return true;
	}

	public boolean oldLighting() {
		return false;
	}

	public boolean doOldFireSpread() {
		return providerDimension < Dimension2.BETA166.id;
	}

	/**
	 * Ids before INDEV125 allow stacks of 99, later ones 64.
	 */
	public int getStackLimit() {
		return providerDimension < Dimension2.INDEV125.id ? 99 : 64;
	}

	/**
	 * Uses the same override rule as getSkyColor, falling back to the world's cloud colour.
	 */
	public long getCloudColor(float partialTicks) {
		return world.getWorldInfo().getCloudOverrideColor() != -1 && world.getWorldInfo().getCloudOverrideColor() != 0 ? world.getWorldInfo().getCloudOverrideColor() : world.cloudColor;
	}

	public int getSnowSpeedRate() {
		return 16;
	}

	public String getBuildingTerrainText() {
		return "Building terrain";
	}

	public String getSimulatingWorldText() {
		return "Simulating world for a bit";
	}

	/**
	 * setWorld sets this to true for ids up to INDEV107 + 2.
	 */
	public boolean hasFullSelectionHitboxes() {
		return fullSelectionBoxes;
	}
}
