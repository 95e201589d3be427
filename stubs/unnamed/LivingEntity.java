// Stand-in for the host game's hostile mob base: a living entity that spawns only in the dark.
package unnamed;

public class LivingEntity extends Entity
{
    public LivingEntity(WorldServer2 world)
    {
        super(world);
    }

    @Override
    public boolean getCanSpawnHere()
    {
        int x = MathHelper.floor(this.posX);
        int y = MathHelper.floor(this.boundingBox.minY);
        int z = MathHelper.floor(this.posZ);
        return this.worldObj.getLightValue(x, y, z) <= this.rand.nextInt(8) && super.getCanSpawnHere();
    }
}
