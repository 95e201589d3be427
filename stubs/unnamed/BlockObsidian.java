// Stand-in for the host game's obsidian block.
package unnamed;


public class BlockObsidian extends Block
{
    protected BlockObsidian(int id, int texture)
    {
        super(id, texture, Material.rock);
    }
}
