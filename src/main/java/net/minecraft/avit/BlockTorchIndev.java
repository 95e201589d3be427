package net.minecraft.avit;

import java.util.Random;

import unnamed.BlockNonSolid;
import unnamed.Material;
import unnamed.WorldServer2;

/**
 * The indev torch. The metadata says what holds it: 1 the block at -x, 2 at +x, 3 at -z, 4 at
 * +z, 5 the block below. Placed without metadata it takes the first support it finds, floor
 * first; when its support goes it drops.
 */
public class BlockTorchIndev extends BlockNonSolid
{
    public BlockTorchIndev(int id, int texture)
    {
        super(id, texture, Material.circuits);
    }

    @Override
    public boolean canPlaceBlockAt(WorldServer2 world, int x, int y, int z)
    {
        return super.canPlaceBlockAt(world, x, y, z) && this.findSupport(world, x, y, z) != 0;
    }

    @Override
    public void onBlockAdded(WorldServer2 world, int x, int y, int z)
    {
        if (world.getBlockMetadata(x, y, z) == 0)
        {
            world.setBlockMetadata(x, y, z, this.findSupport(world, x, y, z));
        }
        this.dropIfUnsupported(world, x, y, z);
    }

    /** Whether the torch can stay here. */
    @Override
    public boolean canBlockStay(WorldServer2 world, int x, int y, int z)
    {
        return this.isSupported(world, x, y, z, world.getBlockMetadata(x, y, z));
    }

    /** The first metadata whose support is there, floor first, or 0 for none. */
    private int findSupport(WorldServer2 world, int x, int y, int z)
    {
        int[] order = {5, 1, 2, 3, 4};
        for (int meta : order)
        {
            if (this.isSupported(world, x, y, z, meta))
            {
                return meta;
            }
        }
        return 0;
    }

    private boolean isSupported(WorldServer2 world, int x, int y, int z, int meta)
    {
        switch (meta)
        {
            case 1:
                return world.isBlockNormalCube(x - 1, y, z);
            case 2:
                return world.isBlockNormalCube(x + 1, y, z);
            case 3:
                return world.isBlockNormalCube(x, y, z - 1);
            case 4:
                return world.isBlockNormalCube(x, y, z + 1);
            case 5:
                return world.isBlockNormalCube(x, y - 1, z);
            default:
                return false;
        }
    }

    @Override
    public void animateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        int meta = world.getBlockMetadata(x, y, z);
        double px = x + 0.5D;
        double py = y + 0.7D;
        double pz = z + 0.5D;
        // A wall torch's flame sits toward its wall and higher up than a floor torch's.
        double lean = 0.27D;
        if (meta == 1)
        {
            px -= lean;
        }
        else if (meta == 2)
        {
            px += lean;
        }
        else if (meta == 3)
        {
            pz -= lean;
        }
        else if (meta == 4)
        {
            pz += lean;
        }
        if (meta >= 1 && meta <= 4)
        {
            py += 0.22D;
        }
        world.spawnParticleAt("smoke", px, py, pz, 0.0D, 0.0D, 0.0D);
        world.spawnParticleAt("flame", px, py, pz, 0.0D, 0.0D, 0.0D);
    }
}
