package net.minecraft.avit;

import java.util.Random;

import unnamed.AxisAlignedBB;
import unnamed.Block;
import unnamed.Entity2;
import unnamed.Material;
import unnamed.WorldServer2;

/**
 * The alpha cactus. It grows up to three blocks tall on random ticks, stands only on sand or
 * cactus with no solid block beside it, and hurts whatever touches it. The top texture is the
 * one before the side texture and the bottom the one after.
 */
public class BlockCactusAlpha extends Block
{
    public BlockCactusAlpha(int id, int texture)
    {
        super(id, texture, Material.leaves);
        this.setRandomTicking(true);
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        if (world.isAirBlock(x, y + 1, z))
        {
            int height = 1;
            while (world.getBlockId(x, y - height, z) == this.blockId)
            {
                ++height;
            }
            if (height < 3)
            {
                // The metadata counts random ticks; the 16th grows the cactus by one block.
                int age = world.getBlockMetadata(x, y, z);
                if (age == 15)
                {
                    world.setBlockAndUpdate(x, y + 1, z, this.blockId);
                    world.setBlockRaw(x, y, z, 0);
                }
                else
                {
                    world.setBlockRaw(x, y, z, age + 1);
                }
            }
        }
    }

    @Override
    public AxisAlignedBB getBoundingBox(WorldServer2 world, int x, int y, int z)
    {
        float inset = 0.0625F;
        return AxisAlignedBB.getBoundingBox((double) ((float) x + inset), (double) y, (double) ((float) z + inset), (double) ((float) (x + 1) - inset), (double) ((float) (y + 1) - inset), (double) ((float) (z + 1) - inset));
    }

    @Override
    public int getTextureIndex(int side)
    {
        return side == 1 ? this.textureIndex - 1 : (side == 0 ? this.textureIndex + 1 : this.textureIndex);
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }

    @Override
    public boolean renderAsNormalBlock()
    {
        return false;
    }

    @Override
    public boolean canPlaceBlockAt(WorldServer2 world, int x, int y, int z)
    {
        return super.canPlaceBlockAt(world, x, y, z) && this.canHarvestBlock(world, x, y, z);
    }

    /** A neighbour changed: a cactus that can no longer stand here breaks. */
    @Override
    public void onNeighborRemoved(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        if (!this.canHarvestBlock(world, x, y, z))
        {
            this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z));
            world.setBlockAndUpdate(x, y, z, 0);
        }
    }

    /** Whether the cactus can stand here. */
    @Override
    public boolean canHarvestBlock(WorldServer2 world, int x, int y, int z)
    {
        if (world.getBlockMaterial(x - 1, y, z).isSolid() || world.getBlockMaterial(x + 1, y, z).isSolid() || world.getBlockMaterial(x, y, z - 1).isSolid() || world.getBlockMaterial(x, y, z + 1).isSolid())
        {
            return false;
        }
        int below = world.getBlockId(x, y - 1, z);
        return below == this.blockId || below == Block.blockSand.blockId;
    }

    /** An entity touches the block. */
    @Override
    public void onEntityWalkingAlt(WorldServer2 world, int x, int y, int z, Entity2 entity)
    {
        entity.attackEntityFrom((Entity2) null, 1);
    }
}
