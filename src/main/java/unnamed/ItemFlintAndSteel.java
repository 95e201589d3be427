/*
 * Sets fire in the air block next to the clicked face, or relights a clicked burnt torch instead,
 * and uses up one point of durability in survival worlds.
 */
package unnamed;

public class ItemFlintAndSteel extends Items {

	public ItemFlintAndSteel(int id) {
		super(id);
		maxStackSize = 1;
		setMaxDamage(64);
	}

	@Override
	public boolean onItemUse(ItemStack item, PlayerEntity player, WorldServer2 world, int x, int y, int z, int side) {
		// The clicked block is kept because x, y and z are moved one step outward along the
		// clicked side below.
		int clickedX = x, clickedY = y, clickedZ = z;

		if (side == 0) {
			--y;
		} 

		if (side == 1) {
			++y;
		}

		if (side == 2) {
			--z;
		} 

		if (side == 3) {
			++z;
		}

		if (side == 4) {
			--x;
		} 

		if (side == 5) {
			++x;
		}

		int id = world.getBlockId(x, y, z);
		
		if (world.getBlockId(clickedX, clickedY, clickedZ) == Block.torchWoodBurnt.blockId) {
			world.playSound(clickedX + 0.5, clickedY + 0.5, clickedZ + 0.5, "fire.ignite", 1.0F, random.nextFloat() * 0.4F + 0.8F);
			world.setBlockAndUpdate(clickedX, clickedY, clickedZ, Block.blockTorch.blockId);
		} else if (id == 0) {
			world.playSound(x + 0.5, y + 0.5, z + 0.5, "fire.ignite", 1.0F, random.nextFloat() * 0.4F + 0.8F);
			world.setBlockAndUpdate(x, y, z, Block.blockFire.blockId);
		}

		// Damage applies whether or not anything was lit.
		if (world.isSurvivalWorld()) {
			item.damageItem(1, player);
		}

		return true;
	}
}
