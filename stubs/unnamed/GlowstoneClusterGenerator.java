// Stand-in for the host game's second glowstone cluster kind: a tighter, shorter clump under netherrack.
package unnamed;

import java.util.Random;

public class GlowstoneClusterGenerator extends Feature
{
    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
    {
        return GlowstoneGenerator.grow(world, random, x, y, z, 5, 6, 800);
    }
}
