// Stand-in for the host game's item form of leaves: the damage is the leaf kind (meta & 3); placed
// leaves start without the decay-check flag.
package unnamed;

public class ItemLeaves extends ItemBlock
{
    public ItemLeaves(int id)
    {
        super(id);
        this.setMaxDamage(0);
        this.setHasSubtypes(true);
    }

    @Override
    public int getMetadata(int damage)
    {
        return damage & 3;
    }
}
