// Stand-in for the host game's statistics list: the player stats and the per-block and per-item rows.
package unnamed;

public class StatList
{
    /**
     * Every stat here has only an item id and a kind, unlike Minecraft's, which also registers
     * each stat under a numeric stat id and a translation key.
     */
    public static final StatBase playTime = new StatBase(-1, StatBase.TIME);
    public static final StatBase distanceWalked = new StatBase(-1, StatBase.DISTANCE);
    public static final StatBase distanceSwum = new StatBase(-1, StatBase.DISTANCE);
    public static final StatBase distanceDove = new StatBase(-1, StatBase.DISTANCE);
    public static final StatBase distanceFallen = new StatBase(-1, StatBase.DISTANCE);
    public static final StatBase distanceClimbed = new StatBase(-1, StatBase.DISTANCE);
    public static final StatBase distanceFlown = new StatBase(-1, StatBase.DISTANCE);
    public static final StatBase distanceByMinecart = new StatBase(-1, StatBase.DISTANCE);
    public static final StatBase distanceByBoat = new StatBase(-1, StatBase.DISTANCE);
    public static final StatBase distanceByPig = new StatBase(-1, StatBase.DISTANCE);
    public static final StatBase jump = new StatBase(-1, StatBase.COUNT);
    public static final StatBase drop = new StatBase(-1, StatBase.COUNT);
    public static final StatBase damageDealt = new StatBase(-1, StatBase.COUNT);
    public static final StatBase damageTaken = new StatBase(-1, StatBase.COUNT);
    public static final StatBase deaths = new StatBase(-1, StatBase.COUNT);
    public static final StatBase mobKills = new StatBase(-1, StatBase.COUNT);
    public static final StatBase playerKills = new StatBase(-1, StatBase.COUNT);
    public static final StatBase timesClickedBlock = new StatBase(-1, StatBase.COUNT);
    public static StatBase[] mineBlockStats;
    public static StatBase[] mineStats;
    public static StatBase[] craftStats;
    public static StatBase[] useStats;

    /**
     * Builds the missing rows for every block and item that exists now. Block and Items both call it at
     * the end of their registration, so whichever class loads first, the second call completes the rows.
     */
    public static void init()
    {
        if (mineBlockStats == null)
        {
            mineBlockStats = new StatBase[Block.blockList.length];
            mineStats = new StatBase[Items.itemsList.length];
            craftStats = new StatBase[Items.itemsList.length];
            useStats = new StatBase[Items.itemsList.length];
        }
        for (int id = 0; id < Items.itemsList.length; ++id)
        {
            if (Items.itemsList[id] == null || craftStats[id] != null)
            {
                continue;
            }
            craftStats[id] = new StatBase(id, StatBase.COUNT);
            useStats[id] = new StatBase(id, StatBase.COUNT);
            if (id < Block.blockList.length && Block.blockList[id] != null)
            {
                mineBlockStats[id] = mineStats[id] = new StatBase(id, StatBase.COUNT);
            }
        }
    }
}
