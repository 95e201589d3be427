// Stand-in for the host game's NBT list tag (type 9): tags of one type in order.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NbtTag
{
    private List<NbtTag> tagList = new ArrayList<NbtTag>();

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeByte(this.tagList.isEmpty() ? 1 : this.tagList.get(0).getType());
        output.writeInt(this.tagList.size());
        for (NbtTag tag : this.tagList)
        {
            tag.write(output);
        }
    }

    @Override
    void read(DataInput input) throws IOException
    {
        byte type = input.readByte();
        int count = input.readInt();
        if (count < 0)
        {
            throw new IOException("Invalid list length: " + count);
        }
        this.tagList = new ArrayList<NbtTag>();
        for (int i = 0; i < count; ++i)
        {
            NbtTag tag = NbtTag.createTag(type);
            tag.read(input);
            this.tagList.add(tag);
        }
    }

    public void appendTag(NbtTag tag)
    {
        this.tagList.add(tag);
    }

    public NbtTag tagAt(int index)
    {
        return this.tagList.get(index);
    }

    public int tagCount()
    {
        return this.tagList.size();
    }

    @Override
    public NbtTag copy()
    {
        NBTTagList list = new NBTTagList();
        for (NbtTag tag : this.tagList)
        {
            list.tagList.add(tag.copy());
        }
        return list;
    }

    @Override
    public byte getType()
    {
        return (byte) 9;
    }

    @Override
    public String toString()
    {
        return this.tagList.size() + " entries";
    }
}
