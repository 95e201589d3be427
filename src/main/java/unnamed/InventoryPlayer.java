/*
 * Holds a player's items: 36 main slots, where 0-8 are the hotbar picked by currentItem, 4 armour
 * slots, and one stack held apart in itemStack. The IInventory view numbers main slots 0-35 and
 * armour 36-39, so index methods subtract 36 to reach armour. Pickups merge into matching stacks
 * before taking empty slots, capped by both the item's maximum and a per-dimension limit. Saves
 * tag main slots 0-35 and armour 100-103, and the selected stack drives tool strength, harvesting
 * and attack damage.
 */
package unnamed;

public class InventoryPlayer implements IInventory
{
    /**
     * The first nine entries are the hotbar.
     */
    public ItemStack[] mainInventory = new ItemStack[36];
    public ItemStack[] armorInventory = new ItemStack[4];
    /**
     * Selected hotbar index; changeCurrentItem wraps it into 0-8.
     */
    public int currentItem = 0;
    public PlayerEntity player;
    /**
     * Stack held apart from any slot; setItemStack reports every change to the player.
     */
    private ItemStack itemStack;
    public boolean inventoryChanged = false;
    /**
     * Cap on any one slot's size. It is taken from the dimension at construction, can be changed
     * by setInventoryStackLimit, and applies on top of each item's own maximum.
     */
    private int stackLimit = 64;

    public InventoryPlayer(PlayerEntity entityPlayer)
    {
        player = entityPlayer;
        stackLimit = this.player.worldObj.dimension.getStackLimit();
    }

    public ItemStack getCurrentItem()
    {
        // A selection outside 0-8 yields null.
        return currentItem < 9 && currentItem >= 0 ? mainInventory[currentItem] : null;
    }

    /**
     * Returns the first main slot holding itemId, whatever its damage, or -1 if there is none.
     */
    private int findSlotWithItemId(int itemId)
    {
        for (int i = 0; i < mainInventory.length; ++i)
        {
            if (mainInventory[i] != null && mainInventory[i].itemId == itemId)
            {
                return i;
            }
        }

        return -1;
    }

    private int findStackableSlot(ItemStack stack)
    {
        for (int i = 0; i < mainInventory.length; ++i)
        {
            // A slot qualifies when it holds the same id, can stack, and is below both the item's
            // maximum and the inventory limit. For items with subtypes, the damage value must also
            // match.
            if (mainInventory[i] != null && mainInventory[i].itemId == stack.itemId && mainInventory[i].isStackable() && mainInventory[i].stackSize < mainInventory[i].getMaxStackSize() && mainInventory[i].stackSize < getInventoryStackLimit() && (!mainInventory[i].getHasSubtypes() || mainInventory[i].getItemDamage() == stack.getItemDamage()))
            {
                return i;
            }
        }

        return -1;
    }

