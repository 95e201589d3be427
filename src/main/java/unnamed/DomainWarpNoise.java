/*
 * Warps a source noise along x only: the distort noise is sampled at the same point and its value
 * is added to x before sampling the source, while y passes through unchanged.
 */
package unnamed;

public final class DomainWarpNoise extends NoiseGenerator {

	private NoiseGenerator source, distort;

	public DomainWarpNoise(NoiseGenerator source, NoiseGenerator distort) {
		this.source = source;
		this.distort = distort;
	}

	@Override
	public final double generateNoiseClassic(double x, double y) {
		return this.source.generateNoiseClassic(x + this.distort.generateNoiseClassic(x, y), y);
	}

}
