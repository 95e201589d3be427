/*
 * Grows a small tree at a given position, or returns false and changes nothing. It picks a trunk
 * height of 4 to 6 and checks the whole space the tree needs: every block must be inside the world
 * and be air or leaves. It also checks that the block below is grass or dirt. It then turns that
 * block into dirt, places four leaf layers and finally the trunk. The block ids for leaves and
 * logs start as the standard ones, and setTiles and setTrunkData must be called before generate to
 * change them.
 */
package unnamed;

import java.util.Random;

public class BigTreeGenerator extends Feature {
    
    protected int leaves;
    protected int wood;
    protected int grass;
    protected int trunkData;
    
    
    public BigTreeGenerator() {
        leaves = Block.blockLeaves.blockId;
        wood = Block.blockLog.blockId;
        grass = Block.blockGrass.blockId;
    }

    public void setTiles(int log, int leaves) {
        this.wood = log;
        this.leaves = leaves;
    }

    public void setTrunkData(int meta) {
        this.trunkData = meta;
    }
    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z) {
        // The trunk height is 4, 5 or 6.
        int height = random.nextInt(3) + 4;
        boolean canGrow = true;
        // Requiring y of at least 1 leaves room for the soil block below, and the crown, one block
        // above the trunk, must fit under the world height.
        if(y >= 1 && y + height + 1 <= world.dimension.height) {
            for(int searchY = y; searchY <= y + 1 + height; ++searchY) {
                int radius = 1;
                if(searchY == y) {
                    radius = 0;
                }

                // The check widens with height. With height 4 and y 64, it checks rows 64 to 69:
                // radius 0 at 64, radius 1 at 65 and 66, and radius 2 at 67, 68 and 69.
                if(searchY >= y + 1 + height - 2) {
                    radius = 2;
                }

                for(int searchX = x - radius; searchX <= x + radius && canGrow; ++searchX) {
                    for(int searchZ = z - radius; searchZ <= z + radius && canGrow; ++searchZ) {
                        if(searchY >= 0 && searchY < world.dimension.height) {
                            int checkId = world.getBlockId(searchX, searchY, searchZ);
                            if(checkId != 0 && checkId != leaves) {
                                canGrow = false;
                            }
                        }
                        else {
                            canGrow = false;
                        }
                    }
                }
            }

            if(!canGrow) {
                return false;
            }
            else {
                int blockId = world.getBlockId(x, y - 1, z);
                // Besides any BlockGrass, the soil may be dirt or the block id held in the grass
                // field.
                if((Block.blockList[blockId] instanceof BlockGrass || blockId == Block.blockDirt.blockId || blockId == grass) && y < world.dimension.height - height - 1) {
                    world.setBlock(x, y - 1, z, Block.blockDirt.blockId);
                    
                    for(int leavesY = y - 3 + height; leavesY <= y + height; ++leavesY) {
                        int layer = leavesY - (y + height);
                        // Integer division truncates toward zero. Layers -3 and -2 give radius 2,
                        // a 5x5 square, and layers -1 and 0 give radius 1, a 3x3 square.
                        int leafRadius = 1 - layer / 2;

                        for(int searchX = x - leafRadius; searchX <= x + leafRadius; ++searchX) {
                            int dx = searchX - x;

                            for(int searchZ = z - leafRadius; searchZ <= z + leafRadius; ++searchZ) {
                                int dz = searchZ - z;
                                // corners are left out at random, except on the top layer where they are always left out
                                if((Math.abs(dx) != leafRadius || Math.abs(dz) != leafRadius || random.nextInt(2) != 0 && layer != 0) && !Block.opaqueFlags[world.getBlockId(searchX, leavesY, searchZ)]) {
                                    world.setBlock(searchX, leavesY, searchZ, leaves);
                                }
                            }
                        }
                    }

                    
                    for(int trunkHeight = 0; trunkHeight < height; ++trunkHeight) {
                        int checkId = world.getBlockId(x, y + trunkHeight, z);
                        // The trunk replaces only air or leaves, so it replaces the leaves that
                        // were placed in its own column.
                        if(checkId == 0 || checkId == leaves) {
                            world.setBlockAndMetadata(x, y + trunkHeight, z, wood, this.trunkData);
                        }
                    }

                    return true;
                }
                else {
                    return false;
                }
            }
        }
        else {
            return false;
        }
    }
}
