/*
 * Carries a block position and a version id as four big-endian ints, read and written in the same
 * order, and passes itself to the handler's handleCreatePortal once received.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Asks the server to build a time portal at a block leading to a version: three ints and the
 * version id, 16 bytes.
 */
public class CreatePortalPacket extends Packet
{
    public int x;
    public int y;
    public int z;
    public int version;

    /**
     * Leaves every field zero until readData fills it from the stream.
     */
    public CreatePortalPacket()
    {
    }

    public CreatePortalPacket(int x, int y, int z, int version)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.version = version;
    }

    @Override
    public void readData(DataInputStream stream) throws IOException
    {
        this.x = stream.readInt();
        this.y = stream.readInt();
        this.z = stream.readInt();
        this.version = stream.readInt();
    }

    /**
     * The write order x, y, z, version must match readData, or the receiver mixes up the values.
     */
    @Override
    public void writeData(DataOutputStream stream) throws IOException
    {
        stream.writeInt(this.x);
        stream.writeInt(this.y);
        stream.writeInt(this.z);
        stream.writeInt(this.version);
    }

    @Override
    public void handle(PacketHandler handler)
    {
        handler.handleCreatePortal(this);
    }

    @Override
    public int getPacketSize()
    {
        return 16;
    }
}
