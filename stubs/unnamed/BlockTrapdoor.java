// Stand-in for the host game's trapdoor: a flat hatch (bits 0-1 the hinge side, bit 4 open) that a
// right click or redstone opens.
package unnamed;

public class BlockTrapdoor extends Block
{
    protected BlockTrapdoor(int id, Material material)
    {
        super(id, 84, material);
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess access, int x, int y, int z)
    {
        int meta = access.getBlockMetadata(x, y, z);
        float thickness = 0.1875F;
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, thickness, 1.0F);
        if ((meta & 4) != 0)
        {
            int hinge = meta & 3;
            if (hinge == 0)
            {
                this.setBlockBounds(0.0F, 0.0F, 1.0F - thickness, 1.0F, 1.0F, 1.0F);
            }
            else if (hinge == 1)
            {
                this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, thickness);
            }
            else if (hinge == 2)
            {
                this.setBlockBounds(1.0F - thickness, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            }
            else
            {
                this.setBlockBounds(0.0F, 0.0F, 0.0F, thickness, 1.0F, 1.0F);
            }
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
        // No sound plays on toggling in this stub, unlike the host game.
        world.setBlockWithNotify(x, y, z, this.blockId, world.getBlockMetadata(x, y, z) ^ 4);
        world.markBlockRangeForRenderUpdate(x, y, z, x, y, z);
        return true;
    }

    @Override
    public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        // Only power changes are handled here; the host game also drops the trapdoor when the
        // block on its hinge side is removed.
        if (neighborId > 0 && Block.blockList[neighborId].canProvidePower())
        {
            int meta = world.getBlockMetadata(x, y, z);
            boolean powered = world.isBlockIndirectlyPowered(x, y, z);
            if (((meta & 4) != 0) != powered)
            {
                world.setBlockWithNotify(x, y, z, this.blockId, meta ^ 4);
            }
        }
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
}
