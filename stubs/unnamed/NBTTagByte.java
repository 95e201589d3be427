// Stand-in for the host game's NBT byte tag (type 1).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NbtTag
{
    public byte value;

    public NBTTagByte(byte value)
    {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeByte(this.value);
    }

    @Override
    void read(DataInput input) throws IOException
    {
        this.value = input.readByte();
    }

    @Override
    public NbtTag copy()
    {
        return new NBTTagByte(this.value);
    }

    @Override
    public byte getType()
    {
        return (byte) 1;
    }

    @Override
    public String toString()
    {
        return String.valueOf(this.value);
    }
}
