/*
 * A wooden block that, on the server side, sets the activating player's respawn dimension, but
 * only when the player's current dimension id is a multiple of 3. Success plays a click and puffs
 * smoke; any other id only sends a refusal message.
 */
package unnamed;

public class RespawnBlock extends Block {
    public RespawnBlock(int id, int tex) {
        super(id, tex, Material.wood);
    }
    
    @Override
    public boolean onBlockActivated(WorldServer2 world, int x, int y, int z, PlayerEntity player) {
    	// The client side reports the activation as handled and changes nothing.
    	if (world.isRemote) {
    		return true;
    	}
    	
    	// Same base-id test that getSourceDimension uses; ids with a remainder of 1 or 2 are
    	// refused.
    	if (player.entityDimension % 3 == 0) {
    		player.respawnDimension = player.entityDimension;
    		player.addChatMessage("Dimension Respawn set.");
            // The pitch is the product of two random floats in [0, 1), scaled to [0.5, 1.0).
            world.playSound(x, y, z, "random.wood click", 1.0F, world.random.nextFloat() * world.random.nextFloat() * 0.5F + 0.5F);
    		for (int count = 0; count < 16; ++count) {
                double motionX = world.random.nextGaussian() * 0.02;
                double motionY = world.random.nextGaussian() * 0.02;
                double motionZ = world.random.nextGaussian() * 0.02;
                double shiftFactor = 4.0;
                // Each of the 16 puffs starts in a span from x - 0.5 to x + 1.5, and likewise for
                // z. It is shifted back along its small Gaussian velocity by four times that
                // velocity.
                world.spawnParticleAt("smoke", (double) (x + 3.5F) + world.random.nextFloat() * 2.0F - 4.0 - motionX * shiftFactor, (double) (y - 0.75F) + world.random.nextFloat() * 2.0F - motionY * shiftFactor, (double) (z + 3.5F) + world.random.nextFloat() * 2.0F - 4.0 - motionZ * shiftFactor, motionX, motionY, motionZ);
            }
    	} else {
    		player.addChatMessage("Cannot set respawn here!");
    	}
    	
        return true;
    }
}
