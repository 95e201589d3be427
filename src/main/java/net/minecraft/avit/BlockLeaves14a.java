package net.minecraft.avit;

import unnamed.Block;
import unnamed.Material;

/**
 * The leaves of 0.0.14a. They never decay; the fast-graphics texture follows the fancy one.
 */
public class BlockLeaves14a extends Block
{
    private final int baseTexture;
    private boolean fancyGraphics;

    public BlockLeaves14a(int id, int texture)
    {
        super(id, texture, Material.leaves);
        this.baseTexture = texture;
    }

    /** Switches between the fancy and the fast texture. */
    public void setFancy(boolean fancy)
    {
        this.fancyGraphics = fancy;
        this.textureIndex = this.baseTexture + (fancy ? 0 : 1);
    }

    /** The leaves are opaque only when fancy graphics are off. */
    @Override
    public boolean isOpaque()
    {
        return !this.fancyGraphics;
    }
}
