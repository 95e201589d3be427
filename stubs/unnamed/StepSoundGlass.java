// Stand-in for the host game's glass step sound; it keeps the names it is given.
package unnamed;

public class StepSoundGlass extends StepSound
{
    public StepSoundGlass(String stepName, float stepVolume, float stepPitch, String stepNameClassic, float stepVolumeClassic, float stepPitchClassic)
    {
        super(stepName, stepVolume, stepPitch, stepNameClassic, stepVolumeClassic, stepPitchClassic);
    }
}
