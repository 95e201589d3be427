package unnamed;

import java.util.Random;

/**
 * Furnace block with separate idle and burning variants. Its contents are held in a
 * ChestTileEntity.
 */
public class BlockFurnace extends BlockContainer {

    private Random rand;

    protected final boolean burning;

    // Set while the block is swapped so that its contents are not dropped
    protected static boolean skipDrops = false;

    protected BlockFurnace(int par1, boolean par2) {
        super(par1, Material.rock);
        rand = new Random();
        burning = par2;
        textureIndex = 45;
    }

    public int idDropped(int par1, Random par2Random, int par3) {
        // The burning variant also drops the idle block.
        return Block.blockFurnaceIdle.blockId;
    }
    
    public void onBlockAdded(WorldServer2 par1World, int par2, int par3, int par4) {
        super.onBlockAdded(par1World, par2, par3, par4);
        updateOrientation(par1World, par2, par3, par4);
    }
    
    protected void updateOrientation(WorldServer2 par1World, int par2, int par3, int par4) {
        // Orientation is only computed when isRemote is false.
        if (par1World.isRemote) return;
        int i = par1World.getBlockId(par2, par3, par4 - 1);
        int j = par1World.getBlockId(par2, par3, par4 + 1);
        int k = par1World.getBlockId(par2 - 1, par3, par4);
        int l = par1World.getBlockId(par2 + 1, par3, par4);
        // Faces away from a single opaque neighbour, so an opaque block at z-1 alone gives 3. The
        // x-axis checks come later and win over the z-axis ones. The default is 3.
        int facing = 3;
        if (Block.opaqueFlags[i] && !Block.opaqueFlags[j]) facing = 3;
        if (Block.opaqueFlags[j] && !Block.opaqueFlags[i]) facing = 2;
        if (Block.opaqueFlags[k] && !Block.opaqueFlags[l]) facing = 5;
        if (Block.opaqueFlags[l] && !Block.opaqueFlags[k]) facing = 4;
        // Facing goes in the same argument slot that replaceKeepInventory uses to restore the
        // saved metadata.
        par1World.breakBlock(par2, par3, par4, facing);
    }

    public int getDirectSignal(BlockAccess par1World, int par2, int par3, int par4, int par5) {
        if (par5 == 1) return textureIndex + 17;
        if (par5 == 0) return textureIndex + 17;
        // Top and bottom use +17. The side equal to the metadata is the front: +16 when burning,
        // -1 when idle. Every other side uses the base index.
        return par5 != par1World.getBlockMetadata(par2, par3, par4) ? textureIndex : (burning ? textureIndex + 16 : textureIndex - 1);
    }

    public void animateTick(WorldServer2 par1World, int par2, int par3, int par4, Random par5Random) {
        if (!burning) return;
        int i = par1World.getBlockMetadata(par2, par3, par4);
        float f = (float)par2 + 0.5F;
        // Height is random from 0 to 6/16 above the base. f3 puts particles just outside the face,
        // and f4 spreads them by up to 0.3 along it.
        float f1 = (float)par3 + 0.0F + (par5Random.nextFloat() * 6F) / 16F;
        float f2 = (float)par4 + 0.5F;
        float f3 = 0.52F;
        float f4 = par5Random.nextFloat() * 0.6F - 0.3F;
        if (i == 4) {
            par1World.spawnParticleAt("smoke", f - f3, f1, f2 + f4, 0.0D, 0.0D, 0.0D);
            par1World.spawnParticleAt("flame", f - f3, f1, f2 + f4, 0.0D, 0.0D, 0.0D);
        }
        else if (i == 5) {
            par1World.spawnParticleAt("smoke", f + f3, f1, f2 + f4, 0.0D, 0.0D, 0.0D);
            par1World.spawnParticleAt("flame", f + f3, f1, f2 + f4, 0.0D, 0.0D, 0.0D);
        }
        else if (i == 2) {
            par1World.spawnParticleAt("smoke", f + f4, f1, f2 - f3, 0.0D, 0.0D, 0.0D);
            par1World.spawnParticleAt("flame", f + f4, f1, f2 - f3, 0.0D, 0.0D, 0.0D);
        }
        else if (i == 3) {
            par1World.spawnParticleAt("smoke", f + f4, f1, f2 + f3, 0.0D, 0.0D, 0.0D);
            par1World.spawnParticleAt("flame", f + f4, f1, f2 + f3, 0.0D, 0.0D, 0.0D);
        }
    }

