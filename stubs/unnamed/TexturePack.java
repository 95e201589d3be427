// Stand-in for the host game's texture pack: its name, the cache key it was loaded under, and the two pairs of
// load/unload (selection, and reading or releasing the pack).
package unnamed;

import net.minecraft.client.Minecraft;

public abstract class TexturePack
{
    public String name;
    public String cacheKey;

    /** Selected: opens the pack for reading. */
    public void load()
    {
    }

    /** Deselected: closes it again. */
    public void unload()
    {
    }

    /** The pack is gone from disk: releases what loading it took. */
    public void unload(Minecraft minecraft)
    {
    }
}
