/*
 * Implements a furnace as a pair of blocks, idle and burning, that keep their contents in a
 * ChestTileEntity. Metadata 2 to 5 records which horizontal face is the front. It is set on
 * placement from the placer's yaw, or when the block is added, from opaque neighbours. It drives
 * both the front texture and where flame particles appear. replaceKeepInventory swaps one variant
 * for the other. While it does so it raises the static skipDrops flag, so onBlockRemoved does not
 * scatter the stored stacks and the old tile entity can be put back.
 */
package unnamed;

import java.util.Random;

/**
 * Furnace block with separate idle and burning variants. Its contents are held in a
 * ChestTileEntity.
 */
public class BlockFurnace extends BlockContainer {

    /**
     * Used only to place and split the stacks dropped in onBlockRemoved.
     */
    private Random rand;

    protected final boolean burning;

    // Set while the block is swapped so that its contents are not dropped
    protected static boolean skipDrops = false;

    protected BlockFurnace(int id, boolean burning) {
        super(id, Material.rock);
        rand = new Random();
        this.burning = burning;
        textureIndex = 45;
    }

    /**
     * Both variants return the idle furnace's id, so breaking a lit furnace never yields the
     * burning block.
     */
    public int idDropped(int meta, Random random, int version) {
        return Block.blockFurnaceIdle.blockId;
    }
    
    public void onBlockAdded(WorldServer2 world, int x, int y, int z) {
        super.onBlockAdded(world, x, y, z);
        updateOrientation(world, x, y, z);
    }
    
    protected void updateOrientation(WorldServer2 world, int x, int y, int z) {
        if (world.isRemote) return;
        int blockIdNegZ = world.getBlockId(x, y, z - 1);
        int blockIdPosZ = world.getBlockId(x, y, z + 1);
        int blockIdNegX = world.getBlockId(x - 1, y, z);
        int blockIdPosX = world.getBlockId(x + 1, y, z);
        // Starts at 3, and each later test overrides the earlier ones. With opaque blocks at z-1
        // and x+1 and clear ones at z+1 and x-1, the result is 4, not 3. If no axis has an opaque
        // block on one side only, it stays 3.
        int facing = 3;
        if (Block.opaqueFlags[blockIdNegZ] && !Block.opaqueFlags[blockIdPosZ]) facing = 3;
        if (Block.opaqueFlags[blockIdPosZ] && !Block.opaqueFlags[blockIdNegZ]) facing = 2;
        if (Block.opaqueFlags[blockIdNegX] && !Block.opaqueFlags[blockIdPosX]) facing = 5;
        if (Block.opaqueFlags[blockIdPosX] && !Block.opaqueFlags[blockIdNegX]) facing = 4;
        world.setBlockMetadataWithNotify(x, y, z, facing);
    }

    public int getBlockTexture(BlockAccess blockAccess, int x, int y, int z, int side) {
        if (side == 1) return textureIndex + 17;
        if (side == 0) return textureIndex + 17;
        // Top and bottom use textureIndex + 17. The side whose number equals the metadata is the
        // front, drawn with textureIndex + 16 when burning or textureIndex - 1 when idle. Every
        // other side uses textureIndex.
        return side != blockAccess.getBlockMetadata(x, y, z) ? textureIndex : (burning ? textureIndex + 16 : textureIndex - 1);
    }

