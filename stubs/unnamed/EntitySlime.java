// Stand-in for the host game's EntitySlime hostile mob (name as the tree uses it).
package unnamed;

public class EntitySlime extends LivingEntity
{
    public EntitySlime(WorldServer2 world)
    {
        super(world);
        this.setSize(0.6F, 0.6F);
    }
}
