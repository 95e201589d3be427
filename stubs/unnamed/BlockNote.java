// Stand-in for the host game's note block: a right click plays a note.
package unnamed;


public class BlockNote extends Block
{
    protected BlockNote(int id)
    {
        super(id, 74, Material.wood);
    }

    @Override
    public boolean onBlockActivated(WorldServer2 world, int x, int y, int z, PlayerEntity player)
    {
        world.playSound(x + 0.5, y + 0.5, z + 0.5, "note.harp", 3.0F, 1.0F);
        return true;
    }
}
