// Stand-in for the host game's item form of the wool; the damage is the colour, placed as the block's metadata.
package unnamed;

public class ItemClothBlock extends ItemMultiTextured
{
    public ItemClothBlock(int id)
    {
        super(id);
    }
}
