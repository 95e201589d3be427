// Stand-in for the host game's fluid block base. Metadata 0 is a source, 1..7 the flow distance,
// and bit 8 marks fluid falling from above.
package unnamed;

public class LiquidHelper extends BlockNonSolid
{
    protected LiquidHelper(int id, Material material)
    {
        super(id, (material == Material.lava ? 14 : 12) * 16 + 13, material);
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    /** The part of the cell that is empty above the fluid surface, 1/9 for a source. */
    public static float getFluidHeightPercent(int meta)
    {
        if (meta >= 8)
        {
            meta = 0;
        }
        return (meta + 1) / 9.0F;
    }

    @Override
    public int tickRate(int delay)
    {
        return this.material == Material.water ? 5 : 30;
    }

    @Override
    public boolean canCollideCheck(int meta, boolean hitLiquid)
    {
        return hitLiquid && meta == 0;
    }

    @Override
    public boolean isCollidable()
    {
        return false;
    }

    @Override
    public int getRenderType()
    {
        return 4;
    }

    @Override
    public int getRenderBlockPass()
    {
        return this.material == Material.water ? 1 : 0;
    }

    @Override
    public int idDropped(int meta, java.util.Random random, int fortune)
    {
        return 0;
    }

    @Override
    public int quantityDropped(java.util.Random random, int fortune)
    {
        return 0;
    }

    /** Water touching lava hardens it: a lava source to obsidian, flowing lava to cobblestone. */
    protected boolean hardenLava(WorldServer2 world, int x, int y, int z)
    {
        if (this.material != Material.lava)
        {
            return false;
        }
        if (world.getBlockMaterial(x, y, z - 1) == Material.water || world.getBlockMaterial(x, y, z + 1) == Material.water
                || world.getBlockMaterial(x - 1, y, z) == Material.water || world.getBlockMaterial(x + 1, y, z) == Material.water
                || world.getBlockMaterial(x, y + 1, z) == Material.water)
        {
            int meta = world.getBlockMetadata(x, y, z);
            world.setBlockAndUpdate(x, y, z, meta == 0 ? Block.blockObsidian.blockId : Block.cobblestone.blockId);
            world.playSound(x + 0.5, y + 0.5, z + 0.5, "random.fizz", 0.5F, 2.6F + (world.random.nextFloat() - world.random.nextFloat()) * 0.8F);
            return true;
        }
        return false;
    }
}
