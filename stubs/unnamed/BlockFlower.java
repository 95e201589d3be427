// Stand-in for the host game's tool item base (named BlockFlower in this tree): wear per use and
// extra mining speed against the blocks it is made for.
package unnamed;

public class BlockFlower extends Items
{
    private final Block[] effectiveAgainst;
    private final float efficiency;
    private final int damageVsEntity;
    protected final ToolMaterial toolMaterial;

    protected BlockFlower(int id, int damage, ToolMaterial material, Block[] effectiveAgainst)
    {
        super(id);
        this.toolMaterial = material;
        this.effectiveAgainst = effectiveAgainst;
        this.maxStackSize = 1;
        this.setMaxDamage(material.getMaxUses());
        this.efficiency = material.getEfficiency();
        this.damageVsEntity = damage + material.getDamageVsEntity();
    }

    @Override
    public float getStrVsBlock(ItemStack stack, Block block)
    {
        for (Block b : this.effectiveAgainst)
        {
            if (b == block)
            {
                return this.efficiency;
            }
        }
        return 1.0F;
    }

    @Override
    public boolean hitEntity(ItemStack stack, Entity target, PlayerEntity attacker)
    {
        stack.damageItem(2, attacker);
        return true;
    }

    @Override
    public int getDamageVsEntity(Entity2 entity)
    {
        return this.damageVsEntity;
    }

    @Override
    public boolean isFull3D()
    {
        return true;
    }
}
