/*
 * A primed TNT entity that falls with drag and bounces on the ground, counts down its fuse once
 * per update, and on the server creates a power-4 explosion when the fuse runs out. On a remote
 * world it is only removed. The fuse length depends on the dimension, and the fuse is saved to NBT
 * as a byte.
 */
package unnamed;

public class PrimedTnt extends Entity2
{
    public int fuse = 0;

    public PrimedTnt(WorldServer2 world)
    {
        super(world);
        this.preventEntitySpawning = true;
        this.setSize(0.98F, 0.98F);
        // Half the height puts the entity's origin at the centre of its box.
        this.yOffset = this.height / 2.0F;
    }

    public PrimedTnt(WorldServer2 world, double x, double y, double z)
    {
        this(world);
        this.setPosition(x, y, z);
        // A random horizontal heading at speed 0.02, plus an upward kick of 0.2.
        float angle = (float)(Math.random() * 360.0D);
        this.motionX = -MathHelper.sin(angle * 3.1415927F / 180.0F) * 0.02F;
        this.motionY = 0.20000000298023224D;
        this.motionZ = -MathHelper.cos(angle * 3.1415927F / 180.0F) * 0.02F;
        // Dimensions with an id above INDEV1231.id + 2 get 80 ticks; the rest get 40.
        this.fuse = this.entityDimension > Dimension2.INDEV1231.id + 2 ? 80 : 40;
        // Previous position equals the spawn point, so the first movement delta starts from there.
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
    }

    @Override
    protected void entityInit() {}

    @Override
    protected boolean canTriggerWalking()
    {
        return false;
    }

    @Override
    public boolean attackEntityFrom(Entity2 attacker, int damage)
    {
        // Only dimensions up to INDEV1231.id react; in the others hits are ignored, yet true is
        // still returned.
        if (this.entityDimension <= Dimension2.INDEV1231.id && !this.isDead)
        {
        	super.attackEntityFrom(attacker, damage);

            if (attacker instanceof PlayerEntity)
            {
                // A player's hit defuses it: the entity is removed and a TNT item drops at its
                // position.
                this.setDead();
                this.worldObj.spawnEntity(new EntityItem(this.worldObj, this.posX, this.posY, this.posZ, new ItemStack(Block.blockTNT)));
            }
        }

        return true;
    }
    
    @Override
    public boolean canBeCollidedWith()
    {
        return !this.isDead;
    }

    @Override
    public void onUpdate()
    {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        // Gravity of 0.04 per tick comes before the move; drag of 0.98 comes after.
        this.motionY -= 0.03999999910593033D;
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.9800000190734863D;
        this.motionY *= 0.9800000190734863D;
        this.motionZ *= 0.9800000190734863D;

        if (this.onGround)
        {
            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
            // On the ground, horizontal speed drops to 70% and vertical speed reverses at half
            // strength, giving a bounce.
            this.motionY *= -0.5D;
        }

        // The check happens before the decrement, so a fuse of 80 shows 80 smoke ticks and
        // explodes on the 81st update.
        if (this.fuse-- <= 0)
        {
            if (!this.worldObj.isRemote)
            {
                this.setDead();
                this.explode();
            }
            else
            {
            	this.setDead();
            }
        }
        else
        {
            this.worldObj.spawnParticleAt("smoke", this.posX, this.posY + 0.5D, this.posZ, 0.0D, 0.0D, 0.0D);
        }
    }

    private void explode()
    {
        this.worldObj.createExplosion((Entity2)null, this.posX, this.posY, this.posZ, 4.0F);
    }

    @Override
    protected void writeCustomNBT(NBTTagCompound nbt)
    {
        // Stored as a byte, so the value round-trips only while the fuse is at most 127.
        nbt.setByte("Fuse", (byte)this.fuse);
    }

    @Override
    protected void readCustomNBT(NBTTagCompound nbt)
    {
        this.fuse = nbt.getByte("Fuse");
    }

    @Override
    public float getEyeHeight()
    {
        return 0.0F;
    }
}
