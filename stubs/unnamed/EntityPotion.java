// Stand-in for the host game's thrown potion: a projectile that breaks on impact.
package unnamed;

public class EntityPotion extends Projectile
{
    public EntityPotion(WorldServer2 world)
    {
        super(world);
    }

    public EntityPotion(WorldServer2 world, double x, double y, double z)
    {
        super(world, x, y, z);
    }
}
