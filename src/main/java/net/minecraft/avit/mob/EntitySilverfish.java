package net.minecraft.avit.mob;

import unnamed.Block;
import unnamed.MathHelper;
import unnamed.WorldServer2;

/**
 * A small biting mob. Without a target it may slip into the stone it stands on, turning it into a
 * silverfish block, and is gone.
 */
public class EntitySilverfish extends EntityMonsterAI
{
    public EntitySilverfish(WorldServer2 world)
    {
        super(world);
        this.texture = "/mob/silverfish.png";
        this.setSize(0.3F, 0.7F);
        this.health = 8;
        this.attackStrength = 1;
    }

    @Override
    protected void updateAI()
    {
        super.updateAI();
        if (this.target == null && !this.worldObj.isRemote && this.onGround && this.rand.nextInt(100) == 0)
        {
            int x = MathHelper.floor(this.posX);
            int y = MathHelper.floor(this.boundingBox.minY) - 1;
            int z = MathHelper.floor(this.posZ);
            if (this.worldObj.getBlockId(x, y, z) == Block.blockStone.blockId)
            {
                this.worldObj.setBlock(x, y, z, Block.silverfish.blockId);
                this.setDead();
            }
        }
    }
}
