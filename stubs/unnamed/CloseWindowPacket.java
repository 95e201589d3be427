// Stand-in for the host game's packet of this name; the client sends it in the dig shape (status, x, y, z, face), status 4 = drop the held item.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class CloseWindowPacket extends Packet
{
    public int status;
    public int xPosition;
    public int yPosition;
    public int zPosition;
    public int face;

    public CloseWindowPacket(int status, int x, int y, int z, int face)
    {
        this.status = status;
        this.xPosition = x;
        this.yPosition = y;
        this.zPosition = z;
        this.face = face;
    }

    @Override
    public void readData(DataInputStream stream) throws IOException
    {
        this.status = stream.read();
        this.xPosition = stream.readInt();
        this.yPosition = stream.read();
        this.zPosition = stream.readInt();
        this.face = stream.read();
    }

    @Override
    public void writeData(DataOutputStream stream) throws IOException
    {
        stream.write(this.status);
        stream.writeInt(this.xPosition);
        stream.write(this.yPosition);
        stream.writeInt(this.zPosition);
        stream.write(this.face);
    }

    @Override
    public void handle(PacketHandler handler)
    {
        handler.handleCloseWindow(this);
    }

    @Override
    public int getPacketSize()
    {
        return 11;
    }
}
