/*
 * TNT block: power, explosions and breaking spawn primed TNT rather than dropping items. In
 * dimensions from OVERWORLD on, metadata bit 1 decides between priming and a plain survival drop,
 * and a click with flint and steel sets that bit.
 */
package unnamed;

import java.util.Random;

public class TntBlock extends Block {
	public TntBlock(int id, int texture) {
		super(id, texture, Material.explosive);
	}

	@Override
	public int getTextureIndex(int side) {
		// Side 0 uses texture + 2, side 1 uses + 1, and every other side the base index.
		return side == 0 ? textureIndex + 2 : side == 1 ? textureIndex + 1 : textureIndex;
	}

	@Override
	public void onBlockAdded(WorldServer2 world, int x, int y, int z) {
		super.onBlockAdded(world, x, y, z);
		if (world.isBlockGettingPowered(x, y, z)) {
			// Passing meta 1 forces the priming branch, and the block is then removed.
			onBlockDestroyedByPlayer(world, x, y, z, 1);
			world.setBlockAndUpdate(x, y, z, 0);
		}
	}

	@Override
	public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId) {
		// Reacts only when the changed neighbour has id above 0 and provides power.
		if (neighborId > 0 && blockList[neighborId].canProvidePower()) {
			if (world.isBlockGettingPowered(x, y, z)) {
				onBlockDestroyedByPlayer(world, x, y, z, 1);
				world.setBlockAndUpdate(x, y, z, 0);
			}
		}
	}

	@Override
	public int quantityDropped(Random random, int version) {
		// Zero so there is no regular drop; the only item drop is the survival TNT stack in
		// onBlockDestroyedByPlayer.
		return 0;
	}

	@Override
	public void onBlockDestroyedByExplosion(WorldServer2 world, int x, int y, int z) {
		// Only dimensions more than two past CST26 prime TNT caught in a blast.
		if (world.dimension.providerDimension > Dimension2.CST26.id + 2) {
			PrimedTnt tnt = new PrimedTnt(world, x + 0.5F, y + 0.5F, z + 0.5F);
			// The fuse is reset to a random value from fuse/8 up to fuse/8 + fuse/4 - 1; a fuse of
			// 80 gives 10 to 29.
			tnt.fuse = world.random.nextInt(tnt.fuse / 4) + tnt.fuse / 8;
			world.spawnEntity(tnt);
		}
	}

	@Override
	public void onBlockDestroyedByPlayer(WorldServer2 world, int x, int y, int z, int meta) {
		if (!world.isRemote) {
			// In dimensions from OVERWORLD on, a clear bit 0 drops one TNT item in survival worlds
			// and returns without priming; older dimensions always prime.
			if (world.getWorldInfo().getDimension() >= Dimension2.OVERWORLD.id) {
				if ((meta & 1) == 0) {
					if (world.isSurvivalWorld()) {
						spawnAsEntity(world, x, y, z, new ItemStack(blockTNT.blockId, 1, 0));
					}
					return;
				}
			}
			PrimedTnt tnt = new PrimedTnt(world, x + 0.5F, y + 0.5F, z + 0.5F);
			world.spawnEntity(tnt);
			world.playSound(tnt, "random.fuse", 1.0F, 1.0F);
		}
	}

	@Override
	public void onBlockClicked(WorldServer2 world, int x, int y, int z, PlayerEntity player) {
		if (player.getHeldItem() != null) {
			if (player.getHeldItem().itemId == Items.flintAndSteel.itemId) {
				// Sets metadata 1, the bit onBlockDestroyedByPlayer reads to prime instead of
				// drop.
				world.setBlockMetadata(x, y, z, 1);
			}
		}
		super.onBlockClicked(world, x, y, z, player);
	}

	@Override
	public boolean onBlockActivated(WorldServer2 world, int x, int y, int z, PlayerEntity player) {
		return super.onBlockActivated(world, x, y, z, player);
	}
}
