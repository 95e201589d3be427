/*
 * Models the player as a living entity that holds an inventory and containers, sleep and bed
 * state, cloak and cape motion, carried-over armor damage, a quiver count and statistics, and
 * saves most of this to NBT. Each tick onUpdate moves the sleep timer on, wakes the player on the
 * server when the bed is gone or it is day, then runs the superclass update, falls back to the
 * inventory container when the open one can no longer be used and eases the cloak toward the body.
 * Much behaviour depends on entityDimension compared with Dimension2 ids, and on abilities that
 * unlock when first used. Movement, riding, falls, jumps and combat report figures through
 * addStat, whose two-argument form has an empty body here and can be overridden, as can the empty
 * GUI, chat and portal hooks.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import net.minecraft.avit.AbilityList;

public abstract class PlayerEntity extends Entity {
   /**
    * Built once per player; reloadInventory wraps this same inventory in a fresh
    * inventoryContainer.
    */
   public InventoryPlayer inventory = new InventoryPlayer(this);
   public Container inventoryContainer;
   /**
    * The container in use; it is reset to inventoryContainer whenever a container stops accepting
    * the player.
    */
   public Container openContainer;
   public byte unused = 0;
   public int score = 0;
   public float prevCapeBob;
   public float capeBob;
   public boolean isSwinging = false;
   public int swingTimer = 0;
   public String playerName;
   public String cloakUrl;
   public double prevCloakX;
   public double prevCloakY;
   public double prevCloakZ;
   public double cloakX;
   public double cloakY;
   public double cloakZ;
   protected boolean sleeping;
   public BlockPos bedPosition;
   /**
    * Counts up to 100 while asleep; after a wake that leaves it at 100, onUpdate keeps counting to
    * 110 and then sets it to 0.
    */
   private int sleepTimer;
   public float bedOffsetX;
   public float cameraYaw;
   public float bedOffsetZ;
   private BlockPos spawnPosition;
   /**
    * Block where the current minecart ride started; onUpdate sets it to null on any tick the
    * player is not riding.
    */
   private BlockPos rideStartPosition;
   /**
    * While positive, entering a time portal sets it to 10 instead of marking travel as pending.
    */
   public int timePortalCooldown = 20;
   protected boolean timeTravelPending = false;
   protected boolean inTimePortal = false;
   protected int timePortalDimension = 0;
   public float cameraPitch;
   public float bedOffsetY;
   /**
    * Leftover of armor-scaled damage, kept in 0 to 24 by the modulo in damageEntity and added to
    * the next hit.
    */
   private int damageRemainder = 0;
   public EntityArrow fishEntity = null;
   protected int flyToggleTimer = 0;
   protected boolean isFlying = false;
   protected float speedOnGround = 0.1F;
   protected float speedInAir = 0.02F;
   /**
    * Saved under the key QuiverArrows; resetQuiverArrows sets it to 20.
    */
   private byte quiverArrows = 0;
   /**
    * Recomputed by reloadSettings and settable through setEarlyBetaCrits; when true, hits made
    * while falling deal one extra point.
    */
   private boolean oldCrits;
   /**
    * Stays -1 until set in the constructor for a new world or loaded by readCustomNBT.
    */
   protected int respawnDimension = -1;


    public PlayerEntity(WorldServer2 world) {
        super(world);
        // Builds the inventory container with the flag !worldObj.isRemote and makes it the open
        // container.
        this.reloadInventory();
        this.yOffset = 1.62F;
        BlockPos spawnPoint = world.getSpawnPoint();
        // Places the player at the centre of the spawn block, one block up: spawn (10, 64, -3)
        // gives (10.5, 65, -2.5).
        this.setPositionAndRotation2(spawnPoint.posX + 0.5D, spawnPoint.posY + 1, spawnPoint.posZ + 0.5D, 0, 0);
        this.health = 20;
        this.entityType = "humanoid";
        this.renderYawOffset = 180.0f;
        this.fireCooldown = 20;
        this.texture = "/mob/char.png";
        // Only a new world sets the respawn dimension here; otherwise readCustomNBT sets it from
        // the save, or from the world when the key is missing.
        if(world.isNewWorld) {
            this.respawnDimension = Dimension2.getSourceDimension(worldObj.dimension.providerDimension);
        }
    }

    @Override
    public void reloadSettings() {
        super.reloadSettings();
        // && binds before ||, so this is true for any dimension from BETA15 up to but not
        // including BETA18AUGUST, or whenever the early beta crits ability is enabled.
        this.oldCrits = this.entityDimension >= Dimension2.BETA15.id && this.entityDimension < Dimension2.BETA18AUGUST.id || this.hasEarlyBetaCritsAbility();
    }

    @Override
    protected boolean hasLadderSneakAbility() {
        return this.abilities.isEnabled(AbilityList.ladderSneaking);
    }

    protected boolean hasEarlyBetaCritsAbility() {
        return this.abilities.isEnabled(AbilityList.earlyBetaCrits);
    }

    @Override
    protected boolean hasOldPhysicsAbility() {
        return this.abilities.isEnabled(AbilityList.classicJump);
    }

    @Override
    protected boolean hasDoubleLadderAbility() {
        return this.abilities.isEnabled(AbilityList.doubleLadder);
    }

    @Override
    protected boolean hasSneakAbility() {
        return this.abilities.isEnabled(AbilityList.sneaking);
    }

    public void reloadInventory() {
        // Replaces both container fields; a container that was open is dropped without
        // onContainerClosed being called on it.
        this.inventoryContainer = new InventoryContainer(this.inventory, !this.worldObj.isRemote, this.worldObj);
        this.openContainer = this.inventoryContainer;
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        // Registers data watcher slot 16 with an initial byte of 0.
        this.dataWatcher.addObject(16, Byte.valueOf((byte)0));
    }

    @Override
    public void onUpdate() {
        if(this.isSleeping()) {
            this.sleepTimer++;
            // Capped at 100, the value isSleepComplete waits for.
            if(this.sleepTimer > 100) {
                this.sleepTimer = 100;
            }

            // Only the server decides waking: a missing bed wakes with the timer reset to 0, while
            // daytime keeps the timer at 100 and sets the spawn to the bed.
            if(!this.worldObj.isRemote) {
                if(!this.isInBed()) {
                    this.wakeUp(true, true, false);
                } else if(this.worldObj.isDaytime()) {
                    this.wakeUp(false, true, true);
                }
            }
        } else if(this.sleepTimer > 0) {
            this.sleepTimer++;
            if(this.sleepTimer >= 110) {
                this.sleepTimer = 0;
            }
        }

        // The first tick spent sneaking unlocks the sneaking ability.
        if(this.isSneaking() && !this.abilities.isUnlocked(AbilityList.sneaking)) {
            this.abilities.unlockAbility(AbilityList.sneaking);
        }

        checkFallenSkyDimension();
        super.onUpdate();
        // Server only: syncContainer runs before the open container is replaced by the player's
        // own inventory container.
        if(!this.worldObj.isRemote && this.openContainer != null && !this.openContainer.canInteractWith(this)) {
            this.syncContainer();
            this.openContainer = this.inventoryContainer;
        }

        // The cloak trails the player; it snaps back when it falls more than 10 blocks behind
        this.prevCloakX = this.cloakX;
        this.prevCloakY = this.cloakY;
        this.prevCloakZ = this.cloakZ;
        double deltaX = this.posX - this.cloakX;
        double deltaY = this.posY - this.cloakY;
        double deltaZ = this.posZ - this.cloakZ;
        double maxDelta = 10.0D;
        if(deltaX > maxDelta) {
            this.prevCloakX = this.cloakX = this.posX;
        }

        if(deltaZ > maxDelta) {
            this.prevCloakZ = this.cloakZ = this.posZ;
        }

        if(deltaY > maxDelta) {
            this.prevCloakY = this.cloakY = this.posY;
        }

        if(deltaX < -maxDelta) {
            this.prevCloakX = this.cloakX = this.posX;
        }

        if(deltaZ < -maxDelta) {
            this.prevCloakZ = this.cloakZ = this.posZ;
        }

        if(deltaY < -maxDelta) {
            this.prevCloakY = this.cloakY = this.posY;
        }

        // Each tick the cloak closes a quarter of the gap measured before any snap: a gap of 4
        // blocks moves it 1 block.
        this.cloakX += deltaX * 0.25D;
        this.cloakZ += deltaZ * 0.25D;
        this.cloakY += deltaY * 0.25D;
        this.addStat(StatList.playTime, 1);
        // Clearing this while not riding makes the minecart check below measure a single
        // continuous ride.
        if(this.ridingEntity == null) {
            this.rideStartPosition = null;
        }

    }

    /**
     * Empty hook called every tick just before the superclass update.
     */
    protected void checkFallenSkyDimension() {

    }

    @Override
    protected boolean isMovementBlocked() {
        // Dead or sleeping players cannot move.
        return this.health <= 0 || this.isSleeping();
    }

    protected void syncContainer() {
        this.openContainer = this.inventoryContainer;
    }

    @Override
    public void onAddedToWorld() {
        this.cloakUrl = "https://www.cloaks.example/projects/minecraft/cloaks/" + this.playerName + ".png";
        this.displayName = this.cloakUrl;
    }

    @Override
    public void updateRidden() {
        // Saves the position before the ride update so the distance carried can be credited to the
        // ridden entity's statistic.
        double startX = this.posX;
        double startY = this.posY;
        double startZ = this.posZ;
        super.updateRidden();
        this.prevCapeBob = this.capeBob;
        // The cape lies flat while riding.
        this.capeBob = 0.0F;
        this.addRidingStat(this.posX - startX, this.posY - startY, this.posZ - startZ);
    }

    @Override
    public void pushOutOfBlocks() {
        // Restores standing size and eye height, then after the push sets health back to 20 and
        // clears the death animation.
        this.yOffset = 1.62F;
        this.setSize(0.6F, 1.8F);
        super.pushOutOfBlocks();
        this.health = 20;
        this.deathTime = 0;
    }

    @Override
    protected void updateSwingProgress() {
        // The swing lasts 8 ticks, so progress rises 0, 1/8 ... 7/8. swingItem sets -1 so
        // the first tick lands on 0.
        if(this.isSwinging) {
            this.swingTimer++;
            if(this.swingTimer >= 8) {
                this.swingTimer = 0;
                this.isSwinging = false;
            }
        } else {
            this.swingTimer = 0;
        }

        // Timer 0 to 7 maps to progress 0 to 0.875; when not swinging it stays at 0.
        this.armSwingProgress = this.swingTimer / 8.0F;
    }

    @Override
    public void onLivingUpdate() {
        // Counts down to 0 and stops there.
        if(this.flyToggleTimer > 0) {
            --this.flyToggleTimer;
        }

        // The modulo binds before the multiply, so on peaceful difficulty with health under 20 the
        // player heals 1 point whenever ticksExisted is a multiple of 20.
        if(this.worldObj.difficulty == 0 && this.health < 20 && this.ticksExisted % 20 * 12 == 0) {
            this.heal(1);
        }

        this.inventory.updateSlots();
        this.prevCapeBob = this.capeBob;
        super.onLivingUpdate();
        // Applied after the superclass update, so the player's own ground and air speeds set these
        // factors each tick.
        this.landMovementFactor = this.speedOnGround;
        this.jumpMovementFactor = this.speedInAir;
        float horizontalSpeed = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
        // Tilt follows vertical motion: motionY -0.5 gives atan(0.1) * 15, about 1.5.
        float tilt = (float)Math.atan(-this.motionY * 0.20000000298023224D) * 15.0F;
        if(horizontalSpeed > 0.1F) {
            horizontalSpeed = 0.1F;
        }

        // The cape target is the horizontal speed capped at 0.1, but 0 in the air or when dead;
        // the tilt target is 0 on the ground or when dead.
        if(!this.onGround || this.health <= 0) {
            horizontalSpeed = 0.0F;
        }

        if(this.onGround || this.health <= 0) {
            tilt = 0.0F;
        }

        // The cape moves 40% of the way to its target each tick and the tilt 80%.
        this.capeBob += (horizontalSpeed - this.capeBob) * 0.4F;
        this.verticalTilt += (tilt - this.verticalTilt) * 0.8F;
        // A living player touches every entity within 1 block horizontally of its box, except
        // those already dead.
        if(this.health > 0) {
            List nearbyEntities = this.worldObj.getEntitiesWithinAABBExcluding(this, this.boundingBox.expand(1.0D, 0.0D, 1.0D));
            if(nearbyEntities != null) {
                for(int index = 0; index < nearbyEntities.size(); ++index) {
                    Entity2 entity = (Entity2)nearbyEntities.get(index);
                    if(!entity.isDead) {
                        this.collideWithEntity(entity);
                    }
                }
            }
        }

    }

    private void collideWithEntity(Entity2 entity) {
        entity.onCollideWithPlayer(this);
    }

    public int getScore() {
        return this.score;
    }

    @Override
    public void onDeath(Entity killer) {
        super.onDeath(killer);
        // Shrinks the body to 0.2 and gives a small upward pop for the death animation.
        this.setSize(0.2F, 0.2F);
        this.setPosition(this.posX, this.posY, this.posZ);
        this.motionY = 0.10000000149011612D;
        if(!this.worldObj.isRemote) {
            // On the server, two fixed player names each drop one extra item, scattered randomly.
            if(this.playerName.equals("Notch")) {
                this.dropItem(new ItemStack(Items.appleRed, 1), true);
            }

            if(this.playerName.equals("ExampleUser")) {
                this.dropItem(new ItemStack(Items.specialDrop, 1), true);
            }
        }

        // Every inventory item drops, on client and server alike.
        this.inventory.dropAllItems();
        if(killer != null) {
            // With a killer, the body is pushed 0.1 along the angle attackedAtYaw plus
            // rotationYaw; otherwise horizontal motion is zeroed.
            this.motionX = -MathHelper.cos((this.attackedAtYaw + this.rotationYaw) * 3.1415927F / 180.0F) * 0.1F;
            this.motionZ = -MathHelper.sin((this.attackedAtYaw + this.rotationYaw) * 3.1415927F / 180.0F) * 0.1F;
        } else {
            this.motionZ = this.motionX = 0.0D;
        }

        this.yOffset = 0.1F;
        this.addStat(StatList.deaths, 1);
    }

    @Override
    public void addToPlayerScore(Entity2 victim, int points) {
        // Score always grows by the given points; the kill is counted as a player kill or a mob
        // kill by the victim's class.
        this.score += points;
        if(victim instanceof PlayerEntity) {
            this.addStat(StatList.playerKills, 1);
        } else {
            this.addStat(StatList.mobKills, 1);
        }

    }

    public void dropCurrentItem() {
        // Dropping the held item works only from INDEV1223 on; one item is taken from the selected
        // slot and thrown forward.
        if(this.entityDimension >= Dimension2.INDEV1223.id) {
            this.dropItem(this.inventory.decrStackSize(this.inventory.currentItem, 1), false);
        }

    }

    public void dropItem(ItemStack stack) {
        dropItem(stack, false);
    }

    public void dropItem(ItemStack stack, boolean randomDirection) {
        // A null stack is ignored and records no drop statistic.
        if(stack != null) {
            // Spawns at posY - 0.3 + getYOffset(), which is 0.12 here, so 0.18 below the entity's
            // position, and cannot be picked up for 40 ticks.
            EntityItem item = new EntityItem(this.worldObj, this.posX, this.posY - 0.30000001192092896D + this.getYOffset(), this.posZ, stack);
            item.pickupDelay = 40;
            float velocity = 0.1F;
            // Random mode throws up to 0.5 horizontally in any direction with 0.2 upward.
            if(randomDirection) {
                float spread = this.rand.nextFloat() * 0.5F;
                float angle = this.rand.nextFloat() * 3.1415927F * 2.0F;
                item.motionX = -MathHelper.sin(angle) * spread;
                item.motionZ = MathHelper.cos(angle) * spread;
                item.motionY = 0.20000000298023224D;
            } else {
                // Aimed mode throws 0.3 along the look direction plus 0.1 upward; at yaw 0 and
                // pitch 0 this is motion (0, 0.1, 0.3), toward +Z.
                velocity = 0.3F;
                item.motionX = -MathHelper.sin(this.rotationYaw / 180.0F * 3.1415927F) * MathHelper.cos(this.rotationPitch / 180.0F * 3.1415927F) * velocity;
                item.motionZ = MathHelper.cos(this.rotationYaw / 180.0F * 3.1415927F) * MathHelper.cos(this.rotationPitch / 180.0F * 3.1415927F) * velocity;
                item.motionY = -MathHelper.sin(this.rotationPitch / 180.0F * 3.1415927F) * velocity + 0.1F;
                // Adds jitter: a random horizontal push of up to 0.02, and up to 0.1 either way
                // vertically.
                velocity = 0.02F;
                float angle = this.rand.nextFloat() * 3.1415927F * 2.0F;
                // velocity is scaled by a random factor inside this expression, and the scaled
                // value is reused for Z so both axes share it.
                item.motionX += Math.cos(angle) * (velocity *= this.rand.nextFloat());
                item.motionY += (this.rand.nextFloat() - this.rand.nextFloat()) * 0.1F;
                item.motionZ += Math.sin(angle) * velocity;
            }

            this.spawnEntityInWorld(item);
            this.addStat(StatList.drop, 1);
        }

    }

    protected void spawnEntityInWorld(EntityItem item) {
        this.worldObj.spawnEntity(item);
    }

    public float getDamageModifier(Block block) {
        // Before INDEV211 the tool strength is used as is; from then on it is divided by 5 under
        // water and again in the air, so strength 8 in both cases gives 0.32.
        if(this.entityDimension < Dimension2.INDEV211.id) {
            return this.inventory.getStrVsBlock(block);
        } else {
            float strength = this.inventory.getStrVsBlock(block);
            if(this.isInsideOfMaterial(Material.water)) {
                strength /= 5.0F;
            }

            if(!this.onGround) {
                strength /= 5.0F;
            }

            return strength;
        }
    }

    public boolean canHarvest(Block block) {
        // Before INDEV205 every block can be harvested.
        return this.entityDimension >= Dimension2.INDEV205.id?this.inventory.canHarvestBlock(block):true;
    }

    @Override
    public void readCustomNBT(NBTTagCompound tag) {
        super.readCustomNBT(tag);
        NBTTagList inventoryTag = tag.getTagList("Inventory");
        this.inventory.readFromNBT(inventoryTag);
        this.entityDimension = tag.getInteger("Dimension");
        // An older save without the key falls back to the source dimension of the current world.
        if(!tag.hasKey("RespawnDimension")) {
            System.out.println("No Respawn dimension detected, setting to current dimension!");
            this.respawnDimension = Dimension2.getSourceDimension(worldObj.dimension.providerDimension);
        } else {
            this.respawnDimension = tag.getInteger("RespawnDimension");
        }
        this.sleeping = tag.getBoolean("Sleeping");
        this.sleepTimer = tag.getShort("SleepTimer");
        // A player saved asleep is placed on a bed at its floored position and woken at once with
        // the timer reset, so loading never leaves it asleep.
        if(this.sleeping) {
            this.bedPosition = new BlockPos(MathHelper.floor(this.posX), MathHelper.floor(this.posY), MathHelper.floor(this.posZ));
            this.wakeUp(true, true, false);
        }

        // The spawn is restored only when all three coordinates are present, matching
        // writeCustomNBT, which omits all three for a null spawn.
        if(tag.hasKey("SpawnX") && tag.hasKey("SpawnY") && tag.hasKey("SpawnZ")) {
            this.spawnPosition = new BlockPos(tag.getInteger("SpawnX"), tag.getInteger("SpawnY"), tag.getInteger("SpawnZ"));
        }

        NBTTagList abilitiesTag = tag.getTagList("Abilities");
        // An empty ability list leaves the current abilities unchanged.
        if(abilitiesTag.tagCount() > 0) {
            this.abilities.readFromNBT(abilitiesTag);
        } else {
            System.out.println("Failed to load player abilities!");
        }

        this.isFlying = tag.getBoolean("Flying");
        this.quiverArrows = tag.getByte("QuiverArrows");
    }

    @Override
    public void writeCustomNBT(NBTTagCompound tag) {
        super.writeCustomNBT(tag);
        tag.setTag("Inventory", this.inventory.writeToNBT(new NBTTagList()));
        tag.setInteger("Dimension", this.entityDimension);
        tag.setInteger("RespawnDimension", this.respawnDimension);
        tag.setBoolean("Sleeping", this.sleeping);
        // The timer is stored as a short; its values of 0 to 110 fit.
        tag.setShort("SleepTimer", (short)this.sleepTimer);
        if(this.spawnPosition != null) {
            tag.setInteger("SpawnX", this.spawnPosition.posX);
            tag.setInteger("SpawnY", this.spawnPosition.posY);
            tag.setInteger("SpawnZ", this.spawnPosition.posZ);
        }

        tag.setTag("Abilities", this.abilities.writeToNBT(new NBTTagList()));
        tag.setBoolean("Flying", this.isFlying);
        tag.setByte("QuiverArrows", this.quiverArrows);
    }

    public void displayInventoryGui(IInventory inventory) {
    }

    public void displayWorkbenchGui(int x, int y, int z) {
    }

    public void onItemPickup(Entity2 entity, int count) {
    }

    @Override
    public float getYOffset() {
        // Also used by dropItem to set the spawn height of thrown items.
        return 0.12F;
    }

    protected void resetEyeHeight() {
        this.yOffset = 1.62F;
    }

    @Override
    public boolean attackEntityFrom(Entity2 source, int damage) {
        this.hurtResistantTime =0;
        // Hits on a dead player are ignored.
        if(this.health <= 0) {
            return false;
        } else {
            // Any hit that reaches this check wakes a sleeping player on the server, even if later
            // scaling reduces the damage to 0.
            if(this.isSleeping() && !this.worldObj.isRemote) {
                this.wakeUp(true, true, false);
            }

            // Difficulty scaling applies only to living and projectile sources: peaceful gives 0,
            // easy gives damage / 3 + 1 (7 becomes 3), hard gives damage * 3 / 2 (7 becomes 10).
            if((source instanceof LivingEntity || source instanceof Projectile) && this.worldObj.difficulty == 0) {
                damage = 0;
            }

            if((source instanceof LivingEntity || source instanceof Projectile) && this.worldObj.difficulty == 1) {
                damage = damage / 3 + 1;
            }

            if((source instanceof LivingEntity || source instanceof Projectile) && this.worldObj.difficulty == 3) {
                damage = damage * 3 / 2;
            }

            // A zero hit returns false and records no statistic.
            if(damage == 0) {
                return false;
            } else {
                Entity2 attacker = source;
                // A projectile is attributed to its shooter, when it has one, so pets turn on the
                // shooter rather than the projectile.
                if(source instanceof Projectile) {
                    Projectile projectile = (Projectile)source;
                    if(projectile.shooter != null) {
                        attacker = projectile.shooter;
                    }
                }

                if(attacker instanceof Entity) {
                    this.alertTargets((Entity)attacker, false);
                }

                // Records the damage after difficulty scaling but before armor.
                this.addStat(StatList.damageTaken, damage);
                return super.attackEntityFrom(source, damage);
            }
        }
    }

    protected boolean isPVPEnabled() {
        return false;
    }

    protected void alertTargets(Entity target, boolean attackedByPlayer) {
        // Creepers and ghasts are never set as targets, nor is a tamed entity owned by this
        // player.
        if(!(target instanceof Creeper) && !(target instanceof EntityGhast)) {
            if(target instanceof TameableEntity) {
                TameableEntity tameable = (TameableEntity)target;
                if(tameable.isTamed() && this.playerName.equals(tameable.getOwner())) {
                    return;
                }
            }

            // Players become targets only when isPVPEnabled returns true; it returns false here.
            if(!(target instanceof PlayerEntity && !this.isPVPEnabled())) {
                // Searches a box 33 blocks wide, 9 high and 33 deep, built from the 1-block box at
                // the player's position.
                List nearbyTameables = this.worldObj.getEntitiesOfClassInBox(TameableEntity.class, AxisAlignedBB.getBoundingBox(this.posX, this.posY, this.posZ, this.posX + 1.0D, this.posY + 1.0D, this.posZ + 1.0D).expand(16.0D, 4.0D, 16.0D));
                Iterator iterator = nearbyTameables.iterator();

                while(iterator.hasNext()) {
                    Entity entity = (Entity)iterator.next();
                    TameableEntity tameable = (TameableEntity)entity;
                    // Only this player's tamed pets with no target react; when the player struck
                    // first, sitting pets stay seated.
                    if(tameable.isTamed() && tameable.getTarget() == null && this.playerName.equals(tameable.getOwner()) && (!attackedByPlayer || !tameable.isSitting())) {
                        tameable.setSitting(false);
                        tameable.setTarget(target);
                    }
                }

            }
        }
    }

    @Override
    protected void damageEntity(int amount) {
        // Armor scales damage by (25 - armor) / 25, and the leftover below 25 carries to the
        // next call. For example, amount 4 with armor 10 gives 4 * 15 = 60, so 2 passes on and 10
        // is kept. Armor is damaged by the unscaled amount.
        int total = amount * (25 - this.inventory.getTotalArmorValue()) + this.damageRemainder;
        this.inventory.damageArmor(amount);
        int reduced = total / 25;
        this.damageRemainder = total % 25;
        super.damageEntity(reduced);
    }

    public void displayChestGui(ChestTileEntity chest) {
    }

    public void displayDispenserGui(TileEntityDispenser dispenser) {
    }

    public void displaySignEditor(TileEntitySign sign) {
    }

    public void interactWithEntity(Entity2 entity) {
        // The held item is used only when the entity does not handle the interaction itself; a
        // stack used up to size 0 is destroyed and its slot cleared.
        if(!entity.interact(this)) {
            ItemStack heldItem = this.getHeldItem();
            if(heldItem != null && entity instanceof Entity) {
                heldItem.useItemOnEntity((Entity)entity);
                if(heldItem.stackSize <= 0) {
                    heldItem.onItemDestroyedByUse(this);
                    this.clearHeldItem();
                }
            }
        }

    }

    public ItemStack getHeldItem() {
        return this.inventory.getCurrentItem();
    }

    public void clearHeldItem() {
        this.inventory.setInventorySlotContents(this.inventory.currentItem, (ItemStack)null);
    }

    @Override
    public double getMountedYOffset() {
        // With standing eye height 1.62, a rider sits 1.12 up.
        return this.yOffset - 0.5F;
    }

    public void swingItem() {
        this.swingTimer = -1;
        this.isSwinging = true;
    }

    public void attackTargetEntity(Entity2 target) {
        // No damage means no crit, statistic, item wear or alert.
        int damage = this.inventory.getDamageVsEntity(target);
        if(damage > 0) {
            // A hit made while falling gains one point and unlocks the early beta crits ability.
            if(this.oldCrits && this.motionY < 0.0D) {
                this.abilities.unlockAbility(AbilityList.earlyBetaCrits);
                ++damage;
            }

            if(damage >= 10) {
                this.addStat(AchievementList.overKill);
            }

            target.attackEntityFrom(this, damage);
            ItemStack heldItem = this.getHeldItem();
            if(heldItem != null && target instanceof Entity) {
                heldItem.hitEntity((Entity)target, this);
                if(heldItem.stackSize <= 0) {
                    heldItem.onItemDestroyedByUse(this);
                    this.clearHeldItem();
                }
            }

            // Only Entity targets record damage dealt, and the alert runs only when the target
            // survives the hit.
            if(target instanceof Entity) {
                if(target.isEntityAlive()) {
                    this.alertTargets((Entity)target, true);
                }

                this.addStat(StatList.damageDealt, damage);
            }
        }

    }

    public void respawnPlayer() {
    }

    public abstract void refreshPlayer();

    public void onItemStackChanged(ItemStack stack) {
    }

    @Override
    public void setDead() {
        super.setDead();
        // Closes both the inventory container and the open container, which may be the same
        // object.
        this.inventoryContainer.onContainerClosed(this);
        if(this.openContainer != null) {
            this.openContainer.onContainerClosed(this);
        }

    }

    @Override
    public boolean isInsideWall() {
        // A sleeping player is never treated as inside a wall.
        return !this.sleeping && super.isInsideWall();
    }

    public EnumStatus sleepInBedAt(int x, int y, int z) {
        // The checks run only on the server; a client skips straight to positioning.
        if(!this.worldObj.isRemote) {
            if(this.isSleeping() || !this.isEntityAlive()) {
                return EnumStatus.OTHER_PROBLEM;
            }

            if(this.worldObj.dimension.isHell) {
                return EnumStatus.NOT_POSSIBLE_HERE;
            }

            // Dimension 1 also refuses beds.
            if(this.worldObj.dimension.dimension == 1) {
                return EnumStatus.NOT_POSSIBLE_HERE;
            }

            if(this.worldObj.isDaytime()) {
                return EnumStatus.NOT_POSSIBLE_NOW;
            }

            double maxHorizontalDistance = 3.0D;
            // The bed must lie within 3 blocks horizontally and 2 vertically: posX 13.5 against x
            // = 10 is 3.5 away, giving TOO_FAR_AWAY.
            if(!(Math.abs(this.posX - x) <= maxHorizontalDistance) || !(Math.abs(this.posY - y) <= 2.0D) || !(Math.abs(this.posZ - z) <= maxHorizontalDistance)) {
                return EnumStatus.TOO_FAR_AWAY;
            }
        }

        this.setSize(0.2F, 0.2F);
        this.yOffset = 0.2F;
        if(this.worldObj.isBlockLoaded(x, y, z)) {
            int direction = BlockBed.getDirection(this.worldObj.getBlockMetadata(x, y, z));
            float offsetX = 0.5F;
            float offsetZ = 0.5F;
            // Moves the player 0.4 from the block centre toward one end of the bed, chosen by
            // direction; an unknown direction keeps the centre.
            switch(direction) {
            case 0:
                offsetZ = 0.9F;
                break;
            case 1:
                offsetX = 0.1F;
                break;
            case 2:
                offsetZ = 0.1F;
                break;
            case 3:
                offsetX = 0.9F;
            }

            this.setBedOffsets(direction);
            this.setPosition(x + offsetX, y + 0.9375F, z + offsetZ);
        } else {
            this.setPosition(x + 0.5F, y + 0.9375F, z + 0.5F);
        }

        // The timer starts from 0 so isSleepComplete becomes true after 100 ticks.
        this.sleeping = true;
        this.sleepTimer = 0;
        this.bedPosition = new BlockPos(x, y, z);
        this.motionY = 0.0D;
        this.motionZ = 0.0D;
        this.motionX = 0.0D;
        if(!this.worldObj.isRemote) {
            // On the server the world re-checks whether all players are asleep.
            this.worldObj.updateSleepState();
        }

        return EnumStatus.OK;
    }

    private void setBedOffsets(int direction) {
        // Each direction sets an offset of 1.8 pointing the opposite way from the position offset
        // chosen in sleepInBedAt.
        this.bedOffsetX = 0.0F;
        this.bedOffsetZ = 0.0F;
        switch(direction) {
        case 0:
            this.bedOffsetZ = -1.8F;
            break;
        case 1:
            this.bedOffsetX = 1.8F;
            break;
        case 2:
            this.bedOffsetZ = 1.8F;
            break;
        case 3:
            this.bedOffsetX = -1.8F;
        }

    }

    public void wakeUp(boolean resetTimer, boolean updateWorld, boolean setSpawn) {
        // Eye height is reset before positioning, so the exit y uses 1.62: an exit block at y 64
        // places the player at 65.72.
        this.setSize(0.6F, 1.8F);
        this.resetEyeHeight();
        BlockPos bed = this.bedPosition;
        BlockPos exitPos = this.bedPosition;
        // Only a bed block still in place is freed and used for the exit, which falls back to one
        // block above the bed when no safe spot is found; otherwise the player stays where it is.
        if(bed != null && this.worldObj.getBlockId(bed.posX, bed.posY, bed.posZ) == Block.blockBed.blockId) {
            BlockBed.setBedOccupied(this.worldObj, bed.posX, bed.posY, bed.posZ, false);
            exitPos = BlockBed.getSafeExitLocation(this.worldObj, bed.posX, bed.posY, bed.posZ, 0);
            if(exitPos == null) {
                exitPos = new BlockPos(bed.posX, bed.posY + 1, bed.posZ);
            }

            this.setPosition(exitPos.posX + 0.5F, exitPos.posY + this.yOffset + 0.1F, exitPos.posZ + 0.5F);
        }

        this.sleeping = false;
        if(!this.worldObj.isRemote && updateWorld) {
            this.worldObj.updateSleepState();
        }

        // Resetting to 0 ends the wake-up count; 100 lets onUpdate count on to 110.
        if(resetTimer) {
            this.sleepTimer = 0;
        } else {
            this.sleepTimer = 100;
        }

        if(setSpawn) {
            // Sets the spawn to the bed position, or clears it when there is none.
            this.setSpawnPosition(this.bedPosition);
        }

    }

    private boolean isInBed() {
        // Reads bedPosition without a null check, so it must already be set.
        return this.worldObj.getBlockId(this.bedPosition.posX, this.bedPosition.posY, this.bedPosition.posZ) == Block.blockBed.blockId;
    }

    public static BlockPos findBedSpawn(WorldServer2 world, BlockPos bedPos) {
        ChunkGenerator chunkProvider = world.getChunkProvider();
        // Loads the chunks under the four corners of the 7 by 7 area around the bed; x = 17 gives
        // chunk 0 for 14 and chunk 1 for 20.
        chunkProvider.loadChunk(bedPos.posX - 3 >> 4, bedPos.posZ - 3 >> 4);
        chunkProvider.loadChunk(bedPos.posX + 3 >> 4, bedPos.posZ - 3 >> 4);
        chunkProvider.loadChunk(bedPos.posX - 3 >> 4, bedPos.posZ + 3 >> 4);
        chunkProvider.loadChunk(bedPos.posX + 3 >> 4, bedPos.posZ + 3 >> 4);
        // Returns null when the block is no longer a bed, otherwise the safe exit, which may
        // itself be null.
        return world.getBlockId(bedPos.posX, bedPos.posY, bedPos.posZ) != Block.blockBed.blockId?null:BlockBed.getSafeExitLocation(world, bedPos.posX, bedPos.posY, bedPos.posZ, 0);
    }

    public float getBedOrientation() {
        // Directions 0 to 3 give 90, 0, 270 and 180 degrees; no bed or any other direction gives
        // 0.
        if(this.bedPosition != null) {
            int direction = BlockBed.getDirection(this.worldObj.getBlockMetadata(this.bedPosition.posX, this.bedPosition.posY, this.bedPosition.posZ));
            switch(direction) {
            case 0:
                return 90.0F;
            case 1:
                return 0.0F;
            case 2:
                return 270.0F;
            case 3:
                return 180.0F;
            }
        }

        return 0.0F;
    }

    @Override
    public boolean isSleeping() {
        return this.sleeping;
    }

    public boolean isSleepComplete() {
        // True after 100 ticks of sleep, the cap onUpdate holds.
        return this.sleeping && this.sleepTimer >= 100;
    }

    public int getSleepTimer() {
        return this.sleepTimer;
    }

    public void addChatMessage(String message) {
    }

    public BlockPos getSpawnPosition() {
        return this.spawnPosition;
    }

    public void setSpawnPosition(BlockPos position) {
        // A null argument clears the spawn.
        if(position != null) {
            this.spawnPosition = new BlockPos(position);
        } else {
            this.spawnPosition = null;
        }

    }

    public void addStat(StatBase stat) {
        addStat(stat, 1);
    }

    /**
     * Empty here, so every statistic report is dropped unless a subclass overrides this.
     */
    public void addStat(StatBase stat, int amount) {
    }

    @Override
    protected void jump() {
        super.jump();
        this.addStat(StatList.jump, 1);
        this.checkJumpAbility();
    }

    protected void checkJumpAbility() {
        // Jumping with old physics on unlocks the classic jump ability.
        if (this.oldPhysics) {
            this.abilities.unlockAbility(AbilityList.classicJump);
        }
    }

    @Override
    public void moveEntityWithHeading(float strafe, float forward) {
        double startX = this.posX;
        double startY = this.posY;
        double startZ = this.posZ;
        // Flying triples the input (x + 2x), uses 0.05 as the air factor for this move, then sets
        // vertical motion to 0.6 of its value before the move and restores the factor.
        if(this.isFlying) {
            double savedMotionY = this.motionY;
            float savedJumpMovementFactor = this.jumpMovementFactor;
            this.jumpMovementFactor = 0.05F;
            super.moveEntityWithHeading(strafe + strafe * 2.0F, forward + forward * 2.0F);
            this.motionY = savedMotionY * 0.6D;
            this.jumpMovementFactor = savedJumpMovementFactor;
        } else {
            super.moveEntityWithHeading(strafe, forward);
        }

        // Distance is measured across the whole move, flying or not.
        this.addMovementStat(this.posX - startX, this.posY - startY, this.posZ - startZ);
    }

    private void addMovementStat(double deltaX, double deltaY, double deltaZ) {
        // Distances are in hundredths of a block, rounded; riding is counted by addRidingStat
        // instead.
        if(this.ridingEntity == null) {
            int distance;
            // Checked in order: fully under water counts 3D distance, in water counts horizontal
            // distance, ladders count only upward travel, then ground walking.
            if(this.isInsideOfMaterial(Material.water)) {
                distance = Math.round(MathHelper.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) * 100.0F);
                if(distance > 0) {
                    this.addStat(StatList.distanceDove, distance);
                }
            } else if(this.isInWater()) {
                distance = Math.round(MathHelper.sqrt(deltaX * deltaX + deltaZ * deltaZ) * 100.0F);
                if(distance > 0) {
                    this.addStat(StatList.distanceSwum, distance);
                }
            } else if(this.isOnLadder()) {
                if(deltaY > 0.0D) {
                    this.addStat(StatList.distanceClimbed, (int)Math.round(deltaY * 100.0D));
                }
            } else if(this.onGround) {
                distance = Math.round(MathHelper.sqrt(deltaX * deltaX + deltaZ * deltaZ) * 100.0F);
                if(distance > 0) {
                    this.addStat(StatList.distanceWalked, distance);
                }
            } else {
                distance = Math.round(MathHelper.sqrt(deltaX * deltaX + deltaZ * deltaZ) * 100.0F);
                // Air travel counts only moves over 25, that is more than a quarter block in one
                // tick.
                if(distance > 25) {
                    this.addStat(StatList.distanceFlown, distance);
                }
            }
        }

    }

    private void addRidingStat(double deltaX, double deltaY, double deltaZ) {
        if(this.ridingEntity != null) {
            int distance = Math.round(MathHelper.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) * 100.0F);
            if(distance > 0) {
                if(this.ridingEntity instanceof EntityMinecart) {
                    this.addStat(StatList.distanceByMinecart, distance);
                    // The first moving tick in a minecart stores the start block; each later tick
                    // at least 1000 blocks from it adds the achievement again.
                    if(this.rideStartPosition == null) {
                        this.rideStartPosition = new BlockPos(MathHelper.floor(this.posX), MathHelper.floor(this.posY), MathHelper.floor(this.posZ));
                    } else if(this.rideStartPosition.distanceTo(MathHelper.floor(this.posX), MathHelper.floor(this.posY), MathHelper.floor(this.posZ)) >= 1000.0D) {
                        this.addStat(AchievementList.onARail, 1);
                    }
                } else if(this.ridingEntity instanceof EntityBoat) {
                    this.addStat(StatList.distanceByBoat, distance);
                } else if(this.ridingEntity instanceof Pig) {
                    this.addStat(StatList.distanceByPig, distance);
                }
            }
        }

    }

    @Override
    protected void handleFallDamage(float distance) {
        // Flying takes no fall damage and records no fall.
        if(!this.isFlying) {
            // Falls of 2 blocks or more are recorded in hundredths: 3.5 blocks adds 350.
            if(distance >= 2.0F) {
                this.addStat(StatList.distanceFallen, (int)Math.round(distance * 100.0D));
            }

            super.handleFallDamage(distance);
        }

    }

    @Override
    public void onKillEntity(Entity entity) {
        // Killing any living entity grants the achievement.
        if(entity instanceof LivingEntity) {
            this.addStat(AchievementList.killEnemy);
        }

    }

    @Override
    public int getItemIcon(ItemStack stack) {
        int result = super.getItemIcon(stack);
        // Only a fishing rod held while fishEntity is set changes the value, to icon index + 32.
        if(stack.itemId == Items.fishingRod.itemId && this.fishEntity != null) {
            result = stack.getIconIndex() + 32;
        }

        return result;
    }

    @Override
    public void onTimePortalEnter() {
        // Standing in a portal while the cooldown is positive keeps refreshing it to 10; travel is
        // marked pending only once it has reached 0.
        if(this.timePortalCooldown > 0) {
            this.timePortalCooldown = 10;
        } else {
            this.timeTravelPending = true;
        }

    }

    @Override
    public void setInTimePortal(int timePortalDimension) {
        // Runs the enter logic before recording the target dimension.
        this.onTimePortalEnter();
        this.inTimePortal = true;
        this.timePortalDimension = timePortalDimension;
    }

    public void travelSky() {
    }

    @Override
    public void setEarlyBetaCrits(boolean oldCrits) {
        this.oldCrits = oldCrits;
    }

    @Override
    public void setOldPhysics(boolean oldPhysics) {
        this.oldPhysics = oldPhysics;
    }

    @Override
    public void setDoubleLadder(boolean doubleLadder) {
        this.doubleLadder = doubleLadder;
    }

    @Override
    public boolean canTriggerWalking() {
        // A flying player does not trigger walking effects.
        return !this.isFlying;
    }

    public byte getQuiverArrows() {
        return this.quiverArrows;
    }

    public void resetQuiverArrows() {
        this.quiverArrows = 20;
    }

    /**
     * No bounds check; byte arithmetic wraps, so decrementing from -128 gives 127 and incrementing
     * from 127 gives -128.
     */
    protected void decreaseQuiverArrows() {
        this.quiverArrows--;
    }

    public void addQuiverArrow() {
        this.quiverArrows++;
    }

    public void createPortalGUI(int x, int y, int z) {
    }

    public void createPortalAt(int x, int y, int z, int dimension) {
    }

    public void nearbyTimePortal(int x, int z) {
    }

    @Override
    public int getDefaultHandDamage() {
        // Uses the world's dimension rather than entityDimension: before INDEV1231 a bare hand
        // deals 4, from then on 1.
        return this.worldObj.getWorldDimension() < Dimension2.INDEV1231.id?4:1;
    }
}
