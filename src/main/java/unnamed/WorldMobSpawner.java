/*
 * Spawns mobs in two ways, creating each entity by reflection from a class that has a constructor
 * taking the world. spawnCreatures fills the static eligibleChunks set with a square of chunks
 * around each player who is inside the world border. For each creature type still under its cap,
 * it then picks one weighted entry per chunk and tries small groups of spawns away from players
 * and the spawn point. spawnNearEntities tries to place one monster per player that can path to
 * that player, moves it to a bed or above the found spot, and wakes the player. canSpawnAt checks
 * placement and creatureSpecificInit finishes entities after spawning.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class WorldMobSpawner {
	/**
	 * Static and cleared at the start of each spawnCreatures pass, so it only holds the current
	 * pass's chunks.
	 */
	private static Set<ChunkCoordIntPair> eligibleChunks = new HashSet<ChunkCoordIntPair>();
	/**
	 * Candidates for spawnNearEntities; each needs a public constructor taking WorldServer2.
	 */
	protected static final Class<?>[] spawnClasses = new Class<?>[] {EntitySpider.class, EntitySkeleton.class, EntityChicken.class};

	/**
	 * x and z fall within the 16-block chunk starting at the base; y falls in [0, height).
	 */
	protected static BlockPos getRandomSpawnPosition(WorldServer2 world, int baseX, int baseZ) {
		int x = baseX + world.random.nextInt(16);
		int y = world.random.nextInt(world.dimension.height);
		int z = baseZ + world.random.nextInt(16);
		
		return new BlockPos(x, y, z);
	}

	public final int spawnCreatures(WorldServer2 world, boolean spawnHostileMobs, boolean spawnPeacefulMobs) {
		// With both kinds disabled, nothing is gathered and 0 is returned.
		if (!spawnHostileMobs && !spawnPeacefulMobs) {
			return 0;
		} else {
			eligibleChunks.clear();
			int totalSpawned;

			// totalSpawned serves as the player index here and is reset to 0 afterwards.
			for (totalSpawned = 0; totalSpawned < world.players.size(); ++totalSpawned) {
				PlayerEntity player = world.players.get(totalSpawned);
				int chunkX = MathHelper.floor(player.posX / 16.0D);
				int chunkZ = MathHelper.floor(player.posZ / 16.0D);
				// Offsets run from -8 to 8, giving 17×17 = 289 chunks per player.
				byte loadRange = 8;

				// Only the player's own chunk is tested against the border, with strict
				// comparisons.
				if (chunkX > world.getBorderWidthMin() && chunkZ > world.getBorderDepthMin()
						&& chunkX < world.getBorderWidthMax() && chunkZ < world.getBorderDepthMax()) {
					for (int x = -loadRange; x <= loadRange; ++x) {
						for (int z = -loadRange; z <= loadRange; ++z) {
							eligibleChunks.add(new ChunkCoordIntPair(x + chunkX, z + chunkZ));
						}
					}
				}
			}

			totalSpawned = 0;
			BlockPos spawnPoint = world.getSpawnPoint();

			for (EnumCreatureType creature : EnumCreatureType.values()) {
				// A type runs only if its kind is enabled and its world count is at most max ×
				// chunks / 256. For example, with max 70 and 289 chunks, 20230 / 256 gives 79 in
				// integer division.
				if ((!creature.isPeaceful() || spawnPeacefulMobs) && (creature.isPeaceful() || spawnHostileMobs)
						&& world.countEntitiesOfClass(creature.getCreatureClass()) <= creature.getMaxNumberOfCreature()
								* eligibleChunks.size() / 256) {
					Iterator chunkIterator = eligibleChunks.iterator();

					chunkLoop: while (chunkIterator.hasNext()) {
						ChunkCoordIntPair chunkCoord = (ChunkCoordIntPair) chunkIterator.next();
						List spawnableList = world.getBiomeSource().getBiomeForChunk(chunkCoord)
								.getSpawnableCreatures(creature);

						if (spawnableList != null && !spawnableList.isEmpty()) {
							int totalWeight = 0;
							Iterator entryIterator = spawnableList.iterator();

							while (entryIterator.hasNext()) {
								ClassCountPair pair = (ClassCountPair) entryIterator.next();
								totalWeight += pair.count;
							}

							// Counts act as weights, and nextInt needs a positive total. For
							// counts 10, 5 and 5 with a roll of 12, subtracting gives 2 and then
							// -3, so the second entry is picked.
							int randomWeight = world.random.nextInt(totalWeight);
							ClassCountPair pair = (ClassCountPair) spawnableList.get(0);
							entryIterator = spawnableList.iterator();

							while (entryIterator.hasNext()) {
								ClassCountPair entry = (ClassCountPair) entryIterator.next();
								randomWeight -= entry.count;

								if (randomWeight < 0) {
									pair = entry;
									break;
								}
							}

							BlockPos spawnPos = getRandomSpawnPosition(world, chunkCoord.chunkX * 16,
									chunkCoord.chunkZ * 16);
							int x = spawnPos.posX;
							int y = spawnPos.posY;
							int z = spawnPos.posZ;

							// The group centre must be non-solid and made of the creature's own
							// material.
							if (!world.isBlockSolid(x, y, z) && world.getBlockMaterial(x, y, z) == creature
									.getCreatureMaterial()) {
								int spawnedInChunk = 0;
								int groupAttempt = 0;

								// There are 3 groups of 4 steps. Each step walks x and z by -5..5
								// from the previous step, starting again from the centre for each
								// group. nextInt(1) is always 0, so y does not change.
								while (groupAttempt < 3) {
									int blockX = x;
									int blockY = y;
									int blockZ = z;
									int spread = 6;

									for (int step = 0; step < 4; ++step) {
										blockX += world.random.nextInt(spread) - world.random.nextInt(spread);
										blockY += world.random.nextInt(1) - world.random.nextInt(1);
										blockZ += world.random.nextInt(spread) - world.random.nextInt(spread);

										if (canSpawnAt(creature, world, blockX, blockY, blockZ)) {
											float spawnX = blockX + 0.5F;
											float spawnY = blockY;
											float spawnZ = blockZ + 0.5F;

											// No player may be within 24 blocks of the spot.
											if (world
													.getClosestPlayer(spawnX, spawnY, spawnZ,
															24.0D) == null) {
												float deltaX = spawnX - spawnPoint.posX;
												float deltaY = spawnY - spawnPoint.posY;
												float deltaZ = spawnZ - spawnPoint.posZ;
												float distanceSq = deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ;

												// keep mobs at least 24 blocks away from the spawn point
												if (distanceSq >= 576.0F) {
													Entity spawnedEntity;

													try {
														spawnedEntity = (Entity) pair.type
																.getConstructor(WorldServer2.class).newInstance(world);
													} catch (Exception exception) {
														exception.printStackTrace();
														// A constructor failure ends the whole pass and
														// returns the count so far.
														return totalSpawned;
													}

													spawnedEntity.setLocationAndAngles(spawnX, spawnY, spawnZ,
															world.random.nextFloat() * 360.0F, 0.0F);

													if (spawnedEntity.getCanSpawnHere()) {
														++spawnedInChunk;
														++totalSpawned;
														world.spawnEntity(spawnedEntity);
														creatureSpecificInit(spawnedEntity, world, spawnX,
																spawnY, spawnZ);

														// Once this chunk reaches the entity's own cap, the
														// loop moves on to the next chunk.
														if (spawnedInChunk >= spawnedEntity.getMaxSpawnedInChunk()) {
															continue chunkLoop;
														}
													}
												}
											}
										}
									}

									++groupAttempt;
								}
							}
						}
					}
				}
			}

			return totalSpawned;
		}
	}

	private static boolean canSpawnAt(EnumCreatureType creatureType, WorldServer2 world, int x, int y,
			int z) {
		// Water creatures need liquid at the spot and a non-solid block above. Other creatures
		// need solid ground below, a non-solid, non-liquid spot and a non-solid block above.
		return creatureType.getCreatureMaterial() == Material.water
				? world.getBlockMaterial(x, y, z).isLiquid()
						&& !world.isBlockSolid(x, y + 1, z)
				: world.isBlockSolid(x, y - 1, z) && !world.isBlockSolid(x, y, z)
						&& !world.getBlockMaterial(x, y, z).isLiquid()
						&& !world.isBlockSolid(x, y + 1, z);
	}

	private static void creatureSpecificInit(Entity entity, WorldServer2 world, double x, double y,
			double z) {
		// One spider in 100, in dimensions from A1017 on, gets a new chicken that mounts it.
		if (entity instanceof EntitySpider && world.random.nextInt(100) == 0
				&& entity.entityDimension >= Dimension2.A1017.id) {
			EntityChicken chicken = new EntityChicken(world);
			chicken.setLocationAndAngles(x, y, z, entity.rotationYaw, 0.0F);
			world.spawnEntity(chicken);
			chicken.mountEntity(entity);
		} else if (entity instanceof EntitySheep) {
			// The fleece is coloured only when the world info dimension is at least BETA12.
			if (world.getWorldInfo().getDimension() >= Dimension2.BETA12.id) {
				((EntitySheep) entity).setFleeceColor(
						EntitySheep.getRandomFleeceColor(world.getWorldDimension(), world.random));
			}
		}
	}

	/**
	 * Returns true if at least one player got a spawn. Each player gets at most 20 attempts and at
	 * most one spawn.
	 */
	public boolean spawnNearEntities(WorldServer2 world, List<PlayerEntity> entityPlayers) {
		boolean spawnedAny = false;
		Iterator<PlayerEntity> iterator = entityPlayers.iterator();

		while (iterator.hasNext()) {
			PlayerEntity player = iterator.next();

			// If spawnClasses is empty, the method returns before any attempt is made.
			if (spawnClasses == null || spawnClasses.length == 0) {
				return spawnedAny;
			}

			int playerX = MathHelper.floor(player.posX);
			int playerY = MathHelper.floor(player.posY);
			int playerZ = MathHelper.floor(player.posZ);
			// x and z offsets fall in -31..31 and y in -15..15, with y then clamped to [1,
			// height].
			byte loadRange = 32;
			int attempt = 0;
			boolean spawned = false;

			while (attempt < 20 && !spawned) {
				int x = playerX + world.random.nextInt(loadRange) - world.random.nextInt(loadRange);
				int z = playerZ + world.random.nextInt(loadRange) - world.random.nextInt(loadRange);
				int initialY = playerY + world.random.nextInt(16) - world.random.nextInt(16);

				if (initialY < 1) {
					initialY = 1;
				} else if (initialY > world.dimension.height) {
					initialY = world.dimension.height;
				}

				int classIndex = world.random.nextInt(spawnClasses.length);
				int y = initialY;

				// First drops to just above solid ground, never going below 2.
				while (y > 2 && !world.isBlockSolid(x, y - 1, z)) {
					--y;
				}

				// Then climbs until a monster fits, at most 16 above the start height and below
				// the world height.
				while (!canSpawnAt(EnumCreatureType.monster, world, x, y, z) && y < initialY + 16
						&& y < world.dimension.height) {
					++y;
				}

				if (y >= initialY + 16 || y >= world.dimension.height) {
					++attempt;
					continue;
				}

				float spawnX = x + 0.5F;
				float spawnY = y;
				float spawnZ = z + 0.5F;
				Entity spawnedEntity;

				try {
					spawnedEntity = (Entity) spawnClasses[classIndex].getConstructor(WorldServer2.class).newInstance(world);
				} catch (Exception exception) {
					exception.printStackTrace();
					return spawnedAny;
				}

				spawnedEntity.setLocationAndAngles(spawnX, spawnY, spawnZ, world.random.nextFloat() * 360.0F, 0.0F);

				if (spawnedEntity.getCanSpawnHere()) {
					// The path search reaches 32 blocks. The path must have more than one point
					// and end within 1.5 blocks of the player on every axis.
					PathEntity path = world.findPath(spawnedEntity, player, 32.0F);

					if (path == null || path.pathLength <= 1) {
						++attempt;
						continue;
					}

					Vec32 lastPoint = path.getPosition();

					// the path has to end right at the player
					if (Math.abs(lastPoint.xCoord - player.posX) >= 1.5D
							|| Math.abs(lastPoint.zCoord - player.posZ) >= 1.5D
							|| Math.abs(lastPoint.yCoord - player.posY) >= 1.5D) {
						++attempt;
						continue;
					}

					// The entity is moved next to an empty bed near the player if one is found,
					// otherwise one block above the found spot.
					BlockPos bedPos = BlockBed.findEmptyBed(world, playerX, playerY, playerZ, 1);

					if (bedPos == null) {
						bedPos = new BlockPos(x, y + 1, z);
					}

					spawnedEntity.setLocationAndAngles(bedPos.posX + 0.5F, bedPos.posY, bedPos.posZ + 0.5F, 0.0F, 0.0F);
					world.spawnEntity(spawnedEntity);
					creatureSpecificInit(spawnedEntity, world, bedPos.posX + 0.5F, bedPos.posY, bedPos.posZ + 0.5F);
					player.wakeUp(true, false, false);
					spawnedEntity.initAfterSpawn();
					spawned = true;
					spawnedAny = true;
				}

				// Also counts attempts where getCanSpawnHere failed; after a success the loop
				// exits because spawned is set.
				++attempt;
			}
		}

		return spawnedAny;
	}
}
