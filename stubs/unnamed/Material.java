// Stand-in for the host game's block material; each material is also its own map colour entry.
package unnamed;

public class Material
{
    /** RGB of a map colour, by colour index. */
    public static class MapColour
    {
        public final int mapColor;

        MapColour(int rgb)
        {
            this.mapColor = rgb;
        }
    }

    public static final MapColour[] materials = new MapColour[64];
    private static int nextColorIndex = 0;

    public static final Material air = new Material(0, false, false, false, true, true);
    public static final Material grass = new Material(0x7FB238, true, true, true, false, true);
    public static final Material earth = new Material(0x976D4D, true, true, true, false, true);
    public static final Material wood = new Material(0x683D1A, true, true, true, false, true);
    public static final Material rock = new Material(0x707070, true, true, true, false, false);
    public static final Material iron = new Material(0xA7A7A7, true, true, true, false, false);
    public static final Material water = new Material(0x4040FF, false, false, false, true, true);
    public static final Material lava = new Material(0xFF4500, false, false, false, true, true);
    public static final Material leaves = new Material(0x007C00, true, true, false, false, true);
    public static final Material glass = new Material(0xC0D0E0, true, true, false, false, true);
    public static final Material ice = new Material(0xA0A0FF, true, true, false, false, true);
    public static final Material circuits = new Material(0xB01010, false, false, false, false, true);
    public static final Material explosive = new Material(0xFF0000, true, true, true, false, true);
    public static final Material cloud = new Material(0xFFFFFF, true, true, false, false, true);
    public static final Material coral = new Material(0xE07070, false, false, false, false, true);

    public final Material mapColor;
    public final int colorIndex;
    private final boolean solid;
    private final boolean blocking;
    private final boolean opaque;
    private final boolean replaceable;
    private final boolean alwaysHarvested;
    private final int rgb;

    private Material(int rgb, boolean solid, boolean blocking, boolean opaque, boolean replaceable, boolean alwaysHarvested)
    {
        this.rgb = rgb;
        this.solid = solid;
        this.blocking = blocking;
        this.opaque = opaque;
        this.replaceable = replaceable;
        this.alwaysHarvested = alwaysHarvested;
        this.mapColor = this;
        this.colorIndex = nextColorIndex++;
        materials[this.colorIndex] = new MapColour(rgb);
    }

    public boolean isSolid()
    {
        return this.solid;
    }

    public boolean blocksMovement()
    {
        return this.blocking;
    }

    public boolean isOpaque()
    {
        return this.opaque;
    }

    public boolean isLiquid()
    {
        return this == water || this == lava;
    }

    public boolean isReplaceable()
    {
        return this.replaceable;
    }

    /** Whether a block of this material drops without the right tool. */
    public boolean isAlwaysHarvested()
    {
        return this.alwaysHarvested;
    }

    public int getMapColor()
    {
        return this.rgb;
    }
}
