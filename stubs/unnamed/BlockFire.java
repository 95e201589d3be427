// Stand-in for the host game's fire: it needs a solid or burnable neighbour, ages on its ticks,
// burns burnable neighbours away or into fire, and goes out.
package unnamed;

import java.util.Random;

public class BlockFire extends BlockNonSolid
{
    protected BlockFire(int id, int texture)
    {
        super(id, texture, Material.circuits);
        this.setRandomTicking(true);
    }

    private static boolean isBurnable(WorldServer2 world, int x, int y, int z)
    {
        Material m = world.getBlockMaterial(x, y, z);
        return m == Material.wood || m == Material.leaves || m == Material.explosive;
    }

    private static boolean hasBurnableNeighbour(WorldServer2 world, int x, int y, int z)
    {
        return isBurnable(world, x + 1, y, z) || isBurnable(world, x - 1, y, z) || isBurnable(world, x, y - 1, z)
                || isBurnable(world, x, y + 1, z) || isBurnable(world, x, y, z - 1) || isBurnable(world, x, y, z + 1);
    }

    @Override
    public boolean canBlockStay(WorldServer2 world, int x, int y, int z)
    {
        return world.isBlockNormalCube(x, y - 1, z) || hasBurnableNeighbour(world, x, y, z);
    }

    @Override
    public boolean canPlaceBlockAt(WorldServer2 world, int x, int y, int z)
    {
        return this.canBlockStay(world, x, y, z);
    }

    @Override
    public void onBlockAdded(WorldServer2 world, int x, int y, int z)
    {
        if (!this.canBlockStay(world, x, y, z))
        {
            world.setBlockAndUpdate(x, y, z, 0);
        }
        else
        {
            world.scheduleBlockUpdate(x, y, z, this.blockId, this.tickRate(0));
        }
    }

    @Override
    public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        if (!this.canBlockStay(world, x, y, z))
        {
            world.setBlockAndUpdate(x, y, z, 0);
        }
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        if (world.getBlockId(x, y, z) != this.blockId)
        {
            return;
        }
        int age = world.getBlockMetadata(x, y, z);
        if (age < 15)
        {
            world.setBlockAndMetadata(x, y, z, this.blockId, age + 1);
        }
        world.scheduleBlockUpdate(x, y, z, this.blockId, this.tickRate(0));
        if (!this.canBlockStay(world, x, y, z) || (age >= 15 && random.nextInt(4) == 0 && !hasBurnableNeighbour(world, x, y, z)))
        {
            world.setBlockAndUpdate(x, y, z, 0);
            return;
        }
        // Unlike the host game, fire here never spreads into nearby air cells; it only takes over
        // these six neighbours when they burn.
        this.burn(world, x + 1, y, z, random);
        this.burn(world, x - 1, y, z, random);
        this.burn(world, x, y - 1, z, random);
        this.burn(world, x, y + 1, z, random);
        this.burn(world, x, y, z - 1, random);
        this.burn(world, x, y, z + 1, random);
    }

    private void burn(WorldServer2 world, int x, int y, int z, Random random)
    {
        // The host game weighs this chance by each block type's own flammability, while here any
        // wood, leaves or explosive block catches with one chance in 20.
        if (isBurnable(world, x, y, z) && random.nextInt(20) == 0)
        {
            int id = world.getBlockId(x, y, z);
            world.setBlockAndUpdate(x, y, z, random.nextInt(2) == 0 ? this.blockId : 0);
            if (id == Block.blockTNT.blockId)
            {
                Block.blockTNT.onBlockDestroyedByPlayer(world, x, y, z, 1);
            }
        }
    }

    @Override
    public int tickRate(int delay)
    {
        return 40;
    }

    @Override
    public int quantityDropped(Random random, int fortune)
    {
        return 0;
    }

    @Override
    public boolean isCollidable()
    {
        return false;
    }

    @Override
    public int getRenderType()
    {
        return 3;
    }
}
