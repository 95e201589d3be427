// Stand-in for the host game's shovel (a BlockFlower tool): fast on soft ground, harvests snow.
package unnamed;

public class ItemShovel extends BlockFlower
{
    private static Block[] effective = new Block[] {
            Block.blockGrass, Block.blockDirt, Block.blockSand, Block.blockGravel, Block.blockSnowLayer,
            Block.blockSnowBlock, Block.blockClay, Block.blockFarmland, Block.blockSoulSand };

    protected ItemShovel(int id, ToolMaterial material)
    {
        super(id, 1, material, effective);
    }

    @Override
    public boolean canHarvestBlock(Block block)
    {
        return block == Block.blockSnowLayer || block == Block.blockSnowBlock;
    }
}
