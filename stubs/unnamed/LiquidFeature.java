// Stand-in for the host game's small monster dungeon: a cobblestone room with a mossy floor, a mob
// spawner in the middle and up to two loot chests against the walls.
package unnamed;

import java.util.Random;

public class LiquidFeature extends Feature
{
    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
    {
        int rx = random.nextInt(2) + 2;
        int rz = random.nextInt(2) + 2;
        int openings = 0;
        for (int i = x - rx - 1; i <= x + rx + 1; i++)
        {
            for (int j = y - 1; j <= y + 4; j++)
            {
                for (int k = z - rz - 1; k <= z + rz + 1; k++)
                {
                    boolean solid = world.getBlockMaterial(i, j, k).isSolid();
                    if ((j == y - 1 || j == y + 4) && !solid)
                    {
                        return false;
                    }
                    boolean wall = i == x - rx - 1 || i == x + rx + 1 || k == z - rz - 1 || k == z + rz + 1;
                    if (wall && j == y && world.isAirBlock(i, j, k) && world.isAirBlock(i, j + 1, k))
                    {
                        openings++;
                    }
                }
            }
        }
        if (openings < 1 || openings > 5)
        {
            return false;
        }
        for (int i = x - rx - 1; i <= x + rx + 1; i++)
        {
            for (int j = y + 3; j >= y - 1; j--)
            {
                for (int k = z - rz - 1; k <= z + rz + 1; k++)
                {
                    boolean inside = i != x - rx - 1 && i != x + rx + 1 && k != z - rz - 1 && k != z + rz + 1 && j != y - 1;
                    if (inside)
                    {
                        world.setBlock(i, j, k, 0);
                    }
                    else if (j >= 0 && !world.getBlockMaterial(i, j - 1, k).isSolid())
                    {
                        world.setBlock(i, j, k, 0);
                    }
                    else if (world.getBlockMaterial(i, j, k).isSolid())
                    {
                        boolean mossy = j == y - 1 && random.nextInt(4) != 0;
                        world.setBlock(i, j, k, mossy ? Block.blockMossyCobblestone.blockId : Block.cobblestone.blockId);
                    }
                }
            }
        }
        for (int c = 0; c < 2; c++)
        {
            for (int attempt = 0; attempt < 3; attempt++)
            {
                int i = x + random.nextInt(rx * 2 + 1) - rx;
                int k = z + random.nextInt(rz * 2 + 1) - rz;
                // This stub accepts any floor spot with at least one solid side neighbour. The
                // host game's dungeon wants exactly one, so it never places a chest in a corner.
                if (!world.isAirBlock(i, y, k) || !nextToWall(world, i, y, k))
                {
                    continue;
                }
                world.setBlockAndUpdate(i, y, k, Block.blockChest.blockId);
                ChestTileEntity chest = (ChestTileEntity)world.getTileEntity(i, y, k);
                for (int n = 0; n < 8 && chest != null; n++)
                {
                    ItemStack loot = pickLoot(random);
                    if (loot != null)
                    {
                        chest.setInventorySlotContents(random.nextInt(chest.getSizeInventory()), loot);
                    }
                }
                break;
            }
        }
        world.setBlockAndUpdate(x, y, z, Block.blockMobSpawner.blockId);
        MobSpawnerTileEntity spawner = (MobSpawnerTileEntity)world.getTileEntity(x, y, z);
        if (spawner != null)
        {
            int mob = random.nextInt(4);
            spawner.setEntityName(mob == 0 ? "Skeleton" : mob == 3 ? "Spider" : "Zombie");
        }
        return true;
    }

    private static boolean nextToWall(WorldServer2 world, int x, int y, int z)
    {
        return world.getBlockMaterial(x - 1, y, z).isSolid() || world.getBlockMaterial(x + 1, y, z).isSolid()
            || world.getBlockMaterial(x, y, z - 1).isSolid() || world.getBlockMaterial(x, y, z + 1).isSolid();
    }

    private static ItemStack pickLoot(Random random)
    {
        switch (random.nextInt(11))
        {
            case 0: return new ItemStack(Items.saddle);
            case 1: return new ItemStack(Items.ingotIron, random.nextInt(4) + 1);
            case 2: return new ItemStack(Items.bread);
            case 3: return new ItemStack(Items.wheat, random.nextInt(4) + 1);
            case 4: return new ItemStack(Items.gunpowder, random.nextInt(4) + 1);
            case 5: return new ItemStack(Items.silk, random.nextInt(4) + 1);
            case 6: return new ItemStack(Items.bucketEmpty);
            case 7: return random.nextInt(100) == 0 ? new ItemStack(Items.appleGold) : null;
            case 8: return random.nextInt(2) == 0 ? new ItemStack(Items.redstone, random.nextInt(4) + 1) : null;
            // This stub always gives record13. The host game picks between the first two records
            // on consecutive ids at this point.
            case 9: return random.nextInt(10) == 0 ? new ItemStack(Items.record13) : null;
            default: return new ItemStack(Items.dyePowder, 1, 3);
        }
    }
}
