// Stand-in for the host game's leaves base: a see-through block with a fancy-graphics flag.
package unnamed;

public class LeavesBaseBlock extends Block
{
    protected boolean fancyGraphics;

    protected LeavesBaseBlock(int id, int texture, Material material, boolean fancyGraphics)
    {
        super(id, texture, material);
        this.fancyGraphics = fancyGraphics;
    }
}
