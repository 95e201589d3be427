// Stand-in for the host game's EntityWolf mob (name as the tree uses it).
package unnamed;

public class EntityWolf extends TameableEntity
{
    public EntityWolf(WorldServer2 world)
    {
        super(world);
        this.setSize(0.8F, 0.8F);
    }
}
