// Stand-in for the host game's renderer of a thrown item (potion, snowball) as a flat sprite of the given item
// icon; not drawn here.
package unnamed;

public class ItemSpriteRenderer extends Renderer
{
    public ItemSpriteRenderer(int iconIndex)
    {
    }
}
