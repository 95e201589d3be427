// Stand-in for the host game's bed: two cells, metadata bits 0-1 the direction, bit 4 occupied,
// bit 8 the head half. The static helpers serve sleeping and the sleep-time mob spawn.
package unnamed;

import java.util.Random;

public class BlockBed extends Block
{
    /** Offsets from the foot to the head, by direction. */
    private static final int[][] footToHeadOffsets = new int[][] {{0, 1}, {-1, 0}, {0, -1}, {1, 0}};

    protected BlockBed(int id)
    {
        super(id, 134, Material.wood);
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5625F, 1.0F);
    }

    public static int getDirection(int meta)
    {
        return meta & 3;
    }

    public static boolean isBlockHeadOfBed(int meta)
    {
        return (meta & 8) != 0;
    }

    public static void setBedOccupied(WorldServer2 world, int x, int y, int z, boolean occupied)
    {
        int meta = world.getBlockMetadata(x, y, z);
        meta = occupied ? meta | 4 : meta & ~4;
        world.setBlockWithNotify(x, y, z, Block.blockBed.blockId, meta);
    }

    /** The skip-th free standing place (solid below, two free cells) around the bed, or null. */
    public static BlockPos getSafeExitLocation(WorldServer2 world, int x, int y, int z, int skip)
    {
        int direction = getDirection(world.getBlockMetadata(x, y, z));
        for (int step = 0; step <= 1; ++step)
        {
            int bx = x - footToHeadOffsets[direction][0] * step;
            int bz = z - footToHeadOffsets[direction][1] * step;
            BlockPos pos = findFreeSpot(world, bx, y, bz, 1, skip);
            if (pos != null)
            {
                return pos;
            }
        }
        return null;
    }

    /** The skip-th free standing place within two cells of the given position, or null. */
    public static BlockPos findEmptyBed(WorldServer2 world, int x, int y, int z, int skip)
    {
        return findFreeSpot(world, x, y, z, 2, skip);
    }

    private static BlockPos findFreeSpot(WorldServer2 world, int x, int y, int z, int range, int skip)
    {
        // Unlike the game, which searches only the bed's own layer around the foot and head, this
        // search also tries one layer above.
        for (int dy = 0; dy <= 1; ++dy)
        {
            for (int dx = -range; dx <= range; ++dx)
            {
                for (int dz = -range; dz <= range; ++dz)
                {
                    int py = y + dy;
                    if (world.isBlockNormalCube(x + dx, py - 1, z + dz) && world.isAirBlock(x + dx, py, z + dz) && world.isAirBlock(x + dx, py + 1, z + dz))
                    {
                        if (skip <= 0)
                        {
                            return new BlockPos(x + dx, py, z + dz);
                        }
                        --skip;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public boolean onBlockActivated(WorldServer2 world, int x, int y, int z, PlayerEntity player)
    {
        if (world.isRemote)
        {
            return true;
        }
        int meta = world.getBlockMetadata(x, y, z);
        if (!isBlockHeadOfBed(meta))
        {
            int direction = getDirection(meta);
            x += footToHeadOffsets[direction][0];
            z += footToHeadOffsets[direction][1];
            if (world.getBlockId(x, y, z) != this.blockId)
            {
                return true;
            }
            meta = world.getBlockMetadata(x, y, z);
        }
        // The flag alone decides here. The game first looks for a player actually sleeping in the
        // bed, and it clears a stale occupied bit instead of refusing.
        if ((meta & 4) != 0)
        {
            player.addChatMessage(Translator.getInstance().translateKey("tile.bed.occupied"));
            return true;
        }
        EnumStatus status = player.sleepInBedAt(x, y, z);
        if (status == EnumStatus.OK)
        {
            setBedOccupied(world, x, y, z, true);
        }
        else if (status == EnumStatus.NOT_POSSIBLE_NOW)
        {
            player.addChatMessage(Translator.getInstance().translateKey("tile.bed.noSleep"));
        }
        return true;
    }

    @Override
    public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId)
    {
        int meta = world.getBlockMetadata(x, y, z);
        int direction = getDirection(meta);
        int sign = isBlockHeadOfBed(meta) ? -1 : 1;
        if (world.getBlockId(x + footToHeadOffsets[direction][0] * sign, y, z + footToHeadOffsets[direction][1] * sign) != this.blockId)
        {
            world.setBlockAndUpdate(x, y, z, 0);
            if (!isBlockHeadOfBed(meta))
            {
                this.dropBlockAsItem(world, x, y, z, meta);
            }
        }
    }

    @Override
    public int idDropped(int meta, Random random, int fortune)
    {
        return isBlockHeadOfBed(meta) ? 0 : Items.bed.itemId;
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

    @Override
    public int getRenderType()
    {
        return 14;
    }
}
