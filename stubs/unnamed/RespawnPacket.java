// Stand-in for the host game's respawn packet: the version id to respawn in and a flag.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class RespawnPacket extends Packet
{
    public int dimension;
    public boolean flag;

    public RespawnPacket(int dimension, boolean flag)
    {
        this.dimension = dimension;
        this.flag = flag;
    }

    @Override
    public void readData(DataInputStream stream) throws IOException
    {
        this.dimension = stream.readInt();
        this.flag = stream.readBoolean();
    }

    @Override
    public void writeData(DataOutputStream stream) throws IOException
    {
        stream.writeInt(this.dimension);
        stream.writeBoolean(this.flag);
    }

    @Override
    public void handle(PacketHandler handler)
    {
        handler.handleRespawnPacket(this);
    }

    @Override
    public int getPacketSize()
    {
        return 5;
    }
}
