/*
 * The output slot of a crafting grid. Taking the crafted stack first runs the stack's crafting
 * hook, then awards at most one achievement chosen by item. It then removes one item from each
 * non-empty grid slot, and an ingredient that has a container item leaves that container in its
 * slot.
 */
package unnamed;

public class ResultSlot extends Slot {
    private final IInventory craftMatrix;
    private PlayerEntity player;

    

    public ResultSlot(PlayerEntity player, IInventory craftMatrix, IInventory inventory, int index, int x, int y) {
            super(inventory, index, x, y);
            this.player = player;
            this.craftMatrix = craftMatrix;
    }

    /**
     * Nothing can be placed into the result slot.
     */
    @Override
    public boolean canTakeStack(ItemStack stack) {
            return false;
    }

    /**
     * Called when the crafted stack is taken: awards achievements and consumes the ingredients.
     */
    @Override
    public void onTake(ItemStack stack) {
        stack.onCrafting(player.worldObj, player);
        // Only the first branch that matches in this chain awards an achievement. Exact ids are
        // checked before the type checks for hoes and swords.
        if(stack.itemId == Block.blockCraftingTable.blockId) {
            player.addStat(AchievementList.buildWorkBench, 1);
        }
        else if(stack.itemId == Items.pickaxeWood.itemId) {
            player.addStat(AchievementList.buildPickaxe, 1);
        }
        else if(stack.itemId == Block.blockFurnaceIdle.blockId) {
            player.addStat(AchievementList.buildFurnace, 1);
        }
        else if(stack.getItem() instanceof HoeItem) {
            player.addStat(AchievementList.buildHoe, 1);
        }
        else if(stack.itemId == Items.bread.itemId) {
            player.addStat(AchievementList.makeBread, 1);
        }
        else if(stack.itemId == Items.cake.itemId) {
            player.addStat(AchievementList.bakeCake, 1);
        }
        else if(stack.itemId == Items.pickaxeStone.itemId) {
            player.addStat(AchievementList.buildBetterPickaxe, 1);
        }
        else if(stack.getItem() instanceof SwordItem) {
            player.addStat(AchievementList.buildSword, 1);
        }
        else if(stack.itemId == Items.portalGun.itemId) {
            player.addStat(AchievementList.portalGun, 1);
        }

        // Exactly one item is taken from every occupied slot, whatever amount the recipe needed.
        for(int i = 0; i < craftMatrix.getSizeInventory(); ++i) {
            ItemStack stackInSlot = craftMatrix.getStackInSlot(i);
            if(stackInSlot != null) {
                craftMatrix.decrStackSize(i, 1);
                if(stackInSlot.getItem().hasContainerItem()) {
                    // The stack read before the decrement is used to find the container, so the
                    // container fills the slot even if the decrement emptied it.
                    craftMatrix.setInventorySlotContents(i, new ItemStack(stackInSlot.getItem().getContainerItem()));
                }
            }
        }

    }
}
