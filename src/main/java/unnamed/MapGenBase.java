package unnamed;

import java.util.Random;

/**
 * Base for generators that run over the chunks around each generated chunk.
 */
public class MapGenBase
{
  /** The number of Chunks to gen-check in any given direction. */
  protected int range = 8;
  /** The RNG used by the MapGen classes. */
  protected Random rand = new Random();
  protected WorldServer2 worldObj;
  
  public void generate(ChunkGenerator generator, WorldServer2 world, int chunkX, int chunkZ, byte[] blocks)
  {
    int r = this.range;
    this.worldObj = world;
    // seedMultiplierX and seedMultiplierZ are forced odd. Each chunk's seed depends only on its
    // coordinates and the world seed, so any centre chunk regenerates it identically. Range 8
    // visits 17x17 = 289 chunks.
    this.rand.setSeed(world.getSeed());
    long seedMultiplierX = this.rand.nextLong(); seedMultiplierX = seedMultiplierX / 2L * 2L + 1L;
    long seedMultiplierZ = this.rand.nextLong(); seedMultiplierZ = seedMultiplierZ / 2L * 2L + 1L;
    
    for (int dx = chunkX - r; dx <= chunkX + r; dx++)
    {
      for (int dz = chunkZ - r; dz <= chunkZ + r; dz++)
      {
        // ^ binds looser than +, so the sum is XORed with the seed.
        this.rand.setSeed(dx * seedMultiplierX + dz * seedMultiplierZ ^ world.getSeed());
        recursiveGenerate(world, dx, dz, chunkX, chunkZ, blocks);
      }
    }
  }
  
  protected void recursiveGenerate(WorldServer2 world, int xOffset, int zOffset, int chunkX, int chunkZ, byte[] blocks) {}
}
