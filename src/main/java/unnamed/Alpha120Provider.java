/*
 * Supplies the world with the ChunkProviderGenerateAlpha120 generator, built from the world's seed
 * with its flag set to false.
 */
package unnamed;

import net.minecraft.avit.gen.ChunkProviderGenerateAlpha120;

public class Alpha120Provider extends WorldProvider {

	@Override
	public ChunkGenerator createChunkProvider()
    {
        return new ChunkProviderGenerateAlpha120(world, world.getSeed(), false);
    }
}
