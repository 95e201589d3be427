/*
 * A redstone-triggered block that fires or drops one item from its inventory out of its front
 * face. Its facing is stored in block metadata as 2 to 5. That value is set from the placer's yaw,
 * or from opaque neighbours when the block is added, and it picks both the front texture and the
 * throw direction. A powered neighbour change schedules a tick, and the tick dispenses only if
 * power is still present. Arrows, splash potions, eggs and fireballs become projectiles; any other
 * item is dropped. On removal the stored stacks are scattered as item entities.
 */
package unnamed;

import java.util.Random;

public class BlockDispenser extends BlockContainer {

	private Random random = new Random();

	protected BlockDispenser(int id) {
		super(id, Material.rock);

		textureIndex = 45;
	}

	@Override
	public int tickRate(int version) {
		// Delay in ticks between a powered neighbour change and the dispense, used when scheduling
		// in onNeighborBlockChange.
		return 4;
	}

	@Override
	public int idDropped(int meta, Random random, int version) {
		return Block.blockDispenser.blockId;
	}

	@Override
	public void onBlockAdded(WorldServer2 world, int x, int y, int z) {
		super.onBlockAdded(world, x, y, z);
		updateFacing(world, x, y, z);
	}

	private void updateFacing(WorldServer2 world, int x, int y, int z) {
		if (!world.isRemote) {
			int blockIdNegZ = world.getBlockId(x, y, z - 1);
			int blockIdPosZ = world.getBlockId(x, y, z + 1);
			int blockIdNegX = world.getBlockId(x - 1, y, z);
			int blockIdPosX = world.getBlockId(x + 1, y, z);
			// Later checks override earlier ones, so a lone opaque block on one X side wins over
			// the Z checks. For example, opaque blocks at z-1 and x+1 only end at 4. With no lone
			// opaque side, the default 3 stays.
			int facing = 3;

			if (Block.opaqueFlags[blockIdNegZ] && !Block.opaqueFlags[blockIdPosZ]) {
				facing = 3;
			}

			if (Block.opaqueFlags[blockIdPosZ] && !Block.opaqueFlags[blockIdNegZ]) {
				facing = 2;
			}

			if (Block.opaqueFlags[blockIdNegX] && !Block.opaqueFlags[blockIdPosX]) {
				facing = 5;
			}

			if (Block.opaqueFlags[blockIdPosX] && !Block.opaqueFlags[blockIdNegX]) {
				facing = 4;
			}

			world.setBlockMetadataWithNotify(x, y, z, facing);
		}
	}

	@Override
	public int getBlockTexture(BlockAccess blockAccess, int x, int y, int z, int side) {
		if (side == 1) {
			return textureIndex + 17; 
		} else if (side == 0) {
			return textureIndex + 17;
		} else {
			int face = blockAccess.getBlockMetadata(x, y, z);
			// Only the side equal to the stored facing gets the front texture (index + 1).
			return side != face ? textureIndex : textureIndex + 1;
		}
	}

	@Override
	public int getTextureIndex(int side) {
		// Without block metadata, side 3 is drawn as the front.
		return side == 1 ? textureIndex + 17 : side == 0 ? textureIndex + 17 : side == 3 ? textureIndex + 1 : textureIndex;
	}
	
	@Override
	public boolean onBlockActivated(WorldServer2 world, int x, int y, int z, PlayerEntity player) {
		if (world.isRemote) {
			return true;
		} else {
			player.displayDispenserGui((TileEntityDispenser)world.getTileEntity(x, y, z));
			return true;
		}
	}

