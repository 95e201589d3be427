// Stand-in for the host game's thrown ender pearl: a projectile that breaks on impact.
package unnamed;

public class EntityEnderPearl extends Projectile
{
    public EntityEnderPearl(WorldServer2 world)
    {
        super(world);
    }
}
