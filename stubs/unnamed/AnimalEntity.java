// Stand-in for the host game's animal base: a living entity that spawns only on grass with light above 8.
package unnamed;

public class AnimalEntity extends Entity
{
    public AnimalEntity(WorldServer2 world)
    {
        super(world);
    }

    @Override
    public boolean getCanSpawnHere()
    {
        int x = MathHelper.floor(this.posX);
        int y = MathHelper.floor(this.boundingBox.minY);
        int z = MathHelper.floor(this.posZ);
        return Block.blockList[this.worldObj.getBlockId(x, y - 1, z)] instanceof BlockGrass && this.worldObj.getRawLightValue(x, y, z) > 8 && super.getCanSpawnHere();
    }
}
