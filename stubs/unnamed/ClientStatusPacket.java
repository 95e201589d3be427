// Stand-in for the host game's entity animation packet as the client sends it (1 = arm swing).
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ClientStatusPacket extends Packet
{
    public int entityId;
    public int animation;

    public ClientStatusPacket(Entity2 entity, int animation)
    {
        this.entityId = entity.entityId;
        this.animation = animation;
    }

    @Override
    public void readData(DataInputStream stream) throws IOException
    {
        this.entityId = stream.readInt();
        this.animation = stream.readByte();
    }

    @Override
    public void writeData(DataOutputStream stream) throws IOException
    {
        stream.writeInt(this.entityId);
        stream.writeByte(this.animation);
    }

    @Override
    public void handle(PacketHandler handler)
    {
        handler.handleClientStatus(this);
    }

    @Override
    public int getPacketSize()
    {
        return 5;
    }
}
