// Stand-in for the host game's minecart: lets the tree create, test and render it, and a player ride it.
package unnamed;

public class EntityMinecart extends RideableEntity
{
    public EntityMinecart(WorldServer2 world)
    {
        super(world);
    }
}
