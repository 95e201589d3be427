/*
 * Defines a BlockFlower subtype whose constructor passes the given id and tool material to
 * BlockFlower, along with a fixed table of wood-family, pumpkin, door and chest blocks.
 */
package unnamed;

public class BlockBush extends BlockFlower
{
    private static Block[] validBlocks = new Block[] {
    		Block.blockWood,
    		Block.blockBookshelf,
    		Block.blockLog,
    		Block.blockChest,
    		Block.planksRDA,
    		Block.planksRDB,
    		Block.blockFence,
    		Block.blockCraftingTable,
    		Block.blockDoorWood,
    		Block.blockPressurePlateWood,
    		Block.blockStairsWood,
    		Block.blockLitPumpkin,
    		Block.blockPumpkin,
    		Block.blockDoorWood,
    		Block.doorWoodInfdev,
    		Block.blockLockedChest
    		};

    protected BlockBush(int blockId, ToolMaterial material)
    {
        super(blockId, 3, material, validBlocks);
    }
}
