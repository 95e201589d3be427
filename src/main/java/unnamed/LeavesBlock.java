/*
 * Leaves block that tints by metadata variant or by biome climate, keeps a decay flag in metadata
 * bit 8, and removes leaves that cannot reach a log. onBlockRemoved sets that flag on nearby
 * leaves. A later updateTick on a flagged leaf rebuilds the shared distanceMap around it, then
 * either clears the flag or drops the leaf through dropLeaves. Metadata bits 0-1 hold the variant,
 * which drives color, texture and the damage of dropped and sheared items. setFancy switches
 * textureIndex and opacity together.
 */
package unnamed;

import java.util.Random;

public class LeavesBlock extends LeavesBaseBlock
{
    /**
     * Texture index given at construction, kept so setFancy can recompute textureIndex from it
     * each time.
     */
    private int baseTexture;

    /** Distances between leaves decay nodes and tree nodes */
    int[] distanceMap;


    /**
     * Random ticking is enabled so that updateTick runs for this block and flagged leaves get
     * their decay check.
     */
    protected LeavesBlock(int id, int texture)
    {
        super(id, texture, Material.leaves, false);
        this.baseTexture = texture;
        this.setRandomTicking(true);
    }
    
    @Override
    public int getRenderColor(int meta)
    {
        // Bit 1 is tested before bit 2, so metadata 3 takes the first variant color. With neither
        // bit set, the default foliage color is used.
        return (meta & 1) == 1 ? FoliageColor.getFirstVariantColor() : (meta & 2) == 2 ? FoliageColor.getSecondVariantColor() : FoliageColor.getDefaultColor();
    }

    /**
     * Returns the color of the leaves
     */
    @Override
    public int colorMultiplier(BlockAccess access, int x, int y, int z)
    {
        int meta = access.getBlockMetadata(x, y, z);

        if ((meta & 1) == 1)
        {
            return FoliageColor.getFirstVariantColor();
        }
        else if ((meta & 2) == 2)
        {
            return FoliageColor.getSecondVariantColor();
        }
        else
        {
        	// The return value is discarded. The call is made for a 1x1 area at x,z on the same
        	// biome source before the next line reads temperatures[0] and humidities[0] from it.
        	access.getBiomeSource().getBiomeBlock(x, z, 1, 1);
            return FoliageColor.getBiomeColor(access.getBiomeSource().temperatures[0], access.getBiomeSource().humidities[0]);
        }
    }
    
