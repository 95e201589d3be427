// Stand-in for the host game's EntityCow mob (name as the tree uses it).
package unnamed;

public class EntityCow extends AnimalEntity
{
    public EntityCow(WorldServer2 world)
    {
        super(world);
        this.setSize(0.9F, 1.3F);
    }
}
