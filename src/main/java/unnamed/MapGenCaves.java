/*
 * Carves tunnels and rooms into one chunk's block array during world generation. recursiveGenerate
 * picks how many caves start in the chunk at xOffset, zOffset and where they start. It hands
 * chunkX, chunkZ on as the chunk actually being carved. carveTunnel walks each wandering path step
 * by step and may split it into two branches by recursing. For every step near the carved chunk it
 * checks for water before turning stone, dirt and grass into air or, low down, lava. The shared
 * rand and the height field, set at the start of recursiveGenerate, are read by all three methods.
 */
package unnamed;

import java.util.Random;

public class MapGenCaves extends MapGenBase {
    /**
     * When true, carveTunnel treats the alternative grass block as the grass it carves and
     * spreads.
     */
    private boolean alphaMode = false;
    /**
     * Height of each column in the blocks array; carving never goes above height - 8. Overwritten
     * from the world's dimension on every recursiveGenerate call.
     */
    private int height = 128;

    /**
     * Starts a room with a radius from 1 to 7 and level angles. yScale 0.5 makes it half as tall
     * as it is wide. The two -1 arguments make carveTunnel draw its own length and carve from the
     * midpoint only.
     */
    protected void carveCave(int xOffset, int zOffset, byte[] blocks, double x, double y, double z) {
        carveTunnel(xOffset, zOffset, blocks, x, y, z, 1.0F + rand.nextFloat() * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
    }

    /**
     * Sets alpha mode.
     */
    public void setAlphaMode(boolean alphaMode) {
        this.alphaMode = alphaMode;
    }

    private void setHeight(int height) { this.height = height; }

    /**
     * Walks a path from (x, y, z) in world coordinates, one unit per step along the two angles,
     * and carves an ellipsoid around each step that lies near the chunk at xOffset, zOffset.
     * tunnelStartBlock is the current step, tunnelMaxLength the last, and yScale squashes carved
     * height against width.
     */
    protected void carveTunnel(int xOffset, int zOffset, byte[] blocks, double x, double y, double z, float radius, float horizontalAngle, float verticalAngle, int tunnelStartBlock, int tunnelMaxLength, double yScale) {
        // Select grass based on generation mode.
        byte grassId = (byte) Block.blockGrass.blockId;
        if (alphaMode) grassId = (byte) Block.grassAlpha.blockId;

        // Chunk center.
        double chunkCenterX = xOffset * 16 + 8;
        // Both the reach test and the overlap test below measure from this point.
        double chunkCenterZ = zOffset * 16 + 8;

        float angleDelta = 0.0F;
        float verticalAngleDelta = 0.0F;
        // Everything random along this path comes from a private generator, so the shared rand is
        // drawn once here for the seed.
        Random tunnelRand = new Random(this.rand.nextLong());

        // Pick a random length when none is given.
        if (tunnelMaxLength <= 0) {
            int maxLength = this.range * 16 - 16;
            // Example: with range 8, maxLength is 112 and the length falls in 85..112.
            tunnelMaxLength = maxLength - tunnelRand.nextInt(maxLength / 4);
        }

        // A cave room is carved in a single step from the middle of its length.
        boolean isRoom = false;
        if (tunnelStartBlock == -1) {
            // Rooms start halfway, and the branch test below excludes them, so a room never
            // splits.
            tunnelStartBlock = tunnelMaxLength / 2;
            isRoom = true;
        }

        // Step at which the tunnel splits in two.
        int branchPoint = tunnelRand.nextInt(tunnelMaxLength / 2) + tunnelMaxLength / 4;

        // One in six tunnels keeps more of its vertical slope.
        boolean keepsSlope;
        // keepsSlope is drawn once before the first step; the loop then advances tunnelStartBlock
        // until it reaches tunnelMaxLength.
        for (keepsSlope = tunnelRand.nextInt(6) == 0; tunnelStartBlock < tunnelMaxLength; ++tunnelStartBlock) {
            // Radius swells towards the middle of the tunnel.
            double tunnelRadius = 1.5D + MathHelper.sin(tunnelStartBlock * 3.1415927F / tunnelMaxLength) * radius * 1.0F;
            // Example: radius 3 at the midpoint gives a width radius of 4.5, and yScale 0.5 makes
            // the height 2.25.
            double tunnelHeight = tunnelRadius * yScale;
            float xzFactor = MathHelper.cos(verticalAngle);
            float yFactor = MathHelper.sin(verticalAngle);
            // The horizontal move is scaled by the cosine of the pitch, so one step covers at most
            // one unit across X and Z together.
            x += MathHelper.cos(horizontalAngle) * xzFactor;
            y += yFactor;
            z += MathHelper.sin(horizontalAngle) * xzFactor;

            // Pitch decays toward level on every step, by 0.92 when the slope is kept and 0.7
            // otherwise.
            if (keepsSlope) {
                verticalAngle *= 0.92F;
            } else {
                verticalAngle *= 0.7F;
            }

            verticalAngle += verticalAngleDelta * 0.1F;
            horizontalAngle += angleDelta * 0.1F;
            // Each step adds a tenth of the accumulated delta to the angle, decays the delta, then
            // adds fresh noise, so turns build up gradually instead of jumping.
            verticalAngleDelta *= 0.9F;
            angleDelta *= 0.75F;
            verticalAngleDelta += (tunnelRand.nextFloat() - tunnelRand.nextFloat()) * tunnelRand.nextFloat() * 2.0F;
            angleDelta += (tunnelRand.nextFloat() - tunnelRand.nextFloat()) * tunnelRand.nextFloat() * 4.0F;

            // Split into two narrower branches.
            if (!isRoom && tunnelStartBlock == branchPoint && radius > 1.0F) {
                // Both branches start at this step and position, turn a right angle each way, keep
                // a third of the pitch and get a radius from 0.5 to 1.0. The parent then returns,
                // so only the branches carry on.
                carveTunnel(xOffset, zOffset, blocks, x, y, z, tunnelRand.nextFloat() * 0.5F + 0.5F, horizontalAngle - 1.5707964F, verticalAngle / 3.0F, tunnelStartBlock, tunnelMaxLength, 1.0D);
                carveTunnel(xOffset, zOffset, blocks, x, y, z, tunnelRand.nextFloat() * 0.5F + 0.5F, horizontalAngle + 1.5707964F, verticalAngle / 3.0F, tunnelStartBlock, tunnelMaxLength, 1.0D);
                return;
            }

            // Rooms carve on every step; other tunnels skip about one step in four, and only they
            // consume that random draw.
            if (isRoom || tunnelRand.nextInt(4) != 0) {
                // Distance from the chunk center.
                double xDistFromChunkCenter = x - chunkCenterX;
                double zDistFromChunkCenter = z - chunkCenterZ;
                double stepsLeft = tunnelMaxLength - tunnelStartBlock;

                // Stop once the rest of the tunnel can no longer reach this chunk.
                double maxDistance = radius + 2.0F + 16.0F;
                // Compares the squared horizontal distance minus the squared steps left against
                // the squared reach, and ends the whole tunnel, not just this step. Example:
                // radius 2 gives reach 20; at 50 blocks away with 20 steps left, 2500 - 400 = 2100
                // > 400, so the tunnel stops.
                if (xDistFromChunkCenter * xDistFromChunkCenter + zDistFromChunkCenter * zDistFromChunkCenter - stepsLeft * stepsLeft > maxDistance * maxDistance)
                    return;

                // Skip if tunnel doesn't intersect chunk.
                if (x >= chunkCenterX - 16.0D - tunnelRadius * 2.0D && z >= chunkCenterZ - 16.0D - tunnelRadius * 2.0D && x <= chunkCenterX + 16.0D + tunnelRadius * 2.0D && z <= chunkCenterZ + 16.0D + tunnelRadius * 2.0D) {
                    // Bounds are made local to the chunk and widened by one. Upper bounds are
                    // exclusive, so clamping X and Z to 16 keeps them inside the 16 by 16 array; Y
                    // stays between 1 and height - 8.
                    int minPosX = MathHelper.floor(x - tunnelRadius) - xOffset * 16 - 1;
                    int maxPosX = MathHelper.floor(x + tunnelRadius) - xOffset * 16 + 1;
                    int minPosY = MathHelper.floor(y - tunnelHeight) - 1;
                    int maxPosY = MathHelper.floor(y + tunnelHeight) + 1;
                    int minPosZ = MathHelper.floor(z - tunnelRadius) - zOffset * 16 - 1;
                    int maxPosZ = MathHelper.floor(z + tunnelRadius) - zOffset * 16 + 1;
                    if (minPosX < 0) minPosX = 0;
                    if (maxPosX > 16) maxPosX = 16;
                    if (minPosY < 1) minPosY = 1;
                    if (maxPosY > this.height - 8) maxPosY = this.height - 8;
                    if (minPosZ < 0) minPosZ = 0;
                    if (maxPosZ > 16) maxPosZ = 16;
                    boolean foundWater = false;

                    // Look for water around the carved area.
                    for (int posX = minPosX; !foundWater && posX < maxPosX; ++posX) {
                        for (int posZ = minPosZ; !foundWater && posZ < maxPosZ; ++posZ) {
                            for (int posY = maxPosY + 1; !foundWater && posY >= minPosY - 1; --posY) {
                                // Each X, Z column holds height bytes in a row. With height 128,
                                // local (1, 2, 5) sits at (16 + 2) * 128 + 5 = 2309.
                                int index = (posX * 16 + posZ) * this.height + posY;
                                // The scan runs one row above maxPosY and one below minPosY, and
                                // this range test keeps those extra rows inside the column.
                                if (posY >= 0 && posY < this.height) {
                                    if (blocks[index] == Block.blockWaterMoving.blockId || blocks[index] == Block.blockWaterStill.blockId) {
                                        foundWater = true;
                                    }

                                    // Inner columns only need their top and bottom checked.
                                    if (posY != minPosY - 1 && posX != minPosX && posX != maxPosX - 1 && posZ != minPosZ && posZ != maxPosZ - 1)
                                        posY = minPosY;
                                }
                            }
                        }
                    }

                    // Carve caves.
                    if (!foundWater) {
                        // Carving happens only when no water was found in or around the box, so a
                        // tunnel never cuts into water.
                        for (int posX = minPosX; posX < maxPosX; ++posX) {
                            // nrx and nrz give the block center's offset from the path in units of
                            // tunnelRadius; columns outside the unit circle are skipped whole.
                            double nrx = (posX + xOffset * 16 + 0.5D - x) / tunnelRadius;

                            for (int posZ = minPosZ; posZ < maxPosZ; ++posZ) {
                                double nrz = (posZ + zOffset * 16 + 0.5D - z) / tunnelRadius;
                                // index starts at the cell for maxPosY and moves down one cell for
                                // each posY iteration.
                                int index = (posX * 16 + posZ) * this.height + maxPosY;
                                // Once a grass block is read, hitGrass stays set for the rest of
                                // the column, so dirt uncovered further down in it becomes grass.
                                boolean hitGrass = false;
                                if (nrx * nrx + nrz * nrz < 1.0D) {
                                    for (int posY = maxPosY - 1; posY >= minPosY; --posY) {
                                        // Example: with tunnelHeight 2 and y = 40.0, posY 38 gives
                                        // nry = -0.75, below -0.7, so that layer is kept as floor.
                                        double nry = (posY + 0.5D - y) / tunnelHeight;

                                        // Inside the ellipsoid, with a flattened floor.
                                        if (nry > -0.7D && nrx * nrx + nry * nry + nrz * nrz < 1.0D) {
                                            byte blockId = blocks[index];

                                            if (blockId == grassId) hitGrass = true;

                                            // Only stone, dirt and grass are carved.
                                            if (blockId == Block.blockStone.blockId || blockId == Block.blockDirt.blockId || blockId == grassId) {
                                                if (posY < 10) {
                                                    // Replace with lava below 10 Y.
                                                    blocks[index] = (byte) Block.blockLavaMoving.blockId;
                                                } else {
                                                    // Replace with air.
                                                    blocks[index] = 0;

                                                    // Convert dirt under to grass.
                                                    if (hitGrass && blocks[index - 1] == Block.blockDirt.blockId)
                                                        blocks[index - 1] = grassId;
                                                }
                                            }
                                        }

                                        --index;
                                    }
                                }
                            }
                        }

                        // A room ends after the first step that actually carved, leaving one
                        // ellipsoid. If water blocked that step, it moves on and tries the next.
                        if (isRoom) break;
                    }
                }
            }
        }
    }

    /**
     * Starts caves at random points inside the chunk at xOffset, zOffset and carves them into
     * blocks, which belongs to the chunk at chunkX, chunkZ.
     */
    @Override
    protected void recursiveGenerate(WorldServer2 world, int xOffset, int zOffset, int chunkX, int chunkZ, byte[] blocks) {
        // Height.
        setHeight(world.dimension.height);

        // Cave count.
        int caveCount = this.rand.nextInt(this.rand.nextInt(this.rand.nextInt(40) + 1) + 1);
        // The three nested draws keep the count low, from 0 to 39. It is then zeroed 14 times in
        // 15, so most chunks start no cave.
        if (this.rand.nextInt(15) != 0) caveCount = 0;

        for (int caveIndex = 0; caveIndex < caveCount; ++caveIndex) {
            double x = xOffset * 16 + this.rand.nextInt(16);
            // The nested draw skews Y low: with height 128 the bound is 8..127, so Y falls in
            // 0..126.
            double y = this.rand.nextInt(this.rand.nextInt(this.height - 8) + 8);
            double z = zOffset * 16 + this.rand.nextInt(16);

            // A cave room brings extra tunnels with it.
            int tunnelCount = 1;
            // One cave in four begins with a room at the start point and adds 0 to 3 extra tunnels
            // leaving it.
            if (this.rand.nextInt(4) == 0) {
                carveCave(chunkX, chunkZ, blocks, x, y, z);
                tunnelCount += this.rand.nextInt(4);
            }

            for (int index = 0; index < tunnelCount; ++index) {
                float horizontalAngle = this.rand.nextFloat() * 3.1415927F * 2.0F;
                // Pitch lies within plus or minus 0.125 radians, so tunnels start nearly level;
                // the radius lies from 0 to 3.
                float verticalAngle = (this.rand.nextFloat() - 0.5F) * 2.0F / 8.0F;
                float radius = this.rand.nextFloat() * 2.0F + this.rand.nextFloat();

                // Passing 0 for step and length makes carveTunnel start at the first step and draw
                // its own length.
                carveTunnel(chunkX, chunkZ, blocks, x, y, z, radius, horizontalAngle, verticalAngle, 0, 0, 1.0D);
            }
        }
    }
}
