/*
 * Each updateAI tick runs in a fixed order: it refreshes inRange, acquires or drops the target,
 * sometimes asks the world for a new path, and then steers along the current path. Steering turns
 * the mob at most 30 degrees per tick toward the next waypoint, jumps when the waypoint is higher,
 * and splits movement into forward and strafing parts while in range. When there is no path, and
 * on a random 1 in 100 ticks, the base AI runs instead and the path is dropped. getBlockWeight
 * drives both the wandering choice in findNewPath and the spawn check in isValidPosition, and the
 * item drops depend on the entity's dimension.
 */
package unnamed;

/**
 * Base for mobs that walk a path toward a target from findTarget, or wander toward the
 * best-weighted nearby block. Subclasses supply isInRange, findTarget, getBlockWeight and the
 * in-sight/out-of-sight hooks; the defaults here find no target and weigh every block 0.
 */
public class EntityPathingAI extends Entity {
   /**
    * Current path, or null when there is none; it is cleared when it is finished and whenever the
    * base AI takes over.
    */
   private PathEntity path;
   protected Entity2 target;
   protected boolean inRange = false;

   public EntityPathingAI(WorldServer2 world) {
      super(world);
   }

   protected boolean isInRange() {
      return false;
   }

   @Override
   protected void updateAI() {
      // Refreshed first because both the re-path choice and the strafing branch below read it.
      this.inRange = this.isInRange();
      float searchRange = 16.0F;
      if(this.target == null) {
         this.target = this.findTarget();
         if(this.target != null) {
            // A path is planned right away only when a target is first found, with a search range
            // of 16.
            this.path = this.worldObj.findPath(this, this.target, searchRange);
         }
      } else if(!this.target.isEntityAlive()) {
         // The path is kept, and the next tick calls findTarget again.
         this.target = null;
      } else {
         float distance = this.target.getDistanceToEntity(this);
         if(this.canSee(this.target)) {
            this.onTargetInSight(this.target, distance);
         } else {
            this.onTargetOutOfSight(this.target, distance);
         }
      }

      // While not in range, a live target is re-pathed when there is no path or on about 1 tick in
      // 20; otherwise a 1 in 80 roll wanders, plus a second roll when there is no path, and it may
      // replace an existing path.
      if(!this.inRange && this.target != null && (this.path == null || this.rand.nextInt(20) == 0)) {
         this.path = this.worldObj.findPath(this, this.target, searchRange);
      } else if(!this.inRange && (this.path == null && this.rand.nextInt(80) == 0 || this.rand.nextInt(80) == 0)) {
         this.findNewPath();
      }

      // Feet height is rounded to the nearest block, so that dy measures the waypoint against the
      // block level the feet are in.
      int feetY = MathHelper.floor(this.boundingBox.minY + 0.5D);
      boolean inWater = this.isInWater();
      boolean inLava = this.isInLava();
      this.rotationPitch = 0.0F;
      if(this.path != null && this.rand.nextInt(100) != 0) {
         Vec3 waypoint = this.path.getPosition(this);
         // The distance test uses the waypoint's own y, so only horizontal distance counts; for
         // width 0.6 the reach is 1.2, compared squared against 1.44.
         double reach = this.width * 2.0F;

         // skip waypoints that are already within reach
         while(waypoint != null && waypoint.squareDistanceTo(this.posX, waypoint.yCoord, this.posZ) < reach * reach) {
            this.path.incrementPathIndex();
            if(this.path.isFinished()) {
               waypoint = null;
               this.path = null;
            } else {
               waypoint = this.path.getPosition(this);
            }
         }

         this.isJumping = false;
         if(waypoint != null) {
            double dx = waypoint.xCoord - this.posX;
            double dz = waypoint.zCoord - this.posZ;
            double dy = waypoint.yCoord - feetY;
            // atan2 measures from the +X axis, and subtracting 90 converts it to yaw; for example
            // dx 0 and dz 1 give 90 - 90 = 0, and the current yaw is then subtracted to get the
            // needed turn.
            float yawChange = (float)(Math.atan2(dz, dx) * 180.0D / 3.1415927410125732D) - 90.0F - this.rotationYaw;
            this.moveForward = this.moveSpeed;

            // The turn is wrapped into [-180, 180) and then clamped to plus or minus 30, so a raw
            // 350 becomes -10, and a raw 100 becomes 30.
            while(yawChange < -180.0F) {
               yawChange += 360.0F;
            }

            while(yawChange >= 180.0F) {
               yawChange -= 360.0F;
            }

            if(yawChange > 30.0F) {
               yawChange = 30.0F;
            }

            if(yawChange < -30.0F) {
               yawChange = -30.0F;
            }

            this.rotationYaw += yawChange;
            // The body faces the target while the path heading is kept as a movement direction;
            // for example, when the target's yaw is 90 degrees greater than the path yaw,
            // strafeAngle is 0, which gives full forward speed and no strafing.
            if(this.inRange && this.target != null) {
               // face the target and split the movement into forward and strafing parts
               double targetDx = this.target.posX - this.posX;
               double targetDz = this.target.posZ - this.posZ;
               float previousYaw = this.rotationYaw;
               this.rotationYaw = (float)(Math.atan2(targetDz, targetDx) * 180.0D / 3.1415927410125732D) - 90.0F;
               float strafeAngle = (previousYaw - this.rotationYaw + 90.0F) * 3.1415927F / 180.0F;
               this.moveStrafing = -MathHelper.sin(strafeAngle) * this.moveForward * 1.0F;
               this.moveForward = MathHelper.cos(strafeAngle) * this.moveForward * 1.0F;
            }

            // Any waypoint above the feet block triggers a jump.
            if(dy > 0.0D) {
               this.isJumping = true;
            }
         }

         if(this.target != null) {
            this.faceEntity(this.target, 30.0F, 30.0F);
         }

         // The waypoint loop may have just cleared a finished path, so a wall hit at that moment
         // also triggers a jump.
         if(this.isCollidedHorizontally && !this.hasPath()) {
            this.isJumping = true;
         }

         // In water or lava the mob jumps on 80% of ticks.
         if(this.rand.nextFloat() < 0.8F && (inWater || inLava)) {
            this.isJumping = true;
            return;
         }
      } else {
         super.updateAI();
         this.path = null;
      }

   }

