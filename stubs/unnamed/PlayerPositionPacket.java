// Stand-in for the host game's player position packet: x, bounding-box bottom, y, z and ground flag.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PlayerPositionPacket extends PlayerMovePacket
{
    public PlayerPositionPacket(double x, double minY, double y, double z, boolean onGround)
    {
        super(onGround);
        this.xPosition = x;
        this.yPosition = minY;
        this.stance = y;
        this.zPosition = z;
    }

    @Override
    public void readData(DataInputStream stream) throws IOException
    {
        this.xPosition = stream.readDouble();
        this.yPosition = stream.readDouble();
        this.stance = stream.readDouble();
        this.zPosition = stream.readDouble();
        super.readData(stream);
    }

    @Override
    public void writeData(DataOutputStream stream) throws IOException
    {
        stream.writeDouble(this.xPosition);
        stream.writeDouble(this.yPosition);
        stream.writeDouble(this.stance);
        stream.writeDouble(this.zPosition);
        super.writeData(stream);
    }

    @Override
    public int getPacketSize()
    {
        return 33;
    }
}
