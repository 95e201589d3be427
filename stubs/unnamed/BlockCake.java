// Stand-in for the host game's cake: each right click eats a slice (meta 0-5) and heals the player
// when hurt; the last slice removes it.
package unnamed;

import java.util.Random;

public class BlockCake extends Block
{
    protected BlockCake(int id, int texture)
    {
        // Uses the leaves material here, while the host game gives the cake a material of its own.
        super(id, texture, Material.leaves);
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess access, int x, int y, int z)
    {
        float inset = 0.0625F;
        float eaten = (1 + access.getBlockMetadata(x, y, z) * 2) / 16.0F;
        this.setBlockBounds(eaten, 0.0F, inset, 1.0F - inset, 0.5F, 1.0F - inset);
    }

    @Override
    public AxisAlignedBB getBoundingBox(WorldServer2 world, int x, int y, int z)
    {
        this.setBlockBoundsBasedOnState(world, x, y, z);
        return super.getBoundingBox(world, x, y, z);
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta)
    {
        return side == 1 ? this.textureIndex : (side == 0 ? this.textureIndex + 3 : (meta > 0 && side == 4 ? this.textureIndex + 2 : this.textureIndex + 1));
    }

    @Override
    public boolean onBlockActivated(WorldServer2 world, int x, int y, int z, PlayerEntity player)
    {
        if (player.health < 20)
        {
            player.heal(3);
            int meta = world.getBlockMetadata(x, y, z) + 1;
            if (meta >= 6)
            {
                world.setBlockAndUpdate(x, y, z, 0);
            }
            else
            {
                world.setBlockWithNotify(x, y, z, this.blockId, meta);
            }
        }
        return true;
    }

    @Override
    public boolean canPlaceBlockAt(WorldServer2 world, int x, int y, int z)
    {
        return super.canPlaceBlockAt(world, x, y, z) && world.getBlockMaterial(x, y - 1, z).isSolid();
    }

    @Override
    public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        if (!world.getBlockMaterial(x, y - 1, z).isSolid())
        {
            world.setBlockAndUpdate(x, y, z, 0);
        }
    }

    @Override
    public int quantityDropped(Random random, int fortune)
    {
        return 0;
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
