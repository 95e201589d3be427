// Stand-in for the host game's crafting table: a right click opens the 3x3 crafting screen.
package unnamed;


public class BlockCraftingTable extends Block
{
    protected BlockCraftingTable(int id)
    {
        super(id, 59, Material.wood);
    }

    @Override
    public int getTextureIndex(int side)
    {
        return side == 1 ? this.textureIndex - 16 : (side == 0 ? 4 : (side == 2 || side == 4 ? this.textureIndex + 1 : this.textureIndex));
    }

    @Override
    public boolean onBlockActivated(WorldServer2 world, int x, int y, int z, PlayerEntity player)
    {
        if (!world.isRemote)
        {
            player.displayWorkbenchGui(x, y, z);
        }
        return true;
    }
}
