// Stand-in for the host game's NBT byte array tag (type 7).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagByteArray extends NbtTag
{
    public byte[] byteArray;

    public NBTTagByteArray(byte[] byteArray)
    {
        this.byteArray = byteArray;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeInt(this.byteArray.length);
        output.write(this.byteArray);
    }

    @Override
    void read(DataInput input) throws IOException
    {
        int length = input.readInt();
        if (length < 0)
        {
            throw new IOException("Invalid byte array length: " + length);
        }
        // Grows with the data read, like IntArrayTag, so a false length cannot force a big allocation.
        byte[] array = new byte[Math.min(length, 65536)];
        int done = 0;
        while (done < length)
        {
            if (done == array.length)
            {
                array = Arrays.copyOf(array, (int) Math.min(length, array.length * 2L));
            }
            input.readFully(array, done, array.length - done);
            done = array.length;
        }
        this.byteArray = array;
    }

    @Override
    public NbtTag copy()
    {
        return new NBTTagByteArray(this.byteArray.clone());
    }

    @Override
    public byte getType()
    {
        return (byte) 7;
    }

    @Override
    public String toString()
    {
        return "[" + this.byteArray.length + " bytes]";
    }
}
