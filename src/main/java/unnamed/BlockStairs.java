/*
 * Implements a stair block that borrows almost everything from a base block. Texture index,
 * material, hardness and step sound are copied at construction, and most behaviour, from drops to
 * ticks to activation, is forwarded to that block. The stair's own logic is its collision shape: a
 * half-height step beside a full-height half, selected by metadata 0 to 3. It also sets that
 * metadata from the placer's yaw. Optional fixed texture and data values override what is handed
 * to the base block for textures and drops.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

public class BlockStairs extends Block
{
	/**
	 * Target of every delegating method; set once by the main constructor.
	 */
	private Block baseBlock;
	/**
	 * -1 means unset. Otherwise this value replaces the world metadata given to the base block for
	 * textures and drops, and it is also the dropped damage.
	 */
	private int data = -1;
	/**
	 * -1 means unset. Otherwise it is the texture for every side, taking precedence over data.
	 */
	private int tex = -1;

	protected BlockStairs(int id, Block base) {
		super(id, base.textureIndex, base.material);
		
		baseBlock = base;
		setHardness(base.hardness);
		setBlastResistance(base.resistance / 3.0F);
		setStepSound(base.stepSound);
		// Light opacity is set to 255 whatever the base block's own value is.
		setLightOpacity(255);
	}
	
	/**
	 * Sets both overrides; the main constructor runs first through this().
	 */
	protected BlockStairs(int id, int texture, int dataVal, Block base) {
		this(id, base);
		
		data = dataVal;
		tex = texture;
	}
	
	/**
	 * Sets only the data override, so textures still come from the base block.
	 */
	protected BlockStairs(int id, int dataVal, Block base) {
		this(id, base);
		
		data = dataVal;
	}
	
	public void setBlockBoundsBasedOnState(BlockAccess block, int x, int y, int z) {
		// The shared bounds are always the full cube here; the step shapes exist only while
		// collision boxes are being collected.
		setBlockBounds(0F, 0F, 0F, 1F, 1F, 1F);
	}
	
	public AxisAlignedBB getBoundingBox(WorldServer2 world, int x, int y, int z) {
		return super.getBoundingBox(world, x, y, z);
	}
	
	public boolean isOpaque() {
		return false;
	}
	
	public boolean renderAsNormalBlock() {
		return false;
	}
	
	public int getRenderType() {
		return 10;
	}
	
	public boolean shouldSideBeRendered(BlockAccess block, int x, int y, int z, int side) {
		return super.shouldSideBeRendered(block, x, y, z, side);
	}
	
	public void addCollisionBoxesToList(WorldServer2 world, int x, int y, int z, AxisAlignedBB mask, ArrayList<AxisAlignedBB> list) {
		// The parent is called twice per facing, once for each part, each time with different
		// bounds. Metadata outside 0 to 3 adds nothing.
		int metadata = world.getBlockMetadata(x, y, z);
		
		// Each facing is made of a half-height step and a full-height half
		if(metadata == 0) {
			// Metadata 0 puts the step on the low-x half and the full part on the high-x half, so
			// the stair climbs toward +x. Metadata 1 mirrors this, and 2 and 3 do the same along
			// z.
			setBlockBounds(0F, 0F, 0F, 0.5F, 0.5F, 1F);
			super.addCollisionBoxesToList(world, x, y, z, mask, list);
			setBlockBounds(0.5F, 0F, 0F, 1F, 1F, 1F);
			super.addCollisionBoxesToList(world, x, y, z, mask, list);
		}
		else if(metadata == 1) {
			setBlockBounds(0F, 0F, 0F, 0.5F, 1F, 1F);
			super.addCollisionBoxesToList(world, x, y, z, mask, list);
			setBlockBounds(0.5F, 0F, 0F, 1F, 0.5F, 1F);
			super.addCollisionBoxesToList(world, x, y, z, mask, list);
		}
		else if(metadata == 2) {
			setBlockBounds(0F, 0F, 0F, 1F, 0.5F, 0.5F);
			super.addCollisionBoxesToList(world, x, y, z, mask, list);
			setBlockBounds(0F, 0F, 0.5F, 1F, 1F, 1F);
			super.addCollisionBoxesToList(world, x, y, z, mask, list);
		}
		else if(metadata == 3) {
			setBlockBounds(0F, 0F, 0F, 1F, 1F, 0.5F);
			super.addCollisionBoxesToList(world, x, y, z, mask, list);
			setBlockBounds(0F, 0F, 0.5F, 1F, 0.5F, 1F);
			super.addCollisionBoxesToList(world, x, y, z, mask, list);
		}
		
		// Bounds are a single setting on the block, so they are reset to the full cube before
		// returning. Otherwise the last half set above would be what the next reader of the bounds
		// sees.
		setBlockBounds(0F, 0F, 0F, 1F, 1F, 1F);
	}

	/**
	 * From here on most methods forward to baseBlock, so the stair ticks, reacts to clicks and
	 * entities, and drops as its base block does.
	 */
	public void animateTick(WorldServer2 world, int x, int y, int z, Random rand) {
		baseBlock.animateTick(world, x, y, z, rand);
	}

	public void onBlockClicked(WorldServer2 world, int x, int y, int z, PlayerEntity player) {
		baseBlock.onBlockClicked(world, x, y, z, player);
	}
	
	public void onBlockDestroyedByPlayer(WorldServer2 world, int x, int y, int z, int meta) {
		baseBlock.onBlockDestroyedByPlayer(world, x, y, z, meta);
	}
	
	public float getBlockBrightness(BlockAccess blockAccess, int x, int y, int z) {
		return baseBlock.getBlockBrightness(blockAccess, x, y, z);
	}
	
	public float getExplosionResistance(Entity2 entity) {
		return baseBlock.getExplosionResistance(entity);
	}
	
	public int getRenderBlockPass() {
		return baseBlock.getRenderBlockPass();
	}
	
	public int idDropped(int meta, Random rand, int version) {
		return baseBlock.idDropped(meta, rand, version);
	}
	
	protected int damageDropped(int meta, int version) {
		// The metadata argument is ignored: the result is the data override, or 0 when it is
		// unset.
		int dmg = 0;
		if (data != -1) dmg = data;
		return dmg;
	}
	
	public int quantityDropped(Random rand, int version) {
		return baseBlock.quantityDropped(rand, version);
	}
	
	public int getBlockTextureFromSideAndMetadata(int side, int metadata) {
		// Precedence is tex first, then data used as fixed metadata, then the block's real
		// metadata.
		if (tex != -1) return tex;
		if (data != -1) return baseBlock.getBlockTextureFromSideAndMetadata(side, data);
		return baseBlock.getBlockTextureFromSideAndMetadata(side, metadata);
	}
	
	public int getTextureIndex(int side) {
		if (tex != -1) return tex;
		return baseBlock.getTextureIndex(side);
	}
	
	public int getBlockTexture(BlockAccess block, int x, int y, int z, int side) {
		// Uses the same precedence as getBlockTextureFromSideAndMetadata rather than asking the base block for its
		// signal.
		if (tex != -1) return tex;
		if (data != -1) return baseBlock.getBlockTextureFromSideAndMetadata(side, data);
		return baseBlock.getBlockTexture(block, x, y, z, side);
	}
	
	public int tickRate(int version) {
		return baseBlock.tickRate(version);
	}
	
	public AxisAlignedBB getSelectedBoundingBox(WorldServer2 world, int x, int y, int z) {
		// The highlighted outline comes from the base block, not from the two-part collision
		// shape.
		return baseBlock.getSelectedBoundingBox(world, x, y, z);
	}
	
	public void velocityToAddToEntity(WorldServer2 world, int x, int y, int z, Entity2 entity, Vec3 vector) {
		baseBlock.velocityToAddToEntity(world, x, y, z, entity, vector);
	}
	
	public boolean isCollidable() {
		return baseBlock.isCollidable();
	}
	
	public boolean canCollideCheck(int meta, boolean hitLiquid) {
		return baseBlock.canCollideCheck(meta, hitLiquid);
	}
	
	public boolean canPlaceBlockAt(WorldServer2 world, int x, int y, int z) {
		return baseBlock.canPlaceBlockAt(world, x, y, z);
	}
	
	public void onBlockAdded(WorldServer2 world, int x, int y, int z) {
		// onNeighborBlockChange runs before the base block's onBlockAdded.
		onNeighborBlockChange(world, x, y, z, 0);
		baseBlock.onBlockAdded(world, x, y, z);
	}
	
	public void onBlockRemoved(WorldServer2 world, int x, int y, int z) {
		baseBlock.onBlockRemoved(world, x, y, z);
	}
	
	/**
	 * The world metadata here holds the stair's facing. With a data override it is replaced before
	 * the base block drops items, so the drop does not depend on orientation.
	 */
	public void dropBlockAsItemWithChance(WorldServer2 world, int x, int y, int z, int metadata, float chance) {
		if(data != -1) metadata = data;
		baseBlock.dropBlockAsItemWithChance(world, x, y, z, metadata, chance);
	}
	
	public void onEntityWalking(WorldServer2 world, int x, int y, int z, Entity2 entity) {
		baseBlock.onEntityWalking(world, x, y, z, entity);
	}

	public void updateTick(WorldServer2 world, int x, int y, int z, Random rand) {
		baseBlock.updateTick(world, x, y, z, rand);
	}
	
	public boolean onBlockActivated(WorldServer2 world, int x, int y, int z, PlayerEntity player) {
		return baseBlock.onBlockActivated(world, x, y, z, player);
	}
	
	public void onBlockDestroyedByExplosion(WorldServer2 world, int x, int y, int z) {
		baseBlock.onBlockDestroyedByExplosion(world, x, y, z);
	}
	
	public void onBlockPlacedBy(WorldServer2 world, int x, int y, int z, Entity entity) {
		// Facing follows the entity's yaw
		int facing = MathHelper.floor((double)(entity.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;

        // Quarter turns 0 to 3 map to metadata 2, 1, 3 and 0. Yaw 180 gives floor(2.5) = 2, so
        // metadata 3, whose full-height half lies on the low-z side.
        if (facing == 0) world.setBlockMetadataWithNotify(x, y, z, 0x2);
        if (facing == 1) world.setBlockMetadataWithNotify(x, y, z, 0x1);
        if (facing == 2) world.setBlockMetadataWithNotify(x, y, z, 0x3);
        if (facing == 3) world.setBlockMetadataWithNotify(x, y, z, 0x0);
	}
}
