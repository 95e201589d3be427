// Stand-in for the host game's boat: lets the tree create, test and render it, and a player ride it.
package unnamed;

public class EntityBoat extends RideableEntity
{
    public EntityBoat(WorldServer2 world)
    {
        super(world);
    }
}
