package net.minecraft.avit;

import unnamed.Block;
import unnamed.BlockPos;
import unnamed.Entity2;
import unnamed.Material;
import unnamed.PlayerEntity;
import unnamed.WorldServer2;

/**
 * A teleporter, made of the same rock as its frame: a player who steps on it is moved to the
 * world's spawn point.
 */
public class BlockTeleporter extends Block
{
    public BlockTeleporter(int id, Material material)
    {
        super(id, Block.teleporterRock.textureIndex, material);
    }

    @Override
    public void onEntityWalking(WorldServer2 world, int x, int y, int z, Entity2 entity)
    {
        if (entity instanceof PlayerEntity && !world.isRemote)
        {
            BlockPos spawn = world.getSpawnPoint();
            entity.setPositionAndRotation2(spawn.posX + 0.5D, spawn.posY + 1, spawn.posZ + 0.5D, entity.rotationYaw, entity.rotationPitch);
        }
    }
}