    /** Flags the surrounding leaves for a decay check */
    @Override
    public void onBlockRemoved(WorldServer2 world, int x, int y, int z)
    {
        // In dimensions where leaves do not decay, nothing is flagged.
        if (world.dimension.shouldLeavesDecay())
        {
            // A range of 1 covers the 3x3x3 cube around the removed position, centre included.
            // checkRange 2 makes the loaded-area test one block wider on each side, and if that
            // area is not loaded nothing is flagged.
            byte range = 1;
            int checkRange = range + 1;

            if (world.isAreaLoaded(x - checkRange, y - checkRange, z - checkRange, x + checkRange, y + checkRange, z + checkRange))
            {
                for (int i = -range; i <= range; ++i)
                {
                    for (int j = -range; j <= range; ++j)
                    {
                        for (int k = -range; k <= range; ++k)
                        {
                            if (world.getBlockId(x + i, y + j, z + k) == Block.blockLeaves.blockId)
                            {
                                // OR-ing 8 sets the decay flag and keeps the variant bits; a leaf
                                // that is already flagged stays flagged. Only blocks whose id
                                // equals Block.blockLeaves.blockId are touched.
                                world.setBlockMetadata(x + i, y + j, z + k, world.getBlockMetadata(x + i, y + j, z + k) | 8);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        // Runs only on the non-remote side where leaves decay. Leaves without bit 8 set skip the
        // whole scan.
        if (!world.isRemote && world.dimension.shouldLeavesDecay())
        {
            int meta = world.getBlockMetadata(x, y, z);

            if ((meta & 8) != 0)
            {
                // A range of 4 gives a 9x9x9 scan. size 32 with half 16 maps offsets -4..4 to
                // indices 12..20 on each axis, which leaves room for the one-step neighbor reads
                // in the passes below. The centre cell is 16*1024 + 16*32 + 16 = 16912.
                byte range = 4;
                int checkRange = range + 1;
                byte size = 32;
                int sizeSquared = size * size;
                int half = size / 2;

                // The 32768-int array is created on the first flagged tick and kept in the field
                // for later ticks. A scan overwrites the 9x9x9 cells it covers.
                if (this.distanceMap == null)
                {
                    this.distanceMap = new int[size * size * size];
                }

                int i;

                if (world.isAreaLoaded(x - checkRange, y - checkRange, z - checkRange, x + checkRange, y + checkRange, z + checkRange))
                {
                    int j;
                    int k;

                    for (i = -range; i <= range; ++i)
                    {
                        for (j = -range; j <= range; ++j)
                        {
                            for (k = -range; k <= range; ++k)
                            {
                                // Cells are coded 0 for a log, -2 for a leaf not yet reached, and
                                // -1 for anything else, which stops the spread.
                                int id = world.getBlockId(x + i, y + j, z + k);

                                if (id == Block.blockLog.blockId)
                                {
                                    this.distanceMap[(i + half) * sizeSquared + (j + half) * size + k + half] = 0;
                                }
                                else if (id == Block.blockLeaves.blockId)
                                {
                                    this.distanceMap[(i + half) * sizeSquared + (j + half) * size + k + half] = -2;
                                }
                                else
                                {
                                    this.distanceMap[(i + half) * sizeSquared + (j + half) * size + k + half] = -1;
                                }
                            }
                        }
                    }

                    // Here i is the pass number and j, k, l are the offsets on the three axes.
                    // Pass i finds each cell holding i - 1 and sets any of its six face neighbors
                    // still at -2 to i, so distance spreads from logs through connected leaves.
                    // After four passes, a leaf up to 4 steps from a log holds 1..4, and farther
                    // or cut-off leaves stay at -2. Example: a log, then a leaf, then a leaf in a
                    // row gives 0, 1, 2.
                    for (i = 1; i <= 4; ++i)
                    {
                        for (j = -range; j <= range; ++j)
                        {
                            for (k = -range; k <= range; ++k)
                            {
                                for (int l = -range; l <= range; ++l)
                                {
                                    if (this.distanceMap[(j + half) * sizeSquared + (k + half) * size + l + half] == i - 1)
                                    {
                                        if (this.distanceMap[(j + half - 1) * sizeSquared + (k + half) * size + l + half] == -2)
                                        {
                                            this.distanceMap[(j + half - 1) * sizeSquared + (k + half) * size + l + half] = i;
                                        }

                                        if (this.distanceMap[(j + half + 1) * sizeSquared + (k + half) * size + l + half] == -2)
                                        {
                                            this.distanceMap[(j + half + 1) * sizeSquared + (k + half) * size + l + half] = i;
                                        }

                                        if (this.distanceMap[(j + half) * sizeSquared + (k + half - 1) * size + l + half] == -2)
                                        {
                                            this.distanceMap[(j + half) * sizeSquared + (k + half - 1) * size + l + half] = i;
                                        }

                                        if (this.distanceMap[(j + half) * sizeSquared + (k + half + 1) * size + l + half] == -2)
                                        {
                                            this.distanceMap[(j + half) * sizeSquared + (k + half + 1) * size + l + half] = i;
                                        }

                                        if (this.distanceMap[(j + half) * sizeSquared + (k + half) * size + (l + half - 1)] == -2)
                                        {
                                            this.distanceMap[(j + half) * sizeSquared + (k + half) * size + (l + half - 1)] = i;
                                        }

                                        if (this.distanceMap[(j + half) * sizeSquared + (k + half) * size + l + half + 1] == -2)
                                        {
                                            this.distanceMap[(j + half) * sizeSquared + (k + half) * size + l + half + 1] = i;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // i now holds the centre cell, the leaf being ticked. A value of 0 or more means a
                // log was reached; a negative value means none was.
                i = this.distanceMap[half * sizeSquared + half * size + half];

                if (i >= 0)
                {
                    // meta & -9 clears only bit 8, because -9 has every bit set except that one.
                    // The variant survives, and the leaf is not checked again until it is flagged
                    // again.
                    world.setBlockMetadata(x, y, z, meta & -9);
                }
                else
                {
                    this.dropLeaves(world, x, y, z);
                }
            }
        }
    }

    private void dropLeaves(WorldServer2 world, int x, int y, int z)
    {
        // The metadata is read before the block is set to 0, so the drop uses the leaf's own
        // metadata.
        this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z));
        world.setBlockAndUpdate(x, y, z, 0);
    }

    /**
     * Returns the quantity of items to drop on block destruction.
     */
    @Override
    public int quantityDropped(Random random, int version)
    {
        // nextInt(20) returns 0 for one of its 20 equally likely values, which gives a 1-in-20
        // chance of a single drop.
        return random.nextInt(20) == 0 ? 1 : 0;
    }

    /**
     * Returns the ID of the items to drop on destruction.
     */
    @Override
    public int idDropped(int meta, Random random, int version)
    {
        return Block.blockSapling.blockId;
    }
    
    /**
     * Drops the leaves block itself when harvested with shears.
     */
    @Override
    public void harvestBlock(WorldServer2 world, PlayerEntity player, int x, int y, int z, int meta)
    {
        // Shears, matched by the held item id, yield one leaves block whose damage is meta & 3, so
        // the decay flag is not carried into the item. An empty hand, any other item, or the
        // remote side goes to the inherited harvest instead.
        if (!world.isRemote && player.getHeldItem() != null && player.getHeldItem().itemId == Items.shears.itemId)
        {
            player.addStat(StatList.mineBlockStats[this.blockId], 1);
            this.spawnAsEntity(world, x, y, z, new ItemStack(Block.blockLeaves.blockId, 1, meta & 3));
        }
        else
        {
            super.harvestBlock(world, player, x, y, z, meta);
        }
    }

    /**
     * Versions before BETA15 drop no damage value.
     */
    @Override
    protected int damageDropped(int meta, int version)
    {
    	if(version < Dimension2.BETA15.id) return 0;
        // Masking keeps only the variant. Example: metadata 9 (flag 8 plus variant 1) drops with
        // damage 1.
        return meta & 3;
    }

    /**
     * The leaves are opaque only when fancy graphics are off.
     */
    @Override
    public boolean isOpaque()
    {
        return !this.fancyGraphics;
    }

    /**
     * Gets the texture for a side and metadata.
     */
    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta)
    {
        // Variant 1 uses the texture 80 indices after textureIndex, and the other variants use
        // textureIndex itself. Because setFancy already set textureIndex, the offset is added on
        // top of the fancy or fast choice.
        return (meta & 3) == 1 ? this.textureIndex + 80 : this.textureIndex;
    }

    /** Switches between the fancy and the fast texture. */
    public void setFancy(boolean fancy)
    {
        // isOpaque returns the negation of fancyGraphics, so this one call changes opacity as well
        // as texture.
        this.fancyGraphics = fancy;
        // The fancy texture is baseTexture and the fast one is baseTexture + 1.
        this.textureIndex = this.baseTexture + (fancy ? 0 : 1);
    }
    
    /**
     * Block's chance to react to an entity walking on it.
     */
    @Override
    public void onEntityWalking(WorldServer2 world, int x, int y, int z, Entity2 entity)
    {
        super.onEntityWalking(world, x, y, z, entity);
    }
}
