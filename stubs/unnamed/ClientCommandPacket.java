// Stand-in for the host game's packet of this name; the client sends it to close a window (window id).
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ClientCommandPacket extends Packet
{
    public int windowId;

    public ClientCommandPacket(int windowId)
    {
        this.windowId = windowId;
    }

    @Override
    public void readData(DataInputStream stream) throws IOException
    {
        this.windowId = stream.readByte();
    }

    @Override
    public void writeData(DataOutputStream stream) throws IOException
    {
        stream.writeByte(this.windowId);
    }

    @Override
    public void handle(PacketHandler handler)
    {
        handler.handleClientCommand(this);
    }

    @Override
    public int getPacketSize()
    {
        return 1;
    }
}
