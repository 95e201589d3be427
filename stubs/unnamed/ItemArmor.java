// Stand-in for the host game's armour item: slot type 0 helmet, 1 plate, 2 legs, 3 boots; material
// 0 leather, 1 chain, 2 iron, 3 diamond, 4 gold.
package unnamed;

public class ItemArmor extends Items
{
    private static final int[] REDUCTION_BY_TYPE = new int[] {3, 8, 6, 3};
    private static final int[] DURABILITY_BY_TYPE = new int[] {11, 16, 15, 13};
    private static final int[] DURABILITY_BY_MATERIAL = new int[] {5, 15, 15, 33, 7};
    public final int armorType;
    public final int damageReduceAmount;

    public ItemArmor(int id, int material, int armorType)
    {
        super(id);
        this.armorType = armorType;
        this.damageReduceAmount = REDUCTION_BY_TYPE[armorType];
        this.setMaxDamage(DURABILITY_BY_TYPE[armorType] * DURABILITY_BY_MATERIAL[material]);
        this.maxStackSize = 1;
    }
}
