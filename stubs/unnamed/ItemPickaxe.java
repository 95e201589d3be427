// Stand-in for the host game's pickaxe (a BlockFlower tool): fast on stone and ores, and the
// harvest level decides which ores drop.
package unnamed;

public class ItemPickaxe extends BlockFlower
{
    private static Block[] effective = new Block[] {
            Block.cobblestone, Block.blockStone, Block.blockDoubleSlabStone, Block.blockSlabStone,
            Block.blockSandstone, Block.blockMossyCobblestone, Block.blockBrick, Block.blockIce,
            Block.blockNetherrack, Block.blockOreCoal, Block.blockOreIron, Block.blockOreGold,
            Block.blockOreDiamond, Block.blockOreLapis, Block.blockOreRedstone,
            Block.blockOreRedstoneGlowing, Block.blockIronStorage, Block.blockGoldStorage,
            Block.blockDiamondStorage, Block.blockLapis, Block.blockObsidian };

    protected ItemPickaxe(int id, ToolMaterial material)
    {
        super(id, 2, material, effective);
    }

    @Override
    public boolean canHarvestBlock(Block block)
    {
        int level = this.toolMaterial.getHarvestLevel();
        if (block == Block.blockObsidian)
        {
            return level >= 3;
        }
        if (block == Block.blockOreDiamond || block == Block.blockDiamondStorage || block == Block.blockOreGold
                || block == Block.blockGoldStorage || block == Block.blockOreRedstone || block == Block.blockOreRedstoneGlowing)
        {
            return level >= 2;
        }
        if (block == Block.blockOreIron || block == Block.blockIronStorage || block == Block.blockOreLapis || block == Block.blockLapis)
        {
            return level >= 1;
        }
        return block.material == Material.rock || block.material == Material.iron;
    }
}
