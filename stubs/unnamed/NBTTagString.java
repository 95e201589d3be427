// Stand-in for the host game's NBT string tag (type 8).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NbtTag
{
    public String value;

    public NBTTagString(String value)
    {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeUTF(this.value);
    }

    @Override
    void read(DataInput input) throws IOException
    {
        this.value = input.readUTF();
    }

    @Override
    public NbtTag copy()
    {
        return new NBTTagString(this.value);
    }

    @Override
    public byte getType()
    {
        return (byte) 8;
    }

    @Override
    public String toString()
    {
        return this.value;
    }
}
