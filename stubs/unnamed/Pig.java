// Stand-in for the host game's Pig mob (name as the tree uses it).
package unnamed;

public class Pig extends AnimalEntity
{
    public Pig(WorldServer2 world)
    {
        super(world);
        this.setSize(0.9F, 0.9F);
    }
}
