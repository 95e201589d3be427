// Stand-in for the host game's item form of the (sticky) piston.
package unnamed;

public class ItemPiston extends ItemBlock
{
    public ItemPiston(int id)
    {
        super(id);
    }
}
