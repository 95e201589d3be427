/*
 * Gives the world the ChunkProviderGenerateBeta18July generator, seeded from the world, and
 * inherits everything else from WorldProvider.
 */
package unnamed;

import net.minecraft.avit.gen.ChunkProviderGenerateBeta18July;

public class Beta18JulyProvider extends WorldProvider
{
	@Override
	public ChunkGenerator createChunkProvider()
    {
        return new ChunkProviderGenerateBeta18July(world, world.getSeed());
    }
}
