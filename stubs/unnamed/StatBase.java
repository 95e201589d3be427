// Stand-in for the host game's statistic: a counted value, optionally tied to an item id, with its display format.
package unnamed;

public class StatBase
{
    static final int COUNT = 0;
    static final int TIME = 1;
    static final int DISTANCE = 2;
    private final int itemId;
    private final int kind;

    public StatBase(int itemId, int kind)
    {
        this.itemId = itemId;
        this.kind = kind;
    }

    /** The item id of an item row, -1 for general stats. */
    public int getItemId()
    {
        return this.itemId;
    }

    /** Times are counted in ticks (20 a second), distances in hundredths of a block. */
    public String format(int value)
    {
        if (this.kind == TIME)
        {
            double seconds = value / 20.0D;
            double minutes = seconds / 60.0D;
            double hours = minutes / 60.0D;
            return hours > 0.5D ? String.format("%.2f h", hours) : minutes > 0.5D ? String.format("%.2f m", minutes) : String.format("%.2f s", seconds);
        }
        if (this.kind == DISTANCE)
        {
            double metres = value / 100.0D;
            return metres > 500.0D ? String.format("%.2f km", metres / 1000.0D) : String.format("%.2f m", metres);
        }
        return String.valueOf(value);
    }
}
