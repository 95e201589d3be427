// Stand-in for the host game's synced entity values: numbered slots, here bytes only.
package unnamed;

public class DataWatcher
{
    private final Object[] values = new Object[32];

    public void addObject(int id, Byte value)
    {
        if (this.values[id] != null)
        {
            throw new IllegalArgumentException("Slot " + id + " is already in use");
        }
        this.values[id] = value;
    }

    public byte getByte(int id)
    {
        return ((Byte) this.values[id]).byteValue();
    }

    public void updateObject(int id, Byte value)
    {
        this.values[id] = value;
    }
}
