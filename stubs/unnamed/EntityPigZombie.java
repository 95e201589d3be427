// Stand-in for the host game's EntityPigZombie hostile mob (name as the tree uses it).
package unnamed;

public class EntityPigZombie extends LivingEntity
{
    public EntityPigZombie(WorldServer2 world)
    {
        super(world);
        this.setSize(0.6F, 1.8F);
    }
}
