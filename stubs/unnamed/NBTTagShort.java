// Stand-in for the host game's NBT short tag (type 2).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NbtTag
{
    public short value;

    public NBTTagShort(short value)
    {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeShort(this.value);
    }

    @Override
    void read(DataInput input) throws IOException
    {
        this.value = input.readShort();
    }

    @Override
    public NbtTag copy()
    {
        return new NBTTagShort(this.value);
    }

    @Override
    public byte getType()
    {
        return (byte) 2;
    }

    @Override
    public String toString()
    {
        return String.valueOf(this.value);
    }
}
