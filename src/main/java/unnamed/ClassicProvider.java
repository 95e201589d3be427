/*
 * Builds classic-era worlds, choosing the biome, light table, sky, fog and generator from the
 * source dimension that Dimension2.getSourceDimension returns for providerDimension. Each choice
 * compares that source against Dimension2 ids with <, == or >=, so the branches rely on those ids
 * being in ascending order. setWorld fixes the height shift and water level, and sets the fog
 * color fields that getFogColor returns. Spawning samples random columns near the middle of the
 * map until a column's surface sits above the water level.
 */
package unnamed;

import net.minecraft.avit.gen.ChunkProviderGenerate11a;
import net.minecraft.avit.gen.ChunkProviderGenerate12a;
import net.minecraft.avit.gen.ChunkProviderGenerate13a;
import net.minecraft.avit.gen.ChunkProviderGenerateClassic;

public class ClassicProvider extends WorldProvider
{
	public void createBiomeSource()
    {
		// CST24 and later start from the ST024 biome. Exactly CST26 replaces it with ST026, and
		// anything above CST26 uses ST030.
		if (Dimension2.getSourceDimension(providerDimension) >= Dimension2.CST24.id) {
			  biomeSource = new FixedBiomeSource(Biome.classicST024, 1.0, 0.0);
			  if (Dimension2.getSourceDimension(providerDimension) == Dimension2.CST26.id) {
				  biomeSource = new FixedBiomeSource(Biome.classicST026, 1.0, 0.0);
			   }
			  else if (Dimension2.getSourceDimension(providerDimension) > Dimension2.CST26.id) {
				  biomeSource = new FixedBiomeSource(Biome.classicST030, 1.0, 0.0);
			  }
		  } else {
			  biomeSource = new FixedBiomeSource(Biome.classic, 1.0, 0.0);
		 }
    }

    protected void generateLightBrightnessTable()
    {
    	// Levels below min give 0.6 and the rest give 1.0. Sources before CST24 use 13, so levels
    	// 0 through 12 are dim and only 13 through 15 are full.
    	int min = 12;
    	if (Dimension2.getSourceDimension(providerDimension) < Dimension2.CST24.id) {
    		min = 13;
    	}
    	for (int i = 0; i <= 15; ++i)
        {
            lightBrightnessTable[i] = i < min ? 0.6F : 1.0F;
        }
    }

    /**
     * The fog color starts as a light blue that is kept only for the C014A source. setWorld turns
     * it white for every other source.
     */
    private float fogColorR = 0.5f;
    private float fogColorG = 0.8f;
    private float fogColorB = 1.0f;
    
    public final void setWorld(WorldServer2 newWorld)
    {
        super.setWorld(newWorld);
        updateHeightShift(6);
        // Assigned after super.setWorld returns. setSpawnLocation later compares surface heights
        // against this value.
        waterLevel = 32;
        if (Dimension2.getSourceDimension(providerDimension) != Dimension2.C014A.id) {
        	fogColorB = 1.0f;
        	fogColorG = 1.0f;
        	fogColorR = 1.0f;
        }
    }

    /**
     * Returns a new chunk provider which generates chunks for this world
     */
    public ChunkGenerator createChunkProvider()
    {
        if (Dimension2.getSourceDimension(providerDimension) <= Dimension2.C011A.id) {
            // Sources up to C011A share one generator. Its flag is true from C03A on.
            return new ChunkProviderGenerate11a(world, world.getSeed(), dimension, Dimension2.getSourceDimension(providerDimension) >= Dimension2.C03A.id);
        }
        else if (Dimension2.getSourceDimension(providerDimension) == Dimension2.C012A.id) {
            return new ChunkProviderGenerate12a(world, world.getSeed(), dimension);
        }
        else if (Dimension2.getSourceDimension(providerDimension) == Dimension2.C013A.id) {
            return new ChunkProviderGenerate13a(world, world.getSeed());
        }
        else if (Dimension2.getSourceDimension(providerDimension) >= Dimension2.C014A.id && Dimension2.getSourceDimension(providerDimension) < Dimension2.C015A.id) {
            // C014A itself passes 3, and sources after it but before C015A pass 4.
            return new ChunkProviderGenerateClassic(world, world.getSeed(), false, Dimension2.getSourceDimension(providerDimension) == Dimension2.C014A.id ? 3 : 4, dimension);
        }
        else if (Dimension2.getSourceDimension(providerDimension) >= Dimension2.C015A.id && Dimension2.getSourceDimension(providerDimension) < Dimension2.C019A.id) {
            return new ChunkProviderGenerateClassic(world, world.getSeed(), false, 5, dimension);
        }
        else if (Dimension2.getSourceDimension(providerDimension) >= Dimension2.C019A.id && Dimension2.getSourceDimension(providerDimension) < Dimension2.C022A.id) {
            return new ChunkProviderGenerateClassic(world, world.getSeed(), false, 6, dimension);
        }
        else if (Dimension2.getSourceDimension(providerDimension) >= Dimension2.C022A.id && Dimension2.getSourceDimension(providerDimension) < Dimension2.CST24.id) {
            return new ChunkProviderGenerateClassic(world, world.getSeed(), false, 7, dimension);
        }
        else if (Dimension2.getSourceDimension(providerDimension) >= Dimension2.CST24.id && Dimension2.getSourceDimension(providerDimension) < Dimension2.C030.id) {
            // From CST24 up to, but not including, C030, the boolean flag becomes true and the
            // version number is 8.
            return new ChunkProviderGenerateClassic(world, world.getSeed(), true, 8, dimension);
        }
        else if (Dimension2.getSourceDimension(providerDimension) == Dimension2.C030.id) {
            return new ChunkProviderGenerateClassic(world, world.getSeed(), true, 9, dimension);
        }
        else {
        	// Any source past C030 that none of the ranges above catch falls back to the Beta
        	// generator.
        	return new BetaChunkGenerator(world, world.getSeed());
        }
    }

