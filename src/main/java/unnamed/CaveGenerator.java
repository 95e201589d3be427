/*
 * Carves random tunnels and rooms into one chunk's block array, indexed as (x * 16 + z) * 128 + y.
 * recursiveGenerate is called once for each nearby source chunk (xOffset, zOffset) and picks how
 * many tunnels start there and where. carveTunnel then walks each tunnel one step at a time,
 * steering yaw and pitch at random. At each step that lands near the target chunk (chunkX,
 * chunkZ), it clears netherrack, dirt and grass inside an ellipsoid. Tunnels split into two
 * narrower branches partway along, while rooms from startTunnel stop after their first carve. All
 * randomness is drawn from the inherited rand, so the result depends on the order of these calls.
 */
package unnamed;

import java.util.Random;

public class CaveGenerator extends MapGenBase {
	
	/**
	 * Starts a room 1 to 7 wide: step -1 marks it as a room, and maxSteps -1 lets carveTunnel
	 * choose the length.
	 */
	protected void startTunnel(int chunkX, int chunkZ, byte[] chunkBlocks, double posX, double posY, double posZ) {
		this.carveTunnel(chunkX, chunkZ, chunkBlocks, posX, posY, posZ, 1.0F + this.rand.nextFloat() * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
	}
	
	protected void carveTunnel(int chunkX, int chunkZ, byte[] chunkBlocks, double posX, double posY, double posZ, float width, float yaw, float pitch, int step, int maxSteps, double heightScale) {
		double centerX = chunkX * 16 + 8;
		double centerZ = chunkZ * 16 + 8;
		float yawChange = 0.0F;
		float pitchChange = 0.0F;
		// Each tunnel takes exactly one nextLong from rand to seed its own generator, so a long
		// tunnel does not shift the draws of the tunnels after it.
		Random tunnelRandom = new Random(this.rand.nextLong());
		if(maxSteps <= 0) {
			// range must be at least 2, or nextInt gets a bound of 0. With range 8: maxLength is
			// 112, nextInt(28) gives 0 to 27, and maxSteps lands in 85..112.
			int maxLength = this.range * 16 - 16;
			maxSteps = maxLength - tunnelRandom.nextInt(maxLength / 4);
		}
		
		boolean isRoom = false;
		// A room starts at the midpoint, where the sine in the radius peaks at 1, so it is carved
		// at its widest of 1.5 + width.
		if(step == -1) {
			step = maxSteps / 2;
			isRoom = true;
		}
		
		// The branch point falls in [maxSteps/4, 3*maxSteps/4); for 100 steps that is 25 to 74.
		int branchStep = tunnelRandom.nextInt(maxSteps / 2) + maxSteps / 4;
		// One tunnel in six keeps its pitch longer (decay 0.92 instead of 0.7), so it climbs or
		// falls more steeply.
		boolean steep = tunnelRandom.nextInt(6) == 0;
		
		for(; step < maxSteps; ++step) {
			// The radius is 1.5 at both ends and 1.5 + width at the middle step.
			double horizontalRadius = 1.5D + MathHelper.sin(step * 3.1415927F / maxSteps) * width * 1.0F;
			double verticalRadius = horizontalRadius * heightScale;
			float cosPitch = MathHelper.cos(pitch);
			float sinPitch = MathHelper.sin(pitch);
			posX += MathHelper.cos(yaw) * cosPitch;
			posY += sinPitch;
			posZ += MathHelper.sin(yaw) * cosPitch;
			if(steep) {
				pitch *= 0.92F;
			} else {
				pitch *= 0.7F;
			}
			
			pitch += pitchChange * 0.1F;
			yaw += yawChange * 0.1F;
			pitchChange *= 0.9F;
			yawChange *= 0.75F;
			// These random nudges feed the change rates, and the decays above smooth them, so the
			// direction drifts instead of jerking.
			pitchChange += (tunnelRandom.nextFloat() - tunnelRandom.nextFloat()) * tunnelRandom.nextFloat() * 2.0F;
			yawChange += (tunnelRandom.nextFloat() - tunnelRandom.nextFloat()) * tunnelRandom.nextFloat() * 4.0F;
			// Only tunnels wider than 1 branch, and never rooms. The two branches turn 90 degrees
			// left and right, are 0.5 to 1 wide and round in section, and reuse the same step
			// count, after which this tunnel ends.
			if(!isRoom && step == branchStep && width > 1.0F) {
				this.carveTunnel(chunkX, chunkZ, chunkBlocks, posX, posY, posZ, tunnelRandom.nextFloat() * 0.5F + 0.5F, yaw - 1.5707964F, pitch / 3.0F, step, maxSteps, 1.0D);
				this.carveTunnel(chunkX, chunkZ, chunkBlocks, posX, posY, posZ, tunnelRandom.nextFloat() * 0.5F + 0.5F, yaw + 1.5707964F, pitch / 3.0F, step, maxSteps, 1.0D);
				return;
			}
			
			// An ordinary tunnel skips carving on about a quarter of its steps but still moves on,
			// which leaves gaps in its outline.
			if(isRoom || tunnelRandom.nextInt(4) != 0) {
				double deltaX = posX - centerX;
				double deltaZ = posZ - centerZ;
				double stepsLeft = maxSteps - step;
				double maxDistance = width + 2.0F + 16.0F;
				// Ends the tunnel once it cannot come back near the chunk. For example, width 2
				// gives a limit of 20, and at 60 blocks away with 30 steps left, 3600 - 900 > 400.
				if(deltaX * deltaX + deltaZ * deltaZ - stepsLeft * stepsLeft > maxDistance * maxDistance) {
					return;
				}
				
				// Carves only when the step lies within 16 plus twice the radius of the chunk
				// centre on both X and Z.
				if(posX >= centerX - 16.0D - horizontalRadius * 2.0D && posZ >= centerZ - 16.0D - horizontalRadius * 2.0D && posX <= centerX + 16.0D + horizontalRadius * 2.0D && posZ <= centerZ + 16.0D + horizontalRadius * 2.0D) {
					// The box is moved to chunk-local coordinates with a one-block margin, then
					// clamped to 0..16 on X and Z and to 1..120 on Y.
					int minX = MathHelper.floor(posX - horizontalRadius) - chunkX * 16 - 1;
					int maxX = MathHelper.floor(posX + horizontalRadius) - chunkX * 16 + 1;
					int minY = MathHelper.floor(posY - verticalRadius) - 1;
					int maxY = MathHelper.floor(posY + verticalRadius) + 1;
					int minZ = MathHelper.floor(posZ - horizontalRadius) - chunkZ * 16 - 1;
					int maxZ = MathHelper.floor(posZ + horizontalRadius) - chunkZ * 16 + 1;
					if(minX < 0) {
						minX = 0;
					}
					
					if(maxX > 16) {
						maxX = 16;
					}
					
					if(minY < 1) {
						minY = 1;
					}
					
					if(maxY > 120) {
						maxY = 120;
					}
					
					if(minZ < 0) {
						minZ = 0;
					}
					
					if(maxZ > 16) {
						maxZ = 16;
					}
					
					// Skip carving when lava lies inside or on the shell of the box
					boolean foundLava = false;
					int blockX;
					for(blockX = minX; !foundLava && blockX < maxX; ++blockX) {
						for(int blockZ = minZ; !foundLava && blockZ < maxZ; ++blockZ) {
							// The scan runs from one above the box to one below it; the check
							// below keeps the index inside the 0..127 column.
							for(int blockY = maxY + 1; !foundLava && blockY >= minY - 1; --blockY) {
								int index = (blockX * 16 + blockZ) * 128 + blockY;
								if(blockY >= 0 && blockY < 128) {
									if(chunkBlocks[index] == Block.blockLavaMoving.blockId || chunkBlocks[index] == Block.blockLavaStill.blockId) {
										foundLava = true;
									}
									
									// Inside columns jump straight to the layer under the box, so
									// only the box's edge columns are scanned in full.
									if(blockY != minY - 1 && blockX != minX && blockX != maxX - 1 && blockZ != minZ && blockZ != maxZ - 1) {
										blockY = minY;
									}
								}
							}
						}
					}
					
					if(!foundLava) {
						for(blockX = minX; blockX < maxX; ++blockX) {
							// Offsets are divided by the radius so that the ellipsoid test becomes
							// a unit-sphere test.
							double scaledX = (blockX + chunkX * 16 + 0.5D - posX) / horizontalRadius;
							
							for(int blockZ = minZ; blockZ < maxZ; ++blockZ) {
								double scaledZ = (blockZ + chunkZ * 16 + 0.5D - posZ) / horizontalRadius;
								int index = (blockX * 16 + blockZ) * 128 + maxY;
								for(int blockY = maxY - 1; blockY >= minY; --blockY) {
									double scaledY = (blockY + 0.5D - posY) / verticalRadius;
									// Cutting off everything below -0.7 of the vertical radius
									// gives the carved space a flat floor.
									if(scaledY > -0.7D && scaledX * scaledX + scaledY * scaledY + scaledZ * scaledZ < 1.0D) {
										byte block = chunkBlocks[index];
										if(block == Block.blockNetherrack.blockId || block == Block.blockDirt.blockId || block == Block.blockGrass.blockId) {
											chunkBlocks[index] = 0;
										}
									}
									
									--index;
								}
							}
						}
						
						// A room carves once, at its widest step, and then stops.
						if(isRoom) {
							break;
						}
					}
				}
			}
		}
		
	}
	
	@Override
	protected void recursiveGenerate(WorldServer2 world, int xOffset, int zOffset, int chunkX, int chunkZ, byte[] chunkBlocks){
		// The nested draws make small counts far more likely than large ones, up to a maximum of
		// 9. On top of that, four source chunks in five get no tunnels.
		int tunnelCount = this.rand.nextInt(this.rand.nextInt(this.rand.nextInt(10) + 1) + 1);
		if(this.rand.nextInt(5) != 0) {
			tunnelCount = 0;
		}
		
		for(int tunnel = 0; tunnel < tunnelCount; ++tunnel) {
			// Start points lie inside the source chunk, at any height from 0 to 127.
			double posX = xOffset * 16 + this.rand.nextInt(16);
			double posY = this.rand.nextInt(128);
			double posZ = zOffset * 16 + this.rand.nextInt(16);
			int branches = 1;
			// One start point in four gets a room first and then 1 to 4 tunnels leaving it,
			// instead of 1.
			if(this.rand.nextInt(4) == 0) {
				this.startTunnel(chunkX, chunkZ, chunkBlocks, posX, posY, posZ);
				branches += this.rand.nextInt(4);
			}
			
			for(int branch = 0; branch < branches; ++branch) {
				float yaw = this.rand.nextFloat() * 3.1415927F * 2.0F;
				float pitch = (this.rand.nextFloat() - 0.5F) * 2.0F / 8.0F;
				// The width before doubling is 0 to 3. Passing step 0 and maxSteps 0 gives a full
				// random-length tunnel that starts from its thin end.
				float width = this.rand.nextFloat() * 2.0F + this.rand.nextFloat();
				this.carveTunnel(chunkX, chunkZ, chunkBlocks, posX, posY, posZ, width * 2.0F, yaw, pitch, 0, 0, 0.5D);
			}
		}
		
	}
}
