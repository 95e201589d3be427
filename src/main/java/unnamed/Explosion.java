/*
 * Resolves one explosion in two steps. applyBlastEffects first casts rays from the centre to fill
 * affectedBlocks, then damages and pushes nearby entities and may set fires. finishExplosion then
 * plays the sound, spawns particles and breaks every block still in the set. Both methods share
 * the affectedBlocks set, so applyBlastEffects must run first. power is doubled only for the
 * entity pass and is restored before the fire step and before finishExplosion.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class Explosion
{
    /** whether or not the explosion sets fire to blocks around it */
    public boolean fire = false;

    /**
     * Separate from the world's random; only the 1-in-3 fire roll draws from it.
     */
    private Random random = new Random();

    private WorldServer2 worldObj;
    public double posX;
    public double posY;
    public double posZ;
    public Entity2 exploder;
    public float power;
    /**
     * A set, so a block reached by several overlapping rays is stored once.
     */
    public Set<BlockPos> affectedBlocks = new HashSet<BlockPos>();

    public Explosion(WorldServer2 world, Entity2 exploder, double x, double y, double z, float power)
    {
        this.worldObj = world;
        this.exploder = exploder;
        this.power = power;        
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    /**
     * Does the first part of the explosion (collects the affected blocks, hurts and pushes
     * nearby entities and sets fires when enabled)
     */
    public void applyBlastEffects()
    {
        // power is doubled for the entity pass, and this copy restores it afterwards.
        float originalPower;
        originalPower = this.power;
        int rayCount = 16;

        // Casts rays from the center towards every point on the surface of a 16x16x16 cube
        for (int i = 0; i < rayCount; ++i)
        {
            for (int j = 0; j < rayCount; ++j)
            {
                for (int k = 0; k < rayCount; ++k)
                {
                    // Only the cube's surface points cast a ray: 16^3 - 14^3 = 1352 rays, not all
                    // 4096 grid points.
                    if (i == 0 || i == rayCount - 1 || j == 0 || j == rayCount - 1 || k == 0 || k == rayCount - 1)
                    {
                        // Maps index 0..15 onto -1..1 (0 gives -1, 15 gives 1). The vector is
                        // normalised below, so every ray steps the same distance.
                        double dirX = (double)((float)i / ((float)rayCount - 1.0F) * 2.0F - 1.0F);
                        double dirY = (double)((float)j / ((float)rayCount - 1.0F) * 2.0F - 1.0F);
                        double dirZ = (double)((float)k / ((float)rayCount - 1.0F) * 2.0F - 1.0F);
                        double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
                        dirX /= length;
                        dirY /= length;
                        dirZ /= length;
                        // Each ray starts with 70% to 130% of power; with power 4 that is 2.8 to
                        // 5.2.
                        float rayPower = this.power * (0.7F + this.worldObj.random.nextFloat() * 0.6F);
                        double rayX = this.posX;
                        double rayY = this.posY;
                        double rayZ = this.posZ;
                        float stepSize = 0.3F;

                        // Each 0.3-block step costs 0.225 even through air, so a ray of 4.0 with
                        // no blocks in its way lasts about 18 steps, roughly 5.3 blocks.
                        for (; rayPower > 0.0F; rayPower -= stepSize * 0.75F)
                        {
                            int blockX = MathHelper.floor(rayX);
                            int blockY = MathHelper.floor(rayY);
                            int blockZ = MathHelper.floor(rayZ);
                            int blockId = this.worldObj.getBlockId(blockX, blockY, blockZ);

                            if (blockId > 0)
                            {
                                // A solid block also costs (resistance + 0.3) * 0.3.
                                // High-resistance blocks end the ray before it is counted, so they
                                // are never added.
                                rayPower -= (Block.blockList[blockId].getExplosionResistance(this.exploder) + 0.3F) * stepSize;
                            }

                            if (rayPower > 0.0F)
                            {
                                this.affectedBlocks.add(new BlockPos(blockX, blockY, blockZ));
                            }

                            rayX += dirX * stepSize;
                            rayY += dirY * stepSize;
                            rayZ += dirZ * stepSize;
                        }
                    }
                }
            }
        }

        // From here the reach is twice power, and damage and push are scaled by that doubled
        // value.
        this.power *= 2.0F;
        int minX = MathHelper.floor(this.posX - this.power - 1.0D);
        int maxX = MathHelper.floor(this.posX + this.power + 1.0D);
        int minY = MathHelper.floor(this.posY - this.power - 1.0D);
        int maxY = MathHelper.floor(this.posY + this.power + 1.0D);
        int minZ = MathHelper.floor(this.posZ - this.power - 1.0D);
        int maxZ = MathHelper.floor(this.posZ + this.power + 1.0D);
        // The search box is the cube power + 1 around the centre; the exploder itself is excluded.
        List entities = this.worldObj.getEntitiesWithinAABBExcluding(this.exploder, AxisAlignedBB.getBoundingBox(minX, minY, minZ, maxX, maxY, maxZ));
        Vec3 center = Vec3.createVector(this.posX, this.posY, this.posZ);

        for (int index = 0; index < entities.size(); ++index)
        {
            Entity2 entity = (Entity2)entities.get(index);
            // The distance is normalised by the doubled power, so 0 is the centre and 1 is the
            // edge of reach; entities outside the sphere are skipped.
            double distance = entity.getDistance(this.posX, this.posY, this.posZ) / this.power;

            if (distance <= 1.0D)
            {
                double dx = entity.posX - this.posX;
                double dy = entity.posY - this.posY;
                double dz = entity.posZ - this.posZ;
                double length = (double)MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
                dx /= length;
                dy /= length;
                dz /= length;
                // Impact falls linearly with distance and is scaled by how much of the entity's
                // box the world reports as exposed to the centre.
                double impact = (1.0D - distance) * (double)this.worldObj.getBlockDensity(center, entity.boundingBox);
                // With power 4 (doubled to 8), an entity 4 blocks away gives distance 0.5; with
                // full exposure impact is 0.5 and damage is (int)((0.25 + 0.5) / 2 * 8 * 8 + 1) =
                // 25.
                entity.attackEntityFrom(this.exploder, (int)((impact * impact + impact) / 2.0D * 8.0D * this.power + 1.0D));
                // The push is the unit direction away from the centre times impact, added on top
                // of the existing motion.
                entity.motionX += dx * impact;
                entity.motionY += dy * impact;
                entity.motionZ += dz * impact;
            }
        }

        // Restored so that the particle speed in finishExplosion uses the original power.
        this.power = originalPower;
        // The set is copied to a list so that positions can be removed from the set while this
        // loop runs.
        ArrayList affectedList = new ArrayList();
        affectedList.addAll(this.affectedBlocks);

        if (this.fire)
        {
            for (int index = affectedList.size() - 1; index >= 0; --index)
            {
            	BlockPos pos = (BlockPos)affectedList.get(index);                
                int x = pos.posX;
                int y = pos.posY;
                int z = pos.posZ;
                int blockId = this.worldObj.getBlockId(x, y, z);
                int belowId = this.worldObj.getBlockId(x, y - 1, z);

                // Fire only goes on air above a block with an opaque flag, 1 time in 3, drawn from
                // this explosion's own random; its position leaves the set, so finishExplosion
                // does not clear it.
                if (blockId == 0 && Block.opaqueFlags[belowId] && this.random.nextInt(3) == 0)
                {
                    this.worldObj.setBlockAndUpdate(x, y, z, Block.blockFire.blockId);
                    this.affectedBlocks.remove(pos);
                }
            }
        }
    }

    /**
     * Does the second part of the explosion (sound, particles, drop spawn)
     */
    public void finishExplosion(boolean spawnParticles)
    {
        // Volume 4; pitch is (1 + (a - b) * 0.2) * 0.7 with a and b in 0..1, so it lies between
        // 0.56 and 0.84.
        this.worldObj.playSound(this.posX, this.posY, this.posZ, "random.explode", 4.0F, (1.0F + (this.worldObj.random.nextFloat() - this.worldObj.random.nextFloat()) * 0.2F) * 0.7F);
        // Copied from the set at call time, so the blocks that caught fire are already gone from
        // it.
        ArrayList affectedList = new ArrayList();
        affectedList.addAll(this.affectedBlocks);

        for (int index = affectedList.size() - 1; index >= 0; --index)
        {
        	BlockPos pos = (BlockPos)affectedList.get(index);
            int x = pos.posX;
            int y = pos.posY;
            int z = pos.posZ;
            // The id is read before the block is cleared, so the drop and onBlockDestroyedByExplosion act on
            // the old block.
            int blockId = this.worldObj.getBlockId(x, y, z);

            if (spawnParticles)
            {
                // Each particle starts at a random point inside the block's unit cube.
                double particleX = x + this.worldObj.random.nextFloat();
                double particleY = y + this.worldObj.random.nextFloat();
                double particleZ = z + this.worldObj.random.nextFloat();
                double dx = particleX - this.posX;
                double dy = particleY - this.posY;
                double dz = particleZ - this.posZ;
                double length = (double)MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
                dx /= length;
                dy /= length;
                dz /= length;
                // Closer points get faster particles: at length 2 with power 4, speed is 0.5 /
                // (0.5 + 0.1) ≈ 0.83, then it is scaled by a random factor from 0.3 to 1.3.
                double speed = 0.5D / (length / this.power + 0.1D);
                speed *= (double)(this.worldObj.random.nextFloat() * this.worldObj.random.nextFloat() + 0.3F);
                dx *= speed;
                dy *= speed;
                dz *= speed;
                // The explode particle sits halfway between the sample point and the centre; the
                // smoke particle sits at the point itself.
                this.worldObj.spawnParticleAt("explode", (particleX + this.posX * 1.0D) / 2.0D, (particleY + this.posY * 1.0D) / 2.0D, (particleZ + this.posZ * 1.0D) / 2.0D, dx, dy, dz);
                this.worldObj.spawnParticleAt("smoke", particleX, particleY, particleZ, dx, dy, dz);
            }

            // Air positions still give particles but nothing to drop or clear.
            if (blockId > 0)
            {
                // Drops use a 0.3 chance and the block's metadata as it is before the block is
                // cleared.
                Block.blockList[blockId].dropBlockAsItemWithChance(this.worldObj, x, y, z, this.worldObj.getBlockMetadata(x, y, z), 0.3F);
                this.worldObj.setBlockAndUpdate(x, y, z, 0);
                Block.blockList[blockId].onBlockDestroyedByExplosion(this.worldObj, x, y, z);
            }
        }
    }
}
