// Stand-in for the host game's sand step sound; it keeps the names it is given.
package unnamed;

public class StepSoundSand extends StepSound
{
    public StepSoundSand(String stepName, float stepVolume, float stepPitch, String stepNameClassic, float stepVolumeClassic, float stepPitchClassic)
    {
        super(stepName, stepVolume, stepPitch, stepNameClassic, stepVolumeClassic, stepPitchClassic);
    }
}
