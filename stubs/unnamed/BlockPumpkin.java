// Stand-in for the host game's pumpkin and jack-o'-lantern: the face (meta 0-3) turns toward the
// placer.
package unnamed;

public class BlockPumpkin extends Block
{
    private final boolean lit;

    protected BlockPumpkin(int id, int texture, boolean lit)
    {
        super(id, texture, Material.wood);
        this.lit = lit;
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta)
    {
        if (side == 1 || side == 0)
        {
            return this.textureIndex;
        }
        int face = this.textureIndex + 1 + 16 + (this.lit ? 1 : 0);
        return (meta == 2 && side == 2) || (meta == 3 && side == 5) || (meta == 0 && side == 3) || (meta == 1 && side == 4) ? face : this.textureIndex + 16;
    }

    @Override
    public int getTextureIndex(int side)
    {
        return side == 1 || side == 0 ? this.textureIndex : (side == 3 ? this.textureIndex + 1 + 16 + (this.lit ? 1 : 0) : this.textureIndex + 16);
    }

    @Override
    public void onBlockPlacedBy(WorldServer2 world, int x, int y, int z, Entity placer)
    {
        int facing = MathHelper.floor((placer.rotationYaw * 4.0F / 360.0F) + 2.5D) & 3;
        world.setBlockWithNotify(x, y, z, this.blockId, facing);
    }
}
