// Stand-in for the host game's tameable pet: owner name, sitting, and the entity it attacks.
package unnamed;

public class TameableEntity extends Entity
{
    private String owner = "";
    private boolean sitting;
    private Entity2 target;

    public TameableEntity(WorldServer2 world)
    {
        super(world);
    }

    public boolean isTamed()
    {
        return this.owner.length() > 0;
    }

    public String getOwner()
    {
        return this.owner;
    }

    public boolean isSitting()
    {
        return this.sitting;
    }

    public void setSitting(boolean sitting)
    {
        this.sitting = sitting;
    }

    public Entity2 getTarget()
    {
        return this.target;
    }

    public void setTarget(Entity2 target)
    {
        this.target = target;
    }

    @Override
    protected boolean isMovementBlocked()
    {
        return this.sitting || super.isMovementBlocked();
    }

    @Override
    protected void updateAI()
    {
        if (this.target != null && !this.target.isEntityAlive())
        {
            this.target = null;
        }
        if (this.target == null)
        {
            super.updateAI();
            return;
        }
        this.faceEntity(this.target, 30.0F, 30.0F);
        this.moveForward = this.moveSpeed;
        if (this.getDistanceToEntity(this.target) < 1.5F && this.target.boundingBox.maxY > this.boundingBox.minY && this.target.boundingBox.minY < this.boundingBox.maxY)
        {
            this.target.attackEntityFrom(this, 2);
        }
    }

    @Override
    public void writeCustomNBT(NBTTagCompound tag)
    {
        super.writeCustomNBT(tag);
        tag.setString("Owner", this.owner);
        tag.setBoolean("Sitting", this.sitting);
    }

    @Override
    public void readCustomNBT(NBTTagCompound tag)
    {
        super.readCustomNBT(tag);
        this.owner = tag.getString("Owner");
        this.sitting = tag.getBoolean("Sitting");
    }
}