    /**
     * Returns true if there is any block at the given X,Z coordinate.
     */
    public boolean isValidSpawnPoint(int x, int z)
    {
        int blockId = this.world.getSurfaceBlockId(x, z);
        return blockId != 0;
    }
    
    public int getSkyColor(int x, int z)
    {
        // Sources more than two ids past C023A get the lighter sky color. All earlier sources keep
        // the darker one.
        return Dimension2.getSourceDimension(providerDimension) > Dimension2.C023A.id + 2 ? 0x99CCFF : 0x7FCCFF;
    }

    public boolean doRenderClouds()
    {
       // The same C014A cutoff also decides fog horizons and whether the world counts as a surface
       // world.
       return Dimension2.getSourceDimension(providerDimension) >= Dimension2.C014A.id;
    }
    
    public boolean doRenderSunAndMoon() {
    	return false;
    }
    
    public boolean doRenderFogHorizon()
    {
        return Dimension2.getSourceDimension(providerDimension) >= Dimension2.C014A.id;
    }
    
    public boolean isSurfaceWorld() {
  		return Dimension2.getSourceDimension(providerDimension) >= Dimension2.C014A.id;
  	}

    @Override
	public float getCloudHeight()
    {
        return 64f;
    }

    /**
     * Returns array with sunrise/sunset colors
     */
    public float[] calcSunriseColors(float celestialAngle, float partialTicks)
    {
        return null;
    }

    /**
     * Returns the fixed fog color
     */
    @Override
	public Vec3 getFogColor(float celestialAngle, float partialTicks)
    {
        float brightness = MathHelper.cos(celestialAngle * (float)Math.PI * 2.0F) * 2.0F + 0.5F;

        if (brightness < 0.0F)
        {
            brightness = 0.0F;
        }

        if (brightness > 1.0F)
        {
            float clamped = 1.0F;
        }

        // The returned color is whatever setWorld left in the fog color fields, which is white for
        // every source except C014A.
        return Vec3.createVector(fogColorR, fogColorG, fogColorB);
    }

    public float getSunAngle(long worldTime, float partialTicks)
    {
        return 1.0F;
    }
    
    public boolean doUpdateWeather()
    {
        return false;
    }
    
    public boolean shouldLeavesDecay()
    {
        return false;
    }

    public float getFogDensity() {
        // Sources more than two ids past C013A get a thin fog of 0.01. Earlier sources get 0.2.
        return Dimension2.getSourceDimension(providerDimension) > Dimension2.C013A.id + 2 ? 0.01f : 0.2f;
    }
    
    @Override
	public void findInitialSpawnLocation()
    {
    	// New worlds use the same randomized search as setSpawnLocation.
    	setSpawnLocation();
    }

    private int getFirstUncoveredBlock(int x, int z)
    {
        int blockHeight;
        // Walks down from the top while the block underneath is air, either by id 0 or by air
        // material. The result is one above the highest solid block, or 0 for an empty column.
        for (blockHeight = this.height; (world.getBlockId(x, blockHeight - 1, z) == 0 || world.getBlockMaterial(x, blockHeight - 1, z) == Material.air) && blockHeight > 0; --blockHeight);

        return blockHeight;
    }
    
    @Override
	public void setSpawnLocation() {
		int times = 0; //start at zero
		int waterLevel = this.waterLevel; //start at water level
		// Lowering the threshold by 8 makes it easier to find a spawn in sources before C014A.
		// Only the local copy changes, so the field is left as it is.
		if (Dimension2.getSourceDimension(providerDimension) < Dimension2.C014A.id) {
			waterLevel -= 8;
		}
		int width = this.width;
		int depth = this.depth;
		// Infinite worlds search a fixed 256 by 256 area. width and depth must be at least 2,
		// because nextInt needs a positive bound.
		if (!world.getWorldInfo().getIsFinite()) {
			width = 256;
			depth = 256;
		}

		int xCoord = 0;
		int yCoord = 0;
		int zCoord = 0;

		// The loop repeats until a sampled surface lies above the threshold. The first pass always
		// runs, because yCoord starts at 0.
		for (yCoord = 0; yCoord <= waterLevel; )
		{
			times++;
			// Picks coordinates in the middle half of the area. With width 256, this is
			// nextInt(128) + 64, which gives 64 to 191.
			xCoord = world.random.nextInt(width / 2) + width / 4;
			zCoord = world.random.nextInt(depth / 2) + depth / 4;
			yCoord = this.getFirstUncoveredBlock(xCoord, zCoord) + 1;
			// After a million failed samples, the spawn is placed 100 blocks above the height at
			// the last sampled column, and the stored spawn fields are not written.
			if (times == 1000000) { //give up and spawn high above the map
				world.setSpawnPoint(new BlockPos(xCoord, height + 100, zCoord));
				return;
			}
		}
		world.getWorldInfo().setSpawnX(xCoord);
		world.getWorldInfo().setSpawnY(yCoord);
		world.getWorldInfo().setSpawnZ(zCoord);
	}
    
    @Override
	public boolean doBreakingParticles() {
		// Breaking particles depend only on the source dimension reaching the RD16052 id.
		return Dimension2.getSourceDimension(providerDimension) >= Dimension2.RD16052.id;
	}
    
    @Override
	public boolean oldLighting() {
		return true;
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
