// Stand-in for the host game's EntitySquid mob (name as the tree uses it).
package unnamed;

public class EntitySquid extends Entity
{
    public EntitySquid(WorldServer2 world)
    {
        super(world);
        this.setSize(0.95F, 0.95F);
    }
}
