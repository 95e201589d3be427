// Stand-in for the host game's slime model (inner cube at texture offset 0, outer at 16); no boxes of its own.
package unnamed;

public class SlimeModel extends ModelBase
{
    public SlimeModel(int textureOffset)
    {
    }
}
