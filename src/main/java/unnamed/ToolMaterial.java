package unnamed;

import net.minecraft.avit.ToolDurabilityParser;

/**
 * Each group of five holds wood, stone, iron, emerald and gold in that order, so adding 5 to an id
 * gives the same kind one group further on.
 */
public enum ToolMaterial
{
    WOOD(0, 0, 59, 2.0F, 0),
    STONE(1, 1, 131, 4.0F, 1),
    IRON(2, 2, 250, 6.0F, 2),
    EMERALD(3, 3, 1561, 8.0F, 3),
    GOLD(4, 0, 32, 12.0F, 0),
    WOOD_ALPHA(5, 0, 32, 2.0F, 0),
    STONE_ALPHA(6, 1, 64, 4.0F, 1),
    IRON_ALPHA(7, 2, 128, 6.0F, 2),
    EMERALD_ALPHA(8, 3, 1024, 8.0F, 3),
    GOLD_ALPHA(9, 0, 32, 12.0F, 0),
    WOOD_INFDEV(10, 0, 32, 2.0F, 0),
    STONE_INFDEV(11, 1, 64, 4.0F, 1),
    IRON_INFDEV(12, 2, 128, 6.0F, 2),
    EMERALD_INFDEV(13, 3, 512, 8.0F, 3),
    GOLD_INFDEV(14, 0, 32, 12.0F, 0),
    WOOD_031(15, 0, 32, 2.0F, 0),
    STONE_031(16, 1, 64, 4.0F, 1),
    IRON_031(17, 2, 128, 6.0F, 2),
    EMERALD_031(18, 3, 256, 8.0F, 3),
    GOLD_031(19, 0, 32, 12.0F, 0);

    private int harvestLevel;

    /** The number of uses this material allows. */
    private int maxUses;

    /**
     * The strength of this tool material against blocks which it is effective against.
     */
    private float efficiency;

    private int damageVsEntity;
    
    public int version = 0;
    
    /** Internal ID used to look up materials */
    public int id = 0;

    private ToolMaterial(int id, int harvestLevel, int maxUses, float efficiency, int damageVsEntity)
    {
    	this.id = id;
        this.harvestLevel = harvestLevel;
        this.maxUses = maxUses;
        this.efficiency = efficiency;
        this.damageVsEntity = damageVsEntity;
    }

    /**
     * The number of uses this material allows.
     */
    public int getMaxUses()
    {
        return this.maxUses;
    }

    /**
     * The strength of this tool material against blocks which it is effective against.
     */
    public float getEfficiency()
    {
        return this.efficiency;
    }

    public int getDamageVsEntity()
    {
        return this.damageVsEntity;
    }

    /**
     * Returns the harvest level of this material.
     */
    public int getHarvestLevel()
    {
        return this.harvestLevel;
    }
    
    /**
     * Each version older than BETA12, A103 and INF325 moves the ID five materials further.
     */
    public ToolDurabilityParser updateCriteria(int version, ToolMaterial material)
    {
    	// For example, IRON (id 2) with a version below all three thresholds gets offset 15, which
    	// gives IRON_031 (id 17, 128 uses).
    	int offset = 0;
    	if(version < Dimension2.BETA12.id) offset += 5;
    	if(version < Dimension2.A103.id) offset += 5;
    	if(version < Dimension2.INF325.id) offset += 5;
    	// Ids 0 to 4 plus the largest offset of 15 reach at most 19. Any id above 19 returns null
    	// from getMatFromId.
    	material = this.getMatFromId(id + offset);
    	return new ToolDurabilityParser(material.harvestLevel, material.maxUses, material.efficiency, material.damageVsEntity);
    }
    
    /**
     * Gets the correct tool material based on an ID
     */
    public ToolMaterial getMatFromId(int materialId)
    {
    	// A linear scan over values() that returns the first material whose id matches.
    	for(ToolMaterial m : ToolMaterial.values())
    	{
    		if(m.id == materialId) return m;
    	}
    	return null;
    }
}
