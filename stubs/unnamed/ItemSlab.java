// Stand-in for the host game's item form of the slab; the damage is the slab kind, placed as the block's metadata.
package unnamed;

public class ItemSlab extends ItemMultiTextured
{
    public ItemSlab(int id)
    {
        super(id);
    }
}
