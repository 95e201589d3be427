// Stand-in for the host game's sword: high damage against entities, cuts webs.
package unnamed;

/**
 * Breaking blocks costs it no durability here, unlike Minecraft's sword, which loses two uses.
 */
public class SwordItem extends Items
{
    private final int weaponDamage;

    protected SwordItem(int id, ToolMaterial material)
    {
        super(id);
        this.maxStackSize = 1;
        this.setMaxDamage(material.getMaxUses());
        this.weaponDamage = 4 + material.getDamageVsEntity() * 2;
    }

    @Override
    public float getStrVsBlock(ItemStack stack, Block block)
    {
        return block == Block.blockWeb ? 15.0F : 1.5F;
    }

    @Override
    public boolean hitEntity(ItemStack stack, Entity target, PlayerEntity attacker)
    {
        stack.damageItem(1, attacker);
        return true;
    }

    @Override
    public int getDamageVsEntity(Entity2 entity)
    {
        return this.weaponDamage;
    }

    @Override
    public boolean canHarvestBlock(Block block)
    {
        return block == Block.blockWeb;
    }

    @Override
    public boolean isFull3D()
    {
        return true;
    }
}
