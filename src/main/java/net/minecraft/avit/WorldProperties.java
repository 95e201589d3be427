package net.minecraft.avit;

/**
 * The settings chosen on the create-world screen, read once when the new world's info is made.
 * A dimensionSelected of -3 + type (-3 to -1) asks for a random version of that type.
 */
public class WorldProperties
{
    public final int dimensionSelected;
    public final int gamemode;
    public final boolean modFeatures;
    public final boolean isFinite;
    public final int width;
    public final int depth;
    public final boolean islandMode;
    public final boolean originalStarterItems;
    public final boolean linearMode;

    public WorldProperties(int dimensionSelected, int gamemode, boolean modFeatures, boolean isFinite, int width, int depth, boolean islandMode, boolean originalStarterItems, boolean linearMode)
    {
        this.dimensionSelected = dimensionSelected;
        this.gamemode = gamemode;
        this.modFeatures = modFeatures;
        this.isFinite = isFinite;
        this.width = width;
        this.depth = depth;
        this.islandMode = islandMode;
        this.originalStarterItems = originalStarterItems;
        this.linearMode = linearMode;
    }
}
