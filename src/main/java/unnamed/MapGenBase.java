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
  
  public void generate(ChunkGenerator loader, WorldServer2 world, int x, int z, byte[] types)
  {
    int r = this.range;
    this.worldObj = world;
    // l1 and l2 are forced odd. Each chunk's seed depends only on its coordinates and the world
    // seed, so any centre chunk regenerates it identically. Range 8 visits 17x17 = 289 chunks.
    this.rand.setSeed(world.getSeed());
    long l1 = this.rand.nextLong(); l1 = l1 / 2L * 2L + 1L;
    long l2 = this.rand.nextLong(); l2 = l2 / 2L * 2L + 1L;
    
    for (int dx = x - r; dx <= x + r; dx++)
    {
      for (int dz = z - r; dz <= z + r; dz++)
      {
        // ^ binds looser than +, so the sum is XORed with the seed.
        this.rand.setSeed(dx * l1 + dz * l2 ^ world.getSeed());
        recursiveGenerate(world, dx, dz, x, z, types);
      }
    }
  }
  
  protected void recursiveGenerate(WorldServer2 world, int dx, int dz, int x, int z, byte[] typeArray) {}
}
