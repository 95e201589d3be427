/*
 * Block whose clicks, walking and activation spawn red dust particles and turn
 * Block.blockOreRedstone into Block.blockOreRedstoneGlowing. A tick on the glowing id turns it
 * back. Each of the three interaction hooks calls updateState before running its inherited
 * behavior. animateTick adds particles only for instances built with lit set. Breaking the block
 * drops 4 or 5 Items.redstone.
 */
package unnamed;

import java.util.Random;

public class RedstoneTorchBlock extends Block
{
    /**
     * Taken from the constructor's lit flag. It decides whether random ticking is enabled and
     * whether animateTick spawns particles.
     */
    private boolean startsLit;

    public RedstoneTorchBlock(int id, int texture, boolean lit)
    {
        super(id, texture, Material.rock);
        
        if(lit) this.setRandomTicking(true);
        this.startsLit = lit;
    }

    /**
     * How many world ticks before ticking
     */
    @Override
    public int tickRate(int version)
    {
        return 30;
    }
    
    @Override
    public void onBlockClicked(WorldServer2 world, int x, int y, int z, PlayerEntity player)
    {
    	this.updateState(world, x, y, z);
        super.onBlockClicked(world, x, y, z, player);  
    }
    
    /**
     * Block's chance to react to an entity walking on it.
     */
    @Override
    public void onEntityWalking(WorldServer2 world, int x, int y, int z, Entity2 entity)
    {
    	this.updateState(world, x, y, z);
        super.onEntityWalking(world, x, y, z, entity);    	
    }
    
    /**
     * Called upon block activation (right click on the block.)
     */
    @Override
    public boolean onBlockActivated(WorldServer2 world, int x, int y, int z, PlayerEntity player)
    {
    	this.updateState(world, x, y, z);
    	return super.onBlockActivated(world, x, y, z, player);
    }
    
    /**
     * Spawns particles and turns the plain ore into the glowing one
     */
    private void updateState(WorldServer2 world, int x, int y, int z)
    {
    	this.spawnRedstoneParticles(world, x, y, z);
    	// The swap happens only when this instance has the plain id. On the glowing id only
    	// particles are spawned, so further interaction leaves the block glowing.
    	if(this.blockId == Block.blockOreRedstone.blockId)
    	{
    		world.setBlockAndUpdate(x, y, z, Block.blockOreRedstoneGlowing.blockId);
    	}
    }
    
    /**
     * Turns the glowing ore back into the plain one.
     */
    @Override
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
    	// Only the glowing id reverts; a tick on the plain id does nothing.
    	if(this.blockId == Block.blockOreRedstoneGlowing.blockId)
    	{
    		world.setBlockAndUpdate(x, y, z, Block.blockOreRedstone.blockId);
    	}
    }

    /**
     * Returns the ID of the items to drop on destruction.
     */
    @Override
    public int idDropped(int meta, Random random, int version)
    {
        return Items.redstone.itemId;
    }

    /**
     * Returns the quantity of items to drop on block destruction.
     */
    @Override
    public int quantityDropped(Random random, int version)
    {
        // nextInt(2) is 0 or 1, so 4 or 5 items drop.
        return 4 + random.nextInt(2);
    }

    /**
     * A random display tick for the block.
     */
    @Override
    public void animateTick(WorldServer2 world, int x, int y, int z, Random random)
    {
        if (this.startsLit)
        {
            this.spawnRedstoneParticles(world, x, y, z);
        }
    }

    /**
     * Spawns redstone particles
     */
    private void spawnRedstoneParticles(WorldServer2 world, int x, int y, int z)
    {
    	// No particles are spawned when the world dimension value is above Dimension2.A101.id + 2.
    	if(world.getWorldDimension() > Dimension2.A101.id + 2) return;
        Random random = world.random;
        // 0.0625 is how far past a face a particle is placed, so that it lands outside the block's
        // unit cube.
        double offset = 0.0625D;

        // Each of the six sides picks a fresh random point inside the block. Sides 0 to 5 test the
        // neighbor above, below, at +z, at -z, at +x and at -x. Where that neighbor is not a
        // normal cube, the matching coordinate is moved just outside that face.
        for (int side = 0; side < 6; ++side)
        {
            double px = x + random.nextFloat();
            double py = y + random.nextFloat();
            double pz = z + random.nextFloat();

            if (side == 0 && !world.isBlockNormalCube(x, y + 1, z))
            {
                py = (double)(y + 1) + offset;
            }

            if (side == 1 && !world.isBlockNormalCube(x, y - 1, z))
            {
                py = (double)(y + 0) - offset;
            }

            if (side == 2 && !world.isBlockNormalCube(x, y, z + 1))
            {
                pz = (double)(z + 1) + offset;
            }

            if (side == 3 && !world.isBlockNormalCube(x, y, z - 1))
            {
                pz = (double)(z + 0) - offset;
            }

            if (side == 4 && !world.isBlockNormalCube(x + 1, y, z))
            {
                px = (double)(x + 1) + offset;
            }

            if (side == 5 && !world.isBlockNormalCube(x - 1, y, z))
            {
                px = (double)(x + 0) - offset;
            }

            // A point still inside the cube means that side's neighbor is a normal cube, so
            // nothing spawns. Example: at y = 10 with no normal cube above, side 0 sets py =
            // 11.0625, which is greater than 11, so a particle appears. With a normal cube above,
            // py stays between 10 and 11 and no particle appears.
            if (px < x || px > x + 1 || py < y || py > y + 1 || pz < z || pz > z + 1)
            {
                world.spawnParticleAt("reddust", px, py, pz, 0.0D, 0.0D, 0.0D);
            }
        }
    }
}
