/*
 * Turns three seeded noise fields into per-column temperature, humidity and biome values for a
 * rectangle of world blocks. fillBiomes does the work: it samples all three fields over the
 * rectangle, blends and clamps temperature and humidity, then looks up a Biome for each pair in
 * the world's dimension. The point and chunk helpers call it with a 1x1 rectangle. The public
 * arrays are reused and overwritten on every call, so a returned array is valid only until the
 * next call on the same instance.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class BiomeSource {

	private NoiseGenerator temperatureNoise;
	private NoiseGenerator humidityNoise;
	private NoiseGenerator detailNoise;
	public double[] temperatures;
	public double[] humidities;
	public double[] detailValues;
	public Biome[] biomeCache;
	private WorldServer2 worldObj;

	protected BiomeSource() {
	}

	/**
	 * Each field is seeded from the world seed times its own multiplier. One world seed therefore
	 * always gives the same noise, while the three fields differ from one another.
	 */
	public BiomeSource(WorldServer2 world) {
		this.worldObj = world;
		this.temperatureNoise = new NoiseGenerator(new Random(world.getSeed() * 9871L), 4);
		this.humidityNoise = new NoiseGenerator(new Random(world.getSeed() * 39811L), 4);
		this.detailNoise = new NoiseGenerator(new Random(world.getSeed() * 543321L), 2);
	}

	public Biome getBiomeForChunk(ChunkCoordIntPair coord) {
		// Shifting by 4 gives the chunk's corner block; for example, chunk 3 starts at block 48.
		return this.getBiomeAt(coord.chunkX << 4, coord.chunkZ << 4);
	}

	public Biome getBiomeAt(int x, int z) {
		return this.getBiomeBlock(x, z, 1, 1)[0];
	}

	public double getTemperatureAt(int x, int z) {
		this.temperatures = this.temperatureNoise.generateNoise(this.temperatures, x, z, 1, 1, 0.02500000037252903, 0.02500000037252903, 0.5);
		return this.temperatures[0];
	}

	/**
	 * Returns the shared biomeCache itself, so a later call to this method or to getBiomeAt
	 * overwrites the array a caller is holding.
	 */
	public Biome[] getBiomeBlock(int x, int z, int width, int length) {
		this.biomeCache = this.fillBiomes(this.biomeCache, x, z, width, length);
		return this.biomeCache;
	}

	/**
	 * Uses the same temperature formula as fillBiomes but writes into the given buffer, which is
	 * reused if it holds at least width*length values. Humidity is not computed here.
	 */
	public double[] getTemperatures(double[] buffer, int x, int z, int width, int length) {
		if (buffer == null || buffer.length < width * length) {
			buffer = new double[width * length];
		}

		double[] temps = this.temperatureNoise.generateNoise(buffer, x, z, width, length, 0.02500000037252903, 0.02500000037252903, 0.25);
		this.detailValues = this.detailNoise.generateNoise(this.detailValues, x, z, width, length, 0.25, 0.25, 0.5882352941176471);
		int i = 0;
		for (int localX = 0; localX < width; ++localX) {
			for (int localZ = 0; localZ < length; ++localZ) {
				double detail = this.detailValues[i] * 1.1 + 0.5;
				double detailWeight = 0.01;
				double noiseWeight = 1.0 - detailWeight;
				double temperature = (temps[i] * 0.15 + 0.7) * noiseWeight + detail * detailWeight;
				temperature = 1.0 - (1.0 - temperature) * (1.0 - temperature);
				if (temperature < 0.0) {
					temperature = 0.0;
				}

				if (temperature > 1.0) {
					temperature = 1.0;
				}

				temps[i] = temperature;
				++i;
			}
		}

		return temps;
	}

	public Biome[] fillBiomes(Biome[] biomeCache, int x, int z, int width, int length) {
		if (biomeCache == null || biomeCache.length < width * length) {
			biomeCache = new Biome[width * length];
		}

		this.temperatures = this.temperatureNoise.generateNoise(this.temperatures, x, z, width, length, 0.02500000037252903, 0.02500000037252903, 0.25);
		this.humidities = this.humidityNoise.generateNoise(this.humidities, x, z, width, length, 0.05000000074505806, 0.05000000074505806, 0.3333333333333333);
		this.detailValues = this.detailNoise.generateNoise(this.detailValues, x, z, width, length, 0.25, 0.25, 0.5882352941176471);
		// Index i walks X in the outer loop and Z in the inner one, so a cell sits at
		// localX*length + localZ.
		int i = 0;
		for (int localX = 0; localX < width; ++localX) {
			for (int localZ = 0; localZ < length; ++localZ) {
				double detail = this.detailValues[i] * 1.1 + 0.5;
				double detailWeight = 0.01;
				double noiseWeight = 1.0 - detailWeight;
				// With temperature noise 0 and detail noise 0, detail is 0.5 and temperature is
				// 0.7*0.99 + 0.5*0.01 = 0.698. The curve below then lifts it to 1 - 0.302*0.302 ≈
				// 0.909.
				double temperature = (this.temperatures[i] * 0.15 + 0.7) * noiseWeight + detail * detailWeight;
				double humidityDetailWeight = 0.002;
				double humidityNoiseWeight = 1.0 - humidityDetailWeight;
				double humidity = (this.humidities[i] * 0.15 + 0.5) * humidityNoiseWeight + detail * humidityDetailWeight;
				// Squaring the distance from 1 pushes values toward 1; humidity gets no such
				// curve.
				temperature = 1.0 - (1.0 - temperature) * (1.0 - temperature);
				if (temperature < 0.0) {
					temperature = 0.0;
				}

				if (humidity < 0.0) {
					humidity = 0.0;
				}

				if (temperature > 1.0) {
					temperature = 1.0;
				}

				if (humidity > 1.0) {
					humidity = 1.0;
				}

				this.temperatures[i] = temperature;
				this.humidities[i] = humidity;
				biomeCache[i++] = Biome.getBiomeFromLookup(temperature, humidity, worldObj.getWorldDimension());
			}
		}

		return biomeCache;
	}

	/**
	 * Samples only the single column at (x, z), not an area.
	 */
	public boolean getIsVillageViableHere(int x, int z, List<Biome> biomes) {
		Biome biome = this.getBiomeAt(x, z);
		return biomes.contains(biome);
	}
}
