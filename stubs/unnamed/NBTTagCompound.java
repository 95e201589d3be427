// Stand-in for the host game's NBT compound tag (type 10): named tags with typed get/set.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NbtTag
{
    private Map<String, NbtTag> tagMap = new LinkedHashMap<String, NbtTag>();

    /** Writes a compound as a root tag: type 10, an empty name, then its contents. */
    public static void writeRoot(NBTTagCompound compound, DataOutput output) throws IOException
    {
        output.writeByte(10);
        output.writeUTF("");
        compound.write(output);
    }

    public static NBTTagCompound readRoot(DataInput input) throws IOException
    {
        if (input.readByte() != 10)
        {
            throw new IOException("Root tag must be a compound");
        }
        input.readUTF();
        NBTTagCompound compound = new NBTTagCompound();
        compound.read(input);
        return compound;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        for (Map.Entry<String, NbtTag> entry : this.tagMap.entrySet())
        {
            output.writeByte(entry.getValue().getType());
            output.writeUTF(entry.getKey());
            entry.getValue().write(output);
        }
        output.writeByte(0);
    }

    @Override
    void read(DataInput input) throws IOException
    {
        this.tagMap.clear();
        byte type;
        while ((type = input.readByte()) != 0)
        {
            String name = input.readUTF();
            NbtTag tag = NbtTag.createTag(type);
            tag.read(input);
            this.tagMap.put(name, tag);
        }
    }

    public boolean hasKey(String key)
    {
        return this.tagMap.containsKey(key);
    }

    public void setTag(String key, NbtTag tag)
    {
        this.tagMap.put(key, tag);
    }

    public void setCompoundTag(String key, NBTTagCompound tag)
    {
        this.tagMap.put(key, tag);
    }

    public void setBoolean(String key, boolean value)
    {
        this.setByte(key, (byte) (value ? 1 : 0));
    }

    public void setByte(String key, byte value)
    {
        this.tagMap.put(key, new NBTTagByte(value));
    }

    public void setShort(String key, short value)
    {
        this.tagMap.put(key, new NBTTagShort(value));
    }

    public void setInteger(String key, int value)
    {
        this.tagMap.put(key, new NBTTagInt(value));
    }

    public void setLong(String key, long value)
    {
        this.tagMap.put(key, new NBTTagLong(value));
    }

    public void setFloat(String key, float value)
    {
        this.tagMap.put(key, new NBTTagFloat(value));
    }

    public void setString(String key, String value)
    {
        this.tagMap.put(key, new NBTTagString(value));
    }

    public void setByteArray(String key, byte[] value)
    {
        this.tagMap.put(key, new NBTTagByteArray(value));
    }

    public boolean getBoolean(String key)
    {
        return this.getByte(key) != 0;
    }

    public byte getByte(String key)
    {
        NbtTag tag = this.tagMap.get(key);
        return tag == null ? 0 : ((NBTTagByte) tag).value;
    }

    public short getShort(String key)
    {
        NbtTag tag = this.tagMap.get(key);
        return tag == null ? 0 : ((NBTTagShort) tag).value;
    }

    public int getInteger(String key)
    {
        NbtTag tag = this.tagMap.get(key);
        return tag == null ? 0 : ((NBTTagInt) tag).value;
    }

    public long getLong(String key)
    {
        NbtTag tag = this.tagMap.get(key);
        return tag == null ? 0L : ((NBTTagLong) tag).value;
    }

    public float getFloat(String key)
    {
        NbtTag tag = this.tagMap.get(key);
        return tag == null ? 0.0F : ((NBTTagFloat) tag).value;
    }

    public String getString(String key)
    {
        NbtTag tag = this.tagMap.get(key);
        return tag == null ? "" : ((NBTTagString) tag).value;
    }

    public byte[] getByteArray(String key)
    {
        NbtTag tag = this.tagMap.get(key);
        return tag == null ? new byte[0] : ((NBTTagByteArray) tag).byteArray;
    }

    public NBTTagCompound getCompoundTag(String key)
    {
        NbtTag tag = this.tagMap.get(key);
        return tag == null ? new NBTTagCompound() : (NBTTagCompound) tag;
    }

    public NBTTagList getTagList(String key)
    {
        NbtTag tag = this.tagMap.get(key);
        return tag == null ? new NBTTagList() : (NBTTagList) tag;
    }

    @Override
    public NbtTag copy()
    {
        NBTTagCompound compound = new NBTTagCompound();
        for (Map.Entry<String, NbtTag> entry : this.tagMap.entrySet())
        {
            compound.tagMap.put(entry.getKey(), entry.getValue().copy());
        }
        return compound;
    }

    @Override
    public byte getType()
    {
        return (byte) 10;
    }

    @Override
    public String toString()
    {
        return this.tagMap.size() + " entries";
    }
}
