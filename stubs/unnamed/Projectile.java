// Stand-in for the host game's thrown/shot entity base: flies under gravity, hits the first entity or block in its way.
package unnamed;

import java.util.List;

public class Projectile extends Entity2
{
    public Entity shooter;
    protected boolean inGround;
    private int groundTicks;

    public Projectile(WorldServer2 world)
    {
        super(world);
        this.setSize(0.25F, 0.25F);
    }

    public Projectile(WorldServer2 world, double x, double y, double z)
    {
        this(world);
        this.setPosition(x, y, z);
    }

    @Override
    protected void entityInit()
    {
    }

    /** Sets the motion along (dx,dy,dz) at the given speed, scattered by spread. */
    public void shoot(double dx, double dy, double dz, float speed, float spread)
    {
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        dx = dx / length + this.rand.nextGaussian() * 0.0075D * spread;
        dy = dy / length + this.rand.nextGaussian() * 0.0075D * spread;
        dz = dz / length + this.rand.nextGaussian() * 0.0075D * spread;
        this.motionX = dx * speed;
        this.motionY = dy * speed;
        this.motionZ = dz * speed;
        this.prevRotationYaw = this.rotationYaw = (float) (Math.atan2(dx, dz) * 180.0D / Math.PI);
        this.prevRotationPitch = this.rotationPitch = (float) (Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0D / Math.PI);
    }

    @Override
    public void onUpdate()
    {
        super.onUpdate();
        if (this.inGround)
        {
            if (++this.groundTicks >= 1200)
            {
                this.setDead();
            }
            return;
        }
        List<Entity2> list = this.worldObj.getEntitiesWithinAABBExcluding(this, this.boundingBox.expandTowards(this.motionX, this.motionY, this.motionZ).expand(1.0D, 1.0D, 1.0D));
        AxisAlignedBB path = this.boundingBox.expandTowards(this.motionX, this.motionY, this.motionZ);
        for (Entity2 entity : list)
        {
            if (entity.canBeCollidedWith() && (entity != this.shooter || this.ticksExisted >= 5) && entity.boundingBox.intersectsWith(path))
            {
                this.onImpact(entity);
                return;
            }
        }
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        if (this.isCollided)
        {
            this.onImpact(null);
            return;
        }
        float drag = this.isInWater() ? 0.8F : 0.99F;
        this.motionX *= drag;
        this.motionY = this.motionY * drag - 0.03D;
        this.motionZ *= drag;
    }

    /** Hit an entity, or a block when entity is null; the default breaks the projectile. */
    protected void onImpact(Entity2 entity)
    {
        if (entity != null)
        {
            entity.attackEntityFrom(this, 0);
        }
        this.setDead();
    }

    @Override
    protected void writeCustomNBT(NBTTagCompound tag)
    {
        tag.setBoolean("inGround", this.inGround);
    }

    @Override
    protected void readCustomNBT(NBTTagCompound tag)
    {
        this.inGround = tag.getBoolean("inGround");
    }
}
