package net.minecraft.avit;

import java.util.Random;

import unnamed.Block;
import unnamed.WorldServer2;

/**
 * Alpha leaves. They decay like the host leaves, under their own id: a changed neighbour or a
 * removed leaf nearby sets bit 8 of the metadata, and the next random tick of a flagged leaf
 * keeps it only if a log is reached through at most four leaves of this kind, else it drops.
 * Nothing decays where the dimension says leaves do not. The fast-graphics texture follows the
 * fancy one.
 */
public class BlockLeavesAlpha extends BlockLeaves14a
{
    private static final int RANGE = 4;
    private static final int SIZE = 2 * RANGE + 1;

    public BlockLeavesAlpha(int id, int texture)
    {
        super(id, texture);
        this.setRandomTicking(true);
    }

    /** A neighbour changed: this leaf checks its support on its next random tick. */
    @Override
    public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        if (world.dimension.shouldLeavesDecay())
        {
            world.setBlockMetadata(x, y, z, world.getBlockMetadata(x, y, z) | 8);
        }
    }

    /** The leaves of this kind around a removed leaf check their support. */
    @Override
    public void onBlockRemoved(WorldServer2 world, int x, int y, int z)
    {
        if (!world.dimension.shouldLeavesDecay() || !world.isAreaLoaded(x - 2, y - 2, z - 2, x + 2, y + 2, z + 2))
        {
            return;
        }
        for (int dx = -1; dx <= 1; ++dx)
        {
            for (int dy = -1; dy <= 1; ++dy)
            {
                for (int dz = -1; dz <= 1; ++dz)
                {
                    if (world.getBlockId(x + dx, y + dy, z + dz) == this.blockId)
                    {
                        world.setBlockMetadata(x + dx, y + dy, z + dz, world.getBlockMetadata(x + dx, y + dy, z + dz) | 8);
                    }
                }
            }
        }
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        int meta = world.getBlockMetadata(x, y, z);
        if (world.isRemote || !world.dimension.shouldLeavesDecay() || (meta & 8) == 0)
        {
            return;
        }
        if (!world.isAreaLoaded(x - RANGE - 1, y - RANGE - 1, z - RANGE - 1, x + RANGE + 1, y + RANGE + 1, z + RANGE + 1))
        {
            return;
        }
        if (this.reachesLog(world, x, y, z))
        {
            world.setBlockMetadata(x, y, z, meta & ~8);
        }
        else
        {
            this.dropBlockAsItem(world, x, y, z, meta);
            world.setBlockAndUpdate(x, y, z, 0);
        }
    }

    /**
     * Fills the cube of radius 4 with 0 for logs, -2 for leaves of this kind and -1 for anything
     * else, then gives leaves touching distance i - 1 the distance i, four times.
     */
    private boolean reachesLog(WorldServer2 world, int x, int y, int z)
    {
        int[] distance = new int[SIZE * SIZE * SIZE];
        for (int i = 0; i < SIZE; ++i)
        {
            for (int j = 0; j < SIZE; ++j)
            {
                for (int k = 0; k < SIZE; ++k)
                {
                    int id = world.getBlockId(x + i - RANGE, y + j - RANGE, z + k - RANGE);
                    distance[(i * SIZE + j) * SIZE + k] = id == Block.blockLog.blockId ? 0 : (id == this.blockId ? -2 : -1);
                }
            }
        }
        int[][] sides = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};
        for (int step = 1; step <= 4; ++step)
        {
            for (int i = 0; i < SIZE; ++i)
            {
                for (int j = 0; j < SIZE; ++j)
                {
                    for (int k = 0; k < SIZE; ++k)
                    {
                        if (distance[(i * SIZE + j) * SIZE + k] != step - 1)
                        {
                            continue;
                        }
                        for (int[] side : sides)
                        {
                            int ni = i + side[0];
                            int nj = j + side[1];
                            int nk = k + side[2];
                            if (ni >= 0 && ni < SIZE && nj >= 0 && nj < SIZE && nk >= 0 && nk < SIZE && distance[(ni * SIZE + nj) * SIZE + nk] == -2)
                            {
                                distance[(ni * SIZE + nj) * SIZE + nk] = step;
                            }
                        }
                    }
                }
            }
        }
        return distance[(RANGE * SIZE + RANGE) * SIZE + RANGE] >= 0;
    }

    /** A sapling drops one time in 20. */
    @Override
    public int quantityDropped(Random random, int version)
    {
        return random.nextInt(20) == 0 ? 1 : 0;
    }

    @Override
    public int idDropped(int meta, Random random, int version)
    {
        return Block.blockSapling.blockId;
    }
}
