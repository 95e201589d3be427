// Stand-in for the host game's chat packet: one message of at most 119 chars.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ChatPacket extends Packet
{
    public String message;

    public ChatPacket(String message)
    {
        this.message = message.length() > 119 ? message.substring(0, 119) : message;
    }

    @Override
    public void readData(DataInputStream stream) throws IOException
    {
        this.message = readString(stream, 119);
    }

    @Override
    public void writeData(DataOutputStream stream) throws IOException
    {
        writeString(this.message, stream);
    }

    @Override
    public void handle(PacketHandler handler)
    {
        handler.handleChat(this);
    }

    @Override
    public int getPacketSize()
    {
        return 2 + this.message.length() * 2;
    }
}
