// Stand-in for the host game's living entity base (EntityLiving): health, damage and death, movement by heading, AI hooks.
package unnamed;

import java.util.List;

public class Entity extends Entity2
{
    public int health = 10;
    public int hurtTime;
    public int deathTime;
    public int hurtResistantTime;
    protected int lastDamage;
    public float armSwingProgress;
    public float attackedAtYaw;
    public float renderYawOffset;
    public float verticalTilt;
    public String entityType = "living";
    public String texture = "/mob/char.png";
    public String skinUrl;
    public float landMovementFactor = 0.1F;
    public float jumpMovementFactor = 0.02F;
    public float moveSpeed = 0.7F;
    public float moveForward;
    public float moveStrafing;
    public boolean isJumping;
    public boolean oldPhysics;
    public boolean doubleLadder;
    protected boolean ladderSneak;
    public float legSwing;
    public float armSwing;
    public float headPitch;
    public float animating;
    public double speed;
    public double timeOffs;

    public Entity(WorldServer2 world)
    {
        super(world);
        this.stepHeight = 0.5F;
    }

    @Override
    public void reloadSettings()
    {
        super.reloadSettings();
        this.oldPhysics = this.entityDimension < Dimension2.INDEV1223.id || this.hasOldPhysicsAbility();
        this.ladderSneak = this.entityDimension >= Dimension2.BETA15.id || this.hasLadderSneakAbility();
        this.doubleLadder = this.hasDoubleLadderAbility();
    }

    protected boolean hasLadderSneakAbility()
    {
        return false;
    }

    protected boolean hasOldPhysicsAbility()
    {
        return false;
    }

    protected boolean hasDoubleLadderAbility()
    {
        return false;
    }

    @Override
    protected void entityInit()
    {
    }

    @Override
    public boolean canBeCollidedWith()
    {
        return !this.isDead;
    }

    @Override
    public boolean canBePushed()
    {
        return !this.isDead;
    }

