// Stand-in for the host game's Zombie hostile mob (name as the tree uses it).
package unnamed;

public class Zombie extends LivingEntity
{
    public Zombie(WorldServer2 world)
    {
        super(world);
        this.setSize(3.6F, 10.8F);
    }
}
