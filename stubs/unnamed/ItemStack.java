// Stand-in for the host game's item stack: an item id, a count and a damage (or metadata) value.
package unnamed;

public final class ItemStack
{
    public int stackSize;
    public int animationsToGo;
    public int itemId;
    private int itemDamage;

    public ItemStack(Block block)
    {
        this(block, 1);
    }

    public ItemStack(Block block, int count)
    {
        this(block.blockId, count, 0);
    }

    public ItemStack(Block block, int count, int damage)
    {
        this(block.blockId, count, damage);
    }

    public ItemStack(Items item)
    {
        this(item.itemId, 1, 0);
    }

    public ItemStack(Items item, int count)
    {
        this(item.itemId, count, 0);
    }

    public ItemStack(Items item, int count, int damage)
    {
        this(item.itemId, count, damage);
    }

    public ItemStack(int id, int count, int damage)
    {
        this.itemId = id;
        this.stackSize = count;
        this.itemDamage = damage;
    }

    public ItemStack(NBTTagCompound tag)
    {
        this.itemId = tag.getShort("id");
        this.stackSize = tag.getByte("Count");
        this.itemDamage = tag.getShort("Damage");
    }

    public NBTTagCompound writeToNBT(NBTTagCompound tag)
    {
        tag.setShort("id", (short)this.itemId);
        tag.setByte("Count", (byte)this.stackSize);
        tag.setShort("Damage", (short)this.itemDamage);
        return tag;
    }

    public Items getItem()
    {
        // An id outside the registry array gives null in this stub. The host game's stack reads
        // the array directly, so such an id throws there.
        return this.itemId >= 0 && this.itemId < Items.itemsList.length ? Items.itemsList[this.itemId] : null;
    }

    public ItemStack splitStack(int amount)
    {
        this.stackSize -= amount;
        return new ItemStack(this.itemId, amount, this.itemDamage);
    }

    public ItemStack copy()
    {
        return new ItemStack(this.itemId, this.stackSize, this.itemDamage);
    }

    public static ItemStack copyItemStack(ItemStack stack)
    {
        return stack == null ? null : stack.copy();
    }

    public boolean isItemEqual(ItemStack other)
    {
        return other != null && this.itemId == other.itemId && this.itemDamage == other.itemDamage;
    }

    public int getItemDamage()
    {
        return this.itemDamage;
    }

    public void setItemDamage(int damage)
    {
        this.itemDamage = damage;
    }

    public int getMaxDamage()
    {
        return this.getItem().getMaxDamage();
    }

    public boolean isItemStackDamageable()
    {
        return this.getItem().isDamageable();
    }

    public boolean isItemDamaged()
    {
        return this.isItemStackDamageable() && this.itemDamage > 0;
    }

    public boolean getHasSubtypes()
    {
        return this.getItem().getHasSubtypes();
    }

    public int getMaxStackSize()
    {
        return this.getItem().getMaxStackSize();
    }

    /** Only stacks of undamaged, non-damageable items merge. */
    public boolean isStackable()
    {
        return this.getMaxStackSize() > 1 && (!this.isItemStackDamageable() || !this.isItemDamaged());
    }

    /** Wears the item by the given amount; a worn-out item loses one from the stack. */
    public void damageItem(int amount, PlayerEntity player)
    {
        if (this.isItemStackDamageable())
        {
            this.itemDamage += amount;
            if (this.itemDamage > this.getMaxDamage())
            {
                --this.stackSize;
                if (this.stackSize < 0)
                {
                    this.stackSize = 0;
                }
                this.itemDamage = 0;
            }
        }
    }

    public void onItemDestroyedByUse(PlayerEntity player)
    {
    }

    public int getIconIndex()
    {
        return this.getItem().getIconIndex(this);
    }

    public String getUnlocalizedName()
    {
        return this.getItem().getName();
    }

    public float getStrVsBlock(Block block)
    {
        return this.getItem().getStrVsBlock(this, block);
    }

    public boolean canHarvestBlock(Block block)
    {
        return this.getItem().canHarvestBlock(block);
    }

    public int getDamageVsEntity(Entity2 entity)
    {
        return this.getItem().getDamageVsEntity(entity);
    }

    public void hitEntity(Entity target, PlayerEntity attacker)
    {
        this.getItem().hitEntity(this, target, attacker);
    }

    public void useItemOnEntity(Entity target)
    {
        this.getItem().useItemOnEntity(this, target);
    }

    public void onUpdate(WorldServer2 world, Entity2 entity, int slot, boolean held)
    {
        if (this.animationsToGo > 0)
        {
            --this.animationsToGo;
        }
        this.getItem().onUpdate(this, world, entity, slot, held);
    }

    public void onCrafting(WorldServer2 world, PlayerEntity player)
    {
        this.getItem().onCreated(this, world, player);
    }
}
