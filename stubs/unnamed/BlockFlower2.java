// Stand-in for the host game's plant base (flowers, mushrooms, saplings, grasses, crops): no
// collision, drawn as crossed sprites, and it drops off when it can no longer stay.
package unnamed;

import java.util.Random;

public class BlockFlower2 extends BlockNonSolid
{
    protected BlockFlower2(int id, int texture)
    {
        super(id, texture, Material.circuits);
        this.setRandomTicking(true);
        float size = 0.2F;
        this.setBlockBounds(0.5F - size, 0.0F, 0.5F - size, 0.5F + size, size * 3.0F, 0.5F + size);
    }

    @Override
    public boolean canPlaceBlockAt(WorldServer2 world, int x, int y, int z)
    {
        return super.canPlaceBlockAt(world, x, y, z) && this.canGrowOn(world.getBlockId(x, y - 1, z));
    }

    protected boolean canGrowOn(int blockId)
    {
        return blockId == Block.blockGrass.blockId || blockId == Block.blockDirt.blockId || blockId == Block.blockFarmland.blockId;
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        this.dropIfUnsupported(world, x, y, z);
    }

    @Override
    public boolean canBlockStay(WorldServer2 world, int x, int y, int z)
    {
        return (world.getLightValue(x, y, z) >= 8 || world.canBlockSeeSky(x, y, z)) && this.canGrowOn(world.getBlockId(x, y - 1, z));
    }

    @Override
    public int getRenderType()
    {
        return 1;
    }
}
