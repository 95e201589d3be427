package unnamed;

public class RespawnBlock extends Block {
    public RespawnBlock(int id, int tex) {
        super(id, tex, Material.wood);
    }
    
    @Override
    public boolean onBlockActivated(WorldServer2 world, int x, int y, int z, PlayerEntity playerentity) {
    	// The client reports the click as handled without changing anything; the respawn point is
    	// only set where the world is not remote.
    	if (world.isRemote) {
    		return true;
    	}
    	
    	// Only ids that are multiples of 3, the source dimensions in Dimension2, accept a respawn
    	// point.
    	if (playerentity.entityDimension % 3 == 0) {
    		playerentity.respawnDimension = playerentity.entityDimension;
    		playerentity.addChatMessage("Dimension Respawn set.");
            // Pitch falls between 0.5 and 1.0.
            world.playSound(x, y, z, "random.wood click", 1.0F, world.random.nextFloat() * world.random.nextFloat() * 0.5F + 0.5F);
    		for (int count = 0; count < 16; ++count) {
                double x0 = world.random.nextGaussian() * 0.02;
                double y0 = world.random.nextGaussian() * 0.02;
                double z0 = world.random.nextGaussian() * 0.02;
                double d = 4.0;
                // Smoke starts between x-0.5 and x+1.5, y-0.75 and y+1.25, z-0.5 and z+1.5,
                // shifted slightly against its own velocity.
                world.spawnParticleAt("smoke", (double) (x + 3.5F) + world.random.nextFloat() * 2.0F - 4.0 - x0 * d, (double) (y - 0.75F) + world.random.nextFloat() * 2.0F - y0 * d, (double) (z + 3.5F) + world.random.nextFloat() * 2.0F - 4.0 - z0 * d, x0, y0, z0);
            }
    	} else {
    		playerentity.addChatMessage("Cannot set respawn here!");
    	}
    	
        return true;
    }
}
