// Stand-in for the host game's sandstone: its own top and bottom faces.
package unnamed;


public class BlockSandstone extends Block
{
    protected BlockSandstone(int id)
    {
        super(id, 192, Material.rock);
    }

    @Override
    public int getTextureIndex(int side)
    {
        return side == 1 ? this.textureIndex - 16 : (side == 0 ? this.textureIndex + 16 : this.textureIndex);
    }
}
