// Stand-in for the host game's fireball: flies straight, speeding up along its heading, and explodes on impact.
package unnamed;

import java.util.List;

public class EntityFireball extends Entity2
{
    private double accelX;
    private double accelY;
    private double accelZ;

    public EntityFireball(WorldServer2 world)
    {
        super(world);
        this.setSize(1.0F, 1.0F);
    }

    public EntityFireball(WorldServer2 world, double x, double y, double z, double dx, double dy, double dz)
    {
        this(world);
        this.setPosition(x, y, z);
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (length > 0.0D)
        {
            this.accelX = dx / length * 0.1D;
            this.accelY = dy / length * 0.1D;
            this.accelZ = dz / length * 0.1D;
        }
    }

    @Override
    protected void entityInit()
    {
    }

    @Override
    public void onUpdate()
    {
        super.onUpdate();
        List<Entity2> list = this.worldObj.getEntitiesWithinAABBExcluding(this, this.boundingBox.expandTowards(this.motionX, this.motionY, this.motionZ));
        boolean hit = false;
        for (Entity2 entity : list)
        {
            if (entity.canBeCollidedWith() && this.ticksExisted >= 5)
            {
                // Every collidable entity in the swept box takes 4 damage here, whereas the host
                // game's fireball strikes only the nearest entity along its path.
                entity.attackEntityFrom(this, 4);
                hit = true;
            }
        }
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        if (hit || this.isCollided)
        {
            if (!this.worldObj.isRemote)
            {
                this.worldObj.createExplosion(this, this.posX, this.posY, this.posZ, 1.0F, true);
            }
            this.setDead();
            return;
        }
        this.motionX = (this.motionX + this.accelX) * 0.95D;
        this.motionY = (this.motionY + this.accelY) * 0.95D;
        this.motionZ = (this.motionZ + this.accelZ) * 0.95D;
    }

    @Override
    protected void writeCustomNBT(NBTTagCompound tag)
    {
    }

    @Override
    protected void readCustomNBT(NBTTagCompound tag)
    {
    }
}
