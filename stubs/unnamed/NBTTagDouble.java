// Stand-in for the host game's NBT double tag (type 6).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NbtTag
{
    public double value;

    public NBTTagDouble(double value)
    {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeDouble(this.value);
    }

    @Override
    void read(DataInput input) throws IOException
    {
        this.value = input.readDouble();
    }

    @Override
    public NbtTag copy()
    {
        return new NBTTagDouble(this.value);
    }

    @Override
    public byte getType()
    {
        return (byte) 6;
    }

    @Override
    public String toString()
    {
        return String.valueOf(this.value);
    }
}
