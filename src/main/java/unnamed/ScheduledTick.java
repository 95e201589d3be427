package unnamed;

public class ScheduledTick implements Comparable<ScheduledTick>
{
    /** The id of the block, used to identify the block. */
    public int blockId;
    public int x;
    public int y;
    public int z;

    /** The time this tick is scheduled to occur at. */
    public long scheduledTime;
    /**
     * Unique per instance, in creation order; it breaks ties between ticks due at the same time.
     */
    private long sequence = sequenceCounter++;

    /** The static instance number incrementor */
    private static long sequenceCounter = 0L;

    public ScheduledTick(int x, int y, int z, int blockId)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.blockId = blockId;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof ScheduledTick))
        {
            return false;
        }
        else
        {
            ScheduledTick other = (ScheduledTick)obj;
            // Time and sequence are left out, so two ticks for the same block and position are
            // equal whatever their times.
            return this.x == other.x && this.y == other.y && this.z == other.z && this.blockId == other.blockId;
        }
    }

    @Override
    public int hashCode()
    {
        // Example: x 1, y 2, z 3 and blockId 4 give 33653252. Only fields that equals compares are
        // used.
        return (this.x * 128 * 1024 + this.z * 128 + this.y) * 256 + this.blockId;
    }

    /**
     * Sets the scheduled time for this tick and returns itself.
     */
    public ScheduledTick setScheduledTime(long time)
    {
        this.scheduledTime = time;
        return this;
    }

    public int compare(ScheduledTick other)
    {
        // Orders by time, then by creation, and returns 0 only for equal sequences. Sorted
        // collections therefore keep ticks that equals treats as the same.
        return this.scheduledTime < other.scheduledTime ? -1 : (this.scheduledTime > other.scheduledTime ? 1 : (this.sequence < other.sequence ? -1 : (this.sequence > other.sequence ? 1 : 0)));
    }

    @Override
    public int compareTo(ScheduledTick other)
    {
        return this.compare(other);
    }
}
