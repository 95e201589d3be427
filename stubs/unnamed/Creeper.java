// Stand-in for the host game's Creeper hostile mob (name as the tree uses it).
package unnamed;

public class Creeper extends LivingEntity
{
    public Creeper(WorldServer2 world)
    {
        super(world);
        this.setSize(0.6F, 1.8F);
    }
}
