// Stand-in for the host game's bookshelf: planks on top and bottom.
package unnamed;


public class BlockBookshelf extends Block
{
    protected BlockBookshelf(int id, int texture)
    {
        super(id, texture, Material.wood);
    }

    @Override
    public int getTextureIndex(int side)
    {
        return side <= 1 ? 4 : this.textureIndex;
    }
}
