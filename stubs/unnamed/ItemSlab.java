// Stand-in for the host game's item form of the slab; the damage is the slab kind, placed as the block's metadata.
package unnamed;

public class ItemSlab extends ItemBlock
{
    public ItemSlab(int id)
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
