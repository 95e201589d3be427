package net.minecraft.avit;

import java.util.Random;

import unnamed.BlockNonSolid;
import unnamed.Entity2;
import unnamed.Material;
import unnamed.WorldServer2;

/**
 * A portal between versions. It cannot be broken, has no collision box and drops nothing; its
 * texture is animated by PortalTextureAnimator. An entity inside it, not riding and not ridden,
 * is put in a time portal to a version the world picks at random among those that can generate.
 */
public class BlockTimePortal extends BlockNonSolid
{
    public BlockTimePortal(int id, int texture)
    {
        super(id, texture, Material.circuits);
    }

    @Override
    public int getRenderBlockPass()
    {
        return 1;
    }

    @Override
    public int quantityDropped(Random random, int version)
    {
        return 0;
    }

    /** An entity touches the block. */
    @Override
    public void onEntityCollidedWithBlock(WorldServer2 world, int x, int y, int z, Entity2 entity)
    {
        if (entity.riddenByEntity == null && entity.ridingEntity == null)
        {
            entity.setInTimePortal(world.chooseRandomDimension());
        }
    }

    @Override
    public void animateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        for (int i = 0; i < 4; ++i)
        {
            double px = x + random.nextFloat();
            double py = y + random.nextFloat();
            double pz = z + random.nextFloat();
            world.spawnParticleAt("portal", px, py, pz, ((double) random.nextFloat() - 0.5D) * 0.5D, ((double) random.nextFloat() - 0.5D) * 0.5D, ((double) random.nextFloat() - 0.5D) * 0.5D);
        }
    }
}
