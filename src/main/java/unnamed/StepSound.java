package unnamed;

/**
 * Holds two parameter sets. The classic set is used for dimensions below INDEV106.
 */
public class StepSound {

	/** Name of the step sound. */
	public final String stepName;

	/** The volume of the sound. */
	public final float stepVolume;

	/** The pitch of the sound. */
	public final float stepPitch;
	
	/** Name of the step sound for classic mode. */
	public final String stepNameClassic;

	/** The volume of the sound for classic mode. */
	public final float stepVolumeClassic;

	/** The pitch of the sound for classic mode. */
	public final float stepPitchClassic;

	public StepSound(String stepName, float stepVolume, float stepPitch, String stepNameClassic, float stepVolumeClassic,
			float stepPitchClassic) {
		this.stepName = stepName;
		this.stepVolume = stepVolume;
		this.stepPitch = stepPitch;
		this.stepNameClassic = stepNameClassic;
		this.stepVolumeClassic = stepVolumeClassic;
		this.stepPitchClassic = stepPitchClassic;
	}

	/**
	 * Gets the sound volume for the sound when a player walks on the step block.
	 */
	public float getVolume(int dimension) {
		if (dimension < Dimension2.INDEV106.id) {
			// The divisor lies in [1.0, 1.4), so a classic volume of 1.0 yields about 1.07 to 1.5.
			// Each call draws a new random value.
			return this.stepVolumeClassic / (Block.random.nextFloat() * 0.4F + 1.0F) * 1.5F;
		}

		return this.stepVolume;
	}

	/**
	 * Gets the pitch for the sound when a player walks on the step block.
	 */
	public float getPitch(int dimension) {
		if (dimension < Dimension2.INDEV106.id) {
			// The divisor lies in [0.9, 1.1), so a classic pitch of 1.0 yields about 0.91 to 1.11.
			return this.stepPitchClassic / (Block.random.nextFloat() * 0.2F + 0.9F);
		}

		return this.stepPitch;
	}

	/**
	 * Gets the step sound directory.
	 */
	public String stepSoundDir(int dimension) {
		// Returns the same string as getName for any dimension.
		if (dimension < Dimension2.INDEV106.id) {
			return "step." + this.stepNameClassic;
		}

		return "step." + this.stepName;
	}

	/**
	 * Gets the step name for the sound when a player walks on the step block.
	 */
	public String getName(int dimension) {
		if (dimension < Dimension2.INDEV106.id) {
			return "step." + this.stepNameClassic;
		}

		return "step." + this.stepName;
	}
}
