// Stand-in for the host game's network packet base: payload read/write, size, and dispatch to its handler method.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class Packet
{
    /** Packets with no payload read nothing. */
    public void readData(DataInputStream stream) throws IOException
    {
    }

    public void writeData(DataOutputStream stream) throws IOException
    {
    }

    /** Calls the handler method of this packet's own name. */
    public abstract void handle(PacketHandler handler);

    /** Payload size in bytes. */
    public int getPacketSize()
    {
        return 0;
    }

    /** A string as a short length followed by its chars; longer than maxLength is an error. */
    public static String readString(DataInputStream stream, int maxLength) throws IOException
    {
        short length = stream.readShort();
        if (length > maxLength)
        {
            throw new IOException("A string of " + length + " chars is longer than " + maxLength);
        }
        if (length < 0)
        {
            throw new IOException("A string cannot have a negative length");
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++)
        {
            builder.append(stream.readChar());
        }
        return builder.toString();
    }

    public static void writeString(String text, DataOutputStream stream) throws IOException
    {
        if (text.length() > Short.MAX_VALUE)
        {
            throw new IOException("A string longer than " + Short.MAX_VALUE + " chars cannot be written");
        }
        stream.writeShort(text.length());
        stream.writeChars(text);
    }
}
