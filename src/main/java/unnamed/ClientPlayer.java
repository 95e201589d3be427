/*
 * Client-side player that mirrors its local movement, sneaking and actions to the server by
 * queueing packets on netHandler. onUpdate runs the inherited update and sendPlayerUpdates only
 * while the player's column is loaded at the dimension's water level. sendPlayerUpdates compares
 * position and rotation with the last values it sent to pick one movement packet per call.
 * Incoming attacks, healing and item spawning do nothing locally, while damageEntity subtracts
 * from health directly.
 */
package unnamed;

import net.minecraft.avit.AbilityList;
import net.minecraft.client.Minecraft;

public class ClientPlayer extends PlayerInventory {

	public NetHandler netHandler;
	private int ticksSinceKeepAlive = 0;
	private boolean hasSetHealth = false;
	private double lastSentX;
	private double lastSentBoundingBoxMinY;
	private double lastSentY;
	private double lastSentZ;
	private float lastSentYaw;
	private float lastSentPitch;
	private boolean wasOnGround = false;
	private boolean wasSneaking = false;
	private int onGroundTicks = 0;

	public ClientPlayer(Minecraft minecraft, WorldServer2 world, BlockRegistry blockRegistry, NetHandler netHandler) {
		super(minecraft, world, blockRegistry, 0);

		this.netHandler = netHandler;
	}

	@Override
	public boolean attackEntityFrom(Entity2 entity, int amount) {
		return false;
	}

	@Override
	public void heal(int amount) {
	}

	@Override
	public void onUpdate() {
		// Jump and sneak state are captured before the update, so a change made during it triggers
		// a MovementTypePacket.
		boolean jumping = this.isJumping;
		boolean sneaking = this.isSneaking();

		if (worldObj.isBlockLoaded(MathHelper.floor(this.posX), worldObj.dimension.waterLevel, MathHelper.floor(this.posZ))) {
			super.onUpdate();
			sendPlayerUpdates();
		}

		if (jumping != this.isJumping || sneaking != this.isSneaking()) {
			netHandler.addToSendQueue(new MovementTypePacket(this.moveStrafing, this.moveForward, this.isJumping, this.isSneaking(), this.rotationPitch, this.rotationYaw));
		}
	}

	public void sendPlayerUpdates() {
		// Post-increment: the test sees 0 on the first call and 20 on the 21st, so a
		// KeepAlivePacket goes out once every 21 calls before the counter is zeroed.
		if (ticksSinceKeepAlive++ == 20) {
			netHandler.addToSendQueue(new KeepAlivePacket());
			resetKeepAliveTimer();
			ticksSinceKeepAlive = 0;
		}

		// Sneak/unsneak
		boolean sneaking = this.isSneaking();
		// Only transitions are sent: action 1 when sneaking starts, 2 when it stops.
		if (sneaking != this.wasSneaking) {
			if (sneaking)
				netHandler.addToSendQueue(new PlayerActionPacket(this, 1));
			else
				netHandler.addToSendQueue(new PlayerActionPacket(this, 2));

			this.wasSneaking = sneaking;
		}
		
		double deltaPosX = this.posX - this.lastSentX;
		double deltaMinY = this.boundingBox.minY - this.lastSentBoundingBoxMinY;
		double deltaPosY = this.posY - this.lastSentY;
		double deltaPosZ = this.posZ - this.lastSentZ;
		double deltaYaw = this.rotationYaw - this.lastSentYaw;
		double deltaPitch = this.rotationPitch - this.lastSentPitch;

		boolean moved = deltaMinY != 0.0D || deltaPosY != 0.0D || deltaPosX != 0.0D || deltaPosZ != 0.0D;
		boolean rotated = deltaYaw != 0.0D || deltaPitch != 0.0D;

		// While riding, the y values are sent as -999
		if (this.ridingEntity != null) {
			// Motion x and z take the place of position here, and moved is cleared so the
			// last-sent position is not updated while riding.
			if (!rotated) {
				netHandler.addToSendQueue(new PlayerPositionPacket(this.motionX, -999.0D, -999.0D, this.motionZ, this.onGround));
			} else {
				netHandler.addToSendQueue(new PlayerPositionLookPacket(this.motionX, -999.0D, -999.0D, this.motionZ, this.rotationYaw, this.rotationPitch, this.onGround));
			}

			moved = false;
		} else if (moved && rotated) {
			netHandler.addToSendQueue(new PlayerPositionLookPacket(posX, boundingBox.minY, posY, posZ, rotationYaw, rotationPitch, onGround));
			onGroundTicks = 0;

		} else if (moved) {
			netHandler.addToSendQueue(new PlayerPositionPacket(posX, boundingBox.minY, posY, posZ, onGround));
			onGroundTicks = 0;
		} else if (rotated) {
			netHandler.addToSendQueue(new PlayerLookPacket(rotationYaw, rotationPitch, onGround));
			onGroundTicks = 0;
		} else {
			netHandler.addToSendQueue(new PlayerOnGroundPacket(onGround));

			// onGroundTicks counts idle calls with an unchanged onGround flag; at 200 it still
			// increments to 201, and the next call resets it to 0.
			if (wasOnGround == onGround && onGroundTicks <= 200) {
				onGroundTicks++;
			} else {
				onGroundTicks = 0;
			}
		}

		wasOnGround = onGround;

		// Last-sent values change only for the parts that were sent, so the next call's deltas are
		// measured from what the server was last told.
		if (moved) {
			lastSentX = posX;
			lastSentBoundingBoxMinY = boundingBox.minY;
			lastSentY = posY;
			lastSentZ = posZ;
		}

		if (rotated) {
			lastSentYaw = rotationYaw;
			lastSentPitch = rotationPitch;
		}
	}

