// Stand-in for the host game's wool block: the metadata is the colour, kept when dropped.
package unnamed;


public class BlockWool extends Block
{
    public BlockWool()
    {
        super(35, 64, Material.wood);
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta)
    {
        if (meta == 0)
        {
            return this.textureIndex;
        }
        int colour = ~(meta & 15) & 15;
        return 113 + ((colour & 8) >> 3) + (colour & 7) * 16;
    }

    @Override
    protected int damageDropped(int meta, int fortune)
    {
        return meta;
    }
}
