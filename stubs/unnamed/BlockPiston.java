// Stand-in for the host game's piston base (sticky or plain).
package unnamed;


public class BlockPiston extends Block
{
    protected BlockPiston(int id, int texture, boolean sticky)
    {
        super(id, texture, Material.rock);
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }

    @Override
    public int getRenderType()
    {
        return 16;
    }
}
