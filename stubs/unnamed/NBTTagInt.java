// Stand-in for the host game's NBT int tag (type 3).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NbtTag
{
    public int value;

    public NBTTagInt(int value)
    {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeInt(this.value);
    }

    @Override
    void read(DataInput input) throws IOException
    {
        this.value = input.readInt();
    }

    @Override
    public NbtTag copy()
    {
        return new NBTTagInt(this.value);
    }

    @Override
    public byte getType()
    {
        return (byte) 3;
    }

    @Override
    public String toString()
    {
        return String.valueOf(this.value);
    }
}
