/*
 * Builds terrain with the release chunk generator, passing the world seed and true; all other
 * behaviour comes from WorldProvider.
 */
package unnamed;

import net.minecraft.avit.gen.ChunkProviderGenerateRelease;

public class ReleaseProvider extends WorldProvider {
	
	@Override
    public ChunkGenerator createChunkProvider() {
        return new ChunkProviderGenerateRelease(world, world.getSeed(), true);
    }
}
