/*
 * Player controller that refills the first nine inventory slots each update from BlockRegistry's
 * version list for the player's dimension. It sets the held item either from that list or by raw
 * id, and spawns a human entity at the player under certain world conditions. It saves and
 * restores the player's position through the world spawn point. isCreativeMode reports false.
 */
package unnamed;

import java.util.List;

import net.minecraft.avit.mob.EntityClassicHuman;
import net.minecraft.client.Minecraft;

public class CreativeSessionHandler extends PlayerController {
	public CreativeSessionHandler(Minecraft minecraft) {
		super(minecraft);
		this.active = true;
	}

	@Override
	public void onUpdate(PlayerEntity player) {
		List versionList = BlockRegistry.getVersionList(player.entityDimension);

		// Empty slots 0 to 8 take the list entry at the same position, but only where the list is
		// that long. Slots that are filled have their stack size forced to 1.
		for(int slot = 0; slot < 9; ++slot) {
			if(player.inventory.mainInventory[slot] == null) {
				if(slot < versionList.size()) {
					this.minecraft.player.inventory.mainInventory[slot] = ((ItemStack)versionList.get(slot)).copy();
				}
			} else {
				this.minecraft.player.inventory.mainInventory[slot].stackSize = 1;
			}
		}

	}

	@Override
	public boolean isCreativeMode() {
		return false;
	}

	@Override
	public void setWorld(WorldServer2 world) {
		super.setWorld(world);
	}

	@Override
	public void onStop() {
	}

	@Override
	public void setCreativeInventoryItem(int index, int data, int mode) {
		// Mode 0 treats index as a position in the version list and uses that entry's itemId; any
		// other mode treats index as the item id itself.
		if(mode == 0) {
			this.minecraft.player.inventory.setCurrentItem(((ItemStack)BlockRegistry.getVersionList(this.minecraft.player.entityDimension).get(index)).itemId, data, true);
		} else {
			this.minecraft.player.inventory.setCurrentItem(index, data, true);
		}

	}

	@Override
	public void spawnHumanMob() {
		// Spawns only in a world that is not remote and not survival, and whose dimension id is
		// below that of CST24.
		if(!this.minecraft.world.isRemote && !this.minecraft.world.isSurvivalWorld() && this.minecraft.world.dimension.providerDimension < Dimension2.CST24.id) {
			// The int casts truncate toward zero, so the entity is placed on whole-number
			// coordinates.
			int x = (int)this.minecraft.player.posX;
			int z = (int)this.minecraft.player.posZ;
			int y = (int)this.minecraft.player.posY;
			Entity human = new EntityClassicHuman(this.minecraft.world);
			human.setLocationAndAngles(x, y, z, this.minecraft.player.rotationYaw, this.minecraft.player.rotationPitch);
			this.minecraft.world.spawnEntity(human);
		}
	}

	@Override
	public void loadLocation() {
		// Pushes the player out of any overlapping blocks before moving them to the saved point.
		this.minecraft.player.pushOutOfBlocks();
		// The stored spawn point is the truncated eye height: one below it, raised by yOffset, puts the
		// feet back where they were saved, with pitch reset to level.
		this.minecraft.player.setPositionAndRotation2(this.minecraft.world.getSpawnPoint().posX, this.minecraft.world.getSpawnPoint().posY - 1, this.minecraft.world.getSpawnPoint().posZ, this.minecraft.player.rotationYaw, 0.0F);
	}

	@Override
	public void saveLocation() {
		// The saved spawn point holds the player's coordinates truncated to ints; the player is
		// then pushed out of any blocks they overlap.
		this.minecraft.world.setSpawnPoint(new BlockPos((int)this.minecraft.player.posX, (int)this.minecraft.player.posY, (int)this.minecraft.player.posZ));
		this.minecraft.player.pushOutOfBlocks();
	}
}
