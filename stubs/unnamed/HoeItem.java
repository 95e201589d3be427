// Stand-in for the host game's hoe: tills grass or dirt with air above into farmland.
package unnamed;

public class HoeItem extends Items
{
    protected HoeItem(int id, ToolMaterial material)
    {
        super(id);
        this.maxStackSize = 1;
        this.setMaxDamage(material.getMaxUses());
    }

    @Override
    public boolean onItemUse(ItemStack stack, PlayerEntity player, WorldServer2 world, int x, int y, int z, int side)
    {
        int id = world.getBlockId(x, y, z);
        if (side == 0 || world.getBlockId(x, y + 1, z) != 0 || (id != Block.blockGrass.blockId && id != Block.blockDirt.blockId))
        {
            return false;
        }
        Block farmland = Block.blockFarmland;
        int version = world.getWorldDimension();
        world.playSound(x + 0.5, y + 0.5, z + 0.5, farmland.stepSound.getName(version), (farmland.stepSound.getVolume(version) + 1.0F) / 2.0F, farmland.stepSound.getPitch(version) * 0.8F);
        if (!world.isRemote)
        {
            world.setBlockAndUpdate(x, y, z, farmland.blockId);
            stack.damageItem(1, player);
        }
        return true;
    }

    @Override
    public boolean isFull3D()
    {
        return true;
    }
}
