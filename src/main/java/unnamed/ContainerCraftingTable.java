/*
 * Backs a 3x3 crafting table screen for one player at a fixed block position. The constructor lays
 * out 46 slots: index 0 is the crafting result, 1-9 the grid, 10-36 the player's main inventory
 * rows and 37-45 the hotbar. Each grid change recomputes the result through the recipe registry.
 * Shift-clicks are routed between these slot ranges, and closing the screen drops the grid's items
 * at the player.
 */
package unnamed;

public class ContainerCraftingTable extends Container
{
    public CraftingGrid craftMatrix;
    public IInventory craftResult;
    private WorldServer2 worldObj;
    private int craftX;
    private int craftY;
    private int craftZ;
    private PlayerEntity player;

    public ContainerCraftingTable(InventoryPlayer inventoryPlayer, WorldServer2 world, int x, int y, int z)
    {
        worldObj = world;
        craftX = x;
        craftY = y;
        craftZ = z;
        player = inventoryPlayer.player;
        craftResult = new CraftResultInventory(world);
        craftMatrix = new CraftingGrid(this, 3, 3, world);
        addSlot(new ResultSlot(inventoryPlayer.player, craftMatrix, craftResult, 0, 124, 35));

        int i;
        int j;

        // Grid slot j + i * 3 sits at column j, row i, 18 pixels apart; i = 1, j = 2 gives grid
        // slot 5 at (66, 35).
        for (i = 0; i < 3; ++i)
        {
            for (j = 0; j < 3; ++j)
            {
                addSlot(new Slot(craftMatrix, j + i * 3, 30 + j * 18, 17 + i * 18));
            }
        }

        // Main inventory indices 9-35 fill three rows below the grid and become container slots
        // 10-36.
        for (i = 0; i < 3; ++i)
        {
            for (j = 0; j < 9; ++j)
            {
                addSlot(new Slot(inventoryPlayer, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        // Inventory indices 0-8 form the hotbar row at y 142 and become container slots 37-45.
        for (i = 0; i < 9; ++i)
        {
            addSlot(new Slot(inventoryPlayer, i, 8 + i * 18, 142));
        }

        // Computes the result once, so it matches whatever the grid holds when the container is
        // created.
        onCraftMatrixChanged(craftMatrix);
    }

    @Override
    public void onCraftMatrixChanged(IInventory inventory)
    {
        // Slot 0 of the result inventory is replaced with whatever the registry matches for the
        // player's dimension, the grid contents and the world's mod-features flag.
        craftResult.setInventorySlotContents(0, RecipeRegistry.getInstance().findMatchingRecipe(player.entityDimension, craftMatrix, player.worldObj.getWorldInfo().doModFeatures()));
    }

    @Override
    public void onContainerClosed(PlayerEntity entityPlayer)
    {
        super.onContainerClosed(entityPlayer);

        // The nine grid stacks are dropped only when the world is not remote.
        if (!worldObj.isRemote)
        {
            for (int i = 0; i < 9; ++i)
            {
                ItemStack stack = craftMatrix.getStackInSlot(i);

                if (stack != null)
                {
                    entityPlayer.dropItem(stack);
                }
            }
        }
    }

    /**
     * Outside the indev range, the block at the stored position must still be a crafting table,
     * and the player's squared distance to its centre must be at most 64, which means within 8
     * blocks.
     */
    @Override
    public boolean canInteractWith(PlayerEntity entityPlayer)
    {
        // In the indev dimensions the grid stays usable without a nearby crafting table
        return entityPlayer.entityDimension >= Dimension2.INDEV128.id && entityPlayer.entityDimension < Dimension2.INDEV130.id ? true : (worldObj.getBlockId(craftX, craftY, craftZ) != Block.blockCraftingTable.blockId ? false : entityPlayer.getDistanceSq(craftX + 0.5D, craftY + 0.5D, craftZ + 0.5D) <= 64.0D);
    }

    @Override
    public ItemStack transferStackInSlot(int slotIndex)
    {
        // Returns a copy of the slot's stack as it was before the move, or null when nothing could
        // be moved.
        ItemStack original = null;
        Slot slot = inventorySlots.get(slotIndex);

        if (slot != null && slot.hasStack())
        {
            ItemStack stack = slot.getStack();
            original = stack.copy();

            // The result slot goes to slots 10-45 with mergeItemStack's last flag true, unlike the
            // other branches. Main rows go to the hotbar, the hotbar goes to main rows, and grid
            // slots go anywhere in 10-45.
            if (slotIndex == 0)
            {
                mergeItemStack(stack, 10, 46, true);
            }
            else if (slotIndex >= 10 && slotIndex < 37)
            {
                mergeItemStack(stack, 37, 46, false);
            }
            else if (slotIndex >= 37 && slotIndex < 46)
            {
                mergeItemStack(stack, 10, 37, false);
            }
            else
            {
                mergeItemStack(stack, 10, 46, false);
            }

            // A fully moved stack empties the slot; a partly moved one only signals the change.
            if (stack.stackSize == 0)
            {
                slot.putStack((ItemStack)null);
            }
            else
            {
                slot.onSlotChanged();
            }

            // An unchanged size means there was no room anywhere, so null reports that nothing
            // moved and onTake is skipped.
            if (stack.stackSize == original.stackSize)
            {
                return null;
            }

            slot.onTake(stack);
        }

        return original;
    }
}