    private int getFirstEmptySlot()
    {
        for (int i = 0; i < mainInventory.length; ++i)
        {
            if (mainInventory[i] == null)
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * With set false nothing happens. Otherwise a hotbar slot already holding the id becomes
     * selected, and the selected slot is then replaced by a fresh one-item stack with the given
     * metadata. If the id only appears at slot 20, the selection stays put and its current stack
     * is overwritten.
     */
    public void setCurrentItem(int itemId, int metadata, boolean set)
    {
        if (set)
        {
            int slot = findSlotWithItemId(itemId);

            if (slot >= 0 && slot < 9)
            {
                currentItem = slot;
            }

            mainInventory[currentItem] = new ItemStack(itemId, 1, metadata);
        }
    }

    public void changeCurrentItem(int direction)
    {
        // Any positive or negative amount moves exactly one slot, and a positive direction lowers
        // the index. The loops wrap, so slot 0 with direction 1 goes to 8, and slot 8 with -1 goes
        // to 0.
        if (direction > 0)
        {
            direction = 1;
        }

        if (direction < 0)
        {
            direction = -1;
        }

        currentItem -= direction;

        while (currentItem < 0)
        {
            currentItem += 9;
        }

        while (currentItem >= 9)
        {
            currentItem -= 9;
        }
    }

    /**
     * Moves as much of the stack as fits into a single slot and returns how many items are left
     * over; the stack passed in is not changed here.
     */
    private int mergeItemStack(ItemStack stack)
    {
        int itemId = stack.itemId;
        int remaining = stack.stackSize;
        int slot = findStackableSlot(stack);

        if (slot < 0)
        {
            slot = getFirstEmptySlot();
        }

        if (slot < 0)
        {
            return remaining;
        }
        else
        {
            // A new slot starts as a size-0 stack with the same id and damage, so the capping
            // below treats both cases alike.
            if (mainInventory[slot] == null)
            {
                mainInventory[slot] = new ItemStack(itemId, 0, stack.getItemDamage());
            }

            int amount = remaining;

            // The amount is capped first by the item's maximum, then by the inventory limit.
            // Adding 10 items to a slot at 60, with both caps at 64, moves 4 and returns 6.
            if (remaining > mainInventory[slot].getMaxStackSize() - mainInventory[slot].stackSize)
            {
                amount = mainInventory[slot].getMaxStackSize() - mainInventory[slot].stackSize;
            }

            if (amount > getInventoryStackLimit() - mainInventory[slot].stackSize)
            {
                amount = getInventoryStackLimit() - mainInventory[slot].stackSize;
            }

            if (amount == 0)
            {
                return remaining;
            }
            else
            {
                remaining -= amount;
                mainInventory[slot].stackSize += amount;
                mainInventory[slot].animationsToGo = 5;
                return remaining;
            }
        }
    }

    public void updateSlots()
    {
        for (int i = 0; i < mainInventory.length; ++i)
        {
            if (mainInventory[i] != null)
            {
                // Each occupied main slot gets onUpdate with its index and whether it is the
                // selected one.
                mainInventory[i].onUpdate(player.worldObj, player, i, currentItem == i);
            }
        }
    }

    public boolean consumeInventoryItem(int itemId)
    {
        // Takes one item from the first stack with this id and clears the slot when it reaches 0;
        // returns false when no such stack is held.
        int slot = findSlotWithItemId(itemId);

        if (slot < 0)
        {
            return false;
        }
        else
        {
            if (--mainInventory[slot].stackSize <= 0)
            {
                mainInventory[slot] = null;
            }

            return true;
        }
    }

    public boolean addItemStackToInventory(ItemStack stack)
    {
        // A damaged stack is never merged. It is copied whole into the first empty slot and the
        // source is emptied, or it is refused when no slot is free.
        if (stack.isItemDamaged())
        {
            int slot = getFirstEmptySlot();

            if (slot >= 0)
            {
                mainInventory[slot] = ItemStack.copyItemStack(stack);
                mainInventory[slot].animationsToGo = 5;
                stack.stackSize = 0;
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            int previousSize;

            // Each pass fills one slot. With a 50-of-64 stack already present, 100 items move 14,
            // then 64 into an empty slot, then the last 22, ending at 0.
            do
            {
                previousSize = stack.stackSize;
                stack.stackSize = mergeItemStack(stack);
            }
            while (stack.stackSize > 0 && stack.stackSize < previousSize);

            // The result is true only when the last pass still made progress, which means the
            // stack was emptied. If a pass stalls, false is returned even when earlier passes
            // moved part of the stack, and stackSize holds the remainder.
            return stack.stackSize < previousSize;
        }
    }

    @Override
    public ItemStack decrStackSize(int slot, int amount)
    {
        ItemStack[] inventory = mainInventory;

        // Indices from 36 upward address armour slot index minus 36.
        if (slot >= mainInventory.length)
        {
            inventory = armorInventory;
            slot -= mainInventory.length;
        }

        if (inventory[slot] != null)
        {
            ItemStack result;

            // Asking for the whole stack or more hands over the stack object itself and empties
            // the slot; a smaller amount splits off a new stack.
            if (inventory[slot].stackSize <= amount)
            {
                result = inventory[slot];
                inventory[slot] = null;
                return result;
            }
            else
            {
                result = inventory[slot].splitStack(amount);

                if (inventory[slot].stackSize == 0)
                {
                    inventory[slot] = null;
                }

                return result;
            }
        }
        else
        {
            return null;
        }
    }

    @Override
    public void setInventorySlotContents(int slot, ItemStack stack)
    {
        ItemStack[] inventory = mainInventory;

        if (slot >= inventory.length)
        {
            slot -= inventory.length;
            inventory = armorInventory;
        }

        inventory[slot] = stack;
    }

    public float getStrVsBlock(Block block)
    {
        float strength = 1.0F;

        // An empty selected slot leaves the base strength of 1.
        if (mainInventory[currentItem] != null)
        {
            strength *= mainInventory[currentItem].getStrVsBlock(block);
        }

        return strength;
    }

    public NBTTagList writeToNBT(NBTTagList tagList)
    {
        int i;
        NBTTagCompound tag;

        // Only occupied slots are written, each tagged with its index; armour indices are offset
        // by 100 so both arrays share one list.
        for (i = 0; i < mainInventory.length; ++i)
        {
            if (mainInventory[i] != null)
            {
                tag = new NBTTagCompound();
                tag.setByte("Slot", (byte)i);
                mainInventory[i].writeToNBT(tag);
                tagList.appendTag(tag);
            }
        }

        for (i = 0; i < armorInventory.length; ++i)
        {
            if (armorInventory[i] != null)
            {
                tag = new NBTTagCompound();
                tag.setByte("Slot", (byte)(i + 100));
                armorInventory[i].writeToNBT(tag);
                tagList.appendTag(tag);
            }
        }

        return tagList;
    }

    public void readFromNBT(NBTTagList tagList)
    {
        // Loading starts from empty arrays, so any slot missing from the list ends up empty.
        mainInventory = new ItemStack[36];
        armorInventory = new ItemStack[4];

        for (int i = 0; i < tagList.tagCount(); ++i)
        {
            NBTTagCompound tag = (NBTTagCompound)tagList.tagAt(i);
            // The byte is read unsigned, so tag 100 stays 100. Indices outside 0-35 and 100-103
            // are ignored, as are stacks whose item resolves to null.
            int slot = tag.getByte("Slot") & 255;
            ItemStack stack = new ItemStack(tag);

            if (stack.getItem() != null)
            {
                if (slot >= 0 && slot < mainInventory.length)
                {
                    mainInventory[slot] = stack;
                }

                if (slot >= 100 && slot < armorInventory.length + 100)
                {
                    armorInventory[slot - 100] = stack;
                }
            }
        }
    }

    @Override
    public int getSizeInventory()
    {
        // 36 main slots plus 4 armour slots, 40 in all.
        return mainInventory.length + 4;
    }

    @Override
    public ItemStack getStackInSlot(int slot)
    {
        ItemStack[] inventory = mainInventory;

        if (slot >= inventory.length)
        {
            slot -= inventory.length;
            inventory = armorInventory;
        }

        return inventory[slot];
    }

    public String getInventoryName()
    {
        return "Inventory";
    }

    @Override
    public int getInventoryStackLimit()
    {
        return stackLimit;
    }
    
    public void setInventoryStackLimit(int limit)
    {
    	stackLimit = limit;
    }

    /**
     * Attack damage comes from the selected stack, or from the given entity's getDefaultHandDamage
     * when the hand is empty.
     */
    public int getDamageVsEntity(Entity2 entity)
    {
        ItemStack stack = getStackInSlot(currentItem);
        return stack != null ? stack.getDamageVsEntity(entity) : entity.getDefaultHandDamage();
    }

    public boolean canHarvestBlock(Block block)
    {
        // Materials that are always harvested need no tool; for all others an empty hand cannot
        // harvest.
        if (block.material.isAlwaysHarvested())
        {
            return true;
        }
        else
        {
            ItemStack stack = getStackInSlot(currentItem);
            return stack != null ? stack.canHarvestBlock(block) : false;
        }
    }

    public ItemStack getArmorStack(int slot)
    {
        return armorInventory[slot];
    }

    /**
     * Scales the summed reduction by the share of durability left. Pieces worth 3 and 2 at half
     * durability overall give (5 - 1) * 50 / 100 + 1 = 3, full durability gives 5, and no armour
     * gives 0.
     */
    public int getTotalArmorValue()
    {
        int totalReduction = 0;
        int durabilityLeft = 0;
        int totalDurability = 0;

        for (int i = 0; i < armorInventory.length; ++i)
        {
            if (armorInventory[i] != null && armorInventory[i].getItem() instanceof ItemArmor)
            {
                int maxDamage = armorInventory[i].getMaxDamage();
                int damage = armorInventory[i].getItemDamage();
                int remaining = maxDamage - damage;
                durabilityLeft += remaining;
                totalDurability += maxDamage;
                int reduction = ((ItemArmor)armorInventory[i].getItem()).damageReduceAmount;
                totalReduction += reduction;
            }
        }

        // Avoids dividing by zero when no armour pieces are worn.
        if (totalDurability == 0)
        {
            return 0;
        }
        else
        {
            return (totalReduction - 1) * durabilityLeft / totalDurability + 1;
        }
    }

    public void damageArmor(int damage)
    {
        for (int i = 0; i < armorInventory.length; ++i)
        {
            if (armorInventory[i] != null && armorInventory[i].getItem() instanceof ItemArmor)
            {
                armorInventory[i].damageItem(damage, player);

                // A piece worn down to size 0 is reported through onItemDestroyedByUse and then removed.
                if (armorInventory[i].stackSize == 0)
                {
                    armorInventory[i].onItemDestroyedByUse(player);
                    armorInventory[i] = null;
                }
            }
        }
    }

    public void dropAllItems()
    {
        int i;

        for (i = 0; i < mainInventory.length; ++i)
        {
            if (mainInventory[i] != null)
            {
                // Each slot is cleared right after its stack is dropped, so the stack does not
                // also stay in the inventory.
                player.dropItem(mainInventory[i], true);
                mainInventory[i] = null;
            }
        }

        for (i = 0; i < armorInventory.length; ++i)
        {
            if (armorInventory[i] != null)
            {
                player.dropItem(armorInventory[i], true);
                armorInventory[i] = null;
            }
        }
    }

    @Override
    public void onInventoryChanged()
    {
        // Only sets the flag; nothing in this class clears it.
        inventoryChanged = true;
    }

    public void setItemStack(ItemStack stack)
    {
        itemStack = stack;
        player.onItemStackChanged(stack);
    }

    public ItemStack getItemStack()
    {
        return itemStack;
    }

    public boolean isUseableByPlayer(PlayerEntity entityPlayer)
    {
        // A dead owner refuses everyone; otherwise the viewer must be within 8 blocks, a squared
        // distance of 64.
        return player.isDead ? false : entityPlayer.getDistanceSqToEntity(player) <= 64.0D;
    }

    /**
     * Checks armour first, then main slots, using isItemEqual; the held itemStack is not searched.
     */
    public boolean hasItemStack(ItemStack stack)
    {
        int i;

        for (i = 0; i < armorInventory.length; ++i)
        {
            if (armorInventory[i] != null && armorInventory[i].isItemEqual(stack))
            {
                return true;
            }
        }

        for (i = 0; i < mainInventory.length; ++i)
        {
            if (mainInventory[i] != null && mainInventory[i].isItemEqual(stack))
            {
                return true;
            }
        }

        return false;
    }
}
