// Stand-in for the host game's dropped item stack: falls, slides, and goes to the player who touches it; picking up
// an iron ingot or a diamond awards its achievement.
package unnamed;

public class EntityItem extends Entity2
{
    public ItemStack item;
    public int pickupDelay;
    private int age;

    public EntityItem(WorldServer2 world)
    {
        super(world);
        this.setSize(0.25F, 0.25F);
        this.yOffset = this.height / 2.0F;
    }

    public EntityItem(WorldServer2 world, double x, double y, double z, ItemStack item)
    {
        this(world);
        this.setPosition(x, y, z);
        this.item = item;
        this.rotationYaw = this.rand.nextFloat() * 360.0F;
        this.motionX = this.rand.nextDouble() * 0.2D - 0.1D;
        this.motionY = 0.2D;
        this.motionZ = this.rand.nextDouble() * 0.2D - 0.1D;
    }

    @Override
    protected void entityInit()
    {
    }

    @Override
    protected boolean canTriggerWalking()
    {
        return false;
    }

    @Override
    public void onUpdate()
    {
        super.onUpdate();
        if (this.pickupDelay > 0)
        {
            --this.pickupDelay;
        }
        this.motionY -= 0.04D;
        // Unlike the host game's dropped item, this one is never pushed out of solid blocks and
        // never burns or fizzles in lava.
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        float friction = 0.98F;
        if (this.onGround)
        {
            int id = this.worldObj.getBlockId(MathHelper.floor(this.posX), MathHelper.floor(this.boundingBox.minY) - 1, MathHelper.floor(this.posZ));
            friction = (id > 0 ? Block.blockList[id].slipperiness : 0.6F) * 0.98F;
        }
        this.motionX *= friction;
        this.motionY *= 0.98D;
        this.motionZ *= friction;
        if (this.onGround)
        {
            this.motionY *= -0.5D;
        }
        // Items left lying for five minutes vanish.
        if (++this.age >= 6000)
        {
            this.setDead();
        }
    }

    @Override
    public void onCollideWithPlayer(PlayerEntity player)
    {
        if (this.worldObj.isRemote || this.pickupDelay > 0 || this.item == null)
        {
            return;
        }
        int count = this.item.stackSize;
        if (player.inventory.addItemStackToInventory(this.item))
        {
            this.worldObj.playSound(this, "random.pop", 0.2F, ((this.rand.nextFloat() - this.rand.nextFloat()) * 0.7F + 1.0F) * 2.0F);
            player.onItemPickup(this, count - this.item.stackSize);
            if (this.item.itemId == Items.ingotIron.itemId)
            {
                player.addStat(AchievementList.acquireIron);
            }
            if (this.item.itemId == Items.diamond.itemId)
            {
                player.addStat(AchievementList.diamonds);
            }
            if (this.item.stackSize <= 0)
            {
                this.setDead();
            }
        }
    }

    @Override
    protected void writeCustomNBT(NBTTagCompound tag)
    {
        // The host game also saves the item's health under its own tag; this stub keeps no health
        // and writes only the age and the stack.
        tag.setShort("Age", (short) this.age);
        NBTTagCompound itemTag = new NBTTagCompound();
        this.item.writeToNBT(itemTag);
        tag.setCompoundTag("Item", itemTag);
    }

    @Override
    protected void readCustomNBT(NBTTagCompound tag)
    {
        this.age = tag.getShort("Age");
        this.item = new ItemStack(tag.getCompoundTag("Item"));
    }
}
