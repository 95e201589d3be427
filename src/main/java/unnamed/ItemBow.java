package unnamed;

public class ItemBow extends Items {

	public ItemBow(int id) {
		super(id);
		// 64 uses, not stackable.
		this.setMaxDamage(64);
		this.setMaxStackSize(1);
	}

	@Override
	public boolean isFull3D() {
		return true;
	}

	@Override
	public boolean isAlwaysUsable() {
		return true;
	}

	@Override
	public ItemStack onItemRightClick(ItemStack itemStack, WorldServer2 world, PlayerEntity player) {
		
		/* Bows do nothing in worlds older than A120 */
		if (world.getWorldDimension() < Dimension2.A120.id) {
			return itemStack;
		}

		// With fishEntity set, the bow only takes fishEntity.reelIn() damage and fires nothing.
		if (player.fishEntity != null) {
			itemStack.damageItem(player.fishEntity.reelIn(), player);
			player.swingItem();

		} else {
			world.playSound(player, "random.bow", 0.5F, 0.4F / (ItemBow.random.nextFloat() * 0.4F + 0.8F));
			// The sound plays on both sides, but the arrow is spawned only when not remote.
			if (!world.isRemote) {
				world.spawnEntity(new EntityArrow(world, player));
			}

			player.swingItem();
		}

		return itemStack;
	}
}
