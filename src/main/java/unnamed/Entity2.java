/*
 * Serves as the abstract base for objects living in a WorldServer2. It keeps position, motion,
 * rotation and an axis-aligned box, which setPosition keeps in step, and advances them each tick
 * through onUpdate and onEntityUpdate. moveEntity clips a requested displacement against the
 * world's colliding boxes one axis at a time (Y, then X, then Z) and may try a step-up. From the
 * result it derives collision flags, fall distance, footstep sounds, block contact callbacks and
 * fire state. Burning, sneaking and riding are bits of one byte in data-watcher slot 0, and riding
 * links are kept on both sides, which mountEntity maintains. Subclasses supply entityInit and the
 * custom NBT hooks, called from the constructor and the NBT read and write methods.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.avit.Ability;
import net.minecraft.avit.EntityAbilities;

public abstract class Entity2 {

	/**
	 * Source of entityId: each constructed instance takes the current value and advances it by
	 * one, so the first entity built gets 0.
	 */
	private static int idCounter = 0;
	
	/**
	 * Identity used by equals and hashCode; two instances compare equal only when these ids match.
	 */
	public int entityId = idCounter ++;
	/**
	 * Multiplier on the range in isInRangeToRender; 1.0 leaves the range at 64 average edge
	 * lengths of the box.
	 */
	public double renderDistanceWeight;
	public boolean preventEntitySpawning;
	/**
	 * Rider sitting on this entity; mountEntity keeps it paired with the rider's ridingEntity.
	 */
	public Entity2 riddenByEntity;
	/**
	 * Mount this entity sits on; onEntityUpdate and updateRidden clear it once the mount is dead.
	 */
	public Entity2 ridingEntity;
	public WorldServer2 worldObj;
	public double prevPosX;
	public double prevPosY;
	public double prevPosZ;
	public double posX;
	public double posY;
	public double posZ;
	public double motionX;
	public double motionY;
	public double motionZ;
	public float rotationYaw;
	public float rotationPitch;
	public float prevRotationYaw;
	public float prevRotationPitch;
	/**
	 * Final, so the reference never changes; setPosition, moveEntity and readEntityFromNBT rewrite
	 * its bounds in place.
	 */
	public final AxisAlignedBB boundingBox;
	public boolean onGround;
	public boolean isCollidedHorizontally;
	public boolean isCollidedVertically;
	public boolean isCollided;
	/**
	 * Set by markVelocityChanged, which attackEntityFrom calls; nothing in this class clears it.
	 */
	public boolean velocityChanged;
	/**
	 * One-shot flag: the next moveEntity applies the web slowdown and clears it, so it must be set
	 * again before every move that should be slowed.
	 */
	public boolean isInWeb;
	/**
	 * One-shot like isInWeb; moveEntity applies the cloud effect once and clears it.
	 */
	public boolean isInCloud;
	/**
	 * When false, any axis that a collision shortens in moveEntity cancels the whole move by
	 * zeroing dx, dy and dz.
	 */
	public boolean collisionEnabled;
	public boolean isDead;
	/**
	 * Gap between posY and the bottom of the box when ySize is zero; setPosition puts the bottom
	 * at posY - yOffset + ySize.
	 */
	public float yOffset;
	public float width;
	public float height;
	public float prevDistanceWalked;
	public float distanceWalked;
	/**
	 * Downward distance gathered while airborne; updateFallState hands it to applyFallDamage on
	 * landing, and entering water clears it.
	 */
	protected float fallDistance;
	/**
	 * Threshold on distanceWalked for the next footstep; it rises by one per step, so steps come
	 * once per unit of distanceWalked.
	 */
	private int nextStepDistance;
	public double lastTickPosX;
	public double lastTickPosY;
	public double lastTickPosZ;
	/**
	 * Extra lift of the box above posY, added after a step-up and cut to 40% at the start of each
	 * colliding move.
	 */
	public float ySize;
	/**
	 * Tallest ledge moveEntity will climb; 0 disables the step-up retry.
	 */
	public float stepHeight;
	public boolean noClip;
	public float knockbackResistance;
	protected Random rand;
	public int ticksExisted;
	/**
	 * Grace period after leaving fire: fireTicks is set to minus this value, so it has to count
	 * back up past zero before contact with fire ignites again.
	 */
	public int fireCooldown;
	/**
	 * Positive means burning and counts down each server tick; zero or negative is a cooldown that
	 * counts up while touching fire.
	 */
	public int fireTicks;
	protected int maxFireTicks;
	protected boolean inWater;
	public int ticksSinceSwing;
	public int airSupply;
	/**
	 * True until the first onEntityUpdate finishes, so an entity created inside water makes no
	 * splash.
	 */
	private boolean firstUpdate;
	public String customName;
	public String displayName;
	protected boolean fireImmune;
	protected DataWatcher dataWatcher;
	/**
	 * Lower bound for getBrightness, also returned alone when the area around the box is not
	 * loaded.
	 */
	public float minBrightness;
	/**
	 * Mount rotation not yet followed by the rider; updateRidden keeps it within -180 to 180 and
	 * drains it by at most 10 degrees per tick.
	 */
	private double rideYawDelta;
	private double ridePitchDelta;
	public boolean addedToChunk;
	public int chunkX;
	public int chunkY;
	public int chunkZ;
	public int xpCooldown;
	public int pathTicks;
	public int lastAttackTick;
	public int spawnTicks;
	public int updateCounter;
	public int lastHurtTick;
	public boolean isFlying;
	public int entityDimension;
	/**
	 * When true, moveEntity moves the box but leaves posX, posY and posZ as they were.
	 */
	public boolean isAMultiplayerEntity = false;
	/**
	 * Computed by reloadSettings; isSneaking reports false whenever this is false.
	 */
	protected boolean canSneak;
	public boolean cloudFall = false;
	/**
	 * When set, a footstep on a spot right above a fence takes the fence as the block walked on.
	 */
	private boolean betaFencePhysis;
	protected EntityAbilities abilities;

	/**
	 * Defaults are assigned before setPosition, so the first box uses width 0.6 and height 1.8,
	 * spanning (-0.3, 0, -0.3) to (0.3, 1.8, 0.3). world may be null, in which case
	 * entityDimension stays 0. entityInit runs last, but still before any subclass field
	 * initializers run, as Java runs them after the super constructor returns.
	 */
	public Entity2(final WorldServer2 world) {
		this.renderDistanceWeight = 1.0;
		this.preventEntitySpawning = false;
		this.boundingBox = AxisAlignedBB.getBoundingBox(0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
		this.onGround = false;
		this.velocityChanged = false;
		this.collisionEnabled = true;
		this.isDead = false;
		this.yOffset = 0.0f;
		this.width = 0.6f;
		this.height = 1.8f;
		this.prevDistanceWalked = 0.0f;
		this.distanceWalked = 0.0f;
		this.fallDistance = 0.0f;
		this.nextStepDistance = 1;
		this.ySize = 0.0f;
		this.stepHeight = 0.0f;
		this.noClip = false;
		this.knockbackResistance = 0.0f;
		this.rand = new Random();
		this.ticksExisted = 0;
		this.fireCooldown = 1;
		this.fireTicks = 0;
		this.maxFireTicks = 300;
		this.inWater = false;
		this.ticksSinceSwing = 0;
		this.airSupply = 300;
		this.firstUpdate = true;
		this.fireImmune = false;
		this.dataWatcher = new DataWatcher();
		this.minBrightness = 0.0f;
		this.addedToChunk = false;
		this.worldObj = world;
		this.setPosition(0.0, 0.0, 0.0);
		// Slot 0 holds the flag byte read by getFlag and setFlag (bit 0 burning, bit 1 sneaking,
		// bit 2 riding). It must exist before reloadSettings or entityInit could call isSneaking
		// or isBurning.
		this.dataWatcher.addObject(0, Byte.valueOf((byte) 0));
		if (this.worldObj != null) {
			this.entityDimension = this.worldObj.dimension.providerDimension;
		}
		this.abilities = new EntityAbilities(this);
		this.reloadSettings();
		this.entityInit();
	}

	/**
	 * Derives the dimension-dependent switches from entityDimension, so it has to run again
	 * whenever entityDimension changes; sneaking is allowed from dimension A111 on, or earlier
	 * when hasSneakAbility returns true.
	 */
	public void reloadSettings() {
		this.canSneak = this.entityDimension >= Dimension2.A111.id || this.hasSneakAbility();
		this.betaFencePhysis = this.entityDimension >= Dimension2.BETA166.id;
	}

	/**
	 * Hook letting a subclass allow sneaking below A111; it is first called from the constructor,
	 * before subclass fields are set.
	 */
	protected boolean hasSneakAbility() {
		return false;
	}

	protected abstract void entityInit();

	public DataWatcher getDataWatcher() {
		return this.dataWatcher;
	}

	@Override
	public boolean equals(final Object o) {
		return o instanceof Entity2 && ((Entity2) o).entityId == this.entityId;
	}

	@Override
	public int hashCode() {
		return this.entityId;
	}

	/**
	 * Raises the entity one block at a time, rebuilding the box with setPosition on each try,
	 * until nothing collides or posY is no longer above 0; then stops all motion and levels the
	 * pitch. Does nothing when there is no world.
	 */
	protected void pushOutOfBlocks() {
		if (this.worldObj == null) {
			return;
		}
		while (this.posY > 0.0) {
			this.setPosition(this.posX, this.posY, this.posZ);
			if (this.worldObj.getCollidingBoundingBoxes(this, this.boundingBox).size() == 0) {
				break;
			}
			++this.posY;
		}
		final double zero = 0.0;
		this.motionX = zero;
		this.motionZ = zero;
		this.motionY = zero;
		this.rotationPitch = 0.0f;
	}

	public void setDead() {
		this.isDead = true;
	}

	/**
	 * Only stores the size; the box keeps its old extent until the next setPosition.
	 */
	protected void setSize(final float width, final float height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Java's remainder keeps the sign, so 370 becomes 10 and -370 becomes -10; results lie
	 * strictly between -360 and 360.
	 */
	protected void setRotation(final float yaw, final float pitch) {
		this.rotationYaw = yaw % 360.0f;
		this.rotationPitch = pitch % 360.0f;
	}

	/**
	 * Centers the box on x and z with the given width and puts its bottom at y - yOffset + ySize.
	 * With width 0.6, height 1.8, yOffset 0 and ySize 0, position (10, 64, 10) gives a box from
	 * (9.7, 64, 9.7) to (10.3, 65.8, 10.3).
	 */
	public void setPosition(final double x, final double y, final double z) {
		this.posX = x;
		this.posY = y;
		this.posZ = z;
		final float halfWidth = this.width / 2.0f;
		final float h = this.height;
		this.boundingBox.setBounds(x - halfWidth, y - this.yOffset + this.ySize, z - halfWidth, x + halfWidth, y - this.yOffset + this.ySize + h, z + halfWidth);
	}

	/**
	 * Adds 15% of yawDelta to yaw and subtracts 15% of pitchDelta from pitch, clamping pitch to
	 * -90..90; the previous-rotation fields move by the same applied change, so the gap between
	 * current and previous this tick is kept. yawDelta 100 turns by 15 degrees.
	 */
	public void interpolateTurn(final float yawDelta, final float pitchDelta) {
		final float prevPitch = this.rotationPitch;
		final float prevYaw = this.rotationYaw;
		this.rotationYaw = (float) (this.rotationYaw + yawDelta * 0.15);
		this.rotationPitch = (float) (this.rotationPitch - pitchDelta * 0.15);
		if (this.rotationPitch < -90.0f) {
			this.rotationPitch = -90.0f;
		}
		if (this.rotationPitch > 90.0f) {
			this.rotationPitch = 90.0f;
		}
		this.prevRotationPitch += this.rotationPitch - prevPitch;
		this.prevRotationYaw += this.rotationYaw - prevYaw;
	}

	/**
	 * Per-tick entry point; this base version only runs onEntityUpdate, and subclasses override
	 * it.
	 */
	public void onUpdate() {
		this.onEntityUpdate();
	}

	public void onEntityUpdate() {
		if (this.ridingEntity != null && this.ridingEntity.isDead) {
			this.ridingEntity = null;
		}
		// Previous values are copied before anything moves this tick, so they hold the state at
		// the start of the tick.
		++this.ticksExisted;
		this.prevDistanceWalked = this.distanceWalked;
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;
		this.prevRotationPitch = this.rotationPitch;
		this.prevRotationYaw = this.rotationYaw;
		// handleWaterMovement is both the in-water test and the call that lets the world act on
		// the entity. The splash only plays on the tick of entry, never on the first update, and
		// only from dimension INDEV131 on.
		if (this.handleWaterMovement()) {
			if (!this.inWater && !this.firstUpdate && this.entityDimension >= Dimension2.INDEV131.id) {
				// Horizontal speed counts at 20% in the loudness: motion (1, 0, 0) gives sqrt(0.2)
				// * 0.2, about 0.089; the result is capped at 1.
				float volume = MathHelper.sqrt(this.motionX * this.motionX * 0.20000000298023224 + this.motionY * this.motionY + this.motionZ * this.motionZ * 0.20000000298023224) * 0.2f;
				if (volume > 1.0f) {
					volume = 1.0f;
				}
				this.worldObj.playSound(this, "random.splash", volume, 1.0f + (this.rand.nextFloat() - this.rand.nextFloat()) * 0.4f);
				final float baseY = MathHelper.floor(this.boundingBox.minY);
				// The float comparison makes the count 1 + width * 20 rounded up: width 0.6 gives
				// i < 13, so 13 bubbles and then 13 splashes, all one block above the floored box
				// bottom.
				for (int i = 0; i < 1.0f + this.width * 20.0f; ++i) {
					final float offsetX = (this.rand.nextFloat() * 2.0f - 1.0f) * this.width;
					final float offsetZ = (this.rand.nextFloat() * 2.0f - 1.0f) * this.width;
					this.worldObj.spawnParticleAt("bubble", this.posX + offsetX, baseY + 1.0f, this.posZ + offsetZ, this.motionX, this.motionY - this.rand.nextFloat() * 0.2f, this.motionZ);
				}
				for (int i = 0; i < 1.0f + this.width * 20.0f; ++i) {
					final float offsetX = (this.rand.nextFloat() * 2.0f - 1.0f) * this.width;
					final float offsetZ = (this.rand.nextFloat() * 2.0f - 1.0f) * this.width;
					this.worldObj.spawnParticleAt("splash", this.posX + offsetX, baseY + 1.0f, this.posZ + offsetZ, this.motionX, this.motionY, this.motionZ);
				}
			}
			// Water stops a fall from counting and puts out fire.
			this.fallDistance = 0.0f;
			this.inWater = true;
			this.fireTicks = 0;
		} else {
			this.inWater = false;
		}
		// On the remote side fireTicks is cleared every tick, so isBurning there depends on flag
		// bit 0 alone.
		if (this.worldObj.isRemote) {
			this.fireTicks = 0;
		} else if (this.fireTicks > 0) {
			// Fire-immune entities take no damage and burn out four times as fast.
			if (this.fireImmune) {
				this.fireTicks -= 4;
				if (this.fireTicks < 0) {
					this.fireTicks = 0;
				}
			} else {
				// One damage each time fireTicks is a multiple of 20: starting from 600 that is 30
				// hits before it reaches 0.
				if (this.fireTicks % 20 == 0) {
					this.attackEntityFrom((Entity2) null, 1);
				}
				--this.fireTicks;
			}
		}
		if (this.isInLava()) {
			this.setOnFireFromLava();
		}
		// Falling below -64 ends the entity through onOutOfWorld, which subclasses may override.
		if (this.posY < -64.0) {
			this.onOutOfWorld();
		}
		if (!this.worldObj.isRemote) {
			// Only the non-remote side writes these bits; clients read them through isBurning and
			// hasMount.
			this.setFlag(0, this.fireTicks > 0);
			this.setFlag(2, this.ridingEntity != null);
		}
		this.ejectFromWorldBorder();
		// Cleared last, so every check above still saw the first-update state.
		this.firstUpdate = false;
	}

	// Nudges the entity back once it is more than 8 blocks past the world border.
	private void ejectFromWorldBorder() {
		if (this.posX < this.worldObj.getBorderWidthMin() - 8.0f) {
			// Push grows with the overshoot past min - 8. Border min 0 and posX -18 give overshoot = 10,
			// adding 0.01 to motionX.
			final float overshoot = (float) -(this.posX - this.worldObj.getBorderWidthMin() + 8.0);
			this.motionX += overshoot * 0.001f;
		}
		if (this.posZ < this.worldObj.getBorderDepthMin() - 8.0f) {
			final float overshoot = (float) -(this.posZ - this.worldObj.getBorderDepthMin() + 8.0);
			this.motionZ += overshoot * 0.001f;
		}
		// Past the maximum side the overshoot is positive and is subtracted, pushing the entity
		// back toward the world.
		if (this.posX > this.worldObj.getBorderWidthMax() + 8.0f) {
			final float overshoot = (float) (this.posX - this.worldObj.getBorderWidthMax() - 8.0);
			this.motionX -= overshoot * 0.001f;
		}
		if (this.posZ > this.worldObj.getBorderDepthMax() + 8.0f) {
			final float overshoot = (float) (this.posZ - this.worldObj.getBorderDepthMax() - 8.0);
			this.motionZ -= overshoot * 0.001f;
		}
	}

	/**
	 * Each tick in lava deals 4 damage and resets burning to 600 ticks, so burning lasts up to 600
	 * ticks after leaving lava.
	 */
	protected void setOnFireFromLava() {
		if (!this.fireImmune) {
			this.attackEntityFrom((Entity2) null, 4);
			this.fireTicks = 600;
		}
	}

	protected void onOutOfWorld() {
		this.setDead();
	}

	/**
	 * x, y and z are handed to getOffsetBoundingBox of the current box, the same way moveEntity's
	 * sneak checks pass deltas; clear means no colliding box and no liquid.
	 */
	public boolean isPositionClear(final double x, final double y, final double z) {
		final AxisAlignedBB box = this.boundingBox.getOffsetBoundingBox(x, y, z);
		return this.worldObj.getCollidingBoundingBoxes(this, box).size() <= 0 && !this.worldObj.isAnyLiquid(box);
	}

	/**
	 * Moves by the requested displacement, clipped against colliding boxes gathered once over the
	 * swept volume. Y is settled first, then X, then Z, each against the box already moved on
	 * earlier axes. Comparing the final deltas with the requested ones gives the collision flags,
	 * onGround, and which motion components are zeroed.
	 */
	public void moveEntity(double dx, double dy, double dz) {
		if (this.noClip) {
			this.boundingBox.offset(dx, dy, dz);
			this.posX = (this.boundingBox.minX + this.boundingBox.maxX) / 2.0;
			this.posY = this.boundingBox.minY + this.yOffset - this.ySize;
			this.posZ = (this.boundingBox.minZ + this.boundingBox.maxZ) / 2.0;
		} else {
			// Decays any step-up lift: 0.5 becomes 0.2, then 0.08.
			this.ySize *= 0.4f;
			final double oldX = this.posX;
			final double oldZ = this.posZ;
			// A web cuts horizontal movement to a quarter and vertical movement to 5% for this
			// call, and wipes stored motion.
			if (this.isInWeb) {
				this.isInWeb = false;
				dx *= 0.25;
				dy *= 0.05000000074505806;
				dz *= 0.25;
				final double zero = 0.0;
				this.motionX = zero;
				this.motionZ = zero;
				this.motionY = zero;
			}
			// A cloud halves horizontal movement and reflects vertical movement at 98%, so a fall
			// of -1 turns into a rise of 0.98; stored motion is flipped the same way and floored
			// at -8.
			if (this.isInCloud) {
				this.isInCloud = false;
				dx *= 0.5;
				dy = -dy * 0.9800000190734863;
				dz *= 0.5;
				this.motionX /= 1.25;
				this.motionY = -this.motionY * 0.98;
				if (this.motionY < -8.0) {
					this.motionY = -8.0;
				}
				this.motionZ /= 1.25;
			}
			// Requested deltas after the web, cloud and sneak changes; comparing against these
			// later decides which axes collided.
			double origDx = dx;
			final double origDy = dy;
			double origDz = dz;
			// Pre-move box kept for the step-up retry, which restarts from it.
			final AxisAlignedBB oldBox = this.boundingBox.copy();
			final boolean sneakEdge = this.onGround && this.isSneaking();
			if (sneakEdge) {
				// Shorten the move so a sneaking entity does not walk off an edge.
				final double step = 0.05;
				// Each pass trims 0.05 toward zero while the box, shifted by dx and one block
				// down, touches nothing, meaning the move would leave no floor underneath; a
				// remainder within 0.05 is dropped. dx 0.12 over a gap becomes 0.07, then 0.02,
				// then 0.
				while (dx != 0.0 && this.worldObj.getCollidingBoundingBoxes(this, this.boundingBox.getOffsetBoundingBox(dx, -1.0, 0.0)).size() == 0) {
					if (dx < step && dx >= -step) {
						dx = 0.0;
					} else if (dx > 0.0) {
						dx -= step;
					} else {
						dx += step;
					}
					// The trimmed value becomes the request, so sneak trimming is not reported as
					// a horizontal collision.
					origDx = dx;
				}
				while (dz != 0.0 && this.worldObj.getCollidingBoundingBoxes(this, this.boundingBox.getOffsetBoundingBox(0.0, -1.0, dz)).size() == 0) {
					if (dz < step && dz >= -step) {
						dz = 0.0;
					} else if (dz > 0.0) {
						dz -= step;
					} else {
						dz += step;
					}
					origDz = dz;
				}
			}
			// One query over the box stretched along the whole move; each axis pass below clips
			// against this same list.
			final List list = this.worldObj.getCollidingBoundingBoxes(this, this.boundingBox.expandTowards(dx, dy, dz));
			for (int k = 0; k < list.size(); ++k) {
				// dy is threaded through every colliding box in turn, each receiving the value
				// left by the one before.
				dy = ((AxisAlignedBB) list.get(k)).calculateYOffset(this.boundingBox, dy);
			}
			this.boundingBox.offset(0.0, dy, 0.0);
			if (!this.collisionEnabled && origDy != dy) {
				dx = (dy = (dz = 0.0));
			}
			// A step-up is only considered when standing, or when this move's downward travel was
			// stopped.
			final boolean stepCandidate = this.onGround || (origDy != dy && origDy < 0.0);
			for (int k = 0; k < list.size(); ++k) {
				dx = ((AxisAlignedBB) list.get(k)).calculateXOffset(this.boundingBox, dx);
			}
			this.boundingBox.offset(dx, 0.0, 0.0);
			if (!this.collisionEnabled && origDx != dx) {
				dx = (dy = (dz = 0.0));
			}
			for (int k = 0; k < list.size(); ++k) {
				dz = ((AxisAlignedBB) list.get(k)).calculateZOffset(this.boundingBox, dz);
			}
			this.boundingBox.offset(0.0, 0.0, dz);
			if (!this.collisionEnabled && origDz != dz) {
				dx = (dy = (dz = 0.0));
			}
			// Blocked horizontally: retry the move raised by the step height and keep whichever goes farther.
			if (this.stepHeight > 0.0f && stepCandidate && (sneakEdge || this.ySize < 0.05f) && (origDx != dx || origDz != dz)) {
				final double savedDx = dx;
				final double savedDy = dy;
				final double savedDz = dz;
				dx = origDx;
				dy = this.stepHeight;
				dz = origDz;
				final AxisAlignedBB savedBox = this.boundingBox.copy();
				// Restarts from the pre-move box so the raised attempt does not depend on where
				// the first attempt ended.
				this.boundingBox.setFrom(oldBox);
				final List stepList = this.worldObj.getCollidingBoundingBoxes(this, this.boundingBox.expandTowards(origDx, dy, origDz));
				for (int l = 0; l < stepList.size(); ++l) {
					dy = ((AxisAlignedBB) stepList.get(l)).calculateYOffset(this.boundingBox, dy);
				}
				this.boundingBox.offset(0.0, dy, 0.0);
				if (!this.collisionEnabled && origDy != dy) {
					dx = (dy = (dz = 0.0));
				}
				for (int l = 0; l < stepList.size(); ++l) {
					dx = ((AxisAlignedBB) stepList.get(l)).calculateXOffset(this.boundingBox, dx);
				}
				this.boundingBox.offset(dx, 0.0, 0.0);
				if (!this.collisionEnabled && origDx != dx) {
					dx = (dy = (dz = 0.0));
				}
				for (int l = 0; l < stepList.size(); ++l) {
					dz = ((AxisAlignedBB) stepList.get(l)).calculateZOffset(this.boundingBox, dz);
				}
				this.boundingBox.offset(0.0, 0.0, dz);
				if (!this.collisionEnabled && origDz != dz) {
					dx = (dy = (dz = 0.0));
				}
				if (!this.collisionEnabled && origDy != dy) {
					dx = (dy = (dz = 0.0));
				} else {
					// Settles back down by up to stepHeight so the entity ends on top of the step
					// rather than hanging in the air.
					dy = -this.stepHeight;
					for (int l = 0; l < stepList.size(); ++l) {
						dy = ((AxisAlignedBB) stepList.get(l)).calculateYOffset(this.boundingBox, dy);
					}
					this.boundingBox.offset(0.0, dy, 0.0);
				}
				// The first result wins when it covered at least as much horizontal distance, so a
				// tie means no step.
				if (savedDx * savedDx + savedDz * savedDz >= dx * dx + dz * dz) {
					dx = savedDx;
					dy = savedDy;
					dz = savedDz;
					this.boundingBox.setFrom(savedBox);
				} else {
					// Fractional part of the new bottom: landing at 64.5 gives 0.5 and adds 0.51
					// to ySize. Below zero the cast truncates toward zero, the fraction comes out
					// negative and ySize is left alone.
					final double yFraction = this.boundingBox.minY - (int) this.boundingBox.minY;
					if (yFraction > 0.0) {
						this.ySize = (float) (this.ySize + yFraction + 0.01);
					}
				}
			}
			// Position is re-derived from the box, undoing the ySize lift, so posY tracks the feet
			// rather than the lifted box.
			if (!this.isAMultiplayerEntity) {
				this.posX = (this.boundingBox.minX + this.boundingBox.maxX) / 2.0;
				this.posY = this.boundingBox.minY + this.yOffset - this.ySize;
				this.posZ = (this.boundingBox.minZ + this.boundingBox.maxZ) / 2.0;
			}
			this.isCollidedHorizontally = (origDx != dx || origDz != dz);
			this.isCollidedVertically = (origDy != dy);
			// onGround only when a downward move was shortened; hitting a ceiling sets
			// isCollidedVertically but not onGround.
			this.onGround = (origDy != dy && origDy < 0.0);
			this.isCollided = (this.isCollidedHorizontally || this.isCollidedVertically);
			this.updateFallState(dy, this.onGround);
			// Only axes that were clipped lose their motion, so sliding along a wall keeps the
			// other components.
			if (origDx != dx) {
				this.motionX = 0.0;
			}
			if (origDy != dy) {
				this.motionY = 0.0;
			}
			if (origDz != dz) {
				this.motionZ = 0.0;
			}
			final double deltaX = this.posX - oldX;
			final double deltaZ = this.posZ - oldZ;
			// No footsteps while sneaking at an edge or riding.
			if (this.canTriggerWalking() && !sneakEdge && this.ridingEntity == null) {
				// Walking adds 0.6 of the horizontal travel: moving one block adds 0.6, so a step
				// comes about every 1.67 blocks.
				this.distanceWalked = (float) (this.distanceWalked + MathHelper.sqrt(deltaX * deltaX + deltaZ * deltaZ) * 0.6);
				int i = MathHelper.floor(this.posX);
				// Block under the feet, taken 0.2 below the feet position.
				int j = MathHelper.floor(this.posY - 0.20000000298023224 - this.yOffset);
				int k = MathHelper.floor(this.posZ);
				int id = this.worldObj.getBlockId(i, j, k);
				if (this.betaFencePhysis && this.worldObj.getBlockId(i, j - 1, k) == Block.blockFence.blockId) {
					id = this.worldObj.getBlockId(i, j - 1, k);
				}
				if (this.distanceWalked > this.nextStepDistance && id > 0) {
					++this.nextStepDistance;
					final StepSound stepSound = Block.blockList[id].stepSound;
					// A snow layer on top of the block replaces its step sound with the snow
					// sound.
					if (this.worldObj.getBlockId(i, j + 1, k) == Block.blockSnowLayer.blockId) {
						final StepSound snowStep = Block.blockSnowLayer.stepSound;
						this.worldObj.playSound(this, snowStep.getName(this.entityDimension), snowStep.getVolume(this.entityDimension) * 0.15f, snowStep.getPitch(this.entityDimension));
					} else if (!Block.blockList[id].material.isLiquid()) {
						this.worldObj.playSound(this, stepSound.getName(this.entityDimension), stepSound.getVolume(this.entityDimension) * 0.15f, stepSound.getPitch(this.entityDimension));
					}
					Block.blockList[id].onEntityWalking(this.worldObj, i, j, k, this);
				}
			}
			// Bounds move 0.001 inward so a face lying exactly on a block boundary does not touch
			// the next block: a box from 10.0 to 11.0 only covers block 10.
			final int minX = MathHelper.floor(this.boundingBox.minX + 0.001);
			final int minY = MathHelper.floor(this.boundingBox.minY + 0.001);
			final int minZ = MathHelper.floor(this.boundingBox.minZ + 0.001);
			final int maxX = MathHelper.floor(this.boundingBox.maxX - 0.001);
			final int maxY = MathHelper.floor(this.boundingBox.maxY - 0.001);
			final int maxZ = MathHelper.floor(this.boundingBox.maxZ - 0.001);
			// Contact callbacks only run when every block the box covers is loaded.
			if (this.worldObj.isAreaLoaded(minX, minY, minZ, maxX, maxY, maxZ)) {
				for (int x = minX; x <= maxX; ++x) {
					for (int y = minY; y <= maxY; ++y) {
						for (int z = minZ; z <= maxZ; ++z) {
							final int blockId = this.worldObj.getBlockId(x, y, z);
							if (blockId > 0) {
								Block.blockList[blockId].onEntityCollidedWithBlock(this.worldObj, x, y, z, this);
							}
						}
					}
				}
			}
			// Wetness is sampled before the fire test so that entering fire while wet is put out
			// in the same call.
			final boolean wasWet = this.isWet();
			// In fire, each call deals one damage and counts fireTicks up: from the default
			// cooldown of -1 it reaches 0 on the first tick and jumps to 300; a burning entity
			// just gains one tick.
			if (this.worldObj.containsFire(this.boundingBox.getInsetBoundingBox(0.001, 0.001, 0.001))) {
				this.dealFireDamage(1);
				if (!wasWet) {
					++this.fireTicks;
					if (this.fireTicks == 0) {
						this.fireTicks = 300;
					}
				}
			} else if (this.fireTicks <= 0) {
				this.fireTicks = -this.fireCooldown;
			}
			// Being wet puts out fire with a fizz and restarts the cooldown.
			if (wasWet && this.fireTicks > 0) {
				this.worldObj.playSound(this, "random.fizz", 0.7f, 1.6f + (this.rand.nextFloat() - this.rand.nextFloat()) * 0.4f);
				this.fireTicks = -this.fireCooldown;
			}
		}
	}

	protected boolean canTriggerWalking() {
		return true;
	}

	/**
	 * Adds downward travel while airborne (dy -0.5 adds 0.5) and on landing passes the whole total
	 * to applyFallDamage once, then clears it; upward moves never reduce it.
	 */
	protected void updateFallState(final double dy, final boolean onGround) {
		if (onGround) {
			if (this.fallDistance > 0.0f) {
				this.applyFallDamage(this.fallDistance);
				this.fallDistance = 0.0f;
			}
		} else if (dy < 0.0) {
			this.fallDistance = (float) (this.fallDistance - dy);
		}
	}

	public AxisAlignedBB getCollisionBoundingBox() {
		return null;
	}

	protected void dealFireDamage(final int amount) {
		if (!this.fireImmune) {
			this.attackEntityFrom((Entity2) null, amount);
		}
	}

	protected void applyFallDamage(final float distance) {
		if (this.riddenByEntity != null) {
			// Base entities take no fall damage and only pass it to riddenByEntity.
			this.riddenByEntity.applyFallDamage(distance);
		}
	}

	public boolean isWet() {
		return this.inWater || this.worldObj.canLightningStrikeAt(MathHelper.floor(this.posX), MathHelper.floor(this.posY), MathHelper.floor(this.posZ));
	}

	public boolean isInWater() {
		return this.inWater;
	}

	/**
	 * Passes an adjusted box to the world along with this entity; onEntityUpdate uses the result
	 * each tick as the in-water test.
	 */
	public boolean handleWaterMovement() {
		return this.worldObj.handleMaterialAcceleration(this.boundingBox.expand(0.0, -0.4000000059604645, 0.0).getInsetBoundingBox(0.001, 0.001, 0.001), Material.water, this);
	}

	/**
	 * Looks at the block at eye level, posY + getYOffset, and requires the eye to be below a
	 * surface derived from that block's metadata, so a partly filled liquid block only counts
	 * under its top. Block id 0 is always false.
	 */
	public boolean isInsideOfMaterial(final Material material) {
		final double eyeY = this.posY + this.getYOffset();
		final int blockX = MathHelper.floor(this.posX);
		final int blockY = MathHelper.floor(MathHelper.floor(eyeY));
		final int blockZ = MathHelper.floor(this.posZ);
		final int blockId = this.worldObj.getBlockId(blockX, blockY, blockZ);
		if (blockId == 0) {
			return false;
		}
		final Block block = Block.blockList[blockId];
		return block.material == material && eyeY < blockY + 1 - (LiquidHelper.getFluidHeightPercent(this.worldObj.getBlockMetadata(blockX, blockY, blockZ)) - 0.11111111f);
	}

	/**
	 * Eye offset above posY used by isInsideOfMaterial and isInsideWall; 0 in this base class.
	 */
	public float getYOffset() {
		return 0.0f;
	}

	public boolean isInLava() {
		return this.worldObj.isMaterialInBoundingBox(this.boundingBox.expand(-0.10000000149011612, -0.4000000059604645, -0.10000000149011612), Material.lava);
	}

	/**
	 * Turns strafe and forward input into world-axis motion by yaw. Input shorter than 0.01 is
	 * ignored; input longer than 1 is scaled to length friction, shorter input is multiplied by
	 * friction. Forward 1, yaw 0, friction 0.1 adds 0.1 to motionZ; at yaw 90 it adds -0.1 to
	 * motionX instead.
	 */
	public void moveFlying(final float strafe, final float forward, final float friction) {
		float f = MathHelper.sqrt(strafe * strafe + forward * forward);
		if (f >= 0.01f) {
			if (f < 1.0f) {
				f = 1.0f;
			}
			f = friction / f;
			final float strafeSpeed = strafe * f;
			final float forwardSpeed = forward * f;
			final float sinYaw = MathHelper.sin(this.rotationYaw * 3.1415927f / 180.0f);
			final float cosYaw = MathHelper.cos(this.rotationYaw * 3.1415927f / 180.0f);
			this.motionX += strafeSpeed * cosYaw - forwardSpeed * sinYaw;
			this.motionZ += forwardSpeed * cosYaw + strafeSpeed * sinYaw;
		}
	}

	/**
	 * Samples light at 66% of the box height above the bottom and never returns less than
	 * minBrightness.
	 */
	public float getBrightness(final float partialTick) {
		final int blockX = MathHelper.floor(this.posX);
		final double eyeSpan = (this.boundingBox.maxY - this.boundingBox.minY) * 0.66;
		final int blockY = MathHelper.floor(this.posY - this.yOffset + eyeSpan);
		final int blockZ = MathHelper.floor(this.posZ);
		if (this.worldObj.isAreaLoaded(MathHelper.floor(this.boundingBox.minX), MathHelper.floor(this.boundingBox.minY), MathHelper.floor(this.boundingBox.minZ), MathHelper.floor(this.boundingBox.maxX), MathHelper.floor(this.boundingBox.maxY), MathHelper.floor(this.boundingBox.maxZ))) {
			float light = this.worldObj.getBrightness(blockX, blockY, blockZ);
			if (light < this.minBrightness) {
				light = this.minBrightness;
			}
			return light;
		}
		return this.minBrightness;
	}

	/**
	 * Only swaps the world reference; entityDimension and reloadSettings are not touched.
	 */
	public void setWorld(final WorldServer2 world) {
		this.worldObj = world;
	}

	/**
	 * Placement that sets current and previous values alike, so no motion is interpolated across
	 * the jump, and clears ySize. setRotation then wraps only the current angles.
	 */
	public void setLocationAndAngles(final double x, final double y, final double z, final float yaw, final float pitch) {
		this.posX = x;
		this.prevPosX = x;
		this.posY = y;
		this.prevPosY = y;
		this.posZ = z;
		this.prevPosZ = z;
		this.rotationYaw = yaw;
		this.prevRotationYaw = yaw;
		this.rotationPitch = pitch;
		this.prevRotationPitch = pitch;
		this.ySize = 0.0f;
		double yawDiff = this.prevRotationYaw - yaw;
		if (yawDiff < -180.0) {
			this.prevRotationYaw += 360.0f;
		}
		if (yawDiff >= 180.0) {
			this.prevRotationYaw -= 360.0f;
		}
		this.setPosition(this.posX, this.posY, this.posZ);
		this.setRotation(yaw, pitch);
	}

	/**
	 * Adds yOffset to y before storing it, and sets current, previous and last-tick positions
	 * together; previous rotation is left as it was.
	 */
	public void setPositionAndRotation2(final double x, double y, final double z, final float yaw, final float pitch) {
		this.posX = x;
		this.prevPosX = x;
		this.lastTickPosX = x;
		this.posY = (y += this.yOffset);
		this.prevPosY = y;
		this.lastTickPosY = y;
		this.posZ = z;
		this.prevPosZ = z;
		this.lastTickPosZ = z;
		this.rotationYaw = yaw;
		this.rotationPitch = pitch;
		this.setPosition(this.posX, this.posY, this.posZ);
	}

	/**
	 * Works in float, so far-apart coordinates lose precision compared with the double-based
	 * methods below.
	 */
	public float getDistanceToEntity(final Entity2 entity) {
		final float dx = (float) (this.posX - entity.posX);
		final float dy = (float) (this.posY - entity.posY);
		final float dz = (float) (this.posZ - entity.posZ);
		return MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
	}

	/**
	 * Squared distance; compare it against squared limits to avoid a square root.
	 */
	public double getDistanceSq(final double x, final double y, final double z) {
		final double dx = this.posX - x;
		final double dy = this.posY - y;
		final double dz = this.posZ - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double getDistance(final double x, final double y, final double z) {
		final double dx = this.posX - x;
		final double dy = this.posY - y;
		final double dz = this.posZ - z;
		return MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
	}

	public double getDistanceSqToEntity(final Entity2 entity) {
		final double dx = this.posX - entity.posX;
		final double dy = this.posY - entity.posY;
		final double dz = this.posZ - entity.posZ;
		return dx * dx + dy * dy + dz * dz;
	}

	public void onCollideWithPlayer(final PlayerEntity player) {
	}

	/**
	 * Pushes the pair apart horizontally, ignoring this entity's own rider or mount. After the
	 * square root, the offsets are divided by dist, scaled by at most 1 / dist, then by 0.05 and
	 * by this entity's 1 - knockbackResistance, and equal and opposite pushes go to each. If
	 * absMax yields 4 for offset (4, 0), the root is 2 and the push is 4 / 2 * 0.5 * 0.05 = 0.05.
	 */
	public void applyEntityCollision(final Entity2 entity) {
		if (entity.riddenByEntity == this || entity.ridingEntity == this) {
			return;
		}
		double dx = entity.posX - this.posX;
		double dz = entity.posZ - this.posZ;
		double dist = MathHelper.absMax(dx, dz);
		// Below 0.01 nothing happens, which also keeps the divisions away from zero.
		if (dist >= 0.009999999776482582) {
			dist = MathHelper.sqrt(dist);
			dx /= dist;
			dz /= dist;
			double scale = 1.0 / dist;
			if (scale > 1.0) {
				scale = 1.0;
			}
			dx *= scale;
			dz *= scale;
			dx *= 0.05000000074505806;
			dz *= 0.05000000074505806;
			dx *= 1.0f - this.knockbackResistance;
			dz *= 1.0f - this.knockbackResistance;
			this.addVelocity(-dx, 0.0, -dz);
			entity.addVelocity(dx, 0.0, dz);
		}
	}

	public void addVelocity(final double dx, final double dy, final double dz) {
		this.motionX += dx;
		this.motionY += dy;
		this.motionZ += dz;
	}

	protected void markVelocityChanged() {
		this.velocityChanged = true;
	}

	/**
	 * The base version applies no damage and returns false but still flags velocityChanged; fire,
	 * lava and lightning call it here with a null attacker.
	 */
	public boolean attackEntityFrom(final Entity2 entity, final int damage) {
		this.markVelocityChanged();
		return false;
	}

	public boolean canBeCollidedWith() {
		return false;
	}

	public boolean canBePushed() {
		return false;
	}

	public void addToPlayerScore(final Entity2 victim, final int points) {
	}

	/**
	 * Hands the squared distance to the point on to isInRangeToRender.
	 */
	public boolean isWithinDistanceOf(final Vec3 vec) {
		final double dx = this.posX - vec.xCoord;
		final double dy = this.posY - vec.yCoord;
		final double dz = this.posZ - vec.zCoord;
		return this.isInRangeToRender(dx * dx + dy * dy + dz * dz);
	}

	/**
	 * The range is 64 average box edges times renderDistanceWeight, compared squared; if the
	 * average is taken over 0.6, 1.8 and 0.6, it is 1.0, the range is 64 and distSq must be under
	 * 4096.
	 */
	public boolean isInRangeToRender(final double distSq) {
		double range = this.boundingBox.getAverageEdgeLength();
		range *= 64.0 * this.renderDistanceWeight;
		return distSq < range * range;
	}

	public String getDisplayName() {
		return null;
	}

	/**
	 * Writes nothing and returns false for a dead entity or one with no save id, so callers can
	 * tell it was not saved.
	 */
	public boolean writeToNBTOptional(final NBTTagCompound nbt) {
		final String saveId = this.getEntityString();
		if (this.isDead || saveId == null) {
			return false;
		}
		nbt.setString("id", saveId);
		this.writeEntityToNBT(nbt);
		return true;
	}

	/**
	 * Pos stores posY + ySize and readEntityFromNBT takes it back as posY, so any step-up lift
	 * becomes part of the stored position. Fire and Air are narrowed to short.
	 */
	public void writeEntityToNBT(final NBTTagCompound nbt) {
		nbt.setTag("Pos", this.newDoubleNBTList(this.posX, this.posY + this.ySize, this.posZ));
		nbt.setTag("Motion", this.newDoubleNBTList(this.motionX, this.motionY, this.motionZ));
		nbt.setTag("Rotation", this.newFloatNBTList(this.rotationYaw, this.rotationPitch));
		nbt.setFloat("FallDistance", this.fallDistance);
		nbt.setShort("Fire", (short) this.fireTicks);
		nbt.setShort("Air", (short) this.airSupply);
		nbt.setBoolean("OnGround", this.onGround);
		this.writeCustomNBT(nbt);
	}

	/**
	 * Motion and Pos lists may hold doubles or floats: a ClassCastException on the double read
	 * switches to float reads. Any motion axis above 10 in magnitude is reset to 0. Position sets
	 * current, previous and last-tick alike so nothing is interpolated from the old place.
	 * Rotation is read only as floats.
	 */
	public void readEntityFromNBT(final NBTTagCompound nbt) {
		final NBTTagList posList = nbt.getTagList("Pos");
		final NBTTagList motionList = nbt.getTagList("Motion");
		final NBTTagList rotationList = nbt.getTagList("Rotation");
		try {
			this.motionX = ((NBTTagDouble) motionList.tagAt(0)).value;
			this.motionY = ((NBTTagDouble) motionList.tagAt(1)).value;
			this.motionZ = ((NBTTagDouble) motionList.tagAt(2)).value;
		} catch (ClassCastException ex) {
			this.motionX = ((NBTTagFloat) motionList.tagAt(0)).value;
			this.motionY = ((NBTTagFloat) motionList.tagAt(1)).value;
			this.motionZ = ((NBTTagFloat) motionList.tagAt(2)).value;
		}
		if (Math.abs(this.motionX) > 10.0) {
			this.motionX = 0.0;
		}
		if (Math.abs(this.motionY) > 10.0) {
			this.motionY = 0.0;
		}
		if (Math.abs(this.motionZ) > 10.0) {
			this.motionZ = 0.0;
		}
		try {
			this.prevPosX = (this.lastTickPosX = this.posX = ((NBTTagDouble) posList.tagAt(0)).value);
			this.prevPosY = (this.lastTickPosY = this.posY = ((NBTTagDouble) posList.tagAt(1)).value);
			this.prevPosZ = (this.lastTickPosZ = this.posZ = ((NBTTagDouble) posList.tagAt(2)).value);
		} catch (ClassCastException ex2) {
			this.prevPosX = (this.lastTickPosX = this.posX = ((NBTTagFloat) posList.tagAt(0)).value);
			this.prevPosY = (this.lastTickPosY = this.posY = ((NBTTagFloat) posList.tagAt(1)).value);
			this.prevPosZ = (this.lastTickPosZ = this.posZ = ((NBTTagFloat) posList.tagAt(2)).value);
		}
		this.prevRotationYaw = (this.rotationYaw = ((NBTTagFloat) rotationList.tagAt(0)).value);
		this.prevRotationPitch = (this.rotationPitch = ((NBTTagFloat) rotationList.tagAt(1)).value);
		this.fallDistance = nbt.getFloat("FallDistance");
		this.fireTicks = nbt.getShort("Fire");
		this.airSupply = nbt.getShort("Air");
		this.onGround = nbt.getBoolean("OnGround");
		// The box is rebuilt from the loaded position before the subclass reads its own data.
		this.setPosition(this.posX, this.posY, this.posZ);
		this.setRotation(this.rotationYaw, this.rotationPitch);
		this.readCustomNBT(nbt);
	}

	/**
	 * Save id from EntityList; writeToNBTOptional treats null as not saveable.
	 */
	protected final String getEntityString() {
		return EntityList.getSaveId(this);
	}

	protected abstract void readCustomNBT(NBTTagCompound nbt);

	protected abstract void writeCustomNBT(NBTTagCompound nbt);

	/**
	 * Tags are appended in argument order, which readEntityFromNBT relies on when it reads index
	 * 0, 1 and 2.
	 */
	protected NBTTagList newDoubleNBTList(final double... values) {
		final NBTTagList list = new NBTTagList();
		for (double d : values) {
			list.appendTag(new NBTTagDouble(d));
		}
		return list;
	}

	protected NBTTagList newFloatNBTList(final float... values) {
		final NBTTagList list = new NBTTagList();
		for (float f : values) {
			list.appendTag(new NBTTagFloat(f));
		}
		return list;
	}

	public float getEyeHeight() {
		return this.height / 2.0f;
	}

	public EntityItem dropItem(final int itemId, final int count) {
		return this.dropItemWithOffset(itemId, count, 0.0f);
	}

	public EntityItem dropItemWithOffset(final int itemId, final int count, final float offsetY) {
		return this.entityDropItem(new ItemStack(itemId, count, 0), offsetY);
	}

	/**
	 * Spawns at posY + offsetY with a pickup delay of 10, using the given stack.
	 */
	public EntityItem entityDropItem(final ItemStack stack, final float offsetY) {
		final EntityItem item = new EntityItem(this.worldObj, this.posX, this.posY + offsetY, this.posZ, stack);
		item.pickupDelay = 10;
		this.worldObj.spawnEntity(item);
		return item;
	}

	public boolean isEntityAlive() {
		return !this.isDead;
	}

	/**
	 * Tests 8 corner points: bits 0, 1 and 2 of i pick -0.5 or +0.5 on X, Y and Z, giving 45% of
	 * width either way horizontally and 0.05 vertically around posY + getYOffset. i = 5, binary
	 * 101, picks +X, -Y, +Z. Any normal cube at a corner counts.
	 */
	public boolean isInsideWall() {
		for (int i = 0; i < 8; ++i) {
			final float offsetX = ((i >> 0) % 2 - 0.5f) * this.width * 0.9f;
			final float offsetY = ((i >> 1) % 2 - 0.5f) * 0.1f;
			final float offsetZ = ((i >> 2) % 2 - 0.5f) * this.width * 0.9f;
			final int x = MathHelper.floor(this.posX + offsetX);
			final int y = MathHelper.floor(this.posY + this.getYOffset() + offsetY);
			final int z = MathHelper.floor(this.posZ + offsetZ);
			if (this.worldObj.isBlockNormalCube(x, y, z)) {
				return true;
			}
		}
		return false;
	}

	public boolean interact(final PlayerEntity player) {
		return false;
	}

	public AxisAlignedBB getCollisionBox(final Entity2 entity) {
		return null;
	}

	public void updateRidden() {
		// Requires ridingEntity to be set; a dead one is released without updating.
		if (this.ridingEntity.isDead) {
			this.ridingEntity = null;
			return;
		}
		// Own motion is zeroed so onUpdate does not drift the rider; the mount sets its position
		// afterwards.
		this.motionX = 0.0;
		this.motionY = 0.0;
		this.motionZ = 0.0;
		this.onUpdate();
		// onUpdate may have dropped the link, so it is checked again.
		if (this.ridingEntity != null) {
			this.ridingEntity.updateRiderPosition();
			this.rideYawDelta += this.ridingEntity.rotationYaw - this.ridingEntity.prevRotationYaw;
			this.ridePitchDelta += this.ridingEntity.rotationPitch - this.ridingEntity.prevRotationPitch;
			// Wraps the accumulated deltas into -180..180: 190 becomes -170.
			while (this.rideYawDelta >= 180.0) {
				this.rideYawDelta -= 360.0;
			}
			while (this.rideYawDelta < -180.0) {
				this.rideYawDelta += 360.0;
			}
			while (this.ridePitchDelta >= 180.0) {
				this.ridePitchDelta -= 360.0;
			}
			while (this.ridePitchDelta < -180.0) {
				this.ridePitchDelta += 360.0;
			}
			// Follow the mount's turning by at most 10 degrees per tick.
			double yawStep = this.rideYawDelta * 0.5;
			double pitchStep = this.ridePitchDelta * 0.5;
			final float maxStep = 10.0f;
			if (yawStep > maxStep) {
				yawStep = maxStep;
			}
			if (yawStep < -maxStep) {
				yawStep = -maxStep;
			}
			if (pitchStep > maxStep) {
				pitchStep = maxStep;
			}
			if (pitchStep < -maxStep) {
				pitchStep = -maxStep;
			}
			this.rideYawDelta -= yawStep;
			this.ridePitchDelta -= pitchStep;
			this.rotationYaw = (float) (this.rotationYaw + yawStep);
			this.rotationPitch = (float) (this.rotationPitch + pitchStep);
		}
	}

	public void updateRiderPosition() {
		// Places riddenByEntity above this entity at three quarters of this entity's height plus the
		// rider's offset.
		this.riddenByEntity.setPosition(this.posX, this.posY + this.getMountedHeight() + this.riddenByEntity.getMountedYOffset(), this.posZ);
	}

	/**
	 * Rider's offset added in updateRiderPosition; defaults to yOffset.
	 */
	public double getMountedYOffset() {
		return this.yOffset;
	}

	public double getMountedHeight() {
		return this.height * 0.75;
	}

	/**
	 * Both rotation deltas are reset first, so a new link starts from zero. Passing the current
	 * mount again dismounts, like null.
	 */
	public void mountEntity(final Entity2 mount) {
		this.ridePitchDelta = 0.0;
		this.rideYawDelta = 0.0;
		// A null argument releases any link and puts this entity on top of ridingEntity.
		if (mount == null) {
			if (this.ridingEntity != null) {
				this.setPositionAndRotation2(this.ridingEntity.posX, this.ridingEntity.boundingBox.minY + this.ridingEntity.height, this.ridingEntity.posZ, this.rotationYaw, this.rotationPitch);
				this.ridingEntity.riddenByEntity = null;
			}
			this.ridingEntity = null;
		} else if (this.ridingEntity == mount) {
			this.ridingEntity.riddenByEntity = null;
			this.ridingEntity = null;
			this.setPositionAndRotation2(mount.posX, mount.boundingBox.minY + mount.height, mount.posZ, this.rotationYaw, this.rotationPitch);
		} else {
			// Before linking, the old mount loses this rider and the new mount's old rider loses
			// its mount, so neither keeps a stale link.
			if (this.ridingEntity != null) {
				this.ridingEntity.riddenByEntity = null;
			}
			if (mount.riddenByEntity != null) {
				mount.riddenByEntity.ridingEntity = null;
			}
			this.ridingEntity = mount;
			mount.riddenByEntity = this;
		}
	}

	/**
	 * Places the entity and, if its box inset by 1/32 on X and Z overlaps any colliding box, lifts
	 * it so its bottom sits on the highest top among them: a top at 65 with the bottom at 64.6
	 * lifts it by 0.4.
	 */
	public void setPositionAndRotationSafe(final double x, final double y, final double z, final float yaw, final float pitch, final int steps) {
		this.setPosition(x, y, z);
		this.setRotation(yaw, pitch);
		final List list = this.worldObj.getCollidingBoundingBoxes(this, this.boundingBox.getInsetBoundingBox(0.03125, 0.0, 0.03125));
		if (list.size() > 0) {
			double topY = 0.0;
			for (int i = 0; i < list.size(); ++i) {
				final AxisAlignedBB box = (AxisAlignedBB) list.get(i);
				if (box.maxY > topY) {
					topY = box.maxY;
				}
			}
			this.setPosition(x, y + (topY - this.boundingBox.minY), z);
		}
	}

	public float getEyeHeightMultiplier() {
		return 0.1f;
	}

	public Vec3 getPickPosition() {
		return null;
	}

	public void onEntityDestroyed() {
	}

	public void setInTimePortal(final int dimension) {
	}

	public void setVelocity(final double motionX, final double motionY, final double motionZ) {
		this.motionX = motionX;
		this.motionY = motionY;
		this.motionZ = motionZ;
	}

	public void handleStatusUpdate(final byte status) {
	}

	public void onWake() {
	}

	public void onAddedToWorld() {
	}

	public void onBlockChanged(final int x, final int y, final int z) {
	}

	/**
	 * On the non-remote side fireTicks decides; on remote sides fireTicks is cleared every tick,
	 * so flag bit 0 decides there.
	 */
	public boolean isBurning() {
		return this.fireTicks > 0 || this.getFlag(0);
	}

	/**
	 * Like isBurning: the local link, or flag bit 2 as written by the non-remote side.
	 */
	public boolean hasMount() {
		return this.ridingEntity != null || this.getFlag(2);
	}

	public ItemStack[] getInventory() {
		return null;
	}

	public boolean isSneaking() {
		return this.canSneak && this.getFlag(1);
	}

	/**
	 * Sets the bit even when canSneak is false; isSneaking then still reports false.
	 */
	public void setSneaking(final boolean sneaking) {
		this.setFlag(1, sneaking);
	}

	/**
	 * Tests one bit of the slot-0 byte: flag 2 tests mask 4.
	 */
	protected boolean getFlag(final int flag) {
		return (this.dataWatcher.getByte(0) & 1 << flag) != 0x0;
	}

	/**
	 * Read-modify-write of the whole byte: setting bit 1 on 0b101 gives 0b111, clearing bit 0 of
	 * that gives 0b110.
	 */
	protected void setFlag(final int flag, final boolean value) {
		final byte current = this.dataWatcher.getByte(0);
		if (value) {
			this.dataWatcher.updateObject(0, Byte.valueOf((byte) (current | 1 << flag)));
		} else {
			this.dataWatcher.updateObject(0, Byte.valueOf((byte) (current & ~(1 << flag))));
		}
	}

	/**
	 * Deals 5 damage unless fire-immune, then ignites like fire contact: from -1, fireTicks
	 * reaches 0 and becomes 300, otherwise it only gains one tick.
	 */
	public void onStruckByLightning(final DamageSource source) {
		this.dealFireDamage(5);
		++this.fireTicks;
		if (this.fireTicks == 0) {
			this.fireTicks = 300;
		}
	}

	public void onExplosion(final Explosion explosion) {
	}

	/**
	 * If the point lies inside a normal cube, picks the open neighbor face nearest the point and
	 * sets motion on that axis outward at a random 0.1 to 0.3; it returns false in every case.
	 * Point (10.2, 64.5, 10.7) with all sides open measures 0.2, 0.8, 0.5, 0.5, 0.7 and 0.3, so -X
	 * wins. Ties keep the earlier face, and with no open side nothing moves.
	 */
	protected boolean pushOutOfCube(final double x, final double y, final double z) {
		final int i = MathHelper.floor(x);
		final int j = MathHelper.floor(y);
		final int k = MathHelper.floor(z);
		final double dx = x - i;
		final double dy = y - j;
		final double dz = z - k;
		if (this.worldObj.isBlockNormalCube(i, j, k)) {
			final boolean openNegX = !this.worldObj.isBlockNormalCube(i - 1, j, k);
			final boolean openPosX = !this.worldObj.isBlockNormalCube(i + 1, j, k);
			final boolean openBelow = !this.worldObj.isBlockNormalCube(i, j - 1, k);
			final boolean openAbove = !this.worldObj.isBlockNormalCube(i, j + 1, k);
			final boolean openNegZ = !this.worldObj.isBlockNormalCube(i, j, k - 1);
			final boolean openPosZ = !this.worldObj.isBlockNormalCube(i, j, k + 1);
			int face = -1;
			// Starting distance larger than any in-block distance, so the first open face always
			// replaces it.
			double diff = 9999.0;
			if (openNegX && dx < diff) {
				diff = dx;
				face = 0;
			}
			if (openPosX && 1.0 - dx < diff) {
				diff = 1.0 - dx;
				face = 1;
			}
			if (openBelow && dy < diff) {
				diff = dy;
				face = 2;
			}
			if (openAbove && 1.0 - dy < diff) {
				diff = 1.0 - dy;
				face = 3;
			}
			if (openNegZ && dz < diff) {
				diff = dz;
				face = 4;
			}
			if (openPosZ && 1.0 - dz < diff) {
				face = 5;
			}
			final float speed = this.rand.nextFloat() * 0.2f + 0.1f;
			if (face == 0) {
				this.motionX = -speed;
			}
			if (face == 1) {
				this.motionX = speed;
			}
			if (face == 2) {
				this.motionY = -speed;
			}
			if (face == 3) {
				this.motionY = speed;
			}
			if (face == 4) {
				this.motionZ = -speed;
			}
			if (face == 5) {
				this.motionZ = speed;
			}
		}
		return false;
	}

	public void onTouchClassicLiquid(final Material material) {
	}

	public void alertOfAbility(final Ability ability) {
	}

	public void setOldPhysics(final boolean oldPhysics) {
	}

	public void setDoubleLadder(final boolean doubleLadder) {
	}

	public void setEarlyBetaCrits(final boolean earlyBetaCrits) {
	}

	public void sendAbilityChange(final int mode, final boolean enabled) {
	}

	/**
	 * Damage dealt by an empty hand; subclasses may override it.
	 */
	public int getDefaultHandDamage() {
		return 1;
	}
}
