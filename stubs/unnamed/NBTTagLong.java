// Stand-in for the host game's NBT long tag (type 4).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NbtTag
{
    public long value;

    public NBTTagLong(long value)
    {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeLong(this.value);
    }

    @Override
    void read(DataInput input) throws IOException
    {
        this.value = input.readLong();
    }

    @Override
    public NbtTag copy()
    {
        return new NBTTagLong(this.value);
    }

    @Override
    public byte getType()
    {
        return (byte) 4;
    }

    @Override
    public String toString()
    {
        return String.valueOf(this.value);
    }
}
