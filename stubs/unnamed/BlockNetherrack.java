// Stand-in for the host game's netherrack block.
package unnamed;


public class BlockNetherrack extends Block
{
    protected BlockNetherrack(int id, int texture)
    {
        super(id, texture, Material.rock);
    }
}
