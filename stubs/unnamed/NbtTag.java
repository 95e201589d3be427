// Stand-in for the host game's NBT tag base: typed tags that write and read their own payload.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NbtTag
{
    abstract void write(DataOutput output) throws IOException;

    abstract void read(DataInput input) throws IOException;

    public abstract NbtTag copy();

    public abstract byte getType();

    static NbtTag createTag(byte type) throws IOException
    {
        switch (type)
        {
            case 1:
                return new NBTTagByte((byte) 0);
            case 2:
                return new NBTTagShort((short) 0);
            case 3:
                return new NBTTagInt(0);
            case 4:
                return new NBTTagLong(0L);
            case 5:
                return new NBTTagFloat(0.0F);
            case 6:
                return new NBTTagDouble(0.0D);
            case 7:
                return new NBTTagByteArray(null);
            case 8:
                return new NBTTagString("");
            case 9:
                return new NBTTagList();
            case 10:
                return new NBTTagCompound();
            case 11:
                return new IntArrayTag();
            // Type 0 and unknown types throw in this stub, while the game makes an end tag for 0
            // and gives null for the rest.
            default:
                throw new IOException("Unknown tag type: " + type);
        }
    }
}
