package net.minecraft.avit;

/**
 * The stats of the tool tier that fits a version: harvest level, uses, mining efficiency and the
 * damage the tool adds against entities.
 */
public class ToolDurabilityParser
{
    public final int harvestLevel;
    public final int maxUses;
    public final float efficiency;
    public final int damageVsEntity;

    public ToolDurabilityParser(int harvestLevel, int maxUses, float efficiency, int damageVsEntity)
    {
        this.harvestLevel = harvestLevel;
        this.maxUses = maxUses;
        this.efficiency = efficiency;
        this.damageVsEntity = damageVsEntity;
    }
}
