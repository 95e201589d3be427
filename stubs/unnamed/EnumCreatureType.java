// Stand-in for the host game's spawn categories: counted class, cap per 256 chunks, peaceful.
package unnamed;

public enum EnumCreatureType
{
    monster(LivingEntity.class, 70, false),
    creature(EntitySheep.class, 15, true);

    private final Class<?> creatureClass;
    private final int maxNumberOfCreature;
    private final boolean isPeaceful;

    private EnumCreatureType(Class<?> creatureClass, int maxNumberOfCreature, boolean isPeaceful)
    {
        this.creatureClass = creatureClass;
        this.maxNumberOfCreature = maxNumberOfCreature;
        this.isPeaceful = isPeaceful;
    }

    public Class<?> getCreatureClass()
    {
        return this.creatureClass;
    }

    public int getMaxNumberOfCreature()
    {
        return this.maxNumberOfCreature;
    }

    /** Both categories spawn in air. */
    public Material getCreatureMaterial()
    {
        return Material.air;
    }

    public boolean isPeaceful()
    {
        return this.isPeaceful;
    }
}
