// Stand-in for the host game's entity-action packet: entity id and action (1 sneak, 2 stop sneaking).
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PlayerActionPacket extends Packet
{
    public int entityId;
    public int action;

    public PlayerActionPacket(Entity2 entity, int action)
    {
        this.entityId = entity.entityId;
        this.action = action;
    }

    @Override
    public void readData(DataInputStream stream) throws IOException
    {
        this.entityId = stream.readInt();
        this.action = stream.readByte();
    }

    @Override
    public void writeData(DataOutputStream stream) throws IOException
    {
        stream.writeInt(this.entityId);
        stream.writeByte(this.action);
    }

    @Override
    public void handle(PacketHandler handler)
    {
        handler.handlePlayerAction(this);
    }

    @Override
    public int getPacketSize()
    {
        return 5;
    }
}
