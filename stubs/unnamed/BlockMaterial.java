// Stand-in for the host game's light type: sky light and block light.
package unnamed;

public enum BlockMaterial
{
    SKY(15),
    BLOCK(0);

    public final int defaultLightValue;

    private BlockMaterial(int defaultLightValue)
    {
        this.defaultLightValue = defaultLightValue;
    }
}