    @Override
    public void onUpdate()
    {
        super.onUpdate();
        this.onLivingUpdate();
        double dx = this.posX - this.prevPosX;
        double dz = this.posZ - this.prevPosZ;
        float moved = MathHelper.sqrt(dx * dx + dz * dz);
        // The body turns toward the walking direction, or toward the head when standing.
        float targetYaw = moved > 0.05F ? (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F : this.rotationYaw;
        float turn = targetYaw - this.renderYawOffset;
        while (turn < -180.0F)
        {
            turn += 360.0F;
        }
        while (turn >= 180.0F)
        {
            turn -= 360.0F;
        }
        this.renderYawOffset += turn * 0.3F;
        this.legSwing += moved * 4.0F;
    }

    @Override
    public void onEntityUpdate()
    {
        super.onEntityUpdate();
        if (this.isEntityAlive() && this.isInsideWall())
        {
            this.attackEntityFrom((Entity2) null, 1);
        }
        if (this.isEntityAlive() && this.isInsideOfMaterial(Material.water))
        {
            --this.airSupply;
            // Out of air, 2 damage every 20 ticks.
            if (this.airSupply == -20)
            {
                this.airSupply = 0;
                this.attackEntityFrom((Entity2) null, 2);
            }
            this.fireTicks = 0;
        }
        else
        {
            this.airSupply = 300;
        }
        if (this.hurtTime > 0)
        {
            --this.hurtTime;
        }
        if (this.hurtResistantTime > 0)
        {
            --this.hurtResistantTime;
        }
        if (this.health <= 0)
        {
            ++this.deathTime;
            if (this.deathTime > 20)
            {
                this.setDead();
            }
        }
    }

    public void onLivingUpdate()
    {
        this.updateSwingProgress();
        if (this.isMovementBlocked())
        {
            this.isJumping = false;
            this.moveStrafing = 0.0F;
            this.moveForward = 0.0F;
        }
        else
        {
            this.updateAI();
        }
        if (this.isJumping)
        {
            if (this.isInWater() || this.isInLava())
            {
                this.motionY += 0.04D;
            }
            else if (this.onGround)
            {
                this.jump();
            }
        }
        this.moveStrafing *= 0.98F;
        this.moveForward *= 0.98F;
        this.moveEntityWithHeading(this.moveStrafing, this.moveForward);
        List<Entity2> near = this.worldObj.getEntitiesWithinAABBExcluding(this, this.boundingBox.expand(0.2D, 0.0D, 0.2D));
        for (Entity2 entity : near)
        {
            if (entity.canBePushed())
            {
                entity.applyEntityCollision(this);
            }
        }
    }

    protected boolean isMovementBlocked()
    {
        return this.health <= 0;
    }

    /**
     * Empty in this stub, so armSwingProgress never advances; the host game moves the arm swing
     * forward here each tick while an attack swing runs.
     */
    protected void updateSwingProgress()
    {
    }

    /** Wandering when no other AI drives the entity: random turns, swimming up in liquids. */
    protected void updateAI()
    {
        // Only random turns and swimming up happen here; the host game's wandering also despawns
        // mobs far from any player and turns them to look at a nearby player.
        this.moveStrafing = 0.0F;
        this.moveForward = 0.0F;
        if (this.rand.nextFloat() < 0.05F)
        {
            this.rotationYaw += (this.rand.nextFloat() - this.rand.nextFloat()) * 20.0F;
        }
        this.isJumping = (this.isInWater() || this.isInLava()) && this.rand.nextFloat() < 0.8F;
    }

    protected void jump()
    {
        this.motionY = this.oldPhysics ? 0.5D : 0.42D;
    }

    public void moveEntityWithHeading(float strafe, float forward)
    {
        if (this.isInWater() || this.isInLava())
        {
            double startY = this.posY;
            float drag = this.isInWater() ? 0.8F : 0.5F;
            this.moveFlying(strafe, forward, 0.02F);
            this.moveEntity(this.motionX, this.motionY, this.motionZ);
            this.motionX *= drag;
            this.motionY *= drag;
            this.motionZ *= drag;
            this.motionY -= 0.02D;
            // Climbs out onto a ledge when a free spot lies just above.
            if (this.isCollidedHorizontally && this.isPositionClear(this.motionX, this.motionY + 0.6D - this.posY + startY, this.motionZ))
            {
                this.motionY = 0.3D;
            }
            return;
        }
        float friction = this.getGroundFriction();
        float accel = 0.16277136F / (friction * friction * friction);
        this.moveFlying(strafe, forward, this.onGround ? this.landMovementFactor * accel : this.jumpMovementFactor);
        friction = this.getGroundFriction();
        boolean ladder = this.isOnLadder();
        if (ladder)
        {
            this.motionX = Math.max(-0.15D, Math.min(0.15D, this.motionX));
            this.motionZ = Math.max(-0.15D, Math.min(0.15D, this.motionZ));
            this.fallDistance = 0.0F;
            if (this.motionY < -0.15D)
            {
                this.motionY = -0.15D;
            }
            if (this.ladderSneak && this.isSneaking() && this.motionY < 0.0D)
            {
                this.motionY = 0.0D;
            }
        }
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        if (ladder && this.isCollidedHorizontally)
        {
            this.motionY = 0.2D;
        }
        this.motionY -= 0.08D;
        this.motionY *= 0.98D;
        this.motionX *= friction;
        this.motionZ *= friction;
    }

    private float getGroundFriction()
    {
        if (!this.onGround)
        {
            return 0.91F;
        }
        int id = this.worldObj.getBlockId(MathHelper.floor(this.posX), MathHelper.floor(this.boundingBox.minY) - 1, MathHelper.floor(this.posZ));
        return (id > 0 ? Block.blockList[id].slipperiness : 0.6F) * 0.91F;
    }

    /** A ladder at the feet; with doubleLadder also one at head height. */
    public boolean isOnLadder()
    {
        int x = MathHelper.floor(this.posX);
        int y = MathHelper.floor(this.boundingBox.minY);
        int z = MathHelper.floor(this.posZ);
        int ladder = Block.blockLadder.blockId;
        return this.worldObj.getBlockId(x, y, z) == ladder || this.doubleLadder && this.worldObj.getBlockId(x, y + 1, z) == ladder;
    }

    @Override
    protected void applyFallDamage(float distance)
    {
        super.applyFallDamage(distance);
        this.handleFallDamage(distance);
    }

    protected void handleFallDamage(float distance)
    {
        int damage = (int) Math.ceil(distance - 3.0F);
        if (damage > 0)
        {
            this.attackEntityFrom((Entity2) null, damage);
        }
    }

    @Override
    public boolean attackEntityFrom(Entity2 attacker, int damage)
    {
        if (this.worldObj.isRemote || this.health <= 0)
        {
            return false;
        }
        boolean fresh = true;
        // During the second half of the invulnerable time only the part above the last hit lands.
        if (this.hurtResistantTime > 10)
        {
            if (damage <= this.lastDamage)
            {
                return false;
            }
            this.damageEntity(damage - this.lastDamage);
            this.lastDamage = damage;
            fresh = false;
        }
        else
        {
            this.lastDamage = damage;
            this.hurtResistantTime = 20;
            this.damageEntity(damage);
            this.hurtTime = 10;
        }
        this.attackedAtYaw = 0.0F;
        if (fresh)
        {
            super.attackEntityFrom(attacker, damage);
            if (attacker != null)
            {
                double dx = attacker.posX - this.posX;
                double dz = attacker.posZ - this.posZ;
                this.attackedAtYaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - this.rotationYaw;
                this.knockBack(dx, dz);
            }
            this.worldObj.playSound(this, "random.hurt", 1.0F, (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.0F);
        }
        if (this.health <= 0)
        {
            this.onDeath(attacker instanceof Entity ? (Entity) attacker : null);
        }
        return true;
    }

    private void knockBack(double dx, double dz)
    {
        float dist = MathHelper.sqrt(dx * dx + dz * dz);
        if (dist < 1.0E-4F)
        {
            return;
        }
        this.motionX = this.motionX / 2.0D - dx / dist * 0.4D;
        this.motionY = Math.min(0.4D, this.motionY / 2.0D + 0.4D);
        this.motionZ = this.motionZ / 2.0D - dz / dist * 0.4D;
    }

    /** Takes damage that passed the invulnerability check (armour is applied by the player). */
    protected void damageEntity(int amount)
    {
        this.health -= amount;
    }

    public void heal(int amount)
    {
        if (this.health > 0)
        {
            this.health = Math.min(20, this.health + amount);
        }
    }

    /** Death: the killer is credited and told, and loot drops. */
    public void onDeath(Entity killer)
    {
        if (killer != null)
        {
            killer.addToPlayerScore(this, 1);
            killer.onKillEntity(this);
        }
        if (!this.worldObj.isRemote)
        {
            this.dropRandomItems();
        }
    }

    /** Hook: this entity killed the given one. */
    public void onKillEntity(Entity killed)
    {
    }

    /**
     * Empty in this stub, so a dying mob drops nothing; the host game drops a random count of the
     * mob's drop item here.
     */
    protected void dropRandomItems()
    {
    }

    public boolean isSleeping()
    {
        return false;
    }

    /** Icon index of the held stack. */
    public int getItemIcon(ItemStack stack)
    {
        return stack.getIconIndex();
    }

    public void onTimePortalEnter()
    {
    }

    public boolean isValidPosition()
    {
        return this.worldObj.checkNoEntityCollision(this.boundingBox) && this.worldObj.getCollidingBoundingBoxes(this, this.boundingBox).size() == 0 && !this.worldObj.isAnyLiquid(this.boundingBox);
    }

    public boolean getCanSpawnHere()
    {
        return this.isValidPosition();
    }

    public int getMaxSpawnedInChunk()
    {
        return 4;
    }

    public void initAfterSpawn()
    {
    }

    /** A mob's posY is at its feet: the wall and water checks look at its eyes. */
    @Override
    public float getYOffset()
    {
        return this.getEyeHeight();
    }

    public boolean canSee(Entity2 entity)
    {
        return this.worldObj.rayTraceBlocks(Vec3.createVector(this.posX, this.posY + this.getEyeHeight(), this.posZ), Vec3.createVector(entity.posX, entity.posY + entity.getEyeHeight(), entity.posZ)) == null;
    }

    public void faceEntity(Entity2 entity, float maxYaw, float maxPitch)
    {
        double dx = entity.posX - this.posX;
        double dz = entity.posZ - this.posZ;
        double dy = (entity.boundingBox.minY + entity.boundingBox.maxY) / 2.0D - (this.posY + this.getEyeHeight());
        double flat = MathHelper.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        float pitch = (float) -(Math.atan2(dy, flat) * 180.0D / Math.PI);
        this.rotationPitch = this.turnTowards(this.rotationPitch, pitch, maxPitch);
        this.rotationYaw = this.turnTowards(this.rotationYaw, yaw, maxYaw);
    }

    private float turnTowards(float from, float to, float max)
    {
        float diff = to - from;
        while (diff < -180.0F)
        {
            diff += 360.0F;
        }
        while (diff >= 180.0F)
        {
            diff -= 360.0F;
        }
        return from + Math.max(-max, Math.min(max, diff));
    }

    @Override
    public void writeCustomNBT(NBTTagCompound tag)
    {
        tag.setShort("Health", (short) this.health);
        tag.setShort("HurtTime", (short) this.hurtTime);
        tag.setShort("DeathTime", (short) this.deathTime);
    }

    @Override
    public void readCustomNBT(NBTTagCompound tag)
    {
        this.health = tag.hasKey("Health") ? tag.getShort("Health") : 10;
        this.hurtTime = tag.getShort("HurtTime");
        this.deathTime = tag.getShort("DeathTime");
    }
}