    public int getTextureIndex(int par1) { return par1 == 1 ? textureIndex + 17 : (par1 == 0 ? textureIndex + 17 : (par1 == 3 ? textureIndex - 1 : textureIndex)); }

    public boolean onBlockActivated(WorldServer2 par1World, int par2, int par3, int par4, PlayerEntity par5EntityPlayer) {
        // When isRemote is true, the click counts as handled but no chest screen is opened.
        if (par1World.isRemote) return true;
        ChestTileEntity tileentityfurnace = (ChestTileEntity)par1World.getTileEntity(par2, par3, par4);
        par5EntityPlayer.displayChestGui(tileentityfurnace);
        return true;
    }

    // Swaps between the idle and burning block while keeping the tile entity
    public static void replaceKeepInventory(boolean par1, WorldServer2 par2World, int par3, int par4, int par5) {
        int i = par2World.getBlockMetadata(par3, par4, par5);
        TileEntity tileentity = par2World.getTileEntity(par3, par4, par5);
        // Prevents onBlockRemoved from spilling contents while the block id changes.
        skipDrops = true;
        if (par1) {
            par2World.setBlockAndUpdate(par3, par4, par5, Block.blockFurnaceBurning.blockId);
        } else {
            par2World.setBlockAndUpdate(par3, par4, par5, Block.blockFurnaceIdle.blockId);
        }
        skipDrops = false;
        // Puts back the facing metadata saved before the swap, then reattaches the same tile
        // entity.
        par2World.breakBlock(par3, par4, par5, i);
        tileentity.validate();
        par2World.setTileEntity(par3, par4, par5, tileentity);
    }

    protected TileEntity createTileEntity() {
        return new ChestTileEntity();
    }

    /**
     * Sets the facing from the entity's yaw.
     */
    public void onBlockExploded(WorldServer2 par1World, int par2, int par3, int par4, Entity par5Entity) {   	
    	// Maps yaw to furnace facing: 0 to 2, 1 to 5, 2 to 3, 3 to 4.
    	int facing = MathHelper.floor((double)(par5Entity.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;

        if (facing == 0)
        {
        	par1World.breakBlock(par2, par3, par4, 0x2);
        }

        if (facing == 1)
        {
        	par1World.breakBlock(par2, par3, par4, 0x5);
        }

        if (facing == 2)
        {
        	par1World.breakBlock(par2, par3, par4, 0x3);
        }

        if (facing == 3)
        {
        	par1World.breakBlock(par2, par3, par4, 0x4);
        }
    }
    
    @Override
    public void onBlockRemoved(WorldServer2 par1World, int par2, int par3, int par4) {
		// During a swap the contents stay in the tile entity.
		if(!skipDrops) {
	        ChestTileEntity tileentitychest = (ChestTileEntity)par1World.getTileEntity(par2, par3, par4);

	        for(int i = 0; i < tileentitychest.getSizeInventory(); i++) {
	            ItemStack itemstack = tileentitychest.getStackInSlot(i);

	            if(itemstack != null) {
	                // Spawn offsets fall between 0.1 and 0.9 inside the block.
	                float f = rand.nextFloat() * 0.8F + 0.1F;
	                float f1 = rand.nextFloat() * 0.8F + 0.1F;
	                float f2 = rand.nextFloat() * 0.8F + 0.1F;

	                while(itemstack.stackSize > 0) {
	                    // Splits a stack into chunks of 10 to 30, with the last one capped to what
	                    // remains. For example, 64 could become 25, 30 and 9.
	                    int j = rand.nextInt(21) + 10;

	                    if(j > itemstack.stackSize) j = itemstack.stackSize;
	                    itemstack.stackSize -= j;
	                    EntityItem entityitem = new EntityItem(par1World, (float)par2 + f, (float)par3 + f1, (float)par4 + f2, new ItemStack(itemstack.itemId, j, itemstack.getItemDamage()));
	                    float f3 = 0.05F;
	                    entityitem.motionX = (float)rand.nextGaussian() * f3;
	                    // A small random spread, plus an upward push of 0.2.
	                    entityitem.motionY = (float)rand.nextGaussian() * f3 + 0.2F;
	                    entityitem.motionZ = (float)rand.nextGaussian() * f3;
	                    par1World.spawnEntity(entityitem);
	                }
	            }
	        }
		}
        // The superclass removal always runs, whether or not contents were dropped.
        super.onBlockRemoved(par1World, par2, par3, par4);
    }
}
