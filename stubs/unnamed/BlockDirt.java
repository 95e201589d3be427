// Stand-in for the host game's dirt block.
package unnamed;


public class BlockDirt extends Block
{
    protected BlockDirt(int id, int texture)
    {
        super(id, texture, Material.earth);
    }
}
