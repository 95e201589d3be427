// Stand-in for the host game's soul sand: a slightly lower top that slows whoever walks in it.
package unnamed;


public class BlockSoulSand extends Block
{
    protected BlockSoulSand(int id, int texture)
    {
        super(id, texture, Material.earth);
    }

    @Override
    public AxisAlignedBB getBoundingBox(WorldServer2 world, int x, int y, int z)
    {
        return AxisAlignedBB.getBoundingBox(x, y, z, x + 1, y + 1 - 0.125F, z + 1);
    }

    @Override
    public void onEntityCollidedWithBlock(WorldServer2 world, int x, int y, int z, Entity2 entity)
    {
        entity.motionX *= 0.4D;
        entity.motionZ *= 0.4D;
    }
}
