// Stand-in for the host game's locked chest: a decorative chest that vanishes on a random tick.
package unnamed;

import java.util.Random;

public class BlockLockedChest extends Block
{
    protected BlockLockedChest(int id)
    {
        super(id, 26, Material.wood);
    }

    @Override
    public int getTextureIndex(int side)
    {
        return side == 1 || side == 0 ? this.textureIndex - 1 : (side == 3 ? this.textureIndex + 1 : this.textureIndex);
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        world.setBlockAndUpdate(x, y, z, 0);
    }
}
