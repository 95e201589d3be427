package unnamed;

/**
 * Uses pathing weights that favour grass and light, and allows spawning only on grass with sky
 * light above 8.
 */
public abstract class AnimaloidBase extends EntityPathingAI implements Animal
{
    public AnimaloidBase(WorldServer2 world)
    {
        super(world);
        entityType = "animaloid";
    }

    /**
     * Grass below the block scores 10, any other block its brightness minus 0.5.
     */
    @Override
    protected float getBlockWeight(int x, int y, int z)
    {
    	return Block.blockList[worldObj.getBlockId(x, y - 1, z)] instanceof BlockGrass ? 10.0F : worldObj.getBrightness(x, y, z) - 0.5F;
    }

    /**
     * Writes custom NBT data.
     */
    @Override
    public void writeCustomNBT(NBTTagCompound tag)
    {
        super.writeCustomNBT(tag);
    }

    /**
     * Reads custom NBT data.
     */
    @Override
    public void readCustomNBT(NBTTagCompound tag)
    {
        super.readCustomNBT(tag);
    }

    /**
     * The animaloid only spawns on grass with a light level above 8.
     */
    @Override
    public boolean isValidPosition()
    {
        int i = MathHelper.floor(posX);
        // Uses the bounding box bottom, so j is the block the feet occupy and j - 1 the block
        // beneath.
        int j = MathHelper.floor(boundingBox.minY);
        int k = MathHelper.floor(posZ);        
        // The cheap grass and light tests run before the inherited checks, which only run when
        // both pass.
        return Block.blockList[this.worldObj.getBlockId(i, j - 1, k)] instanceof BlockGrass && this.worldObj.getRawLightValue(i, j, k) > 8 && super.isValidPosition();
    }

    /**
     * Gets the max age of the animaloid
     */
    @Override
    public int getMaxAge()
    {
        return 120;
    }
}
