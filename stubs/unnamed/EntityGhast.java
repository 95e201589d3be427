// Stand-in for the host game's EntityGhast hostile mob (name as the tree uses it).
package unnamed;

public class EntityGhast extends LivingEntity
{
    public EntityGhast(WorldServer2 world)
    {
        super(world);
        this.setSize(4.0F, 4.0F);
    }
}
