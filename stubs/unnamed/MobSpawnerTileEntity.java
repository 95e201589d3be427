// Stand-in for the host game's mob spawner tile entity: spawns the named mob near a close player.
package unnamed;

import net.minecraft.avit.mob.EntityZombieHell;

public class MobSpawnerTileEntity extends TileEntity
{
    /**
     * Only these five names map to a mob class in this stub, and any other name makes updateEntity
     * spawn nothing, whereas the host game's spawner creates the mob by name from its entity
     * registry.
     */
    private static final String[] NAMES = {"Skeleton", "Spider", "Zombie", "ZombieHell", "Pig"};
    private static final Class<?>[] CLASSES = {EntitySkeleton.class, EntitySpider.class, Zombie.class, EntityZombieHell.class, Pig.class};

    private String entityName = "Pig";
    private int delay = 20;

    public String getEntityName()
    {
        return this.entityName;
    }

    public void setEntityName(String name)
    {
        this.entityName = name;
    }

    private Class<?> getEntityClass()
    {
        for (int i = 0; i < NAMES.length; i++)
        {
            if (NAMES[i].equals(this.entityName))
            {
                return CLASSES[i];
            }
        }
        return null;
    }

    /** Every 200 to 799 ticks, with a player within 16 blocks, up to four mobs appear around the block. */
    @Override
    public void updateEntity()
    {
        if (this.worldObj == null || this.worldObj.isRemote || this.worldObj.getClosestPlayer(this.xCoord + 0.5D, this.yCoord + 0.5D, this.zCoord + 0.5D, 16.0D) == null)
        {
            return;
        }
        if (--this.delay > 0)
        {
            return;
        }
        this.delay = 200 + this.worldObj.random.nextInt(600);
        Class<?> type = this.getEntityClass();
        if (type == null)
        {
            return;
        }
        for (int i = 0; i < 4; i++)
        {
            Entity2 entity;
            try
            {
                entity = (Entity2)type.getConstructor(WorldServer2.class).newInstance(this.worldObj);
            }
            catch (Exception e)
            {
                return;
            }
            double x = this.xCoord + (this.worldObj.random.nextDouble() - this.worldObj.random.nextDouble()) * 4.0D;
            double y = this.yCoord + this.worldObj.random.nextInt(3) - 1;
            double z = this.zCoord + (this.worldObj.random.nextDouble() - this.worldObj.random.nextDouble()) * 4.0D;
            entity.setLocationAndAngles(x, y, z, this.worldObj.random.nextFloat() * 360.0F, 0.0F);
            if (!(entity instanceof Entity) || ((Entity)entity).getCanSpawnHere())
            {
                this.worldObj.spawnEntity(entity);
            }
        }
    }

    @Override
    public void readFromNBT(NBTTagCompound tag)
    {
        super.readFromNBT(tag);
        this.entityName = tag.getString("EntityId");
        this.delay = tag.getShort("Delay");
    }

    @Override
    public void writeToNBT(NBTTagCompound tag)
    {
        super.writeToNBT(tag);
        tag.setString("EntityId", this.entityName);
        tag.setShort("Delay", (short)this.delay);
    }
}
