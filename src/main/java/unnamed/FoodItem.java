/*
 * An item that heals the player by a fixed amount when used and stacks to one. Two flags are
 * stored for other code to read.
 */
package unnamed;

public class FoodItem extends Items {
    private int healAmount;
    private boolean isWolfFood;
    private boolean isFoxesFavoriteMeat;

    public FoodItem(int id, int healAmount, boolean isWolfFood) {
        super(id);
        this.healAmount = healAmount;
        this.isWolfFood = isWolfFood;
        this.maxStackSize = 1;
    }
    
    public FoodItem(int id, int healAmount, boolean isWolfFood, boolean isFoxesFavoriteMeat) {
    	// Delegating to the three-argument constructor keeps the stack size of one, and the new
    	// flag defaults to false when the short constructor is used.
    	this(id, healAmount, isWolfFood);
    	this.isFoxesFavoriteMeat = isFoxesFavoriteMeat;
    }

    @Override
    public ItemStack onItemRightClick(ItemStack stack, WorldServer2 world, PlayerEntity player) {
        // with mod features on, food can only be eaten below full health
        if(!player.worldObj.getWorldInfo().doModFeatures()
        		|| player.health < 20) {
        	// The stack is changed in place and the same object is returned, so a stack of one is
        	// left with size 0.
        	--stack.stackSize;
        	player.heal(this.healAmount);
        }
        
        return stack;
    }

    public int getHealAmount() {
        return this.healAmount;
    }

    public boolean getIsWolfFood() {
        return this.isWolfFood;
    }
    
    public boolean getIsFoxesFavoriteMeat() {
        return this.isFoxesFavoriteMeat;
    }
}
