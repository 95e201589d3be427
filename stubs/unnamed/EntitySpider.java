// Stand-in for the host game's EntitySpider hostile mob (name as the tree uses it).
package unnamed;

public class EntitySpider extends LivingEntity
{
    public EntitySpider(WorldServer2 world)
    {
        super(world);
        this.setSize(1.4F, 0.9F);
    }
}
