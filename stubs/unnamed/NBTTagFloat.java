// Stand-in for the host game's NBT float tag (type 5).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NbtTag
{
    public float value;

    public NBTTagFloat(float value)
    {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeFloat(this.value);
    }

    @Override
    void read(DataInput input) throws IOException
    {
        this.value = input.readFloat();
    }

    @Override
    public NbtTag copy()
    {
        return new NBTTagFloat(this.value);
    }

    @Override
    public byte getType()
    {
        return (byte) 5;
    }

    @Override
    public String toString()
    {
        return String.valueOf(this.value);
    }
}
