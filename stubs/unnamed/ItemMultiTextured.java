// Stand-in for the host game's item form of the log; the damage is the wood kind, placed as the block's metadata.
package unnamed;

public class ItemMultiTextured extends ItemBlock
{
    public ItemMultiTextured(int id)
    {
        super(id);
        this.setMaxDamage(0);
        this.setHasSubtypes(true);
    }

    @Override
    public int getMetadata(int damage)
    {
        return damage;
    }
}
