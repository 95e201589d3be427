// Stand-in for the host game's EntityChicken mob (name as the tree uses it).
package unnamed;

public class EntityChicken extends AnimalEntity
{
    public EntityChicken(WorldServer2 world)
    {
        super(world);
        this.setSize(0.3F, 0.4F);
    }
}
