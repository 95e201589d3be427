// Stand-in for the host game's storage block of gold, iron or diamond.
package unnamed;


public class BlockMetal extends Block
{
    protected BlockMetal(int id, int texture)
    {
        super(id, texture, Material.iron);
    }

    @Override
    public int getTextureIndex(int side)
    {
        return this.textureIndex;
    }
}
