/*
 * Builds the player's own inventory screen: an optional 2x2 crafting grid with its result slot,
 * four armour slots, 27 main slots and a 9-slot hotbar. They are added in that order so the
 * indices match the ranges in transferStackInSlot. Each grid change asks the recipe registry for a
 * new result, and closing the screen drops whatever is left in the grid. totalContainers is the
 * slot count, 45 with the grid and 40 without.
 */
package unnamed;

public class InventoryContainer extends Container {
	public CraftingGrid craftMatrix;
	public IInventory craftResult;
	public boolean creative;
	private PlayerEntity player;
	private int totalContainers = 45;

	public InventoryContainer(InventoryPlayer playerInventory, WorldServer2 world) {
		// This constructor always passes creative as true.
		this(playerInventory, true, world);
		this.player = playerInventory.player;
	}

	public InventoryContainer(InventoryPlayer playerInventory, boolean creative, WorldServer2 world) {
		this.inventorySlots.clear();
		this.inventoryItemStacks.clear();
		this.craftMatrix = new CraftingGrid(this, 2, 2, world);
		this.craftResult = new CraftResultInventory(world);
		this.player = playerInventory.player;
		this.creative = false;
		this.creative = creative;
		// The grid exists only when the world dimension's id is at least INDEV130's.
		boolean hasCraftSlots = world.getWorldDimension() >= Dimension2.INDEV130.id;
		// Without the crafting grid the result slot and the four grid slots are missing
		if (!hasCraftSlots) {
			this.totalContainers -= 5;
		}
		int invX = 0;
		int invY = 0;
		int armorX = 0;
		int armorY = 0;
		// Older versions use a shifted inventory layout
		if (this.player.entityDimension < Dimension2.INDEV1223.id) {
			invX = 81;
			invY = 13;
			armorX = 99;
			armorY = 14;
		}
		if (hasCraftSlots) {
			// When present, the result slot is container index 0 and the grid slots are 1 to 4.
			this.addSlot(new ResultSlot(playerInventory.player, this.craftMatrix, this.craftResult, 0, 144, 36));
			for (int row = 0; row < 2; ++row) {
				for (int col = 0; col < 2; ++col) {
					this.addSlot(new Slot(this.craftMatrix, col + row * 2, 88 + col * 18, 26 + row * 18));
				}
			}
		}
		int i;
		for (i = 0; i < 4; ++i) {
			// Armour slots map to the last four inventory indices, counting down from
			// getSizeInventory() - 1; with the grid they are container slots 5 to 8.
			this.addSlot(new ArmorSlot(this, playerInventory, playerInventory.getSizeInventory() - 1 - i, armorX + 8, armorY + 8 + i * 18, i));
		}
		for (i = 0; i < 3; ++i) {
			for (int col = 0; col < 9; ++col) {
				// Main rows take inventory indices 9 to 35 row by row, and the hotbar below takes
				// 0 to 8; with the grid these are container slots 9 to 35 and 36 to 44.
				this.addSlot(new Slot(playerInventory, col + (i + 1) * 9, invX + 8 + col * 18, invY + 84 + i * 18));
			}
		}
		for (i = 0; i < 9; ++i) {
			this.addSlot(new Slot(playerInventory, i, invX + 8 + i * 18, invY + 142));
		}
		// Fills the result slot from whatever the grid holds at construction.
		this.onCraftMatrixChanged(this.craftMatrix);
	}

	@Override
	public void onCraftMatrixChanged(IInventory inventory) {
		// The lookup also depends on the player's dimension and the world's mod-features flag, so
		// the same grid can yield different results.
		this.craftResult.setInventorySlotContents(0, RecipeRegistry.getInstance().findMatchingRecipe(this.player.entityDimension, this.craftMatrix, this.player.worldObj.getWorldInfo().doModFeatures()));
	}

	@Override
	public void onContainerClosed(PlayerEntity entityPlayer) {
		super.onContainerClosed(entityPlayer);
		// Only the four grid slots are emptied: each non-null stack is dropped by the player and
		// its slot set to null.
		for (int slotIndex = 0; slotIndex < 4; ++slotIndex) {
			ItemStack stack = this.craftMatrix.getStackInSlot(slotIndex);
			if (stack != null) {
				entityPlayer.dropItem(stack);
				this.craftMatrix.setInventorySlotContents(slotIndex, (ItemStack) null);
			}
		}
	}

	@Override
	public boolean canInteractWith(PlayerEntity entityPlayer) {
		return true;
	}

	/**
	 * The result slot merges into the inventory from the far end, main rows move to the hotbar,
	 * the hotbar moves to the main rows, and anything else goes anywhere from the main rows up to
	 * totalContainers. Without the crafting grid every bound is 5 lower. Returns null when nothing
	 * moved.
	 */
	@Override
	public ItemStack transferStackInSlot(int slotIndex) {
		ItemStack original = null;
		Slot slot = this.inventorySlots.get(slotIndex);
		if (slot != null && slot.hasStack()) {
			ItemStack stack = slot.getStack();
			original = stack.copy();
			// shift is 0 with the grid and 5 without; for example, without it the hotbar range 36
			// to 44 becomes 31 to 39.
			int shift = 45 - this.totalContainers;
			// Without the grid, 0 - shift is -5, which no valid index equals, so the result-slot
			// branch never runs.
			if (slotIndex == 0 - shift) {
				this.mergeItemStack(stack, 9 - shift, this.totalContainers, true);
			} else if (slotIndex >= 9 - shift && slotIndex < 36 - shift) {
				this.mergeItemStack(stack, 36 - shift, this.totalContainers, false);
			} else if (slotIndex >= 36 - shift && slotIndex < this.totalContainers) {
				this.mergeItemStack(stack, 9 - shift, 36 - shift, false);
			} else {
				this.mergeItemStack(stack, 9 - shift, this.totalContainers, false);
			}
			if (stack.stackSize == 0) {
				slot.putStack((ItemStack) null);
			} else {
				slot.onSlotChanged();
			}
			if (stack.stackSize == original.stackSize) {
				return null;
			}
			// onTake runs only after at least one item has moved.
			slot.onTake(stack);
		}
		return original;
	}
}