   /**
    * Ten random blocks are sampled within offsets -6..6 in x and z and -3..3 in y, and the one
    * with the highest weight becomes the goal for a path with range 10. The comparison is strict,
    * so on a tie the earliest sample is kept, and no path is planned only if every weight is
    * -99999 or lower.
    */
   protected void findNewPath() {
      boolean found = false;
      int bestX = -1;
      int bestY = -1;
      int bestZ = -1;
      float bestWeight = -99999.0F;

      for(int attempt = 0; attempt < 10; ++attempt) {
         int x = MathHelper.floor(this.posX + this.rand.nextInt(13) - 6.0D);
         int y = MathHelper.floor(this.posY + this.rand.nextInt(7) - 3.0D);
         int z = MathHelper.floor(this.posZ + this.rand.nextInt(13) - 6.0D);
         float weight = this.getBlockWeight(x, y, z);
         if(weight > bestWeight) {
            bestWeight = weight;
            bestX = x;
            bestY = y;
            bestZ = z;
            found = true;
         }
      }

      if(found) {
         this.path = this.worldObj.findPathToPosition(this, bestX, bestY, bestZ, 10.0F);
      }

   }

   /**
    * Called each tick that a live target is visible, with its current distance.
    */
   protected void onTargetInSight(Entity2 targetEntity, float distance) {
   }

   protected void onTargetOutOfSight(Entity2 targetEntity, float distance) {
   }

   protected float getBlockWeight(int x, int y, int z) {
      return 0.0F;
   }

   protected Entity2 findTarget() {
      return null;
   }

   @Override
   public boolean isValidPosition() {
      int x = MathHelper.floor(this.posX);
      int y = MathHelper.floor(this.boundingBox.minY);
      int z = MathHelper.floor(this.posZ);
      // A position counts only if the block at the feet has a weight of zero or more.
      return super.isValidPosition() && this.getBlockWeight(x, y, z) >= 0.0F;
   }

   public boolean hasPath() {
      return this.path != null;
   }

   public void setPath(PathEntity path) {
      this.path = path;
   }

   public Entity2 getTarget() {
      return this.target;
   }

   public void setTarget(Entity2 target) {
      this.target = target;
   }

   @Override
   protected void dropRandomItems() {
      // Items drop only below INDEV223; otherwise the base drops apply. The roll picks a branch
      // from 0 to 3, and count runs from 0 to 2, so branches 0 to 2 can drop nothing. Roll 1 drops
      // nothing below INDEV206.
      if(this.entityDimension < Dimension2.INDEV223.id) {
         int roll = this.rand.nextInt(4);
         int count = this.rand.nextInt(3);
         if(roll == 0) {
            for(int i = 0; i < count; ++i) {
               this.dropItem(Items.commonMonsterDrop.itemId, 1);
            }
         } else if(roll == 1 && this.entityDimension >= Dimension2.INDEV206.id) {
            for(int i = 0; i < count; ++i) {
               this.dropItem(Items.indev206MonsterDrop.itemId, 1);
            }
         } else if(roll == 2) {
            for(int i = 0; i < count; ++i) {
               this.dropItem(Items.extraMonsterDrop.itemId, 1);
            }
         } else if(roll == 3) {
            // Roll 3 drops exactly one flint-and-steel variant, chosen by the world's dimension
            // rather than by the entity's.
            Items dropped = Items.flintAndSteel;
            if(this.worldObj.getWorldInfo().getDimension() < Dimension2.INDEV128.id) {
               dropped = Items.flintAndSteelEarlyIndev;
            } else if(this.worldObj.getWorldDimension() < Dimension2.INDEV223.id) {
               dropped = Items.flintAndSteelMidIndev;
            }

            this.dropItem(dropped.itemId, 1);
         }
      } else {
         super.dropRandomItems();
      }

   }
}