	private void dispense(WorldServer2 world, int x, int y, int z, Random random) {
		int face = world.getBlockMetadata(x, y, z);
		int dx = 0;
		int dz = 0;

		// Facings 3 and 2 move along Z and 5 moves along +X; 4 and any other value fall through to
		// -X.
		if (face == 3) {
			dz = 1;
		} else if (face == 2) {
			dz = -1;
		} else if (face == 5) {
			dx = 1;
		} else {
			dx = -1;
		}

		ItemStack stack = ((TileEntityDispenser)world.getTileEntity(x, y, z)).pickStack();
		// The spawn point sits 0.6 blocks from the block's centre toward the front, just past the
		// face.
		double px = x + dx * 0.6 + 0.5;
		double py = y + 0.5;
		double pz = z + dz * 0.6 + 0.5;
		// An empty pick only plays a sound and skips everything below, including the direction
		// effect.
		if (stack == null) {
			world.playSoundAtPositionNoSource(1001, x, y, z, 0);
		} else {
			if (stack.itemId == Items.arrow.itemId) {
				EntityArrow arrow = new EntityArrow(world, px, py, pz);
				arrow.shoot(dx, 0.10000000149011612D, dz, 1.1F, 6.0F);
				arrow.canBePickedUp = true;
				world.spawnEntity(arrow);
				world.playSoundAtPositionNoSource(1002, x, y, z, 0);
			} else if (stack.itemId == Items.splashPotion.itemId) {
				EntityPotion potion = new EntityPotion(world, px, py, pz);
				potion.shoot(dx, 0.10000000149011612D, dz, 1.1F, 6.0F);
				world.spawnEntity(potion);
				world.playSoundAtPositionNoSource(1002, x, y, z, 0);
			} else if (stack.itemId == Items.egg.itemId) {
				EntityEgg egg = new EntityEgg(world, px, py, pz);
				egg.shoot(dx, 0.10000000149011612D, dz, 1.1F, 6.0F);
				world.spawnEntity(egg);
				world.playSoundAtPositionNoSource(1002, x, y, z, 0);
			} else if (stack.itemId == Items.fireball.itemId) {
				world.spawnEntity(new EntityFireball(world, px, py, pz, dx, 0, dz));
				world.playSound(x, y, z, "mob.ghast.fireball", 1.0F, (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F);
			} else {
				EntityItem drop = new EntityItem(world, px, py - 0.3, pz, stack);
				// Forward speed falls in [0.2, 0.3) before the Gaussian jitter added below.
				double mul = random.nextDouble() * 0.1 + 0.2;
				drop.motionX = dx * mul;
				drop.motionY = 0.20000000298023224;
				drop.motionZ = dz * mul;
				drop.motionX += random.nextGaussian() * 0.007499999832361937 * 6;
				drop.motionY += random.nextGaussian() * 0.007499999832361937 * 6;
				drop.motionZ += random.nextGaussian() * 0.007499999832361937 * 6;
				world.spawnEntity(drop);
				world.playSoundAtPositionNoSource(1000, x, y, z, 0);
			}

			// Encodes the direction as 0 to 8; for example, dx = 1 and dz = 0 give 2 + 3 = 5.
			world.playSoundAtPositionNoSource(2000, x, y, z, dx + 1 + (dz + 1) * 3);
		}
	}

	@Override
	public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId) {
		// neighborId > 0 keeps air out of the blockList lookup. Only a neighbour that provides
		// power schedules a tick.
		if (neighborId > 0 && Block.blockList[neighborId].canProvidePower()) {
			if(world.isBlockGettingPowered(x, y, z) || world.isBlockGettingPowered(x, y + 1, z)) {
				world.scheduleBlockUpdate(x, y, z, this.blockId, this.tickRate(world.dimension.providerDimension));
			}
		}
	}

	@Override
	public void updateTick(WorldServer2 world, int x, int y, int z, Random random) {
		// Power is checked again because it may have gone since the tick was scheduled; if so,
		// nothing is dispensed.
		if (world.isBlockGettingPowered(x, y, z) || world.isBlockGettingPowered(x, y + 1, z)) {
			this.dispense(world, x, y, z, random);
		}
	}

	@Override
	protected TileEntity createTileEntity() {
		return new TileEntityDispenser();
	}

	@Override
	public void onBlockPlacedBy(WorldServer2 world, int x, int y, int z, Entity entity) {
		// Maps yaw to a quarter turn, and & 3 keeps negative yaws in 0 to 3. For example, yaw -90
		// gives floor(-0.5) = -1, and -1 & 3 = 3, so the metadata is 4.
		int face = MathHelper.floor(entity.rotationYaw * 4.0F / 360.0F + 0.5) & 3;
		if (face == 0) {
			world.setBlockMetadataWithNotify(x, y, z, 2);
		} 
		if (face == 1) {
			world.setBlockMetadataWithNotify(x, y, z, 5);
		}
		if (face == 2) {
			world.setBlockMetadataWithNotify(x, y, z, 3);
		} 
		if (face == 3) {
			world.setBlockMetadataWithNotify(x, y, z, 4);
		}
	}

	@Override
	public void onBlockRemoved(WorldServer2 world, int x, int y, int z) {
		TileEntityDispenser dispenser = (TileEntityDispenser)world.getTileEntity(x, y, z);
		for (int i = 0; i < dispenser.getSizeInventory(); i++) {
			ItemStack stack = dispenser.getStackInSlot(i);
			if (stack != null) {
				float px = this.random.nextFloat() * 0.8F + 0.1F;
				float py = this.random.nextFloat() * 0.8F + 0.1F;
				float pz = this.random.nextFloat() * 0.8F + 0.1F;
				while (stack.stackSize > 0) {
					// Each stack leaves in pieces of 10 to 30 items, and the stored stack's size
					// drops to 0 as they are split off.
					int count = this.random.nextInt(21) + 10;
					if (count > stack.stackSize) {
						count = stack.stackSize;
					}

					stack.stackSize -= count;
					EntityItem entity = new EntityItem(world, x + px, y + py, z + pz, new ItemStack(stack.itemId, count, stack.getItemDamage()));
					float scale = 0.05F;
					entity.motionX = (float)this.random.nextGaussian() * scale;
					entity.motionY = (float)this.random.nextGaussian() * scale + 0.2F;
					entity.motionZ = (float)this.random.nextGaussian() * scale;
					world.spawnEntity(entity);
				}
			}
		}

		super.onBlockRemoved(world, x, y, z);
	}
}
