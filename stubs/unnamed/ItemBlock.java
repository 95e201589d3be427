// Stand-in for the host game's placeable block item: places its block on the clicked side, then
// calls the block's placement hook (onBlockPlacedBy, with the placer).
package unnamed;

public class ItemBlock extends Items
{
    private final int blockId;

    public ItemBlock(int id)
    {
        super(id);
        this.blockId = id + 256;
    }

    @Override
    public boolean onItemUse(ItemStack stack, PlayerEntity player, WorldServer2 world, int x, int y, int z, int side)
    {
        return placeBlock(stack, player, world, x, y, z, side, this.blockId, this.getMetadata(stack.getItemDamage()));
    }

    /**
     * Places a block against the clicked side (into a snow layer itself), runs the placement hook,
     * plays the step sound and uses up one item. Returns false when nothing could be placed.
     */
    static boolean placeBlock(ItemStack stack, PlayerEntity player, WorldServer2 world, int x, int y, int z, int side, int blockId, int meta)
    {
        if (world.getBlockId(x, y, z) == Block.blockSnowLayer.blockId)
        {
            side = 1;
        }
        else
        {
            if (side == 0)
            {
                --y;
            }
            if (side == 1)
            {
                ++y;
            }
            if (side == 2)
            {
                --z;
            }
            if (side == 3)
            {
                ++z;
            }
            if (side == 4)
            {
                --x;
            }
            if (side == 5)
            {
                ++x;
            }
        }

        if (stack.stackSize == 0 || !world.canPlaceBlockAt(blockId, x, y, z, false, side))
        {
            return false;
        }
        Block block = Block.blockList[blockId];
        if (world.setBlockWithNotify(x, y, z, blockId, meta))
        {
            block.onBlockPlacedBy(world, x, y, z, player);
            int version = world.getWorldDimension();
            world.playSound(x + 0.5, y + 0.5, z + 0.5, block.stepSound.getName(version), (block.stepSound.getVolume(version) + 1.0F) / 2.0F, block.stepSound.getPitch(version) * 0.8F);
            --stack.stackSize;
        }
        return true;
    }

    @Override
    public int getIconFromDamage(int damage)
    {
        return Block.blockList[this.blockId].getBlockTextureFromSideAndMetadata(2, this.getMetadata(damage));
    }

    @Override
    public String getName()
    {
        return Block.blockList[this.blockId].getUnlocalizedName();
    }
}
