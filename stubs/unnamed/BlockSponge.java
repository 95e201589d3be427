// Stand-in for the host game's sponge block.
package unnamed;


public class BlockSponge extends Block
{
    protected BlockSponge(int id)
    {
        super(id, 48, Material.earth);
    }
}
