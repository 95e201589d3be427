package net.minecraft.avit;

import java.util.Random;

import unnamed.AxisAlignedBB;
import unnamed.Block;
import unnamed.BlockAccess;
import unnamed.Entity;
import unnamed.Material;
import unnamed.MathHelper;
import unnamed.PlayerEntity;
import unnamed.WorldServer2;

/**
 * The infdev door: two blocks, opened and closed by a click of either button. Metadata bits 0-1
 * are the facing, bit 4 is set while open and bit 8 marks the upper half. The door is a panel
 * 3/16 thick on one edge of the cell; opening turns it to the next edge. Placing the lower half
 * adds the upper one; when either half loses the other, or the lower half its floor, the door
 * breaks and the lower half drops it.
 */
public class BlockDoorInfdev extends Block
{
    public BlockDoorInfdev(int id, Material material, int texture)
    {
        super(id, texture, material);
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
    public AxisAlignedBB getBoundingBox(WorldServer2 world, int x, int y, int z)
    {
        this.setBoundsForMeta(world.getBlockMetadata(x, y, z));
        return super.getBoundingBox(world, x, y, z);
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess access, int x, int y, int z)
    {
        this.setBoundsForMeta(access.getBlockMetadata(x, y, z));
    }

    private void setBoundsForMeta(int meta)
    {
        float thickness = 0.1875F;
        int edge = ((meta & 3) + ((meta & 4) != 0 ? 1 : 0)) & 3;
        if (edge == 0)
        {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, thickness);
        }
        else if (edge == 1)
        {
            this.setBlockBounds(1.0F - thickness, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
        else if (edge == 2)
        {
            this.setBlockBounds(0.0F, 0.0F, 1.0F - thickness, 1.0F, 1.0F, 1.0F);
        }
        else
        {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, thickness, 1.0F, 1.0F);
        }
    }

    @Override
    public boolean onBlockActivated(WorldServer2 world, int x, int y, int z, PlayerEntity player)
    {
        this.toggle(world, x, y, z);
        return true;
    }

    /** Left click by a player. */
    @Override
    public void onBlockClicked(WorldServer2 world, int x, int y, int z, PlayerEntity player)
    {
        this.toggle(world, x, y, z);
    }

    private void toggle(WorldServer2 world, int x, int y, int z)
    {
        int lowerY = (world.getBlockMetadata(x, y, z) & 8) != 0 ? y - 1 : y;
        if (world.getBlockId(x, lowerY, z) != this.blockId)
        {
            return;
        }
        int meta = world.getBlockMetadata(x, lowerY, z) ^ 4;
        this.setBothHalves(world, x, lowerY, z, meta);
        world.playSound(x + 0.5D, lowerY + 0.5D, z + 0.5D, (meta & 4) != 0 ? "random.door_open" : "random.door_close", 1.0F, world.random.nextFloat() * 0.1F + 0.9F);
    }

    private void setBothHalves(WorldServer2 world, int x, int lowerY, int z, int meta)
    {
        world.setBlockMetadata(x, lowerY, z, meta & 7);
        if (world.getBlockId(x, lowerY + 1, z) == this.blockId)
        {
            world.setBlockMetadata(x, lowerY + 1, z, (meta & 7) | 8);
        }
        world.markBlockRangeForRenderUpdate(x, lowerY, z, x, lowerY + 1, z);
    }

    @Override
    public void onBlockAdded(WorldServer2 world, int x, int y, int z)
    {
        int meta = world.getBlockMetadata(x, y, z);
        if ((meta & 8) == 0 && world.isAirBlock(x, y + 1, z))
        {
            world.setBlockWithNotify(x, y + 1, z, this.blockId, meta | 8);
        }
    }

    /** Placed by an entity: the door faces the way the placer looks. */
    @Override
    public void onBlockPlacedBy(WorldServer2 world, int x, int y, int z, Entity placer)
    {
        int facing = MathHelper.floor((double) (placer.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
        this.setBothHalves(world, x, y, z, facing);
    }

    /** A neighbour changed. */
    @Override
    public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        int meta = world.getBlockMetadata(x, y, z);
        if ((meta & 8) != 0)
        {
            if (world.getBlockId(x, y - 1, z) != this.blockId)
            {
                world.setBlockAndUpdate(x, y, z, 0);
            }
        }
        else if (world.getBlockId(x, y + 1, z) != this.blockId || !world.isBlockNormalCube(x, y - 1, z))
        {
            this.dropBlockAsItem(world, x, y, z, meta);
            world.setBlockAndUpdate(x, y, z, 0);
            if (world.getBlockId(x, y + 1, z) == this.blockId)
            {
                world.setBlockAndUpdate(x, y + 1, z, 0);
            }
        }
    }

    @Override
    public int idDropped(int meta, Random random, int version)
    {
        return (meta & 8) != 0 ? 0 : this.blockId;
    }

    @Override
    public boolean canPlaceBlockAt(WorldServer2 world, int x, int y, int z)
    {
        return world.isBlockNormalCube(x, y - 1, z) && super.canPlaceBlockAt(world, x, y, z) && super.canPlaceBlockAt(world, x, y + 1, z);
    }
}
