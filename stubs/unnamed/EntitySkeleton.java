// Stand-in for the host game's EntitySkeleton hostile mob (name as the tree uses it).
package unnamed;

public class EntitySkeleton extends LivingEntity
{
    public EntitySkeleton(WorldServer2 world)
    {
        super(world);
        this.setSize(0.6F, 1.8F);
    }
}
