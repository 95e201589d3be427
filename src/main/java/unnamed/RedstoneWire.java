/*
 * Implements a flat wire block whose metadata holds a signal level from 0 to 15. Placing, removing
 * or disturbing a wire runs notifyWireNeighbors. That recomputes the level through
 * sendGlobalSignalStrength, recurses into neighboring wires whose level no longer fits, and queues
 * positions in blocksNeedingUpdate, which are then notified. canProvidePowerToSide and
 * canConnectToWire decide which sides a powered wire feeds. The wiresProvidePower flag turns all
 * wire output off while a wire tests its own direct power.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class RedstoneWire extends Block {
    /**
     * Cleared only around the isBlockGettingPowered call in sendGlobalSignalStrength. While false,
     * canProvidePower and both side-power methods report no output, so wires are not counted as a
     * source there.
     */
    private boolean wiresProvidePower;
    /**
     * Positions gathered while levels propagate, notified afterwards in one pass by
     * notifyWireNeighbors.
     */
    private Set<BlockPos> blocksNeedingUpdate;

    public RedstoneWire(int id, int texture) {
        super(id, texture, Material.circuits);
        this.wiresProvidePower = true;
        this.blocksNeedingUpdate = new HashSet();
        // Bounds cover the full block in X and Z and one sixteenth of it in height.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta) {
        // Every side and every level uses the same texture.
        return this.textureIndex;
    }

    @Override
    public AxisAlignedBB getBoundingBox(WorldServer2 world, int x, int y, int z) {
        return null;
    }

    @Override
    public boolean isOpaque() {
        return false;
    }

    @Override
    public boolean renderAsNormalBlock() {
        return false;
    }

    @Override
    public int getRenderType() {
        return 5;
    }

    @Override
    public int colorMultiplier(BlockAccess blockAccess, int x, int y, int z) {
        return blockAccess.getWorldDimension() >= Dimension2.BETA13.id ? 8388608 : 16777215;
    }

    @Override
    public boolean canPlaceBlockAt(WorldServer2 world, int x, int y, int z) {
        // Needs a solid block directly below. onNeighborBlockChange reuses this as the support check.
        return world.isBlockSolid(x, y - 1, z);
    }

    /**
     * Recomputes this wire's level, passing its own position as the source so no neighbor is
     * excluded, then notifies each queued position. The queue is copied and cleared first, because
     * those notifications can reach onNeighborBlockChange of other wires, which run this method
     * again and refill it.
     */
    private void notifyWireNeighbors(WorldServer2 world, int x, int y, int z) {
        this.sendGlobalSignalStrength(world, x, y, z, x, y, z);
        ArrayList positions = new ArrayList(this.blocksNeedingUpdate);
        this.blocksNeedingUpdate.clear();

        for(int index = 0; index < positions.size(); ++index) {
            BlockPos pos = (BlockPos)positions.get(index);
            world.notifyNeighborsOfBlockChange(pos.posX, pos.posY, pos.posZ, this.blockId);
        }

    }

    /**
     * Calculates the signal strength of this wire at the specified coord
     *  and changes its metadata to match its surroundings.
     */
    private void sendGlobalSignalStrength(WorldServer2 world, int x, int y, int z, int sourceX, int sourceY, int sourceZ) {
        // oldPower decides below whether the level changed and whether the wire was unpowered
        // before.
        int oldPower = world.getBlockMetadata(x, y, z);
        int power = 0;
        this.wiresProvidePower = false;
        boolean powered = world.isBlockGettingPowered(x, y, z);
        this.wiresProvidePower = true;
        if (powered) {
            // Direct power sets the full level and skips reading neighboring wires.
            power = 15;
        } else {
            // Sides 0 to 3 are -X, +X, -Z and +Z. Each reads the wire at the same height, then one
            // block up if the side block is solid and nothing solid is above this wire, or one
            // block down if the side block is not solid. The source position is skipped each time,
            // so the wire that triggered this call is not read back.
            for(int side = 0; side < 4; ++side) {
                int neighborX = x;
                int neighborZ = z;
                if (side == 0) {
                    neighborX = x - 1;
                }

                if (side == 1) {
                    ++neighborX;
                }

                if (side == 2) {
                    neighborZ = z - 1;
                }

                if (side == 3) {
                    ++neighborZ;
                }

                if (neighborX != sourceX || y != sourceY || neighborZ != sourceZ) {
                    power = this.getMaxNeighborPower(world, neighborX, y, neighborZ, power);
                }

                if (world.isBlockSolid(neighborX, y, neighborZ) && !world.isBlockSolid(x, y + 1, z)) {
                    if (neighborX != sourceX || y + 1 != sourceY || neighborZ != sourceZ) {
                        power = this.getMaxNeighborPower(world, neighborX, y + 1, neighborZ, power);
                    }
                } else if (!world.isBlockSolid(neighborX, y, neighborZ) && (neighborX != sourceX || y - 1 != sourceY || neighborZ != sourceZ)) {
                    power = this.getMaxNeighborPower(world, neighborX, y - 1, neighborZ, power);
                }
            }

            if (power > 0) {
                // The level falls by one per wire: a neighbor at 7 gives 6, and with no powered
                // neighbor it stays 0.
                --power;
            } else {
                power = 0;
            }
        }

        if (oldPower != power) {
            // The metadata write is made with the world's blockUpdatesDisabled flag set; neighbors
            // are reached through the recursion and the queue below instead.
            world.blockUpdatesDisabled = true;
            world.setBlockMetadataWithNotify(x, y, z, power);
            world.markBlockRangeForRenderUpdate(x, y, z, x, y, z);
            world.blockUpdatesDisabled = false;

            for(int side = 0; side < 4; ++side) {
                int neighborX = x;
                int neighborZ = z;
                // neighborY starts one below and moves to one above when the side block is solid,
                // matching the step reads above.
                int neighborY = y - 1;
                if (side == 0) {
                    neighborX = x - 1;
                }

                if (side == 1) {
                    ++neighborX;
                }

                if (side == 2) {
                    neighborZ = z - 1;
                }

                if (side == 3) {
                    ++neighborZ;
                }

                if (world.isBlockSolid(neighborX, y, neighborZ)) {
                    neighborY += 2;
                }

                // Passing -1 returns -1 when no wire is there, so only wires are recursed into.
                // That happens when a wire's level differs from this wire's level minus one, with
                // this position as the source. Example: this wire now at 9 and a wire beside it at
                // 3 gives 3 != 8, so that wire is recomputed.
                int neighborPower = this.getMaxNeighborPower(world, neighborX, y, neighborZ, -1);
                power = world.getBlockMetadata(x, y, z);
                if (power > 0) {
                    --power;
                }

                if (neighborPower >= 0 && neighborPower != power) {
                    this.sendGlobalSignalStrength(world, neighborX, y, neighborZ, x, y, z);
                }

                // The same test for the wire one step up or down on this side.
                neighborPower = this.getMaxNeighborPower(world, neighborX, neighborY, neighborZ, -1);
                power = world.getBlockMetadata(x, y, z);
                if (power > 0) {
                    --power;
                }

                if (neighborPower >= 0 && neighborPower != power) {
                    this.sendGlobalSignalStrength(world, neighborX, neighborY, neighborZ, x, y, z);
                }
            }

            // power now holds the metadata read in the last side pass, lowered by one when above
            // zero. The test therefore holds when the wire was at 0 before or its metadata is now
            // 0 or 1. Example: 0 to 5 queues, 5 to 4 does not.
            if (oldPower == 0 || power == 0) {
                this.blocksNeedingUpdate.add(new BlockPos(x, y, z));
                this.blocksNeedingUpdate.add(new BlockPos(x - 1, y, z));
                this.blocksNeedingUpdate.add(new BlockPos(x + 1, y, z));
                this.blocksNeedingUpdate.add(new BlockPos(x, y - 1, z));
                this.blocksNeedingUpdate.add(new BlockPos(x, y + 1, z));
                this.blocksNeedingUpdate.add(new BlockPos(x, y, z - 1));
                this.blocksNeedingUpdate.add(new BlockPos(x, y, z + 1));
            }

        }
    }

    /**
     * Notifies a position and its six face neighbors, but only when that position holds this wire;
     * used to pass a change on to wires around one that was placed or removed.
     */
    private void notifyNeighborsAround(WorldServer2 world, int x, int y, int z) {
        if (world.getBlockId(x, y, z) == this.blockId) {
            world.notifyNeighborsOfBlockChange(x, y, z, this.blockId);
            world.notifyNeighborsOfBlockChange(x - 1, y, z, this.blockId);
            world.notifyNeighborsOfBlockChange(x + 1, y, z, this.blockId);
            world.notifyNeighborsOfBlockChange(x, y, z - 1, this.blockId);
            world.notifyNeighborsOfBlockChange(x, y, z + 1, this.blockId);
            world.notifyNeighborsOfBlockChange(x, y - 1, z, this.blockId);
            world.notifyNeighborsOfBlockChange(x, y + 1, z, this.blockId);
        }
    }

    @Override
    public void onEntityCollidedWithBlock(WorldServer2 world, int x, int y, int z, Entity2 entity) {
        if (!world.isRemote) {
            // Only in dimensions whose provider id is more than two above A101's is a wire dropped
            // as an item and cleared when an Explosion entity lies in its box. That box is inset
            // 0.125 on each horizontal side and one sixteenth tall.
            if (world.dimension.providerDimension > Dimension2.A101.id + 2) {
                float inset = 0.125F;
                if (world.getEntitiesOfClassInBox(Explosion.class, AxisAlignedBB.getBoundingBox(x + inset, y, z + inset, x + 1 - inset, y + 0.0625F, z + 1 - inset)).size() > 0) {
                    this.dropBlockAsItem(world, x, y, z, 0);
                    world.setBlockAndUpdate(x, y, z, 0);
                }

            }
        }
    }

    /**
     * Called when this block is added to the world.
     */
    @Override
    public void onBlockAdded(WorldServer2 world, int x, int y, int z) {
        super.onBlockAdded(world, x, y, z);
        if (!world.isRemote) {
            // The new wire computes its level first, then notifies above and below. After that
            // come the wires beside it and those diagonally up past a solid side block or down
            // past a non-solid one.
            notifyWireNeighbors(world, x, y, z);
            world.notifyNeighborsOfBlockChange(x, y + 1, z, this.blockId);
            world.notifyNeighborsOfBlockChange(x, y - 1, z, this.blockId);
            this.notifyNeighborsAround(world, x - 1, y, z);
            this.notifyNeighborsAround(world, x + 1, y, z);
            this.notifyNeighborsAround(world, x, y, z - 1);
            this.notifyNeighborsAround(world, x, y, z + 1);
            if (world.isBlockSolid(x - 1, y, z)) {
                this.notifyNeighborsAround(world, x - 1, y + 1, z);
            } else {
                this.notifyNeighborsAround(world, x - 1, y - 1, z);
            }

            if (world.isBlockSolid(x + 1, y, z)) {
                this.notifyNeighborsAround(world, x + 1, y + 1, z);
            } else {
                this.notifyNeighborsAround(world, x + 1, y - 1, z);
            }

            if (world.isBlockSolid(x, y, z - 1)) {
                this.notifyNeighborsAround(world, x, y + 1, z - 1);
            } else {
                this.notifyNeighborsAround(world, x, y - 1, z - 1);
            }

            if (world.isBlockSolid(x, y, z + 1)) {
                this.notifyNeighborsAround(world, x, y + 1, z + 1);
            } else {
                this.notifyNeighborsAround(world, x, y - 1, z + 1);
            }
        }

    }

    @Override
    public void onBlockRemoved(WorldServer2 world, int x, int y, int z) {
        super.onBlockRemoved(world, x, y, z);
        if (!world.isRemote) {
            // Unlike onBlockAdded, removal notifies above and below before recomputing levels.
            world.notifyNeighborsOfBlockChange(x, y + 1, z, this.blockId);
            world.notifyNeighborsOfBlockChange(x, y - 1, z, this.blockId);
            this.notifyWireNeighbors(world, x, y, z);
            this.notifyNeighborsAround(world, x - 1, y, z);
            this.notifyNeighborsAround(world, x + 1, y, z);
            this.notifyNeighborsAround(world, x, y, z - 1);
            this.notifyNeighborsAround(world, x, y, z + 1);
            if (world.isBlockSolid(x - 1, y, z)) {
                this.notifyNeighborsAround(world, x - 1, y + 1, z);
            } else {
                this.notifyNeighborsAround(world, x - 1, y - 1, z);
            }

            if (world.isBlockSolid(x + 1, y, z)) {
                this.notifyNeighborsAround(world, x + 1, y + 1, z);
            } else {
                this.notifyNeighborsAround(world, x + 1, y - 1, z);
            }

            if (world.isBlockSolid(x, y, z - 1)) {
                this.notifyNeighborsAround(world, x, y + 1, z - 1);
            } else {
                this.notifyNeighborsAround(world, x, y - 1, z - 1);
            }

            if (world.isBlockSolid(x, y, z + 1)) {
                this.notifyNeighborsAround(world, x, y + 1, z + 1);
            } else {
                this.notifyNeighborsAround(world, x, y - 1, z + 1);
            }

        }
    }

    /**
     * Returns the larger of the wire level at the position and power, or power unchanged when no
     * wire is there. Example: a wire at 6 with power 4 gives 6, and a non-wire block gives 4.
     */
    private int getMaxNeighborPower(WorldServer2 world, int x, int y, int z, int power) {
        if (world.getBlockId(x, y, z) != this.blockId) {
            return power;
        } else {
            int meta = world.getBlockMetadata(x, y, z);
            return meta > power ? meta : power;
        }
    }

    @Override
    public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId) {
        if (!world.isRemote) {
            int meta = world.getBlockMetadata(x, y, z);
            // A wire that has lost its support drops as an item carrying its level as metadata and
            // is cleared; one still supported recomputes its level.
            if (!this.canPlaceBlockAt(world, x, y, z)) {
                this.dropBlockAsItem(world, x, y, z, meta);
                world.setBlockAndUpdate(x, y, z, 0);
            } else {
                this.notifyWireNeighbors(world, x, y, z);
            }

            super.onNeighborBlockChange(world, x, y, z, neighborId);
        }
    }

    /**
     * Returns the ID of the items to drop on destruction.
     */
    @Override
    public int idDropped(int meta, Random random, int version) {
        return Items.redstone.itemId;
    }

    @Override
    public boolean isProvidingPowerToSide(WorldServer2 world, int x, int y, int z, int side) {
        return !this.wiresProvidePower ? false : this.canProvidePowerToSide(world, x, y, z, side);
    }

    @Override
    public boolean canProvidePowerToSide(BlockAccess blockAccess, int x, int y, int z, int side) {
        if (!this.wiresProvidePower) {
            return false;
        } else if (blockAccess.getBlockMetadata(x, y, z) == 0) {
            return false;
        } else if (side == 1) {
            return true;
        } else {
            // A direction counts as connected when the block beside can connect, or when that
            // block is not solid and the one below it can. The index passed for same-height checks
            // matters to canConnectToWire only for repeaters.
            boolean adjacentWest = canConnectToWire(blockAccess, x - 1, y, z, 1) || !blockAccess.isBlockSolid(x - 1, y, z) && canConnectToWire(blockAccess, x - 1, y - 1, z, -1);
            boolean adjacentEast = canConnectToWire(blockAccess, x + 1, y, z, 3) || !blockAccess.isBlockSolid(x + 1, y, z) && canConnectToWire(blockAccess, x + 1, y - 1, z, -1);
            boolean adjacentNorth = canConnectToWire(blockAccess, x, y, z - 1, 2) || !blockAccess.isBlockSolid(x, y, z - 1) && canConnectToWire(blockAccess, x, y - 1, z - 1, -1);
            boolean adjacentSouth = canConnectToWire(blockAccess, x, y, z + 1, 0) || !blockAccess.isBlockSolid(x, y, z + 1) && canConnectToWire(blockAccess, x, y - 1, z + 1, -1);
            // With nothing solid above the wire, a wire one step up past a solid side block also
            // counts. Example for the rule below: connected only north and south, sides 2 and 3
            // are fed but not 4 or 5; connected north and east, none of sides 2 to 5 is fed.
            if (!blockAccess.isBlockSolid(x, y + 1, z)) {
                if (blockAccess.isBlockSolid(x - 1, y, z) && canConnectToWire(blockAccess, x - 1, y + 1, z, -1)) {
                    adjacentWest = true;
                }

                if (blockAccess.isBlockSolid(x + 1, y, z) && canConnectToWire(blockAccess, x + 1, y + 1, z, -1)) {
                    adjacentEast = true;
                }

                if (blockAccess.isBlockSolid(x, y, z - 1) && canConnectToWire(blockAccess, x, y + 1, z - 1, -1)) {
                    adjacentNorth = true;
                }

                if (blockAccess.isBlockSolid(x, y, z + 1) && canConnectToWire(blockAccess, x, y + 1, z + 1, -1)) {
                    adjacentSouth = true;
                }
            }

            // An unconnected wire powers every horizontal side; otherwise only along its line.
            return !adjacentNorth && !adjacentEast && !adjacentWest && !adjacentSouth && side >= 2 && side <= 5 ? true : (side == 2 && adjacentNorth && !adjacentWest && !adjacentEast ? true : (side == 3 && adjacentSouth && !adjacentWest && !adjacentEast ? true : (side == 4 && adjacentWest && !adjacentNorth && !adjacentSouth ? true : side == 5 && adjacentEast && !adjacentNorth && !adjacentSouth)));
        }
    }

    @Override
    public boolean canProvidePower() {
        return this.wiresProvidePower;
    }

    @Override
    public void animateTick(WorldServer2 world, int x, int y, int z, Random random) {
        // Particles appear only in dimensions with provider id at least A106's, and only while the
        // level is above zero.
        if (world.dimension.providerDimension >= Dimension2.A106.id) {
            int power = world.getBlockMetadata(x, y, z);
            if (power > 0) {
                double particleX = x + 0.5D + ((double)random.nextFloat() - 0.5D) * 0.2D;
                double particleY = y + 0.0625F;
                double particleZ = z + 0.5D + ((double)random.nextFloat() - 0.5D) * 0.2D;
                // Colour follows the level. At 15, red is 1.0, green is 0.2, and blue is 0.6 - 0.7
                // = -0.1, clamped to 0. At 8, green also comes out negative and is clamped to 0.
                float strength = power / 15.0F;
                float red = strength * 0.6F + 0.4F;
                if (power == 0) {
                    red = 0.0F;
                }

                float green = strength * strength * 0.7F - 0.5F;
                float blue = strength * strength * 0.6F - 0.7F;
                if (green < 0.0F) {
                    green = 0.0F;
                }

                if (blue < 0.0F) {
                    blue = 0.0F;
                }

                world.spawnParticleAt("reddust", particleX, particleY, particleZ, red, green, blue);
            }
        }
    }

    /**
     * Any wire and any block reporting canProvidePower connect, and air never does. A repeater
     * connects only when side equals Direction.facingSides of the low two bits of its metadata.
     * Every other block does not connect.
     */
    public static boolean canConnectToWire(BlockAccess blockAccess, int x, int y, int z, int side) {
        int blockId = blockAccess.getBlockId(x, y, z);
        if (blockId == Block.blockRedstoneWire.blockId) {
            return true;
        } else if (blockId == 0) {
            return false;
        } else if (Block.blockList[blockId].canProvidePower()) {
            return true;
        } else if (blockId != Block.blockRepeaterIdle.blockId && blockId != Block.blockRepeaterActive.blockId) {
            return false;
        } else {
            int meta = blockAccess.getBlockMetadata(x, y, z);
            return side == Direction.facingSides[meta & 3];
        }
    }
}