	@Override
	public void dropCurrentItem() {
		netHandler.addToSendQueue(new CloseWindowPacket(4, 0, 0, 0, 0));
	}
	
	private void resetKeepAliveTimer() {
	}
	
	@Override
	protected void spawnEntityInWorld(EntityItem entityItem) {
	}

	@Override
	public void sendChatMessage(String message) {
		netHandler.addToSendQueue(new ChatPacket(message));
	}

	@Override
	public void swingItem() {
		super.swingItem();
		netHandler.addToSendQueue(new ClientStatusPacket(this, 1));
	}

	@Override
	public void respawnPlayer() {
		resetKeepAliveTimer();
		netHandler.addToSendQueue(new RespawnPacket(entityDimension, false));
	}

	@Override
	protected void damageEntity(int amount) {
		health -= amount;
	}

	@Override
	public void closeScreen() {
		// The window id is read from openContainer before the held stack is cleared and
		// super.closeScreen runs.
		netHandler.addToSendQueue(new ClientCommandPacket(openContainer.windowId));
		inventory.setItemStack((ItemStack) null);
		super.closeScreen();
	}

	@Override
	public void setHealth(int health) {
		// The first call writes health directly, bypassing the inherited setHealth; later calls go
		// through it.
		if (hasSetHealth) {
			super.setHealth(health);
		} else {

			this.health = health;
			hasSetHealth = true;
		}
	}

	@Override
	public void mountEntity(Mountable mountable, int flag) {
		// mountEntity accepts only independent mountables and mountEntityLocally only
		// non-independent ones, so each non-null mountable goes through exactly one of them.
		if (mountable != null && mountable.independent) {
			super.mountEntity(mountable, flag);
		}
	}

	public void mountEntityLocally(Mountable mountable, int flag) {
		if (mountable != null && !mountable.independent) {
			super.mountEntity(mountable, flag);
		}
	}

	@Override
	public void createPortalAt(int x, int y, int z, int dimension) {
		netHandler.addToSendQueue(new CreatePortalPacket(x, y, z, dimension));
	}

	@Override
	public void sendAbilityChange(int abilityId, boolean enabled) {
		netHandler.addToSendQueue(new SetAbilityPacket(abilityId, enabled, AbilityList.abilityList.get(abilityId).isUnlocked()));

	}

}
