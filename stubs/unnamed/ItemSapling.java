// Stand-in for the host game's item form of the sapling; the damage is the tree kind, placed as the block's metadata.
package unnamed;

public class ItemSapling extends ItemBlock
{
    public ItemSapling(int id)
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