    public void animateTick(WorldServer2 world, int x, int y, int z, Random random) {
        if (!burning) return;
        int meta = world.getBlockMetadata(x, y, z);
        float particleX = x + 0.5F;
        // Height is random from 0 to 6/16 above the base. faceOffset puts particles just outside the
        // face, and sideOffset spreads them by up to 0.3 along it.
        float particleY = y + 0.0F + (random.nextFloat() * 6F) / 16F;
        float particleZ = z + 0.5F;
        float faceOffset = 0.52F;
        float sideOffset = random.nextFloat() * 0.6F - 0.3F;
        // Metadata selects the front face: 4 and 5 push the particles out along -x and +x, 2 and 3
        // along -z and +z. Any other value spawns nothing.
        if (meta == 4) {
            world.spawnParticleAt("smoke", particleX - faceOffset, particleY, particleZ + sideOffset, 0.0D, 0.0D, 0.0D);
            world.spawnParticleAt("flame", particleX - faceOffset, particleY, particleZ + sideOffset, 0.0D, 0.0D, 0.0D);
        }
        else if (meta == 5) {
            world.spawnParticleAt("smoke", particleX + faceOffset, particleY, particleZ + sideOffset, 0.0D, 0.0D, 0.0D);
            world.spawnParticleAt("flame", particleX + faceOffset, particleY, particleZ + sideOffset, 0.0D, 0.0D, 0.0D);
        }
        else if (meta == 2) {
            world.spawnParticleAt("smoke", particleX + sideOffset, particleY, particleZ - faceOffset, 0.0D, 0.0D, 0.0D);
            world.spawnParticleAt("flame", particleX + sideOffset, particleY, particleZ - faceOffset, 0.0D, 0.0D, 0.0D);
        }
        else if (meta == 3) {
            world.spawnParticleAt("smoke", particleX + sideOffset, particleY, particleZ + faceOffset, 0.0D, 0.0D, 0.0D);
            world.spawnParticleAt("flame", particleX + sideOffset, particleY, particleZ + faceOffset, 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * This variant takes no metadata: it treats side 3 as the front and always gives the idle
     * front texture there, whatever the burning flag.
     */
    public int getTextureIndex(int side) { return side == 1 ? textureIndex + 17 : (side == 0 ? textureIndex + 17 : (side == 3 ? textureIndex - 1 : textureIndex)); }

    public boolean onBlockActivated(WorldServer2 world, int x, int y, int z, PlayerEntity player) {
        // On the remote side the click is reported as handled without opening anything. The server
        // side casts the tile entity at this position to ChestTileEntity before showing it.
        if (world.isRemote) return true;
        ChestTileEntity tileentityfurnace = (ChestTileEntity)world.getTileEntity(x, y, z);
        player.displayChestGui(tileentityfurnace);
        return true;
    }

    // Swaps between the idle and burning block while keeping the tile entity
    public static void replaceKeepInventory(boolean burning, WorldServer2 world, int x, int y, int z) {
        // Metadata and tile entity are read before the block changes so they can be written back
        // after the swap.
        int meta = world.getBlockMetadata(x, y, z);
        TileEntity tileentity = world.getTileEntity(x, y, z);
        // The flag is raised only around the block change and lowered again before the metadata
        // and tile entity are restored.
        skipDrops = true;
        if (burning) {
            world.setBlockAndUpdate(x, y, z, Block.blockFurnaceBurning.blockId);
        } else {
            world.setBlockAndUpdate(x, y, z, Block.blockFurnaceIdle.blockId);
        }
        skipDrops = false;
        world.setBlockMetadataWithNotify(x, y, z, meta);
        // The saved tile entity is revalidated and reinstalled, so the new variant holds the same
        // inventory object.
        tileentity.validate();
        world.setTileEntity(x, y, z, tileentity);
    }

    protected TileEntity createTileEntity() {
        return new ChestTileEntity();
    }

    /**
     * Sets the facing from the entity's yaw.
     */
    public void onBlockPlacedBy(WorldServer2 world, int x, int y, int z, Entity entity) {   	
    	// Yaw is scaled to quarter turns and rounded. Yaw 100 gives 1.11 + 0.5, floored to 1,
    	// which sets metadata 5. Yaw -90 gives -0.5, floored to -1, and & 3 turns that into 3,
    	// which sets metadata 4.
    	int facing = MathHelper.floor((double)(entity.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;

        if (facing == 0)
        {
        	world.setBlockMetadataWithNotify(x, y, z, 0x2);
        }

        if (facing == 1)
        {
        	world.setBlockMetadataWithNotify(x, y, z, 0x5);
        }

        if (facing == 2)
        {
        	world.setBlockMetadataWithNotify(x, y, z, 0x3);
        }

        if (facing == 3)
        {
        	world.setBlockMetadataWithNotify(x, y, z, 0x4);
        }
    }
    
    @Override
    public void onBlockRemoved(WorldServer2 world, int x, int y, int z) {
		// Skipped while replaceKeepInventory is swapping variants; otherwise every non-null slot
		// is emptied into the world.
		if(!skipDrops) {
	        ChestTileEntity tileentitychest = (ChestTileEntity)world.getTileEntity(x, y, z);

	        for(int i = 0; i < tileentitychest.getSizeInventory(); i++) {
	            ItemStack itemstack = tileentitychest.getStackInSlot(i);

	            if(itemstack != null) {
	                // Each stack gets one spawn point between 0.1 and 0.9 inside the block, and
	                // all of its pieces share it.
	                float offsetX = rand.nextFloat() * 0.8F + 0.1F;
	                float offsetY = rand.nextFloat() * 0.8F + 0.1F;
	                float offsetZ = rand.nextFloat() * 0.8F + 0.1F;

	                while(itemstack.stackSize > 0) {
	                    // Pieces of 10 to 30 items are split off until the stack reaches 0. A
	                    // stack of 64 might leave as 25, then 30, then a final piece clamped to
	                    // the remaining 9.
	                    int count = rand.nextInt(21) + 10;

	                    if(count > itemstack.stackSize) count = itemstack.stackSize;
	                    itemstack.stackSize -= count;
	                    EntityItem entityitem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(itemstack.itemId, count, itemstack.getItemDamage()));
	                    float motionScale = 0.05F;
	                    entityitem.motionX = (float)rand.nextGaussian() * motionScale;
	                    // Each piece gets a small Gaussian spread on every axis plus a 0.2 upward
	                    // push.
	                    entityitem.motionY = (float)rand.nextGaussian() * motionScale + 0.2F;
	                    entityitem.motionZ = (float)rand.nextGaussian() * motionScale;
	                    world.spawnEntity(entityitem);
	                }
	            }
	        }
		}
        // The parent's removal runs whether or not drops were skipped.
        super.onBlockRemoved(world, x, y, z);
    }
}
