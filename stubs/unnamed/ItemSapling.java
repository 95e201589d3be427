// Stand-in for the host game's item form of the sapling; the damage is the tree kind, placed as the block's metadata.
package unnamed;

public class ItemSapling extends ItemMultiTextured
{
    public ItemSapling(int id)
    {
        super(id);
    }
}
