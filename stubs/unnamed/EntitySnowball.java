// Stand-in for the host game's thrown snowball: a projectile that breaks on impact.
package unnamed;

public class EntitySnowball extends Projectile
{
    public EntitySnowball(WorldServer2 world)
    {
        super(world);
    }
}
