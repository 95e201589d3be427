// Stand-in for the host game's nether lava spring: flowing lava set into netherrack with one open side.
package unnamed;

import java.util.Random;

public class HellLavaGenerator extends Feature
{
    private final int lavaId;

    public HellLavaGenerator(int lavaId)
    {
        this.lavaId = lavaId;
    }

    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
    {
        return DungeonFeature4.placeSpring(world, x, y, z, this.lavaId, Block.blockNetherrack.blockId);
    }
}
