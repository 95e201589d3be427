// Stand-in for the host game's thrown egg: a projectile that breaks on impact.
package unnamed;

public class EntityEgg extends Projectile
{
    public EntityEgg(WorldServer2 world)
    {
        super(world);
    }

    public EntityEgg(WorldServer2 world, double x, double y, double z)
    {
        super(world, x, y, z);
    }
}
