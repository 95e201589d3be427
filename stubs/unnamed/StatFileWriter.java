// Stand-in for the host game's stat file: the counts of this session's statistics (not written to disk here).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class StatFileWriter
{
    private final Map<StatBase, Integer> values = new HashMap<StatBase, Integer>();

    public void addStat(StatBase stat, int amount)
    {
        this.values.put(stat, this.getValue(stat) + amount);
    }

    public int getValue(StatBase stat)
    {
        Integer value = this.values.get(stat);
        return value == null ? 0 : value.intValue();
    }

    public boolean hasAchievementUnlocked(Achievement achievement)
    {
        return this.getValue(achievement) > 0;
    }
}
