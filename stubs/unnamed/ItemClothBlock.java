// Stand-in for the host game's item form of the wool; the damage is the colour, placed as the block's metadata.
package unnamed;

public class ItemClothBlock extends ItemBlock
{
    public ItemClothBlock(int id)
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
