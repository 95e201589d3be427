// Stand-in for the host game's arrow, which in this tree also plays the fishing-rod hook (ItemBow is the rod).
package unnamed;

public class EntityArrow extends Projectile
{
    public boolean canBePickedUp;
    private PlayerEntity angler;
    private Entity2 hooked;

    public EntityArrow(WorldServer2 world)
    {
        super(world);
    }

    public EntityArrow(WorldServer2 world, double x, double y, double z)
    {
        super(world, x, y, z);
    }

    /** A hook cast from the player's eyes along the look; it is the player's fishEntity until reeled in. */
    public EntityArrow(WorldServer2 world, PlayerEntity player)
    {
        super(world);
        this.angler = player;
        this.shooter = player;
        this.setLocationAndAngles(player.posX, player.posY - 0.1D, player.posZ, player.rotationYaw, player.rotationPitch);
        float yaw = player.rotationYaw * 3.1415927F / 180.0F;
        float pitch = player.rotationPitch * 3.1415927F / 180.0F;
        this.shoot(-MathHelper.sin(yaw) * MathHelper.cos(pitch), -MathHelper.sin(pitch), MathHelper.cos(yaw) * MathHelper.cos(pitch), 1.5F, 1.0F);
        player.fishEntity = this;
    }

    @Override
    public void onUpdate()
    {
        if (this.angler != null)
        {
            ItemStack held = this.angler.getHeldItem();
            // The line breaks when the owner dies, switches away from the rod or walks over 32 blocks off.
            if (this.angler.isDead || held == null || held.itemId != Items.fishingRod.itemId || this.getDistanceSqToEntity(this.angler) > 1024.0D)
            {
                this.release();
                return;
            }
            if (this.hooked != null)
            {
                if (this.hooked.isDead)
                {
                    this.hooked = null;
                }
                else
                {
                    this.setPosition(this.hooked.posX, this.hooked.boundingBox.minY + this.hooked.height * 0.8D, this.hooked.posZ);
                    return;
                }
            }
        }
        super.onUpdate();
    }

    @Override
    protected void onImpact(Entity2 entity)
    {
        if (this.angler != null)
        {
            this.hooked = entity;
            this.inGround = entity == null;
        }
        else if (entity != null)
        {
            entity.attackEntityFrom(this, 4);
            this.setDead();
            return;
        }
        else
        {
            this.inGround = true;
        }
        this.motionX = 0.0D;
        this.motionY = 0.0D;
        this.motionZ = 0.0D;
    }

    /** Reels the hook in: a hooked entity is pulled toward the owner. Returns the rod wear. */
    public int reelIn()
    {
        int wear = 1;
        if (this.hooked != null)
        {
            this.hooked.addVelocity((this.angler.posX - this.posX) * 0.1D, (this.angler.posY - this.posY) * 0.1D + 0.2D, (this.angler.posZ - this.posZ) * 0.1D);
            wear = 3;
        }
        else if (this.inGround)
        {
            wear = 2;
        }
        this.release();
        return wear;
    }

    private void release()
    {
        this.setDead();
        if (this.angler.fishEntity == this)
        {
            this.angler.fishEntity = null;
        }
    }

    @Override
    public void onCollideWithPlayer(PlayerEntity player)
    {
        if (this.angler == null && this.inGround && this.canBePickedUp && !this.worldObj.isRemote && player.inventory.addItemStackToInventory(new ItemStack(Items.arrow, 1)))
        {
            player.onItemPickup(this, 1);
            this.setDead();
        }
    }
}
