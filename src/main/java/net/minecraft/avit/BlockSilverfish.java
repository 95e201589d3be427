package net.minecraft.avit;

import java.util.Random;

import net.minecraft.avit.mob.EntitySilverfish;
import unnamed.Block;
import unnamed.Material;
import unnamed.WorldServer2;

/**
 * Stone with a silverfish hiding in it: it looks like stone, drops nothing, and a player who
 * breaks it lets the silverfish out.
 */
public class BlockSilverfish extends Block
{
    public BlockSilverfish(int id)
    {
        super(id, Block.blockStone.textureIndex, Material.earth);
    }

    @Override
    public int quantityDropped(Random random, int version)
    {
        return 0;
    }

    /** Broken by a player. */
    @Override
    public void onBlockDestroyedByPlayer(WorldServer2 world, int x, int y, int z, int meta)
    {
        if (!world.isRemote)
        {
            EntitySilverfish silverfish = new EntitySilverfish(world);
            silverfish.setLocationAndAngles(x + 0.5D, y, z + 0.5D, 0.0F, 0.0F);
            world.spawnEntity(silverfish);
        }
    }
}
