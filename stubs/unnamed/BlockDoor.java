// Stand-in for the host game's door: two cells (bit 8 = upper half), bits 0-1 the facing, bit 4
// open. A right click opens or closes a wooden door; redstone moves both kinds.
package unnamed;

import java.util.Random;

public class BlockDoor extends Block
{
    protected BlockDoor(int id, Material material, int texture)
    {
        super(id, texture, material);
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta)
    {
        // Chooses only between the upper texture (index minus 16) and the lower one, while the
        // host game also varies and mirrors the door texture by side and by open state.
        return (meta & 8) != 0 ? this.textureIndex - 16 : this.textureIndex;
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess access, int x, int y, int z)
    {
        int meta = access.getBlockMetadata(x, y, z);
        int facing = (meta & 4) != 0 ? (meta + 1) & 3 : meta & 3;
        float thickness = 0.1875F;
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        if (facing == 0)
        {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, thickness, 1.0F, 1.0F);
        }
        else if (facing == 1)
        {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, thickness);
        }
        else if (facing == 2)
        {
            this.setBlockBounds(1.0F - thickness, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
        else
        {
            this.setBlockBounds(0.0F, 0.0F, 1.0F - thickness, 1.0F, 1.0F, 1.0F);
        }
    }

    @Override
    public AxisAlignedBB getBoundingBox(WorldServer2 world, int x, int y, int z)
    {
        this.setBlockBoundsBasedOnState(world, x, y, z);
        return super.getBoundingBox(world, x, y, z);
    }

    @Override
    public boolean onBlockActivated(WorldServer2 world, int x, int y, int z, PlayerEntity player)
    {
        if (this.material == Material.iron)
        {
            return true;
        }
        this.toggle(world, x, y, z, (world.getBlockMetadata(x, y, z) & 4) == 0);
        return true;
    }

    private void toggle(WorldServer2 world, int x, int y, int z, boolean open)
    {
        int meta = world.getBlockMetadata(x, y, z);
        int lowerY = (meta & 8) != 0 ? y - 1 : y;
        int lower = world.getBlockMetadata(x, lowerY, z);
        if (((lower & 4) != 0) == open || world.getBlockId(x, lowerY, z) != this.blockId)
        {
            return;
        }
        int newMeta = open ? lower | 4 : lower & ~4;
        world.setBlockWithNotify(x, lowerY, z, this.blockId, newMeta);
        if (world.getBlockId(x, lowerY + 1, z) == this.blockId)
        {
            world.setBlockWithNotify(x, lowerY + 1, z, this.blockId, newMeta | 8);
        }
        world.markBlockRangeForRenderUpdate(x, lowerY, z, x, lowerY + 1, z);
        world.playSound(x + 0.5, y + 0.5, z + 0.5, world.random.nextFloat() < 0.5F ? "random.door_open" : "random.door_close", 1.0F, world.random.nextFloat() * 0.1F + 0.9F);
    }

    @Override
    public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        int meta = world.getBlockMetadata(x, y, z);
        boolean upper = (meta & 8) != 0;
        if (world.getBlockId(x, upper ? y - 1 : y + 1, z) != this.blockId || (!upper && !world.isBlockNormalCube(x, y - 1, z)))
        {
            world.setBlockAndUpdate(x, y, z, 0);
            if (!upper)
            {
                this.dropBlockAsItem(world, x, y, z, meta);
            }
            return;
        }
        // Only the lower half reacts to redstone here; in the host game the upper half passes a
        // power change down to the lower half, so power next to the top also moves the door.
        if (!upper && neighborId > 0 && Block.blockList[neighborId].canProvidePower())
        {
            this.toggle(world, x, y, z, world.isBlockIndirectlyPowered(x, y, z) || world.isBlockIndirectlyPowered(x, y + 1, z));
        }
    }

    @Override
    public int idDropped(int meta, Random random, int fortune)
    {
        return (meta & 8) != 0 ? 0 : (this.material == Material.iron ? Items.doorSteel.itemId : Items.doorWood.itemId);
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
    public int getRenderType()
    {
        return 7;
    }
}
