// Stand-in for the host game's log: bark on the sides, rings on top and bottom; the metadata is the wood kind.
package unnamed;

public class BlockLog extends Block
{
    protected BlockLog(int id)
    {
        super(id, 20, Material.wood);
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta)
    {
        return side == 1 || side == 0 ? 21 : this.textureIndex;
    }

    /** Cutting a log asks the leaves touching it for a decay check, as a removed leaf does. */
    @Override
    public void onBlockRemoved(WorldServer2 world, int x, int y, int z)
    {
        Block.blockLeaves.onBlockRemoved(world, x, y, z);
    }

    @Override
    protected int damageDropped(int meta, int fortune)
    {
        return meta;
    }
}
