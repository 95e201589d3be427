package net.minecraft.avit;

import java.util.Random;

import unnamed.Block;
import unnamed.Entity2;
import unnamed.Material;
import unnamed.PlayerEntity;
import unnamed.WorldServer2;

/**
 * A chest that is a trap: it looks like a chest, but opening it, or a random tick while a player
 * is within 3 blocks, blows it up.
 */
public class BlockChestTrap extends Block
{
    public BlockChestTrap(int id)
    {
        super(id, Block.blockChest.textureIndex, Material.wood);
    }

    @Override
    public int getTextureIndex(int side)
    {
        return Block.blockChest.getTextureIndex(side);
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        if (world.getClosestPlayer(x + 0.5D, y + 0.5D, z + 0.5D, 3.0D) != null)
        {
            this.spring(world, x, y, z);
        }
    }

    @Override
    public boolean onBlockActivated(WorldServer2 world, int x, int y, int z, PlayerEntity player)
    {
        this.spring(world, x, y, z);
        return true;
    }

    private void spring(WorldServer2 world, int x, int y, int z)
    {
        if (!world.isRemote)
        {
            world.setBlockAndUpdate(x, y, z, 0);
            world.createExplosion((Entity2) null, x + 0.5D, y + 0.5D, z + 0.5D, 3.0F);
        }
    }
}
